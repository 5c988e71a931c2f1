/*
 * Looks up the vademecum screen's views under a root and exposes them as final fields, some under
 * two names. bind checks eight required views in a fixed order and throws on the first one
 * missing. The two empty-state views are looked up afterwards and may be null. Each alias pair is
 * filled from one constructor argument, so both names always hold the same object.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_vademecum.
 */
public final class FragmentVademecumBinding implements ViewBinding {
    private final View rootView;
    /**
     * Optional: left null when the layout has no empty_state_api_error, so readers of this field
     * and of emptyView must check for null.
     */
    @Nullable public final View emptyStateApiError;
    // VademecumCallback reads empty_state_api_error as emptyView
    @Nullable public final View emptyView;
    @Nullable public final View emptyStateSearchNoResult;
    /**
     * Required: bind throws before construction if empty_state_text_one is absent, so this field
     * and introView are never null.
     */
    public final View emptyStateTextOne;
    // VademecumCallback reads empty_state_text_one as introView
    public final View introView;
    public final View emptyStateTextTwo;
    // VademecumCallback reads empty_state_text_two as messageView
    public final View messageView;
    public final View retryButton;
    public final View scanIcon;
    public final View vademecumFilteredList;
    public final RecyclerView vademecumList;
    // VademecumCallback reads vademecum_list as list
    public final RecyclerView list;
    public final SearchView vademecumSearchBar;
    public final ShimmerFrameLayout vademecumShimmerContainer;

    /**
     * Takes each view once and stores it in both fields of its pair, so an alias can never point
     * at a different view than its original.
     */
    private FragmentVademecumBinding(View rootView, View emptyStateApiError, View emptyStateSearchNoResult,
                                     View emptyStateTextOne, View emptyStateTextTwo, View retryButton,
                                     View scanIcon, View vademecumFilteredList, RecyclerView vademecumList,
                                     SearchView vademecumSearchBar,
                                     ShimmerFrameLayout vademecumShimmerContainer) {
        this.rootView = rootView;
        this.emptyStateApiError = emptyStateApiError;
        this.emptyView = emptyStateApiError;
        this.emptyStateSearchNoResult = emptyStateSearchNoResult;
        this.emptyStateTextOne = emptyStateTextOne;
        this.introView = emptyStateTextOne;
        this.emptyStateTextTwo = emptyStateTextTwo;
        this.messageView = emptyStateTextTwo;
        this.retryButton = retryButton;
        this.scanIcon = scanIcon;
        this.vademecumFilteredList = vademecumFilteredList;
        this.vademecumList = vademecumList;
        this.list = vademecumList;
        this.vademecumSearchBar = vademecumSearchBar;
        this.vademecumShimmerContainer = vademecumShimmerContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentVademecumBinding bind(View rootView) {
        int id;
        // Every required lookup writes its resource id into id before searching, so a break leaves
        // id naming exactly the view that was not found.
        missingId: {
            id = R.id.empty_state_text_one;
            View emptyStateTextOne = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTextOne == null) {
                break missingId;
            }
            id = R.id.empty_state_text_two;
            View emptyStateTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTextTwo == null) {
                break missingId;
            }
            id = R.id.retry_button;
            View retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.scan_icon;
            View scanIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanIcon == null) {
                break missingId;
            }
            id = R.id.vademecum_filtered_list;
            View vademecumFilteredList = ViewBindings.findChildViewById(rootView, id);
            if (vademecumFilteredList == null) {
                break missingId;
            }
            id = R.id.vademecum_list;
            // findChildViewById is generic, so its result is cast to RecyclerView here; a view of
            // another class under vademecum_list throws ClassCastException instead of reaching the
            // missing-view error.
            RecyclerView vademecumList = ViewBindings.findChildViewById(rootView, id);
            if (vademecumList == null) {
                break missingId;
            }
            id = R.id.vademecum_search_bar;
            SearchView vademecumSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (vademecumSearchBar == null) {
                break missingId;
            }
            id = R.id.vademecum_shimmer_container;
            ShimmerFrameLayout vademecumShimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (vademecumShimmerContainer == null) {
                break missingId;
            }
            // Reached only once all eight required views exist; these two are optional, so a
            // missing one stays null and does not throw.
            View emptyStateApiError = ViewBindings.findChildViewById(rootView, R.id.empty_state_api_error);
            View emptyStateSearchNoResult = ViewBindings.findChildViewById(rootView, R.id.empty_state_search_no_result);
            return new FragmentVademecumBinding(rootView, emptyStateApiError, emptyStateSearchNoResult,
                                                emptyStateTextOne, emptyStateTextTwo, retryButton, scanIcon,
                                                vademecumFilteredList, vademecumList, vademecumSearchBar,
                                                vademecumShimmerContainer);
        }
        // For example, with scan_icon absent the lookups stop there, vademecum_filtered_list and
        // the later views are never searched, and the message gives scan_icon's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
