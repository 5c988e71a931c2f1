/*
 * Holds typed references to the views of an address edit form and builds them from an inflated
 * layout. bind looks up ten child views by resource ID under a root that must be a
 * CoordinatorLayout, then passes them to the constructor. The constructor stores several views
 * under more than one field name, so different callers reach the same widget by the name they use.
 * Because the aliases are the same objects, text, errors or state changed through one field show
 * through every field bound to that view. getRoot returns the root for the host to attach.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;

public final class AddressFormBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final TextInputLayout cityField;
    public final View cityFieldArea;
    // ViewStateObserver reads city_field_area as confirmButton
    public final View confirmButton;
    public final TextInputEditText cityFieldAutofill;
    public final TextInputLayout labelField;
    public final LinearLayout loadingOverlay;
    // ViewStateObserver reads loading_overlay as loadingView
    public final LinearLayout loadingView;
    public final SwitchMaterial mainAddressSwitch;
    // AddressDetailEditHandler reads main_address_switch as checkBox
    public final SwitchMaterial checkBox;
    public final TextView mainAddressSwitchText;
    /**
     * The number_field layout. streetLayout, postalCodeLayout and secondPickerLayout below are
     * this same object, so a house number error set through postalCodeLayout appears on this
     * field.
     */
    public final TextInputLayout numberField;
    // AddressPickerClickListener and ChoiceDialogClickListener fill the picked house number into streetLayout
    public final TextInputLayout streetLayout;
    // AddressDetailEditHandler shows the house number error on postalCodeLayout
    public final TextInputLayout postalCodeLayout;
    // NewInfoAddressPickerListener reads number_field as secondPickerLayout
    public final TextInputLayout secondPickerLayout;
    public final Button saveButton;
    // AddressDetailEditHandler reads save_button as submitButton
    public final Button submitButton;
    /**
     * The street_field layout. cityLayout, labelLayout and firstPickerLayout below are this same
     * object, so text written through cityLayout lands in this field.
     */
    public final TextInputLayout streetField;
    // AddressPickerClickListener and ChoiceDialogClickListener fill the picked street into cityLayout
    public final TextInputLayout cityLayout;
    // AddressDetailEditHandler shows the street error on labelLayout
    public final TextInputLayout labelLayout;
    // NewInfoAddressPickerListener reads street_field as firstPickerLayout
    public final TextInputLayout firstPickerLayout;

    /**
     * Takes one argument per distinct view and fans each out to its alias fields. Four fields
     * share textInputLayout3 and four share textInputLayout4, so swapping those two arguments
     * would silently swap number and street handling for every caller.
     */
    public AddressFormBinding(CoordinatorLayout coordinatorLayout, TextInputLayout textInputLayout, View view,
                              TextInputEditText textInputEditText, TextInputLayout textInputLayout2,
                              LinearLayout linearLayout, SwitchMaterial switchMaterial, TextView textView,
                              TextInputLayout textInputLayout3, Button button, TextInputLayout textInputLayout4) {
        this.rootLayout = coordinatorLayout;
        this.cityField = textInputLayout;
        this.cityFieldArea = view;
        this.confirmButton = view;
        this.cityFieldAutofill = textInputEditText;
        this.labelField = textInputLayout2;
        this.loadingOverlay = linearLayout;
        this.loadingView = linearLayout;
        this.mainAddressSwitch = switchMaterial;
        this.checkBox = switchMaterial;
        this.mainAddressSwitchText = textView;
        this.numberField = textInputLayout3;
        this.streetLayout = textInputLayout3;
        this.postalCodeLayout = textInputLayout3;
        this.secondPickerLayout = textInputLayout3;
        this.saveButton = button;
        this.submitButton = button;
        this.streetField = textInputLayout4;
        this.cityLayout = textInputLayout4;
        this.labelLayout = textInputLayout4;
        this.firstPickerLayout = textInputLayout4;
    }

    public static AddressFormBinding bind(View view) {
        // i is reassigned before each lookup, so when a lookup fails and control falls through to
        // the throw, i holds the ID of the missing view.
        int i = R.id.city_field;
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
        // The nested checks stop at the first missing view in this fixed order, so only that view
        // is reported even if later ones are missing too. Example: with label_field absent, i is
        // R.id.label_field at the throw and the message names that resource.
        if (textInputLayout != null) {
            i = R.id.city_field_area;
            View areaView = ViewBindings.findChildViewById(view, i);
            if (areaView != null) {
                i = R.id.city_field_autofill;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                if (textInputEditText != null) {
                    i = R.id.label_field;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                    if (textInputLayout2 != null) {
                        i = R.id.loading_overlay;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.main_address_switch;
                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, i);
                            if (switchMaterial != null) {
                                i = R.id.main_address_switch_text;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.number_field;
                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                    if (textInputLayout3 != null) {
                                        i = R.id.save_button;
                                        Button button = (Button) ViewBindings.findChildViewById(view, i);
                                        if (button != null) {
                                            i = R.id.street_field;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                            if (textInputLayout4 != null) {
                                                // The root is cast rather than looked up, so a
                                                // layout whose root is not a CoordinatorLayout fails
                                                // here with ClassCastException instead of the
                                                // missing-view error.
                                                return new AddressFormBinding((CoordinatorLayout) view, textInputLayout, areaView, textInputEditText, textInputLayout2,
                                                        linearLayout, switchMaterial, textView, textInputLayout3, button,
                                                        textInputLayout4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, so i is never an ID that was found. getResourceName
        // turns the int ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
