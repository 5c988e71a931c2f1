package app.ui.callbacks;

import kotlin.Lazy;

import android.view.View;
import android.widget.TextView;

import app.addresses.AddAddressIntent;
import app.addresses.AddressEvent;
import app.addresses.AddressLabel;
import app.addresses.DeleteAddressIntent;
import app.addresses.EditAddressIntent;
import app.addresses.LoadAddressesIntent;
import app.addresses.SearchAddressIntent;
import app.addresses.SelectAddressIntent;
import app.analytics.AnalyticsKt;
import app.screens.ScreenTracker;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.models.CityInfo;
import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;
import com.velsator.mobile.a2a.viewmodels.AddressDetailEditViewModel;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * One Function1 serves several observers of AddressDetailEditFragment, and index picks the branch.
 * 0 handles the saved flag, 1 the city field click, 2 address events and 5 a chosen city. 3, 4 and
 * any other value set the street, label and postal-code errors.
 */
public final class AddressDetailEditHandler implements Function1 {
    public final int index;
    public final AddressDetailEditFragment obj;

    public AddressDetailEditHandler(AddressDetailEditFragment addressDetailEditFragment, int i) {
        this.index = i;
        this.obj = addressDetailEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Snackbar make;
        switch (this.index) {
            case 0:
                Boolean bool = (Boolean) obj;
                KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment = this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment, "this$0");
                p.W0_2 checkBox = addressDetailEditFragment.getBinding().checkBox;
                if (checkBox != null) {
                    checkBox.setChecked(bool);
                }
                // This runs after the checkbox update, whether or not the checkbox exists in the
                // binding.
                addressDetailEditFragment.getViewModel().addressSaved.j(addressDetailEditFragment);
                return Unit.INSTANCE;
            case 1:
                View view = (View) obj;
                KProperty[] kPropertyArr2 = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment2 = this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment2, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // Any click on the observed view opens the city selection dialog; the view itself
                // is not used.
                F.e_2.a(addressDetailEditFragment2).m(R.id.openCitySelectionSharedDialog, null, null);
                return Unit.INSTANCE;
            case 2:
                AddressEvent addressEvent = (AddressEvent) obj;
                KProperty[] kPropertyArr3 = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment3 = this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment3, "this$0");
                if (addressEvent instanceof SelectAddressIntent) {
                    String warning = ((SelectAddressIntent) addressEvent).address.getWarning();
                    Address address = ((SelectAddressIntent) addressEvent).address;
                    // A null or empty warning counts as no warning. The screen logs analytics and
                    // pops back without showing a dialog.
                    if (warning == null || warning.length() == 0) {
                        // This compares against the literal string "null", not a null reference.
                        // Only then is the save logged as "newAddress".
                        if (Intrinsics.areEqual(((AddressDetailEditFragmentArgs) addressDetailEditFragment3.navArgs.getValue()).address, "null")) {
                            // Only the city is logged with the event.
                            AnalyticsKt.logEvent((ScreenTracker) ((Lazy) addressDetailEditFragment3.screenTracker).getValue(), "newAddress", address.getCity(),
                                    null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null);
                        }
                        F.e_2.a(addressDetailEditFragment3).p();
                    } else {
                        // A warning blocks the automatic pop. "Chiudi" dismisses the dialog and
                        // pops back through DialogClickListener2 index 0.
                        String warning2 = address.getWarning();
                        String warningUrl = address.getWarningUrl();
                        Intrinsics.checkNotNullParameter(warning2, "warningText");
                        B3.a_2 alertDialogBuilder = new B3.a_2(addressDetailEditFragment3.requireContext());
                        ((i.b_2) alertDialogBuilder.d).f = warning2;
                        alertDialogBuilder.k("Chiudi", new DialogClickListener2(addressDetailEditFragment3, 0));
                        // The "Scopri di più" button is added only for a non-empty warning URL. It
                        // opens the warning screen with that URL through DialogActionListener
                        // index 0.
                        if (warningUrl != null && warningUrl.length() > 0) {
                            DialogActionListener onWarningMoreInfo = new DialogActionListener(0, warningUrl, addressDetailEditFragment3);
                            alertDialogBuilder.l("Scopri di più", onWarningMoreInfo);
                        }
                        alertDialogBuilder.d().show();
                    }
                } else if (addressEvent instanceof SearchAddressIntent) {
                    // Search results re-enable submit and let the user pick a house number; picker
                    // mode 1.
                    addressDetailEditFragment3.getBinding().submitButton.setEnabled(true);
                    ArrayList<String> arrayList = ((SearchAddressIntent) addressEvent).addresses;
                    B3.a_2 alertDialogBuilder2 = new B3.a_2(addressDetailEditFragment3.requireContext());
                    ((i.b_2) alertDialogBuilder2.d).d = "Seleziona il civico";
                    AddressPickerClickListener addressPickerClickListener = new AddressPickerClickListener(addressDetailEditFragment3, arrayList, 1);
                    // An empty result list shows the dialog with no items.
                    alertDialogBuilder2.i((CharSequence[]) arrayList.toArray(new String[0]), addressPickerClickListener);
                    alertDialogBuilder2.d().show();
                } else if (addressEvent instanceof LoadAddressesIntent) {
                    // Loaded results let the user pick a street; picker mode 0.
                    addressDetailEditFragment3.getBinding().submitButton.setEnabled(true);
                    ArrayList<String> arrayList2 = ((LoadAddressesIntent) addressEvent).addresses;
                    B3.a_2 alertDialogBuilder3 = new B3.a_2(addressDetailEditFragment3.requireContext());
                    ((i.b_2) alertDialogBuilder3.d).d = "Seleziona la via";
                    AddressPickerClickListener addressPickerClickListener2 = new AddressPickerClickListener(addressDetailEditFragment3, arrayList2, 0);
                    alertDialogBuilder3.i((CharSequence[]) arrayList2.toArray(new String[0]), addressPickerClickListener2);
                    alertDialogBuilder3.d().show();
                } else if (addressEvent instanceof DeleteAddressIntent) {
                    // In this screen DeleteAddressIntent means the address was not found. -1 is
                    // Snackbar.LENGTH_SHORT.
                    addressDetailEditFragment3.getBinding().submitButton.setEnabled(true);
                    View view2 = addressDetailEditFragment3.getView();
                    if (view2 != null) {
                        // No snackbar is shown if the fragment has no view, but submit is still
                        // re-enabled.
                        Snackbar.make(view2, "Indirizzo non trovato", -1).show();
                    }
                } else if (addressEvent instanceof AddAddressIntent) {
                    // AddAddressIntent is reported here as a generic error.
                    addressDetailEditFragment3.getBinding().submitButton.setEnabled(true);
                    View view3 = addressDetailEditFragment3.getView();
                    if (view3 == null) {
                        make = null;
                    } else {
                        make = Snackbar.make(view3, "Si è verificato un errore", -1);
                    }
                    if (make != null) {
                        make.show();
                    }
                } else if (addressEvent instanceof EditAddressIntent) {
                    // This is the only event that disables submit; every other branch re-enables
                    // it.
                    addressDetailEditFragment3.getBinding().submitButton.setEnabled(false);
                } else {
                    // Any other AddressEvent subtype throws, so a new subtype needs its own branch
                    // here.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 3:
                AddressLabel addressLabel = (AddressLabel) obj;
                KProperty[] kPropertyArr4 = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment4 = this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment4, "this$0");
                // A null label clears the error; a non-null label is always an AddressLabel, so
                // the inner check always passes.
                if (addressLabel != null) {
                    if (addressLabel instanceof AddressLabel) {
                        addressDetailEditFragment4.getBinding().streetLayout.setError(addressLabel.label);
                    }
                } else {
                    addressDetailEditFragment4.getBinding().streetLayout.setError(null);
                }
                return Unit.INSTANCE;
            case 4:
                AddressLabel addressLabel2 = (AddressLabel) obj;
                KProperty[] kPropertyArr5 = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment5 = this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment5, "this$0");
                if (addressLabel2 != null) {
                    if (addressLabel2 instanceof AddressLabel) {
                        TextInputLayout textInputLayout = addressDetailEditFragment5.getBinding().labelLayout;
                        // labelLayout may be absent from the binding, so it is null-checked.
                        if (textInputLayout != null) {
                            textInputLayout.setError(addressLabel2.label);
                        }
                    }
                } else {
                    TextInputLayout textInputLayout2 = addressDetailEditFragment5.getBinding().labelLayout;
                    if (textInputLayout2 != null) {
                        textInputLayout2.setError(null);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CityInfo cityInfo = (CityInfo) obj;
                KProperty[] kPropertyArr6 = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment6 = this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment6, "this$0");
                // A null CityInfo is ignored, leaving the field and view model unchanged.
                if (cityInfo != null) {
                    String city = cityInfo.getCity();
                    TextView editText = addressDetailEditFragment6.getBinding().cityLayout.getEditText();
                    if (editText != null) {
                        editText.setText(city);
                    }
                    AddressDetailEditViewModel viewModel = addressDetailEditFragment6.getViewModel();
                    Intrinsics.checkNotNullParameter(city, "city");
                    viewModel.validateStreet(city);
                    viewModel.street = city;
                }
                return Unit.INSTANCE;
            // The default branch covers index 6 and any value above it, not only postal-code
            // errors.
            default:
                AddressLabel addressLabel3 = (AddressLabel) obj;
                KProperty[] kPropertyArr7 = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment7 = this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment7, "this$0");
                if (addressLabel3 != null) {
                    if (addressLabel3 instanceof AddressLabel) {
                        TextInputLayout textInputLayout3 = addressDetailEditFragment7.getBinding().postalCodeLayout;
                        if (textInputLayout3 != null) {
                            textInputLayout3.setError(addressLabel3.label);
                        }
                    }
                } else {
                    TextInputLayout textInputLayout4 = addressDetailEditFragment7.getBinding().postalCodeLayout;
                    if (textInputLayout4 != null) {
                        textInputLayout4.setError(null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
