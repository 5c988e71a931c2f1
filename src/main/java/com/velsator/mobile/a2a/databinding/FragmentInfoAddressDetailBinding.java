/*
 * Binds the bottom sheet, map container and event list of the address detail layout under a root
 * view. bind checks the three ids in order and throws, naming the first one missing. The map
 * container is stored under three names: infoAddressDetailMapContainer, paddedContainer and
 * sheetContent. Padding applied through one name and movement applied through another therefore
 * land on the same view. The bottom sheet is also held as anchorView, and the recycler as
 * eventList.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_info_address_detail.
 */
public final class FragmentInfoAddressDetailBinding implements ViewBinding {
    /**
     * The view given to bind and returned by getRoot.
     */
    private final View rootView;
    public final View infoAddressDetailBottomSheet;
    // InfoSostaObserver measures the bottom sheet as anchorView
    public final View anchorView;
    public final View infoAddressDetailMapContainer;
    // InfoSostaObserver pads the map container as paddedContainer
    public final View paddedContainer;
    // SheetSlideCallback moves the map container as sheetContent
    public final View sheetContent;
    public final RecyclerView infoAddressDetailRecycler;
    // InfoSostaObserver reads info_address_detail_recycler as eventList
    public final RecyclerView eventList;

    /**
     * Receives only non-null views from bind. infoAddressDetailMapContainer is assigned to three
     * fields, so all three stay equal for the life of the binding.
     */
    private FragmentInfoAddressDetailBinding(View rootView, View infoAddressDetailBottomSheet,
                                             View infoAddressDetailMapContainer,
                                             RecyclerView infoAddressDetailRecycler) {
        this.rootView = rootView;
        this.infoAddressDetailBottomSheet = infoAddressDetailBottomSheet;
        this.anchorView = infoAddressDetailBottomSheet;
        this.infoAddressDetailMapContainer = infoAddressDetailMapContainer;
        this.paddedContainer = infoAddressDetailMapContainer;
        this.sheetContent = infoAddressDetailMapContainer;
        this.infoAddressDetailRecycler = infoAddressDetailRecycler;
        this.eventList = infoAddressDetailRecycler;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up info_address_detail_bottom_sheet, info_address_detail_map_container and
     * info_address_detail_recycler in that order. The first null skips the rest, and id is left
     * pointing at that view for the exception.
     */
    public static FragmentInfoAddressDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.info_address_detail_bottom_sheet;
            View infoAddressDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (infoAddressDetailBottomSheet == null) {
                break missingId;
            }
            id = R.id.info_address_detail_map_container;
            View infoAddressDetailMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoAddressDetailMapContainer == null) {
                break missingId;
            }
            id = R.id.info_address_detail_recycler;
            RecyclerView infoAddressDetailRecycler = ViewBindings.findChildViewById(rootView, id);
            if (infoAddressDetailRecycler == null) {
                break missingId;
            }
            return new FragmentInfoAddressDetailBinding(rootView, infoAddressDetailBottomSheet,
                                                        infoAddressDetailMapContainer,
                                                        infoAddressDetailRecycler);
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
