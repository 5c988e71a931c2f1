/*
 * Reacts to values observed from the report screen's view model and updates the fragment's views
 * and dialogs to match. Steps 0 and 2–5 show validation errors on one input layout each. Steps 1,
 * 6, 7 and the default step handle GPS, selected and saved addresses and enable the form. Step 8
 * turns LocationResult states into loading, error and success UI. The fragment's cityDialog,
 * errorDialog and photoBitmap fields are shared between steps and created lazily.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.location.Address;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.viewmodels.BiciclamiViewModel;

import app.addresses.AddressLabel;
import app.addresses.EmptySuccessResult;
import app.addresses.GenericErrorResult;
import app.addresses.IdleResult;
import app.addresses.LoadingLocationResult;
import app.addresses.LocationErrorResult;
import app.addresses.LocationResult;
import app.addresses.PermissionRequiredResult;
import app.addresses.ReadyResult;
import app.ui.reports.DialogFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class BiciclamiStateHandler implements Function1 {

    public final int step;
    public final BiciclamiFragment fragment;

    public BiciclamiStateHandler(BiciclamiFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    // The step selects which observed value of the fragment is handled.
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        BiciclamiFragment fragment = this.fragment;
        switch (step) {
            case 0: {
                AddressLabel it = (AddressLabel) p1;

                // showFieldError applies the label to the description layout; steps 2 to 5 do the
                // same for the name, surname, email and phone layouts.
                BiciclamiFragment.showFieldError(it, fragment.getBinding().descriptionLayout);
                return unit;
            }
            case 1: {
                Address addr = (Address) p1;

                // Nothing happens while selectedAddress is set. The warning is only for
                // when no address has been picked.
                if (fragment.getViewModel().selectedAddress.getValue() != null) ;
                else {
                    // The warning dialog is built only once and cached on the fragment, so step 7
                    // can later dismiss the same instance once a valid address arrives.
                    if (fragment.cityDialog == null) fragment.cityDialog = DialogFactory.createDialog(fragment.getContext(), null, R.string.attention, R.string.location_warning_message_biciclami, R.string.close_action);
                    fragment.showCityNotValid(addr);
                }
                return unit;
            }
            case 2: {
                AddressLabel it = (AddressLabel) p1;

                BiciclamiFragment.showFieldError(it, fragment.getBinding().nameLayout);
                return unit;
            }
            case 3: {
                AddressLabel it = (AddressLabel) p1;

                BiciclamiFragment.showFieldError(it, fragment.getBinding().surnameLayout);
                return unit;
            }
            case 4: {
                AddressLabel it = (AddressLabel) p1;

                BiciclamiFragment.showFieldError(it, fragment.getBinding().emailLayout);
                return unit;
            }
            case 5: {
                AddressLabel it = (AddressLabel) p1;

                BiciclamiFragment.showFieldError(it, fragment.getBinding().phoneLayout);
                return unit;
            }
            case 6: {
                com.velsator.mobile.a2a.data.models.Address it = (com.velsator.mobile.a2a.data.models.Address) p1;

                // Writing selectedAddress here feeds step 7, which observes the selected address
                // and updates the form.
                fragment.getViewModel().selectedAddress.setValue(it);

                return unit;
            }
            case 7: {
                com.velsator.mobile.a2a.data.models.Address address = (com.velsator.mobile.a2a.data.models.Address) p1;

                // A non-null address dismisses any pending city warning, prints the address line,
                // enables the form and hides the loader.
                if (address != null) {
                    Dialog cd = fragment.cityDialog;
                    if (cd != null) cd.dismiss();

                    TextView addrView = fragment.getBinding().addressText;
                    if (addrView != null) addrView.setText(fragment.getString(R.string.actual_address, address.getAddressLine()));

                    fragment.setFormEnabled(true);

                    View loader = fragment.getBinding().addressLoader;
                    if (loader != null) loader.setVisibility(View.GONE);
                } else {
                    // With no selection, the saved address is the fallback; if there is none, the
                    // GPS address is shown as not valid and the form stays as it was.
                    if (fragment.getViewModel().savedAddress.getValue() == null) fragment.showCityNotValid((Address) fragment.getViewModel().gpsAddress.getValue());
                    else {
                        fragment.showAddress((com.velsator.mobile.a2a.data.models.Address) fragment.getViewModel().savedAddress.getValue());
                        fragment.setFormEnabled(true);
                    }
                }
                return unit;
            }
            case 8: {
                LocationResult it = (LocationResult) p1;

                if (it instanceof EmptySuccessResult) {
                    fragment.getBinding().sendButton.setEnabled(true);
                    // The success dialog is built once and kept in errorDialog; its positive
                    // button (-1, the platform's positive-button id) runs handler 0, which clears
                    // form state in the view models.
                    if (fragment.errorDialog == null) {
                        BiciclamiActionHandler handler = new BiciclamiActionHandler(fragment, 0);
                        AlertDialog alertDialog = new MaterialAlertDialogBuilder(fragment.requireContext()).create();
                        alertDialog.setTitle(fragment.getString(R.string.success_report_send_message_title_biciclami_segnalazioni));
                        alertDialog.setMessage(fragment.getString(R.string.success_report_send_message_message_biciclami_segnalazioni));
                        alertDialog.setButton(-1, "OK", new DialogClickListener2(handler, 2));
                        fragment.errorDialog = alertDialog;
                    }

                    Dialog dialog = fragment.errorDialog;
                    // The isShowing check prevents a repeated success emission from stacking a
                    // second show call on a visible dialog.
                    if (dialog != null && !dialog.isShowing()) {
                        dialog = fragment.errorDialog;
                        if (dialog != null) dialog.show();
                    }

                    // The photo, notes and description are always reset after a successful send,
                    // whatever the keep-data checkbox says.
                    fragment.getBinding().addPhotoButton.setVisibility(View.VISIBLE);
                    fragment.getBinding().photoPreview.setVisibility(View.GONE);
                    fragment.getBinding().photoPreview.setImageDrawable(null);

                    BiciclamiViewModel viewModel = fragment.getViewModel();
                    viewModel.notes = "";

                    fragment.photoBitmap = null;

                    TextInputLayout _tmp = fragment.getBinding().descriptionLayout;
                    _tmp.setErrorEnabled(false);
                    EditText textField = _tmp.getEditText();
                    if (textField != null) {
                        Editable editText = textField.getText();
                        if (editText != null) editText.clear();
                    }

                    // Name, surname, email and phone are cleared, and their errors removed, only
                    // when keep-data is unchecked; otherwise they stay filled for the next report.
                    if (!fragment.getBinding().keepDataCheckBox.isChecked()) {
                        _tmp = fragment.getBinding().nameLayout;
                        _tmp.setErrorEnabled(false);
                        textField = _tmp.getEditText();
                        if (textField != null) {
                            Editable editText = textField.getText();
                            if (editText != null) editText.clear();
                        }
                        _tmp.clearFocus();
                        _tmp = fragment.getBinding().surnameLayout;
                        _tmp.setErrorEnabled(false);
                        textField = _tmp.getEditText();
                        if (textField != null) {
                            Editable editText = textField.getText();
                            if (editText != null) editText.clear();
                        }
                        _tmp.clearFocus();

                        _tmp = fragment.getBinding().emailLayout;
                        _tmp.setErrorEnabled(false);
                        textField = _tmp.getEditText();
                        if (textField != null) {
                            Editable editText = textField.getText();
                            if (editText != null) editText.clear();
                        }

                        _tmp.clearFocus();
                        _tmp = fragment.getBinding().phoneLayout;
                        _tmp.setErrorEnabled(false);
                        textField = _tmp.getEditText();
                        if (textField != null) {
                            Editable editText = textField.getText();
                            if (editText != null) editText.clear();
                        }
                        _tmp.clearFocus();
                    }
                    // Privacy consent is always unchecked after a send, so every new report needs
                    // it ticked again.
                    fragment.getBinding().privacyCheckBox.setChecked(false);
                } else if (it instanceof LoadingLocationResult) {
                    fragment.setLoading(true);
                    // The send button stays disabled while loading and is re-enabled by the
                    // success and generic-error branches.
                    fragment.getBinding().sendButton.setEnabled(false);
                } else if (it instanceof GenericErrorResult) {
                    String message;
                    fragment.getBinding().sendButton.setEnabled(true);
                    // An error that carries an exception shows the generic form message; one
                    // without an exception shows the report-send failure message.
                    if (((GenericErrorResult) it).exception != null) message = fragment.getString(R.string.generic_form_error);
                    else {
                        message = fragment.getString(R.string.error_report_send_message);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    BiciclamiFragment.createMessageDialog(fragment, message).show();
                } else if (it instanceof ReadyResult) {
                    String message = fragment.getString(R.string.no_civic_report_dialog_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    BiciclamiFragment.createMessageDialog(fragment, message).show();
                } else if (it instanceof LocationErrorResult) {
                    // A location failure is only logged and the loader hidden; no dialog is shown.
                    Timber.e(((LocationErrorResult) it).exception);
                    fragment.setLoading(false);
                } else if (it instanceof PermissionRequiredResult) {
                    fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                } else if (it instanceof IdleResult) {
                    fragment.setLoading(false);
                }
                return unit;
            }
            // An incoming address is displayed only if the user has not already selected one, but
            // the form is enabled in either case.
            default: com.velsator.mobile.a2a.data.models.Address it = (com.velsator.mobile.a2a.data.models.Address) p1;
                    if (fragment.getViewModel().selectedAddress.getValue() == null) fragment.showAddress(it);

                    fragment.setFormEnabled(true);
                    // When the view model flagged the civic number as invalid, the report is sent
                    // again automatically with the current checkbox states.
                    if (fragment.getViewModel().numberInvalid) fragment.getViewModel().sendReport(fragment.getBinding().privacyCheckBox.isChecked(), fragment.getBinding().keepDataCheckBox.isChecked());
                    return unit;
        }
    }
}
