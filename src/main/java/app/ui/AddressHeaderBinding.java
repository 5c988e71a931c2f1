package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AddressHeaderBinding implements R2.a_2 {
    public final ConstraintLayout rootLayout;
    public final AddressItemBinding addressItem;

    public AddressHeaderBinding(ConstraintLayout constraintLayout, AddressItemBinding addressItemBinding) {
        this.rootLayout = constraintLayout;
        this.addressItem = addressItemBinding;
    }

    @Override
    public final View a() {
        return rootLayout;
    }
}
