/*
 * Collects the seven required child views of the barcode reporting layout, plus the root itself as
 * the scroll view, and holds them in final fields. bind checks each id in order and throws, naming
 * the first missing one, so a binding is built only when all seven are present. Three child views
 * are held under two names each. The root view is stored three times: as rootView,
 * reportingScannerScrollView and scrollView. Code that scrolls through scrollView therefore acts
 * on the same object that getRoot returns.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_barcode_scanner_reporting.
 */
public final class FragmentBarcodeScannerReportingBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns it, and the two scroll view fields hold this same
     * reference.
     */
    private final View rootView;
    public final TextInputLayout barcodeField;
    public final Button buttonSendReporting;
    // FragmentCallback reads button_send_reporting as submitButton
    public final Button submitButton;
    public final View cameraLayout;
    public final ImageView itemImage;
    public final ProgressBar progressBarReporting;
    // FragmentCallback and ScannerReportingAction read progress_bar_reporting as progress
    public final ProgressBar progress;
    public final TextInputLayout reportingMessageField;
    // FragmentCallback reads reporting_message_field as inputLayout
    public final TextInputLayout inputLayout;
    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object as
     * getRoot() and as the scrollView alias.
     */
    public final View reportingScannerScrollView;
    // BarcodeScannerReportingFragment reads reporting_scanner_scroll_view as scrollView
    public final View scrollView;
    public final TextView subtitle;

    /**
     * Receives only non-null views from bind. reportingScannerScrollView is always the rootView
     * argument again, so three fields end up sharing one reference.
     */
    private FragmentBarcodeScannerReportingBinding(View rootView, TextInputLayout barcodeField,
                                                   Button buttonSendReporting, View cameraLayout,
                                                   ImageView itemImage, ProgressBar progressBarReporting,
                                                   TextInputLayout reportingMessageField,
                                                   View reportingScannerScrollView, TextView subtitle) {
        this.rootView = rootView;
        this.barcodeField = barcodeField;
        this.buttonSendReporting = buttonSendReporting;
        this.submitButton = buttonSendReporting;
        this.cameraLayout = cameraLayout;
        this.itemImage = itemImage;
        this.progressBarReporting = progressBarReporting;
        this.progress = progressBarReporting;
        this.reportingMessageField = reportingMessageField;
        this.inputLayout = reportingMessageField;
        this.reportingScannerScrollView = reportingScannerScrollView;
        this.scrollView = reportingScannerScrollView;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up barcode_field, button_send_reporting, camera_layout, item_image,
     * progress_bar_reporting, reporting_message_field and subtitle in that order. The first null
     * leaves the block with id pointing at that view, so a missing camera_layout is reported even
     * if item_image is also missing.
     */
    public static FragmentBarcodeScannerReportingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.barcode_field;
            TextInputLayout barcodeField = ViewBindings.findChildViewById(rootView, id);
            if (barcodeField == null) {
                break missingId;
            }
            id = R.id.button_send_reporting;
            Button buttonSendReporting = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendReporting == null) {
                break missingId;
            }
            id = R.id.camera_layout;
            View cameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraLayout == null) {
                break missingId;
            }
            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }
            id = R.id.progress_bar_reporting;
            ProgressBar progressBarReporting = ViewBindings.findChildViewById(rootView, id);
            if (progressBarReporting == null) {
                break missingId;
            }
            id = R.id.reporting_message_field;
            TextInputLayout reportingMessageField = ViewBindings.findChildViewById(rootView, id);
            if (reportingMessageField == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // The root is taken as the scroll view with no id lookup, so no check can fail for it
            // and the scroll view fields are never null.
            View reportingScannerScrollView = rootView;
            return new FragmentBarcodeScannerReportingBinding(rootView, barcodeField, buttonSendReporting,
                                                              cameraLayout, itemImage, progressBarReporting,
                                                              reportingMessageField,
                                                              reportingScannerScrollView, subtitle);
        }
        // Reached only through a break; the message names the first required id that returned
        // null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
