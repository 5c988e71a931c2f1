/*
 * Binds the views of the biciclami layout: name, surname, phone, email and type fields, a photo
 * area, two switches, a send button, an address area, city labels and a progress bar. bind looks
 * up sixteen views that must exist and throws, naming the first missing id. Only after all of them
 * succeed does it look up biciclami_address_error and biciclami_address_view, which may be absent
 * and are then stored as null. Many views are kept under two names each, so both names reach the
 * same object and an error or listener set through one applies to the other. Code that reads
 * addressText or the two address fields must handle null, as their @Nullable marks state.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_biciclami.
 */
public final class FragmentBiciclamiBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot; all the views below were found beneath it.
     */
    private final View rootView;
    public final View biciclamiAddressEdit;
    /**
     * Null when the bound layout has no biciclami_address_error view; bind does not throw in that
     * case.
     */
    @Nullable public final TextView biciclamiAddressError;
    /**
     * Uses the same optional lookup as biciclamiAddressError; addressText below holds the same
     * reference, so it is null whenever this field is.
     */
    @Nullable public final TextView biciclamiAddressView;
    // BiciclamiStateHandler reads biciclami_address_view as addressText
    @Nullable public final TextView addressText;
    public final TextInputLayout biciclamiEmailField;
    // BiciclamiStateHandler reads biciclami_email_field as emailLayout
    public final TextInputLayout emailLayout;
    public final View biciclamiEmptyPhotoGroup;
    // BiciclamiStateHandler reads biciclami_empty_photo_group as addPhotoButton
    public final View addPhotoButton;
    public final TextInputLayout biciclamiNameField;
    // BiciclamiStateHandler reads biciclami_name_field as nameLayout
    public final TextInputLayout nameLayout;
    public final TextInputLayout biciclamiPhoneField;
    // BiciclamiStateHandler reads biciclami_phone_field as phoneLayout
    public final TextInputLayout phoneLayout;
    public final View biciclamiPhotoCard;
    /**
     * Also held as photoPreview; an image set through either name appears in this one view.
     */
    public final ImageView biciclamiPhotoImageView;
    // BiciclamiStateHandler reads biciclami_photo_image_view as photoPreview
    public final ImageView photoPreview;
    public final CompoundButton biciclamiPolicySwitch;
    // BiciclamiStateHandler and BiciclamiClickListener read biciclami_policy_switch as privacyCheckBox
    public final CompoundButton privacyCheckBox;
    public final View biciclamiPolicyText;
    public final CompoundButton biciclamiRemembermeSwitch;
    // BiciclamiStateHandler and BiciclamiClickListener read biciclami_rememberme_switch as keepDataCheckBox
    public final CompoundButton keepDataCheckBox;
    public final Button biciclamiSendButton;
    // BiciclamiStateHandler reads biciclami_send_button as sendButton
    public final Button sendButton;
    public final TextInputLayout biciclamiSurnameField;
    // BiciclamiStateHandler reads biciclami_surname_field as surnameLayout
    public final TextInputLayout surnameLayout;
    public final TextInputLayout biciclamiTypeField;
    // BiciclamiStateHandler reads biciclami_type_field as descriptionLayout
    public final TextInputLayout descriptionLayout;
    public final View cityLabelNotAvailable;
    public final View labelFieldCityNotAvailable;
    public final ProgressBar progressBar;
    // BiciclamiStateHandler hides the location progress bar as addressLoader
    public final ProgressBar addressLoader;
    /**
     * Required by bind, unlike the address views, and held under this single name only.
     */
    public final AutoCompleteTextView typeFieldAutofill;

    /**
     * Takes the views that bind has already checked. The two optional TextViews may arrive null,
     * and every other argument is non-null. Each alias is assigned from the same parameter as its
     * original, for example addressLoader from progressBar.
     */
    private FragmentBiciclamiBinding(View rootView, View biciclamiAddressEdit, TextView biciclamiAddressError,
                                     TextView biciclamiAddressView, TextInputLayout biciclamiEmailField,
                                     View biciclamiEmptyPhotoGroup, TextInputLayout biciclamiNameField,
                                     TextInputLayout biciclamiPhoneField, View biciclamiPhotoCard,
                                     ImageView biciclamiPhotoImageView, CompoundButton biciclamiPolicySwitch,
                                     View biciclamiPolicyText, CompoundButton biciclamiRemembermeSwitch,
                                     Button biciclamiSendButton, TextInputLayout biciclamiSurnameField,
                                     TextInputLayout biciclamiTypeField, View cityLabelNotAvailable,
                                     View labelFieldCityNotAvailable, ProgressBar progressBar,
                                     AutoCompleteTextView typeFieldAutofill) {
        this.rootView = rootView;
        this.biciclamiAddressEdit = biciclamiAddressEdit;
        this.biciclamiAddressError = biciclamiAddressError;
        this.biciclamiAddressView = biciclamiAddressView;
        this.addressText = biciclamiAddressView;
        this.biciclamiEmailField = biciclamiEmailField;
        this.emailLayout = biciclamiEmailField;
        this.biciclamiEmptyPhotoGroup = biciclamiEmptyPhotoGroup;
        this.addPhotoButton = biciclamiEmptyPhotoGroup;
        this.biciclamiNameField = biciclamiNameField;
        this.nameLayout = biciclamiNameField;
        this.biciclamiPhoneField = biciclamiPhoneField;
        this.phoneLayout = biciclamiPhoneField;
        this.biciclamiPhotoCard = biciclamiPhotoCard;
        this.biciclamiPhotoImageView = biciclamiPhotoImageView;
        this.photoPreview = biciclamiPhotoImageView;
        this.biciclamiPolicySwitch = biciclamiPolicySwitch;
        this.privacyCheckBox = biciclamiPolicySwitch;
        this.biciclamiPolicyText = biciclamiPolicyText;
        this.biciclamiRemembermeSwitch = biciclamiRemembermeSwitch;
        this.keepDataCheckBox = biciclamiRemembermeSwitch;
        this.biciclamiSendButton = biciclamiSendButton;
        this.sendButton = biciclamiSendButton;
        this.biciclamiSurnameField = biciclamiSurnameField;
        this.surnameLayout = biciclamiSurnameField;
        this.biciclamiTypeField = biciclamiTypeField;
        this.descriptionLayout = biciclamiTypeField;
        this.cityLabelNotAvailable = cityLabelNotAvailable;
        this.labelFieldCityNotAvailable = labelFieldCityNotAvailable;
        this.progressBar = progressBar;
        this.addressLoader = progressBar;
        this.typeFieldAutofill = typeFieldAutofill;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Walks sixteen required ids in a fixed order, from biciclami_address_edit to
     * type_field_autofill. On the first null it leaves the labeled block while id is still set to
     * that view. For example, a missing biciclami_phone_field stops the search before
     * biciclami_photo_card is looked up, and it is the name reported in the exception.
     */
    public static FragmentBiciclamiBinding bind(View rootView) {
        int id;
        // A break out of this block skips both optional lookups and the constructor and goes
        // straight to the throw.
        missingId: {
            id = R.id.biciclami_address_edit;
            View biciclamiAddressEdit = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiAddressEdit == null) {
                break missingId;
            }
            id = R.id.biciclami_email_field;
            TextInputLayout biciclamiEmailField = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiEmailField == null) {
                break missingId;
            }
            id = R.id.biciclami_empty_photo_group;
            View biciclamiEmptyPhotoGroup = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiEmptyPhotoGroup == null) {
                break missingId;
            }
            id = R.id.biciclami_name_field;
            TextInputLayout biciclamiNameField = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiNameField == null) {
                break missingId;
            }
            id = R.id.biciclami_phone_field;
            TextInputLayout biciclamiPhoneField = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiPhoneField == null) {
                break missingId;
            }
            id = R.id.biciclami_photo_card;
            View biciclamiPhotoCard = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiPhotoCard == null) {
                break missingId;
            }
            id = R.id.biciclami_photo_image_view;
            ImageView biciclamiPhotoImageView = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiPhotoImageView == null) {
                break missingId;
            }
            id = R.id.biciclami_policy_switch;
            CompoundButton biciclamiPolicySwitch = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiPolicySwitch == null) {
                break missingId;
            }
            id = R.id.biciclami_policy_text;
            View biciclamiPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiPolicyText == null) {
                break missingId;
            }
            id = R.id.biciclami_rememberme_switch;
            CompoundButton biciclamiRemembermeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiRemembermeSwitch == null) {
                break missingId;
            }
            id = R.id.biciclami_send_button;
            Button biciclamiSendButton = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiSendButton == null) {
                break missingId;
            }
            id = R.id.biciclami_surname_field;
            TextInputLayout biciclamiSurnameField = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiSurnameField == null) {
                break missingId;
            }
            id = R.id.biciclami_type_field;
            TextInputLayout biciclamiTypeField = ViewBindings.findChildViewById(rootView, id);
            if (biciclamiTypeField == null) {
                break missingId;
            }
            id = R.id.city_label_not_available;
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
            id = R.id.type_field_autofill;
            AutoCompleteTextView typeFieldAutofill = ViewBindings.findChildViewById(rootView, id);
            if (typeFieldAutofill == null) {
                break missingId;
            }
            // These run only after every required view was found, and they have no null check, so
            // a layout without these ids still binds. Their ids are passed directly rather than
            // through id, because a miss here never reaches the throw.
            TextView biciclamiAddressError = ViewBindings.findChildViewById(rootView, R.id.biciclami_address_error);
            TextView biciclamiAddressView = ViewBindings.findChildViewById(rootView, R.id.biciclami_address_view);
            // Every required argument is non-null at this point; only the two address TextViews
            // may be null.
            return new FragmentBiciclamiBinding(rootView, biciclamiAddressEdit, biciclamiAddressError,
                                                biciclamiAddressView, biciclamiEmailField,
                                                biciclamiEmptyPhotoGroup, biciclamiNameField,
                                                biciclamiPhoneField, biciclamiPhotoCard,
                                                biciclamiPhotoImageView, biciclamiPolicySwitch,
                                                biciclamiPolicyText, biciclamiRemembermeSwitch,
                                                biciclamiSendButton, biciclamiSurnameField,
                                                biciclamiTypeField, cityLabelNotAvailable,
                                                labelFieldCityNotAvailable, progressBar, typeFieldAutofill);
        }
        // Reached only through a break. getResourceName turns the id held in id back into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
