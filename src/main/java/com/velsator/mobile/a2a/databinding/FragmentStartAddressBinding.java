/*
 * Gives typed references to the views of the start address form, found by bind under an inflated
 * root in eight ordered lookups. The first missing id stops binding with a NullPointerException
 * that names it. Five views also carry a second field name; the two picker aliases map
 * street_field to firstPickerLayout and number_field to secondPickerLayout, so code that works
 * with the first and second pickers acts on the street and number fields.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_start_address.
 */
public final class FragmentStartAddressBinding implements ViewBinding {
    private final View rootView;
    public final TextInputLayout cityField;
    // FirstAddressDetailEventHandler reads city_field as cityLayout
    public final TextInputLayout cityLayout;
    public final View cityFieldArea;
    // FirstAddressDetailEventHandler reads city_field_area as openCityDialogButton
    public final View openCityDialogButton;
    /**
     * labelField, progressBar and saveButton have no alias fields.
     */
    public final TextInputLayout labelField;
    public final View loadingOverlay;
    // ClickDispatcher reads loading_overlay as loadingView
    public final View loadingView;
    public final TextInputLayout numberField;
    // FirstAddressPickerClickListener reads number_field as secondPickerLayout
    public final TextInputLayout secondPickerLayout;
    public final ProgressBar progressBar;
    public final Button saveButton;
    public final TextInputLayout streetField;
    // FirstAddressPickerClickListener reads street_field as firstPickerLayout
    public final TextInputLayout firstPickerLayout;

    /**
     * Private so that only bind builds instances, after all eight views are found; each alias is
     * set from the same argument as its partner.
     */
    private FragmentStartAddressBinding(View rootView, TextInputLayout cityField, View cityFieldArea,
                                        TextInputLayout labelField, View loadingOverlay,
                                        TextInputLayout numberField, ProgressBar progressBar,
                                        Button saveButton, TextInputLayout streetField) {
        this.rootView = rootView;
        this.cityField = cityField;
        this.cityLayout = cityField;
        this.cityFieldArea = cityFieldArea;
        // openCityDialogButton is the city_field_area view itself, typed as View, so a click
        // listener set through either name occupies the same single listener slot.
        this.openCityDialogButton = cityFieldArea;
        this.labelField = labelField;
        this.loadingOverlay = loadingOverlay;
        // loadingView and loadingOverlay are one View, so showing it under one name shows it under
        // the other.
        this.loadingView = loadingOverlay;
        this.numberField = numberField;
        this.secondPickerLayout = numberField;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.streetField = streetField;
        this.firstPickerLayout = streetField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * id is set before each lookup, and a miss breaks out with that id still set, so the message
     * names the first absent view; if number_field and save_button were both missing, number_field
     * would be reported because it is checked earlier.
     */
    public static FragmentStartAddressBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.city_field;
            TextInputLayout cityField = ViewBindings.findChildViewById(rootView, id);
            if (cityField == null) {
                break missingId;
            }
            id = R.id.city_field_area;
            View cityFieldArea = ViewBindings.findChildViewById(rootView, id);
            if (cityFieldArea == null) {
                break missingId;
            }
            id = R.id.label_field;
            TextInputLayout labelField = ViewBindings.findChildViewById(rootView, id);
            if (labelField == null) {
                break missingId;
            }
            id = R.id.loading_overlay;
            View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            id = R.id.number_field;
            TextInputLayout numberField = ViewBindings.findChildViewById(rootView, id);
            if (numberField == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // A view with id progress_bar that is not a ProgressBar fails here with a
            // ClassCastException, not the NullPointerException below.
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
            return new FragmentStartAddressBinding(rootView, cityField, cityFieldArea, labelField,
                                                   loadingOverlay, numberField, progressBar, saveButton,
                                                   streetField);
        }
        // Only a break reaches this line; the resource name of the last id tried goes into the
        // message in place of the raw number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
