/*
 * Gives typed references to the views of the reporting form layout, resolved by bind in one pass
 * over twenty required ids. The first id that cannot be found ends the pass and becomes the
 * subject of a NullPointerException, so every field of a built instance is non-null. Thirteen
 * views are also stored under further names, and the policy and remember-me switches each have
 * three fields, so listeners, text and state set through any name land on the one shared view. The
 * scroll view field is not looked up at all; it is the root itself.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_reporting.
 */
public final class FragmentReportingBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns it, and reportingScrollView points to the same
     * object.
     */
    private final View rootView;
    /**
     * cityLabelNotAvailable and labelFieldCityNotAvailable are separate views with separate ids,
     * and neither has an alias.
     */
    public final View cityLabelNotAvailable;
    public final View labelFieldCityNotAvailable;
    public final ProgressBar progressBar;
    public final View reportingAddressEdit;
    /**
     * Typed as TextView, unlike the plain View of reportingAddressEdit, so its text can be set
     * without a cast.
     */
    public final TextView reportingAddressError;
    // ReportingFormObserver reads reporting_address_error as addressWarning
    public final TextView addressWarning;
    public final TextView reportingAddressView;
    // ReportingFormObserver reads reporting_address_view as addressText
    public final TextView addressText;
    public final TextInputLayout reportingEmailField;
    // ReportingFormObserver reads reporting_email_field as reportEmail
    public final TextInputLayout reportEmail;
    public final View reportingEmptyPhotoGroup;
    // ReportingFormObserver reads reporting_empty_photo_group as photoPlaceholder
    public final View photoPlaceholder;
    public final TextInputLayout reportingNameField;
    // ReportingFormObserver reads reporting_name_field as reportName
    public final TextInputLayout reportName;
    public final TextInputLayout reportingNoteField;
    // ReportingFormObserver reads reporting_note_field as reportPhone
    public final TextInputLayout reportPhone;
    /**
     * reportingPhotoCard and reportingPhotoText have no alias names; of the photo views, only the
     * image view and the empty-photo group are also exposed under second names.
     */
    public final View reportingPhotoCard;
    public final ImageView reportingPhotoImageView;
    // ReportingFormObserver reads reporting_photo_image_view as photoPreview
    public final ImageView photoPreview;
    public final TextView reportingPhotoText;
    /**
     * Three fields share this one switch, so a checked-change listener set through privacySwitch
     * replaces one set through privacyCheckbox, because a CompoundButton keeps a single such
     * listener.
     */
    public final CompoundButton reportingPolicySwitch;
    // ReportingFormObserver reads reporting_policy_switch as privacyCheckbox
    public final CompoundButton privacyCheckbox;
    // ReportingClickListener reads reporting_policy_switch as privacySwitch
    public final CompoundButton privacySwitch;
    public final View reportingPolicyText;
    /**
     * Like the policy switch, this one switch has three field names, and setting its checked state
     * through updatesSwitch is the same as setting it through rememberDataCheckbox.
     */
    public final CompoundButton reportingRemembermeSwitch;
    // ReportingFormObserver reads reporting_rememberme_switch as rememberDataCheckbox
    public final CompoundButton rememberDataCheckbox;
    // ReportingClickListener reads reporting_rememberme_switch as updatesSwitch
    public final CompoundButton updatesSwitch;
    /**
     * Holds the root view rather than a separate child; see bind.
     */
    public final View reportingScrollView;
    /**
     * reportingSendButton and sendButton are one Button, so enabling or disabling it through
     * either name has the same effect.
     */
    public final Button reportingSendButton;
    // ReportingFormObserver reads reporting_send_button as sendButton
    public final Button sendButton;
    public final TextInputLayout reportingSurnameField;
    // ReportingFormObserver reads reporting_surname_field as reportSurname
    public final TextInputLayout reportSurname;
    public final TextInputLayout reportingTypeField;
    // ReportingFormObserver reads reporting_type_field as reportDescription
    public final TextInputLayout reportDescription;
    public final AutoCompleteTextView typeFieldAutofill;
    // ReportingFormObserver reads type_field_autofill as reportSubject
    public final AutoCompleteTextView reportSubject;

    /**
     * Private so that only bind, after all twenty lookups succeed, can build an instance; it
     * stores each argument under its own field and again under each alias, with no further checks.
     */
    private FragmentReportingBinding(View rootView, View cityLabelNotAvailable,
                                     View labelFieldCityNotAvailable, ProgressBar progressBar,
                                     View reportingAddressEdit, TextView reportingAddressError,
                                     TextView reportingAddressView, TextInputLayout reportingEmailField,
                                     View reportingEmptyPhotoGroup, TextInputLayout reportingNameField,
                                     TextInputLayout reportingNoteField, View reportingPhotoCard,
                                     ImageView reportingPhotoImageView, TextView reportingPhotoText,
                                     CompoundButton reportingPolicySwitch, View reportingPolicyText,
                                     CompoundButton reportingRemembermeSwitch, View reportingScrollView,
                                     Button reportingSendButton, TextInputLayout reportingSurnameField,
                                     TextInputLayout reportingTypeField,
                                     AutoCompleteTextView typeFieldAutofill) {
        this.rootView = rootView;
        this.cityLabelNotAvailable = cityLabelNotAvailable;
        this.labelFieldCityNotAvailable = labelFieldCityNotAvailable;
        this.progressBar = progressBar;
        this.reportingAddressEdit = reportingAddressEdit;
        this.reportingAddressError = reportingAddressError;
        // The address error text is shared: addressWarning and reportingAddressError are the same
        // TextView, so hiding it through one name hides it for both.
        this.addressWarning = reportingAddressError;
        this.reportingAddressView = reportingAddressView;
        // addressText and reportingAddressView likewise point to one TextView.
        this.addressText = reportingAddressView;
        this.reportingEmailField = reportingEmailField;
        this.reportEmail = reportingEmailField;
        this.reportingEmptyPhotoGroup = reportingEmptyPhotoGroup;
        // photoPlaceholder is the same View as reportingEmptyPhotoGroup, and photoPreview below is
        // the same ImageView as reportingPhotoImageView.
        this.photoPlaceholder = reportingEmptyPhotoGroup;
        this.reportingNameField = reportingNameField;
        this.reportName = reportingNameField;
        this.reportingNoteField = reportingNoteField;
        // reportPhone is given the reporting_note_field layout, so whatever is read or shown
        // through reportPhone is that note field's content; this class binds no other layout for
        // it.
        this.reportPhone = reportingNoteField;
        this.reportingPhotoCard = reportingPhotoCard;
        this.reportingPhotoImageView = reportingPhotoImageView;
        this.photoPreview = reportingPhotoImageView;
        this.reportingPhotoText = reportingPhotoText;
        this.reportingPolicySwitch = reportingPolicySwitch;
        this.privacyCheckbox = reportingPolicySwitch;
        // Both aliases are set from the one reportingPolicySwitch argument; the binding holds no
        // second policy switch.
        this.privacySwitch = reportingPolicySwitch;
        this.reportingPolicyText = reportingPolicyText;
        this.reportingRemembermeSwitch = reportingRemembermeSwitch;
        this.rememberDataCheckbox = reportingRemembermeSwitch;
        this.updatesSwitch = reportingRemembermeSwitch;
        this.reportingScrollView = reportingScrollView;
        this.reportingSendButton = reportingSendButton;
        this.sendButton = reportingSendButton;
        this.reportingSurnameField = reportingSurnameField;
        this.reportSurname = reportingSurnameField;
        this.reportingTypeField = reportingTypeField;
        // reportDescription is the reporting_type_field layout, and reportSubject, two lines
        // below, is the type_field_autofill AutoCompleteTextView; both aliases therefore act on
        // the type field's views.
        this.reportDescription = reportingTypeField;
        this.typeFieldAutofill = typeFieldAutofill;
        this.reportSubject = typeFieldAutofill;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each step sets id before its lookup so that, on a miss, the break leaves id naming exactly
     * the absent view; the order here decides which view is reported when several are missing,
     * e.g. with both progress_bar and reporting_send_button absent the message names progress_bar.
     */
    public static FragmentReportingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.city_label_not_available;
            // First lookup: a missing city_label_not_available ends binding before any other view
            // is sought.
            View cityLabelNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (cityLabelNotAvailable == null) {
                break missingId;
            }
            id = R.id.label_field_city_not_available;
            View labelFieldCityNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (labelFieldCityNotAvailable == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.reporting_address_edit;
            View reportingAddressEdit = ViewBindings.findChildViewById(rootView, id);
            if (reportingAddressEdit == null) {
                break missingId;
            }
            id = R.id.reporting_address_error;
            TextView reportingAddressError = ViewBindings.findChildViewById(rootView, id);
            if (reportingAddressError == null) {
                break missingId;
            }
            id = R.id.reporting_address_view;
            TextView reportingAddressView = ViewBindings.findChildViewById(rootView, id);
            if (reportingAddressView == null) {
                break missingId;
            }
            id = R.id.reporting_email_field;
            TextInputLayout reportingEmailField = ViewBindings.findChildViewById(rootView, id);
            if (reportingEmailField == null) {
                break missingId;
            }
            id = R.id.reporting_empty_photo_group;
            View reportingEmptyPhotoGroup = ViewBindings.findChildViewById(rootView, id);
            if (reportingEmptyPhotoGroup == null) {
                break missingId;
            }
            id = R.id.reporting_name_field;
            TextInputLayout reportingNameField = ViewBindings.findChildViewById(rootView, id);
            if (reportingNameField == null) {
                break missingId;
            }
            id = R.id.reporting_note_field;
            TextInputLayout reportingNoteField = ViewBindings.findChildViewById(rootView, id);
            if (reportingNoteField == null) {
                break missingId;
            }
            id = R.id.reporting_photo_card;
            View reportingPhotoCard = ViewBindings.findChildViewById(rootView, id);
            if (reportingPhotoCard == null) {
                break missingId;
            }
            id = R.id.reporting_photo_image_view;
            // The result is cast to the declared type on assignment, so a view with this id that
            // is not an ImageView fails with a ClassCastException rather than the
            // NullPointerException below.
            ImageView reportingPhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (reportingPhotoImageView == null) {
                break missingId;
            }
            id = R.id.reporting_photo_text;
            TextView reportingPhotoText = ViewBindings.findChildViewById(rootView, id);
            if (reportingPhotoText == null) {
                break missingId;
            }
            id = R.id.reporting_policy_switch;
            CompoundButton reportingPolicySwitch = ViewBindings.findChildViewById(rootView, id);
            if (reportingPolicySwitch == null) {
                break missingId;
            }
            id = R.id.reporting_policy_text;
            View reportingPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (reportingPolicyText == null) {
                break missingId;
            }
            id = R.id.reporting_rememberme_switch;
            CompoundButton reportingRemembermeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (reportingRemembermeSwitch == null) {
                break missingId;
            }
            id = R.id.reporting_send_button;
            Button reportingSendButton = ViewBindings.findChildViewById(rootView, id);
            if (reportingSendButton == null) {
                break missingId;
            }
            id = R.id.reporting_surname_field;
            TextInputLayout reportingSurnameField = ViewBindings.findChildViewById(rootView, id);
            if (reportingSurnameField == null) {
                break missingId;
            }
            id = R.id.reporting_type_field;
            TextInputLayout reportingTypeField = ViewBindings.findChildViewById(rootView, id);
            if (reportingTypeField == null) {
                break missingId;
            }
            // Last lookup; once it passes, every required child has been found.
            id = R.id.type_field_autofill;
            AutoCompleteTextView typeFieldAutofill = ViewBindings.findChildViewById(rootView, id);
            if (typeFieldAutofill == null) {
                break missingId;
            }
            // No lookup for the scroll view: the root itself is passed, so reportingScrollView and
            // getRoot() return the same object.
            View reportingScrollView = rootView;
            return new FragmentReportingBinding(rootView, cityLabelNotAvailable, labelFieldCityNotAvailable,
                                                progressBar, reportingAddressEdit, reportingAddressError,
                                                reportingAddressView, reportingEmailField,
                                                reportingEmptyPhotoGroup, reportingNameField,
                                                reportingNoteField, reportingPhotoCard,
                                                reportingPhotoImageView, reportingPhotoText,
                                                reportingPolicySwitch, reportingPolicyText,
                                                reportingRemembermeSwitch, reportingScrollView,
                                                reportingSendButton, reportingSurnameField,
                                                reportingTypeField, typeFieldAutofill);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
