/*
 * Holds the two item views of the reporting-and-request fragment layout, found under the root by
 * bind, which refuses to build an instance unless both are present.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_reporting_and_request.
 */
public final class FragmentReportingAndRequestBinding implements ViewBinding {
    private final View rootView;
    public final View layoutReportingItem;
    public final View layoutRequestItem;

    private FragmentReportingAndRequestBinding(View rootView, View layoutReportingItem,
                                               View layoutRequestItem) {
        this.rootView = rootView;
        this.layoutReportingItem = layoutReportingItem;
        this.layoutRequestItem = layoutRequestItem;
    }

    /**
     * Returns the very view handed to bind, not a looked-up child.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * layout_reporting_item is checked before layout_request_item; a miss breaks out of the
     * labeled block with id still set, so the NullPointerException names the first absent view,
     * and when both are missing only layout_reporting_item is reported.
     */
    public static FragmentReportingAndRequestBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layout_reporting_item;
            View layoutReportingItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutReportingItem == null) {
                break missingId;
            }
            id = R.id.layout_request_item;
            View layoutRequestItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutRequestItem == null) {
                break missingId;
            }
            return new FragmentReportingAndRequestBinding(rootView, layoutReportingItem, layoutRequestItem);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
