package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AddressListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AddressItemBinding addressItem;
    public final RecyclerView addressList;
    public final TextView title;

    public AddressListBinding(ConstraintLayout constraintLayout, AddressItemBinding addressItemBinding,
                              RecyclerView recyclerView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.addressItem = addressItemBinding;
        this.addressList = recyclerView;
        this.title = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
