/*
 * Finds the six views of the address-edit reporting layout under a given root view and holds them
 * in final fields, throwing if any one is absent. The constructor is private, so bind is the only
 * way to get an instance. bind checks each id in a fixed order and keeps the id it is checking, so
 * the exception can name the first view that is missing. Four of the views are stored under two
 * field names each, and both names always point at the same view object, so state set through one
 * name shows under the other. No other state is kept beyond these references and the root.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_address_edit_reporting.
 */
public final class FragmentAddressEditReportingBinding implements ViewBinding {
    /**
     * The view passed to bind, returned unchanged by getRoot; every child view below was found
     * beneath it.
     */
    private final View rootView;
    public final TextInputLayout cityField;
    // AddressEditObserver reads city_field as cityInputLayout
    public final TextInputLayout cityInputLayout;
    public final AutoCompleteTextView cityFieldAutofill;
    // AddressEditObserver reads city_field_autofill as cityAutoComplete
    public final AutoCompleteTextView cityAutoComplete;
    public final TextInputLayout numberField;
    // AddressEditObserver and AddressPickerListener read number_field as houseNumberInputLayout
    public final TextInputLayout houseNumberInputLayout;
    public final ProgressBar progressBar;
    public final Button saveButton;
    // AddressEditObserver reads save_button as confirmButton
    public final Button confirmButton;
    public final TextInputLayout streetField;
    // AddressEditObserver and AddressPickerListener read street_field as streetInputLayout
    public final TextInputLayout streetInputLayout;

    /**
     * Called only from bind after every lookup has returned non-null, so no field here is ever
     * null. Each alias gets the same argument as its original, for example cityField and
     * cityInputLayout both get cityField.
     */
    private FragmentAddressEditReportingBinding(View rootView, TextInputLayout cityField,
                                                AutoCompleteTextView cityFieldAutofill,
                                                TextInputLayout numberField, ProgressBar progressBar,
                                                Button saveButton, TextInputLayout streetField) {
        this.rootView = rootView;
        this.cityField = cityField;
        this.cityInputLayout = cityField;
        this.cityFieldAutofill = cityFieldAutofill;
        this.cityAutoComplete = cityFieldAutofill;
        this.numberField = numberField;
        this.houseNumberInputLayout = numberField;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.confirmButton = saveButton;
        this.streetField = streetField;
        this.streetInputLayout = streetField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Searches the descendants of rootView for each required id in the order listed. On the first
     * null it leaves the labeled block while id still holds that view's id. For example, if
     * city_field is found but city_field_autofill is not, the message names city_field_autofill,
     * and number_field and the later ids are never looked up.
     */
    public static FragmentAddressEditReportingBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below, skipping the
        // constructor call.
        missingId: {
            id = R.id.city_field;
            TextInputLayout cityField = ViewBindings.findChildViewById(rootView, id);
            if (cityField == null) {
                break missingId;
            }
            id = R.id.city_field_autofill;
            AutoCompleteTextView cityFieldAutofill = ViewBindings.findChildViewById(rootView, id);
            if (cityFieldAutofill == null) {
                break missingId;
            }
            id = R.id.number_field;
            TextInputLayout numberField = ViewBindings.findChildViewById(rootView, id);
            if (numberField == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.street_field;
            TextInputLayout streetField = ViewBindings.findChildViewById(rootView, id);
            if (streetField == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; views found before a failure are
            // otherwise discarded.
            return new FragmentAddressEditReportingBinding(rootView, cityField, cityFieldAutofill,
                                                           numberField, progressBar, saveButton, streetField);
        }
        // Reached only through a break. getResourceName turns the numeric id held in id back into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
