/*
 * Gives typed references to the views of the reporting vademecum form, found by bind under an
 * inflated root. The address row is not a plain view: its view is wrapped in an
 * AddressItemBinding, so callers reach it through that object. Thirteen required ids are checked
 * in a fixed order, and the first one missing throws a NullPointerException naming it; eight views
 * also have alias fields that are the same objects, so state set through either name is shared.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;

import app.ui.AddressItemBinding;

/**
 * The views of fragment_reporting_vademecum.
 */
public final class FragmentReportingVademecumBinding implements ViewBinding {
    private final View rootView;
    /**
     * A nested binding object, not a View, so callers work through its fields rather than through
     * a View reference.
     */
    public final AddressItemBinding addressItem;
    // ReportingVademecumObserver reads address_item as addressField
    public final AddressItemBinding addressField;
    /**
     * buttonSendReporting, cameraLayout, itemImage, policyError and policyItem have no alias
     * fields.
     */
    public final View buttonSendReporting;
    public final View cameraLayout;
    public final TextInputLayout emailField;
    // ReportingVademecumObserver reads email_field as emailLayout
    public final TextInputLayout emailLayout;
    public final TextInputLayout emailToConfirmField;
    // ReportingVademecumObserver reads email_to_confirm_field as emailConfirmationLayout
    public final TextInputLayout emailConfirmationLayout;
    public final ImageView itemImage;
    public final TextInputLayout itemNameField;
    // ReportingVademecumObserver reads item_name_field as itemToReportLayout
    public final TextInputLayout itemToReportLayout;
    public final TextInputLayout nameField;
    // ReportingVademecumObserver reads name_field as nameLayout
    public final TextInputLayout nameLayout;
    /**
     * Typed as TextView, so its text can be set without a cast.
     */
    public final TextView policyError;
    public final View policyItem;
    /**
     * policySwitch and policyCheckBox are one CompoundButton, so a checked-change listener set
     * through one name replaces any set through the other.
     */
    public final CompoundButton policySwitch;
    // VademecumClickListener reads policy_switch as policyCheckBox
    public final CompoundButton policyCheckBox;
    public final ProgressBar progressBarReporting;
    // ReportingVademecumObserver and VademecumDialogActions read progress_bar_reporting as progressBar
    public final ProgressBar progressBar;
    public final TextInputLayout surnameField;
    // ReportingVademecumObserver reads surname_field as surnameLayout
    public final TextInputLayout surnameLayout;

    /**
     * Only bind calls this, after every lookup has succeeded; each alias field gets the same
     * argument as its partner, so a pair can never refer to different views.
     */
    private FragmentReportingVademecumBinding(View rootView, AddressItemBinding addressItem,
                                              View buttonSendReporting, View cameraLayout,
                                              TextInputLayout emailField, TextInputLayout emailToConfirmField,
                                              ImageView itemImage, TextInputLayout itemNameField,
                                              TextInputLayout nameField, TextView policyError,
                                              View policyItem, CompoundButton policySwitch,
                                              ProgressBar progressBarReporting,
                                              TextInputLayout surnameField) {
        this.rootView = rootView;
        this.addressItem = addressItem;
        // addressField and addressItem share one AddressItemBinding, so bind builds only one
        // nested binding.
        this.addressField = addressItem;
        this.buttonSendReporting = buttonSendReporting;
        this.cameraLayout = cameraLayout;
        this.emailField = emailField;
        this.emailLayout = emailField;
        this.emailToConfirmField = emailToConfirmField;
        this.emailConfirmationLayout = emailToConfirmField;
        this.itemImage = itemImage;
        this.itemNameField = itemNameField;
        this.itemToReportLayout = itemNameField;
        this.nameField = nameField;
        this.nameLayout = nameField;
        this.policyError = policyError;
        this.policyItem = policyItem;
        this.policySwitch = policySwitch;
        this.policyCheckBox = policySwitch;
        this.progressBarReporting = progressBarReporting;
        // The progressBar field is the progress_bar_reporting view, not a lookup of any id called
        // progress_bar.
        this.progressBar = progressBarReporting;
        this.surnameField = surnameField;
        this.surnameLayout = surnameField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the labeled-block pattern: id is set before each lookup, and a miss breaks out with id
     * naming the absent view; with both camera_layout and surname_field missing, for example, only
     * camera_layout is reported.
     */
    public static FragmentReportingVademecumBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.address_item;
            View addressItemView = ViewBindings.findChildViewById(rootView, id);
            if (addressItemView == null) {
                break missingId;
            }
            // The nested binding is created as soon as address_item is found and before the
            // remaining twelve lookups, so if AddressItemBinding.bind throws, that exception
            // surfaces first and the missing-view message below is never built.
            AddressItemBinding addressItem = AddressItemBinding.bind(addressItemView);
            id = R.id.button_send_reporting;
            View buttonSendReporting = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendReporting == null) {
                break missingId;
            }
            id = R.id.camera_layout;
            View cameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraLayout == null) {
                break missingId;
            }
            id = R.id.email_field;
            TextInputLayout emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.email_to_confirm_field;
            TextInputLayout emailToConfirmField = ViewBindings.findChildViewById(rootView, id);
            if (emailToConfirmField == null) {
                break missingId;
            }
            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }
            id = R.id.item_name_field;
            TextInputLayout itemNameField = ViewBindings.findChildViewById(rootView, id);
            if (itemNameField == null) {
                break missingId;
            }
            id = R.id.name_field;
            TextInputLayout nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }
            id = R.id.policy_error;
            TextView policyError = ViewBindings.findChildViewById(rootView, id);
            if (policyError == null) {
                break missingId;
            }
            id = R.id.policy_item;
            View policyItem = ViewBindings.findChildViewById(rootView, id);
            if (policyItem == null) {
                break missingId;
            }
            id = R.id.policy_switch;
            // A view with this id that is not a CompoundButton fails with a ClassCastException at
            // this assignment instead of the NullPointerException below.
            CompoundButton policySwitch = ViewBindings.findChildViewById(rootView, id);
            if (policySwitch == null) {
                break missingId;
            }
            id = R.id.progress_bar_reporting;
            ProgressBar progressBarReporting = ViewBindings.findChildViewById(rootView, id);
            if (progressBarReporting == null) {
                break missingId;
            }
            id = R.id.surname_field;
            TextInputLayout surnameField = ViewBindings.findChildViewById(rootView, id);
            if (surnameField == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups passed and the nested binding was built.
            return new FragmentReportingVademecumBinding(rootView, addressItem, buttonSendReporting,
                                                         cameraLayout, emailField, emailToConfirmField,
                                                         itemImage, itemNameField, nameField, policyError,
                                                         policyItem, policySwitch, progressBarReporting,
                                                         surnameField);
        }
        // Reached only through a break, with id holding the first id that was not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
