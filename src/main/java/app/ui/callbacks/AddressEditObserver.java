/*
 * Pushes values published for the address-edit screen into the fragment's views. Each instance is
 * bound to one fragment and one int selector, and invoke casts its argument by that selector. A
 * value of the wrong type therefore throws ClassCastException: the three field-error cases expect
 * AddressLabel, the lookup case expects AddressEvent, and the city-list case expects ViewState.
 * Lookup results can open pickers backed by AddressPickerListener, finish the screen by storing
 * the chosen address in a shared AddressResultViewModel, or show a snackbar. A failed city load
 * builds the fragment's error dialog once, wiring it to AddressEditAction callbacks.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.models.CityInfo;
import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;

import app.addresses.AddAddressIntent;
import app.addresses.AddressEvent;
import app.addresses.AddressLabel;
import app.addresses.AddressResultViewModel;
import app.addresses.DeleteAddressIntent;
import app.addresses.EditAddressIntent;
import app.addresses.LoadAddressesIntent;
import app.addresses.SearchAddressIntent;
import app.addresses.SelectAddressIntent;
import com.velsator.mobile.a2a.utils.Destination;
import com.velsator.mobile.a2a.utils.ErrorState;
import com.velsator.mobile.a2a.utils.Event;
import com.velsator.mobile.a2a.utils.ViewState;
import app.ui.reports.DialogFactory;

public final class AddressEditObserver implements Function1 {
    /**
     * Fixed at construction; it picks the branch of invoke and so the type the argument is cast
     * to.
     */
    public final int $r8$classId;
    public final AddressEditReportingFragment this$0;

    public AddressEditObserver(AddressEditReportingFragment addressEditReportingFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = addressEditReportingFragment;
    }

    // 0-2: field errors, 3: address lookup results, default: city list loading
    @Override
    public final Object invoke(Object obj) {
        AddressEditReportingFragment addressEditReportingFragment = this.this$0;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                AddressLabel addressLabel = (AddressLabel) obj;
                KProperty[] properties = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                // A non-null label puts its text on the street field as an error, and null clears
                // the error, so one observer both shows and removes the message.
                if (addressLabel != null) {
                    if (addressLabel instanceof AddressLabel) {
                        TextInputLayout textInputLayout = addressEditReportingFragment.getBinding2().streetInputLayout;
                        if (textInputLayout != null) {
                            textInputLayout.setError(addressLabel.label);
                        }
                    }
                } else {
                    TextInputLayout textInputLayout2 = addressEditReportingFragment.getBinding2().streetInputLayout;
                    if (textInputLayout2 != null) {
                        textInputLayout2.setError(null);
                    }
                }
                return unit;
            // The same show-or-clear rule as the street case, applied to the city field.
            case 1:
                AddressLabel addressLabel2 = (AddressLabel) obj;
                KProperty[] properties2 = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                if (addressLabel2 != null) {
                    if (addressLabel2 instanceof AddressLabel) {
                        TextInputLayout textInputLayout3 = addressEditReportingFragment.getBinding2().cityInputLayout;
                        if (textInputLayout3 != null) {
                            textInputLayout3.setError(addressLabel2.label);
                        }
                    }
                } else {
                    TextInputLayout textInputLayout4 = addressEditReportingFragment.getBinding2().cityInputLayout;
                    if (textInputLayout4 != null) {
                        textInputLayout4.setError(null);
                    }
                }
                return unit;
            // The same show-or-clear rule, applied to the house-number field.
            case 2:
                AddressLabel addressLabel3 = (AddressLabel) obj;
                KProperty[] properties3 = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                if (addressLabel3 != null) {
                    if (addressLabel3 instanceof AddressLabel) {
                        TextInputLayout textInputLayout5 = addressEditReportingFragment.getBinding2().houseNumberInputLayout;
                        if (textInputLayout5 != null) {
                            textInputLayout5.setError(addressLabel3.label);
                        }
                    }
                } else {
                    TextInputLayout textInputLayout6 = addressEditReportingFragment.getBinding2().houseNumberInputLayout;
                    if (textInputLayout6 != null) {
                        textInputLayout6.setError(null);
                    }
                }
                return unit;
            // Each AddressEvent subtype leads to one UI reaction, and a subtype outside the six
            // handled here throws NoWhenBranchMatchedException.
            case 3:
                AddressEvent addressEvent = (AddressEvent) obj;
                KProperty[] properties4 = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                if (addressEvent instanceof SelectAddressIntent) {
                    SelectAddressIntent selectAddressIntent = (SelectAddressIntent) addressEvent;
                    String warning = selectAddressIntent.address.getWarning();
                    Address address = selectAddressIntent.address;
                    // An address with a non-empty warning is not accepted: the warning is shown in
                    // a dialog and the screen stays open. A null warning and an empty warning both
                    // count as no warning.
                    if (warning != null && warning.length() != 0) {
                        String warning2 = address.getWarning();
                        String warningUrl = address.getWarningUrl();
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(addressEditReportingFragment.requireContext());
                        alertDialogBuilder.setMessage(warning2);
                        // The close button is handled by DialogClickListener2 with selector 1.
                        alertDialogBuilder.setNegativeButton("Chiudi", new DialogClickListener2(addressEditReportingFragment, 1));
                        // The second button is added only when the warning URL is non-null and
                        // non-empty, and DialogActionListener receives that URL.
                        if (warningUrl != null && warningUrl.length() > 0) {
                            alertDialogBuilder.setPositiveButton("Scopri di più", new DialogActionListener(2, warningUrl, addressEditReportingFragment));
                        }
                        alertDialogBuilder.create().show();
                    } else {
                        // The nav argument type picks the slot in the shared view model. Ordinal 0
                        // writes primaryResult, ordinal 1 writes secondaryResult, and any other
                        // ordinal throws before anything is stored.
                        int ordinal = ((AddressEditReportingFragmentArgs) addressEditReportingFragment.navArgs.getValue()).type.ordinal();
                        Object viewModelLazy = addressEditReportingFragment.activityViewModel;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            ((AddressResultViewModel) ((Lazy) viewModelLazy).getValue()).secondaryResult.setValue(address);
                        } else {
                            ((AddressResultViewModel) ((Lazy) viewModelLazy).getValue()).primaryResult.setValue(address);
                        }
                        // The result is set before the screen is left, so it is already in the
                        // view model when the previous destination becomes current.
                        NavHostFragment.findNavController(addressEditReportingFragment).navigateUp();
                    }
                } else if (addressEvent instanceof SearchAddressIntent) {
                    // Confirm is re-enabled for every lookup outcome except EditAddressIntent,
                    // which disables it.
                    addressEditReportingFragment.getBinding2().confirmButton.setEnabled(true);
                    // House-number candidates are listed in the dialog. The same ArrayList is
                    // given to the picker listener, so the tapped index maps straight back to its
                    // string, and selector 0 writes it into the house-number field.
                    ArrayList arrayList = ((SearchAddressIntent) addressEvent).addresses;
                    MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(addressEditReportingFragment.requireContext());
                    alertDialogBuilder2.setTitle("Seleziona il civico");
                    alertDialogBuilder2.setItems((CharSequence[]) (String[]) arrayList.toArray(new String[0]),
                            new AddressPickerListener(addressEditReportingFragment, arrayList, 0));
                    alertDialogBuilder2.create().show();
                } else if (addressEvent instanceof LoadAddressesIntent) {
                    addressEditReportingFragment.getBinding2().confirmButton.setEnabled(true);
                    // Street candidates use the same path, with selector 1 writing the choice into
                    // the street field.
                    ArrayList arrayList2 = ((LoadAddressesIntent) addressEvent).addresses;
                    MaterialAlertDialogBuilder alertDialogBuilder3 = new MaterialAlertDialogBuilder(addressEditReportingFragment.requireContext());
                    alertDialogBuilder3.setTitle("Seleziona la via");
                    alertDialogBuilder3.setItems((CharSequence[]) (String[]) arrayList2.toArray(new String[0]),
                            new AddressPickerListener(addressEditReportingFragment, arrayList2, 1));
                    alertDialogBuilder3.create().show();
                } else if (addressEvent instanceof DeleteAddressIntent) {
                    // A short snackbar (duration -1 is LENGTH_SHORT) reports that no address was
                    // found. It is skipped when the fragment has no view, but confirm is still
                    // re-enabled.
                    addressEditReportingFragment.getBinding2().confirmButton.setEnabled(true);
                    View view = addressEditReportingFragment.getView();
                    if (view != null) {
                        Snackbar.make(view, "Indirizzo non trovato", -1).show();
                    }
                } else if (addressEvent instanceof AddAddressIntent) {
                    // Reports a generic error through the same snackbar path, with the same
                    // no-view guard.
                    addressEditReportingFragment.getBinding2().confirmButton.setEnabled(true);
                    View view2 = addressEditReportingFragment.getView();
                    if (view2 != null) {
                        Snackbar.make(view2, "Si è verificato un errore", -1).show();
                    }
                } else {
                    if (!(addressEvent instanceof EditAddressIntent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Confirm stays disabled until a later event re-enables it.
                    addressEditReportingFragment.getBinding2().confirmButton.setEnabled(false);
                }
                return unit;
            default:
                // Event carries the city data, Destination is handled as loading, and ErrorState
                // as failure; any other ViewState throws.
                ViewState viewState = (ViewState) obj;
                KProperty[] properties5 = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                if (viewState instanceof Event) {
                    List<CityInfo> list = (List<CityInfo>) ((Event) viewState).data;
                    // An empty city list changes nothing: the buttons, the adapter and the
                    // progress bar keep their current state.
                    if (!((Collection) list).isEmpty()) {
                        Context requireContext = addressEditReportingFragment.requireContext();
                        // Only the city names are kept, in a list sized to the input length. They
                        // are then sorted with CityNameComparator before they feed the
                        // autocomplete adapter.
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator<CityInfo> it = list.iterator();
                        while (it.hasNext()) {
                            arrayList3.add(it.next().getCity());
                        }
                        List sortedCities = CollectionsKt.sortedWith(arrayList3, new CityNameComparator());
                        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext, R.layout.simple_list_item, R.id.type_text, sortedCities);
                        addressEditReportingFragment.getBinding2().cityAutoComplete.setAdapter(arrayAdapter);
                        // Controls are enabled and the spinner hidden (4 is View.INVISIBLE) only
                        // after the adapter is set.
                        addressEditReportingFragment.setButtonsEnabled(true);
                        addressEditReportingFragment.getBinding2().progressBar.setVisibility(4);
                    }
                } else if (viewState instanceof Destination) {
                    // Loading disables the controls and shows the spinner (0 is View.VISIBLE).
                    addressEditReportingFragment.setButtonsEnabled(false);
                    addressEditReportingFragment.getBinding2().progressBar.setVisibility(0);
                } else {
                    if (!(viewState instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    addressEditReportingFragment.setButtonsEnabled(false);
                    // The dialog is created on the first error and cached on the fragment, so
                    // later errors reuse it. The isShowing check stops an open dialog from being
                    // shown again. Its two actions are AddressEditAction instances with selectors
                    // 0 and 1.
                    if (addressEditReportingFragment.dialog == null) {
                        addressEditReportingFragment.dialog = DialogFactory.create(addressEditReportingFragment.getContext(),
                                new AddressEditAction(addressEditReportingFragment, 0),
                                new AddressEditAction(addressEditReportingFragment, 1));
                    }
                    Dialog dialog = addressEditReportingFragment.dialog;
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
                return unit;
        }
    }
}
