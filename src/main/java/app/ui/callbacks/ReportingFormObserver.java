/*
 * Turns the reporting screen's observed updates into UI changes through one Kotlin one-argument
 * function whose mode selects the handler. Modes 0 and 5 to 8 show field errors on the
 * description, name, surname, email and phone inputs. Mode 1 reacts to the submission UiEvent, and
 * mode 9 fills the subject picker from a service list. Modes 2, 3 and 4 and the default handle a
 * picked address, a GPS address, the selected address and a saved address. Some branches store
 * dialogs on the fragment (permissionDialog, addressDialog) and reuse them on later calls.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.addresses.AddressLabel;
import app.addresses.ErrorState;
import app.addresses.InvalidHouseNumberState;
import app.addresses.LoadingState;
import app.addresses.LocationBlockedState;
import app.addresses.LocationOffState;
import app.addresses.MissingDescriptionState;
import app.addresses.UiEvent;
import app.addresses.ReportTypesErrorState;
import app.addresses.SuccessState;
import app.ui.reports.DialogFactory;

import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoResponse;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.ReportingFragment;
import com.velsator.mobile.a2a.viewmodels.ReportingViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ReportingFormObserver implements Function1 {

    /**
     * Selects the branch in invoke; each value expects a different argument type, and a mismatch
     * fails its cast.
     */
    public final int mode;
    public final ReportingFragment fragment;

    public ReportingFormObserver(ReportingFragment reportingFragment, int i) {
        this.mode = i;
        this.fragment = reportingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ReportingFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Modes 0 and 5 to 8 share this shape and differ only in the target
                // TextInputLayout passed to showFieldError.
                AddressLabel addressLabel = (AddressLabel) obj;
                KProperty[] kPropertyArr = ReportingFragment.properties;
                // Each branch null-checks the captured fragment with Kotlin's parameter check
                // before touching it.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextInputLayout textInputLayout = fragment.getBinding14().reportDescription;
                ReportingFragment.showFieldError(addressLabel, textInputLayout);
                return unit;
            case 1:
                UiEvent reportingState = (UiEvent) obj;
                KProperty[] kPropertyArr2 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Success re-enables the form and send button, shows a confirmation dialog, then
                // resets the form.
                if (reportingState instanceof SuccessState) {
                    fragment.setFormEnabled(true);
                    fragment.getBinding14().sendButton.setEnabled(true);
                    // The confirmation dialog is kept in permissionDialog and built only while
                    // that field is null, so later successes reuse the first dialog and its text.
                    if (fragment.permissionDialog == null) {
                        final ReportingAction viewInfoRequestsClickListener = new ReportingAction(fragment, 0);
                        AlertDialog create = new MaterialAlertDialogBuilder(fragment.requireContext()).create();
                        // Picks title and message from the ordinal of reportingType: 0 gives the
                        // biciclami_segnalazioni strings, 1 gives the richieste strings, and any
                        // other ordinal throws.
                        int ordinal = fragment.getViewModel().reportingType.ordinal();
                        String title;
                        String message;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            title = fragment.getString(R.string.success_report_send_message_title_richieste);
                            message = fragment.getString(R.string.success_report_send_message_message_richieste);
                        } else {
                            title = fragment.getString(R.string.success_report_send_message_title_biciclami_segnalazioni);
                            message = fragment.getString(R.string.success_report_send_message_message_biciclami_segnalazioni);
                        }
                        create.setTitle(title);
                        create.setMessage(message);
                        // -1 is DialogInterface.BUTTON_POSITIVE; its action is ReportingAction
                        // mode 0, wrapped in a click listener.
                        create.setButton(-1, "OK", new DialogClickListener2(viewInfoRequestsClickListener, 4));
                        fragment.permissionDialog = create;
                    }
                    Dialog ialog = fragment.permissionDialog;
                    // show() is called only when the dialog exists and is not already showing.
                    if (ialog != null && !ialog.isShowing()) {
                        Dialog dialog = fragment.permissionDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                    // Reset the form after a successful submission.
                    fragment.getBinding14().photoPlaceholder.setVisibility(View.VISIBLE);
                    fragment.getBinding14().photoPreview.setVisibility(View.GONE);
                    fragment.getBinding14().photoPreview.setImageDrawable(null);
                    // Clears the description held by the view model and the photo held by the
                    // fragment, so the next report starts without them.
                    ReportingViewModel viewModel = fragment.getViewModel();
                    // getClass() here only dereferences viewModel, acting as a null check.
                    viewModel.getClass();
                    viewModel.description = "";
                    fragment.photo = null;
                    TextInputLayout textInputLayout2 = fragment.getBinding14().reportDescription;
                    // Error display is switched off before the text is cleared, hiding any error
                    // left from earlier validation.
                    textInputLayout2.setErrorEnabled(false);
                    EditText editTextVar = textInputLayout2.getEditText();
                    if (editTextVar != null) {
                        Editable text = editTextVar.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                    // With remember-data checked, name, surname and email keep their values;
                    // otherwise each is cleared, its error hidden and its focus dropped. The phone
                    // field is not touched here.
                    if (!fragment.getBinding14().rememberDataCheckbox.isChecked()) {
                        TextInputLayout textInputLayout3 = fragment.getBinding14().reportName;
                        textInputLayout3.setErrorEnabled(false);
                        EditText editTextVar2 = textInputLayout3.getEditText();
                        if (editTextVar2 != null) {
                            Editable text = editTextVar2.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                        textInputLayout3.clearFocus();
                        TextInputLayout textInputLayout4 = fragment.getBinding14().reportSurname;
                        textInputLayout4.setErrorEnabled(false);
                        EditText editTextVar3 = textInputLayout4.getEditText();
                        if (editTextVar3 != null) {
                            Editable text = editTextVar3.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                        textInputLayout4.clearFocus();
                        TextInputLayout textInputLayout5 = fragment.getBinding14().reportEmail;
                        textInputLayout5.setErrorEnabled(false);
                        EditText editTextVar4 = textInputLayout5.getEditText();
                        if (editTextVar4 != null) {
                            Editable text = editTextVar4.getText();
                            if (text != null) {
                                text.clear();
                            }
                        }
                        textInputLayout5.clearFocus();
                    }
                    // The privacy box is unchecked after every success, whether or not the
                    // personal data is remembered.
                    fragment.getBinding14().privacyCheckbox.setChecked(false);
                } else if (reportingState instanceof LoadingState) {
                    // Loading turns on the fragment's loading state and disables the send button;
                    // the success and error branches turn the button back on.
                    fragment.setLoading(true);
                    fragment.getBinding14().sendButton.setEnabled(false);
                } else if (reportingState instanceof ErrorState) {
                    String string;

                    fragment.setFormEnabled(true);
                    fragment.getBinding14().sendButton.setEnabled(true);
                    ErrorState errorState = (ErrorState) reportingState;
                    // A null error gives error_report_send_message; a non-null one gives
                    // generic_form_error, falling back to error_report_send_message if that lookup
                    // returns null.
                    if (errorState.error == null) {
                        string = fragment.getString(R.string.error_report_send_message);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    } else {
                        string = fragment.getString(R.string.generic_form_error);
                        if (string == null) {
                            string = fragment.getString(R.string.error_report_send_message);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        }
                    }
                    ReportingFragment.createErrorDialog(fragment, string).show();
                } else if (reportingState instanceof InvalidHouseNumberState) {
                    // This state and the next one only show a dialog; the form, the send button
                    // and the loading state are left as they are.
                    String string2 = fragment.getString(R.string.no_civic_report_dialog_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ReportingFragment.createErrorDialog(fragment, string2).show();
                } else if (reportingState instanceof MissingDescriptionState) {
                    String string3 = fragment.getString(R.string.no_photo_report_dialog_message);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ReportingFragment.createErrorDialog(fragment, string3).show();
                } else if (reportingState instanceof LocationOffState) {
                    // A location-off state asks for fine location permission; Android returns the
                    // answer to the fragment under request code 100.
                    fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                } else if (reportingState instanceof LocationBlockedState) {
                    // A blocked location only clears the loading state.
                    fragment.setLoading(false);
                } else if (reportingState instanceof ReportTypesErrorState) {
                    // Failing to load report types keeps the send button disabled and shows a
                    // fixed error text.
                    fragment.getBinding14().sendButton.setEnabled(false);
                    fragment.setLoading(false);
                    ReportingFragment.createErrorDialog(fragment, "Errore nel recupero delle tipologie segnalazioni").show();
                }
                return unit;
            case 2:
                // The address picked by the user becomes the view model's selectedAddress.
                Address address = (Address) obj;
                KProperty[] kPropertyArr3 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().selectedAddress.setValue(address);
                return unit;
            case 3:
                android.location.Address address2 = (android.location.Address) obj;
                KProperty[] kPropertyArr4 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A GPS address is used only while no address is selected, so it does not replace
                // an address the user chose.
                if (fragment.getViewModel().selectedAddress.getValue() == null) {

                    // The warning dialog is created once and kept in addressDialog; mode 4
                    // dismisses it when an address gets selected.
                    if (fragment.addressDialog == null) {
                        fragment.addressDialog = DialogFactory.createDialog(fragment.getContext(), null, R.string.attention, R.string.location_warning_message_reporting, R.string.close_action);
                    }
                    fragment.showLocationAddress(address2);
                }
                return unit;
            case 4:
                Address currentAddress = (Address) obj;
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null selected address updates the address label, hides the warning and
                // requests report types for its city.
                if (currentAddress != null) {
                    AlertDialog dialog = fragment.addressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    TextView textView = fragment.getBinding14().addressText;
                    // The null checks on addressText and addressWarning treat these views as
                    // optional in the binding.
                    if (textView != null) {
                        // isInfoRequest true picks actual_address and false picks
                        // actual_address_requests; both are formatted with the address line.
                        textView.setText(fragment.getString(fragment.isInfoRequest ? R.string.actual_address : R.string.actual_address_requests, currentAddress.getAddressLine()));
                    }
                    View viewVar6 = fragment.getBinding14().addressWarning;
                    if (viewVar6 != null) {
                        viewVar6.setVisibility(View.GONE);
                    }

                    ReportingViewModel viewModel2 = fragment.getViewModel();
                    viewModel2.getReportAvailableTypes(currentAddress.getCity());
                } else if (fragment.getViewModel().convertedAddress.getValue() == null) {
                    fragment.showLocationAddress((android.location.Address) fragment.getViewModel().gpsAddress.getValue());
                } else {
                    fragment.showAddress((Address) fragment.getViewModel().convertedAddress.getValue());
                }
                return unit;
            case 5:
                AddressLabel addressLabel2 = (AddressLabel) obj;
                KProperty[] kPropertyArr5 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextInputLayout textInputLayout6 = fragment.getBinding14().reportName;
                ReportingFragment.showFieldError(addressLabel2, textInputLayout6);
                return unit;
            case 6:
                AddressLabel addressLabel3 = (AddressLabel) obj;
                KProperty[] kPropertyArr6 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextInputLayout textInputLayout7 = fragment.getBinding14().reportSurname;
                ReportingFragment.showFieldError(addressLabel3, textInputLayout7);
                return unit;
            case 7:
                AddressLabel addressLabel4 = (AddressLabel) obj;
                KProperty[] kPropertyArr7 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextInputLayout textInputLayout8 = fragment.getBinding14().reportEmail;
                ReportingFragment.showFieldError(addressLabel4, textInputLayout8);
                return unit;
            case 8:
                AddressLabel addressLabel5 = (AddressLabel) obj;
                KProperty[] kPropertyArr8 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextInputLayout textInputLayout9 = fragment.getBinding14().reportPhone;
                ReportingFragment.showFieldError(addressLabel5, textInputLayout9);
                return unit;
            case 9:
                List<ElencoServiziPuliamoResponse> list = (List) obj;
                KProperty[] kPropertyArr9 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AutoCompleteTextView autoCompleteTextView = fragment.getBinding14().reportSubject;
                // The old adapter, click listener and chosen subject are cleared first, so a stale
                // subject does not survive a new list or a null one.
                autoCompleteTextView.setAdapter(null);
                fragment.getBinding14().reportSubject.setOnItemClickListener(null);
                ReportingViewModel viewModel3 = fragment.getViewModel();
                viewModel3.subject = null;
                // A null list leaves the subject field empty and the form's enabled state
                // unchanged.
                if (list != null) {
                    AutoCompleteTextView autoCompleteTextView2 = fragment.getBinding14().reportSubject;
                    Context requireContext = fragment.requireContext();

                    int i = R.layout.simple_list_item;
                    int i2 = R.id.type_text;

                    // Fill the subject field with the service descriptions.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (ElencoServiziPuliamoResponse elencoServiziPuliamoResponse : list) {
                        arrayList.add(elencoServiziPuliamoResponse.getDescServizio());
                    }
                    // Entries follow list order, one description per service, and the same list is
                    // handed to ServiceListClickListener.
                    autoCompleteTextView2.setAdapter(new ArrayAdapter(requireContext, i, i2, arrayList));
                    fragment.getBinding14().reportSubject.setOnItemClickListener(new ServiceListClickListener(fragment, list));
                    // The form is enabled only once subjects are available.
                    fragment.setFormEnabled(true);
                }
                return unit;
            default:
                Address savedAddress = (Address) obj;
                KProperty[] kPropertyArr10 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A saved address is shown only while the user has not selected one.
                if (fragment.getViewModel().selectedAddress.getValue() == null) {
                    fragment.showAddress(savedAddress);
                }
                // While the view model's isSubmitting flag is set, each saved-address update calls
                // sendReport with the current privacy and remember-data checkbox states.
                if (fragment.getViewModel().isSubmitting) {
                    fragment.getViewModel().sendReport(fragment.getBinding14().privacyCheckbox.isChecked(), fragment.getBinding14().rememberDataCheckbox.isChecked());
                }
                return unit;
        }
    }
}
