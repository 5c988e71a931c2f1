/*
 * Gives typed, final references to the views of the info sosta fragment layout, resolved once by
 * bind from an already inflated root view. bind checks three required children in a fixed order
 * and throws a NullPointerException naming the first absent one, so an instance never holds a null
 * view. emptyView, list and rootLayout are the same objects as emptyStateGroup, infoAddressList
 * and the root.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_info_sosta.
 */
public final class FragmentInfoSostaBinding implements ViewBinding {
    private final View rootView;
    public final View emptyStateGroup;
    // ViewStateObserver reads empty_state_group as emptyView
    public final View emptyView;
    public final RecyclerView infoAddressList;
    // ViewStateObserver reads info_address_list as list
    public final RecyclerView list;
    public final View infoAddressListFab;
    // InfoSostaFragment reads the root view as rootLayout
    public final View rootLayout;

    /**
     * Only bind, after its null checks, can build an instance.
     */
    private FragmentInfoSostaBinding(View rootView, View emptyStateGroup, RecyclerView infoAddressList,
                                     View infoAddressListFab) {
        this.rootView = rootView;
        this.emptyStateGroup = emptyStateGroup;
        this.emptyView = emptyStateGroup;
        this.infoAddressList = infoAddressList;
        this.list = infoAddressList;
        this.infoAddressListFab = infoAddressListFab;
        this.rootLayout = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentInfoSostaBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the value just
        // tried, so the message names the first missing view; for example, a layout lacking both
        // info_address_list and info_address_list_fab reports only info_address_list.
        missingId: {
            id = R.id.empty_state_group;
            View emptyStateGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateGroup == null) {
                break missingId;
            }
            id = R.id.info_address_list;
            RecyclerView infoAddressList = ViewBindings.findChildViewById(rootView, id);
            if (infoAddressList == null) {
                break missingId;
            }
            id = R.id.info_address_list_fab;
            View infoAddressListFab = ViewBindings.findChildViewById(rootView, id);
            if (infoAddressListFab == null) {
                break missingId;
            }
            return new FragmentInfoSostaBinding(rootView, emptyStateGroup, infoAddressList,
                                                infoAddressListFab);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
