/*
 * Pairs a ConstraintLayout root with the AddressItemBinding of the address row nested inside it,
 * so callers reach the row's views through addressItem; getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AddressHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AddressItemBinding addressItem;

    public AddressHeaderBinding(ConstraintLayout constraintLayout, AddressItemBinding addressItemBinding) {
        this.rootLayout = constraintLayout;
        this.addressItem = addressItemBinding;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
