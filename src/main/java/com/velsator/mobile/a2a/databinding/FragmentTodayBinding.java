/*
 * Binds the today fragment's root view to its one required child, the included address row,
 * wrapped in its own AddressItemBinding. bind either returns a complete binding or throws, so
 * addressItem is never null.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

import app.ui.AddressItemBinding;

/**
 * The views of fragment_today.
 */
public final class FragmentTodayBinding implements ViewBinding {
    private final View rootView;
    public final AddressItemBinding addressItem;

    private FragmentTodayBinding(View rootView, AddressItemBinding addressItem) {
        this.rootView = rootView;
        this.addressItem = addressItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The labeled block lets a failed lookup jump to the single throw below, with id still set to
     * the view that was missing.
     */
    public static FragmentTodayBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.address_item;
            View addressItemView = ViewBindings.findChildViewById(rootView, id);
            if (addressItemView == null) {
                break missingId;
            }
            AddressItemBinding addressItem = AddressItemBinding.bind(addressItemView);
            return new FragmentTodayBinding(rootView, addressItem);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
