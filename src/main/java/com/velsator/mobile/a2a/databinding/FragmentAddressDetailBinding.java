/*
 * Holds typed references to the views of the address-detail layout, and only bind creates it, from
 * an inflated root. Every view sits in two fields: the name taken from its id and an alias that
 * other classes read. Both fields hold the same object, so whatever is set through one is seen
 * through the other. bind checks six required views in a fixed order and throws on the first
 * missing one. The main switch is optional, and without it both switch fields are null.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_address_detail.
 */
public final class FragmentAddressDetailBinding implements ViewBinding {
    /**
     * The root given to bind; getRoot returns it, and it is not looked up by id.
     */
    private final View rootView;
    public final View addressDetailBottomSheet;
    // AddressDetailObserver measures the bottom sheet as headerView
    public final View headerView;
    public final View addressDetailFab;
    // AddressDetailObserver reads address_detail_fab as navigateButton
    public final View navigateButton;
    public final TextView addressDetailLabel;
    // AddressDetailObserver reads address_detail_label as labelView
    public final TextView labelView;
    /**
     * Nullable because bind looks it up without requiring it, so readers of either switch field
     * must check for null.
     */
    @Nullable public final CompoundButton addressDetailMainSwitch;
    // AddressDetailObserver reads address_detail_main_switch as favoriteSwitch
    @Nullable public final CompoundButton favoriteSwitch;
    public final View addressDetailMapContainer;
    // AddressDetailObserver pads, and SheetSlideCallback moves, the map container as bottomSheet
    public final View bottomSheet;
    public final RecyclerView addressDetailRecycler;
    // AddressDetailObserver reads address_detail_recycler as neighborsList
    public final RecyclerView neighborsList;
    public final TextView addressDetailStreet;
    // AddressDetailObserver reads address_detail_street as addressLineView
    public final TextView addressLineView;

    /**
     * Private, so only bind builds a binding, and only after the required views were found.
     */
    private FragmentAddressDetailBinding(View rootView, View addressDetailBottomSheet, View addressDetailFab,
                                         TextView addressDetailLabel, CompoundButton addressDetailMainSwitch,
                                         View addressDetailMapContainer, RecyclerView addressDetailRecycler,
                                         TextView addressDetailStreet) {
        this.rootView = rootView;
        this.addressDetailBottomSheet = addressDetailBottomSheet;
        // Each alias takes the same view, not a copy, so headerView == addressDetailBottomSheet
        // holds by identity.
        this.headerView = addressDetailBottomSheet;
        this.addressDetailFab = addressDetailFab;
        this.navigateButton = addressDetailFab;
        this.addressDetailLabel = addressDetailLabel;
        this.labelView = addressDetailLabel;
        this.addressDetailMainSwitch = addressDetailMainSwitch;
        this.favoriteSwitch = addressDetailMainSwitch;
        this.addressDetailMapContainer = addressDetailMapContainer;
        this.bottomSheet = addressDetailMapContainer;
        this.addressDetailRecycler = addressDetailRecycler;
        this.neighborsList = addressDetailRecycler;
        this.addressDetailStreet = addressDetailStreet;
        this.addressLineView = addressDetailStreet;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * findChildViewById searches the root's descendants, not the root itself, so rootView must be
     * the layout's root with these ids beneath it.
     */
    public static FragmentAddressDetailBinding bind(View rootView) {
        // Holds the id looked up last, so after a failed lookup it names the missing view.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below. A complete pass
        // returns from inside the block, so the throw runs only when a view is missing.
        missingId: {
            // The first missing view in this order is the one reported. With both the fab and the
            // label gone, the message names address_detail_fab.
            id = R.id.address_detail_bottom_sheet;
            View addressDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailBottomSheet == null) {
                break missingId;
            }
            id = R.id.address_detail_fab;
            View addressDetailFab = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailFab == null) {
                break missingId;
            }
            id = R.id.address_detail_label;
            TextView addressDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailLabel == null) {
                break missingId;
            }
            id = R.id.address_detail_map_container;
            View addressDetailMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailMapContainer == null) {
                break missingId;
            }
            id = R.id.address_detail_recycler;
            RecyclerView addressDetailRecycler = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailRecycler == null) {
                break missingId;
            }
            id = R.id.address_detail_street;
            TextView addressDetailStreet = ViewBindings.findChildViewById(rootView, id);
            if (addressDetailStreet == null) {
                break missingId;
            }
            // Looked up last and without updating id, since its absence never throws.
            CompoundButton addressDetailMainSwitch = ViewBindings.findChildViewById(rootView, R.id.address_detail_main_switch);
            return new FragmentAddressDetailBinding(rootView, addressDetailBottomSheet, addressDetailFab,
                                                    addressDetailLabel, addressDetailMainSwitch,
                                                    addressDetailMapContainer, addressDetailRecycler,
                                                    addressDetailStreet);
        }
        // The message carries the resource's full name in package:id/entry form, e.g. ending in
        // id/address_detail_street.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
