/*
 * Reacts to setup events on the first-address screen, with the mode choosing how the argument is
 * read: 0 a picked city, 1 a loading, result or error view state for the city list, 2 an address
 * event from the view model, and any other mode a button click. Mode 1 creates a mode-3 instance
 * as the dialog button's click listener, but only after a non-empty city list arrives. Mode 2
 * opens the street and house-number pickers, whose listeners feed the choices back into the
 * fragment, and it finishes the flow by opening the main screen. Every path returns Unit.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.addresses.AddAddressIntent;
import app.addresses.AddressEvent;
import app.addresses.DeleteAddressIntent;
import app.addresses.EditAddressIntent;
import app.addresses.LoadAddressesIntent;
import app.addresses.PairedLiveDataViewModel;
import app.addresses.SearchAddressIntent;
import app.addresses.SelectAddressIntent;
import app.analytics.AnalyticsKt;
import app.screens.ClickDispatcher;
import app.screens.ScreenTracker;
import app.ui.reports.AppUtils;
import app.ui.reports.DialogFactory;
import timber.log.Timber;
import com.velsator.mobile.a2a.utils.ViewState;
import com.velsator.mobile.a2a.utils.Destination;
import com.velsator.mobile.a2a.utils.ErrorState;
import com.velsator.mobile.a2a.utils.Event;

import com.velsator.mobile.a2a.R;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.velsator.mobile.a2a.analytics.CustomEvents;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.models.CityInfo;
import com.velsator.mobile.a2a.fragments.FirstAddressDetailEditFragment;
import com.velsator.mobile.a2a.viewmodels.FirstAddressDetailEditViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class FirstAddressDetailEventHandler implements Function1 {
    public final int mode;
    public final FirstAddressDetailEditFragment fragment;

    public FirstAddressDetailEventHandler(FirstAddressDetailEditFragment firstAddressDetailEditFragment, int i) {
        this.mode = i;
        this.fragment = firstAddressDetailEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FirstAddressDetailEditFragment firstAddressDetailEditFragment = this.fragment;
        switch (this.mode) {
            case 0:
                CityInfo cityInfo = (CityInfo) obj;
                // A null city is ignored; otherwise the field text and the view model's city get
                // the same value, so the two stay in step.
                if (cityInfo != null) {
                    String city = cityInfo.getCity();
                    TextView editText = firstAddressDetailEditFragment.binding.cityLayout.getEditText();
                    if (editText != null) {
                        editText.setText(city);
                    }
                    FirstAddressDetailEditViewModel addressViewModel = firstAddressDetailEditFragment.getAddressViewModel();
                    addressViewModel.city = city;
                }
                return unit;
            case 1:
                ViewState viewState = (ViewState) obj;
                // Event carries the loaded city list. An empty list leaves the fields disabled and
                // the progress bar unchanged.
                if (viewState instanceof Event) {
                    Object obj2 = ((Event) viewState).data;
                    List list = (List) obj2;
                    if (!((Collection) obj2).isEmpty()) {
                        ((PairedLiveDataViewModel) ((Lazy) firstAddressDetailEditFragment.sharedViewModel).getValue()).loading.setValue(list);
                        TextView editText2 = firstAddressDetailEditFragment.binding.cityLayout.getEditText();
                        if (editText2 != null) {
                            editText2.setTextColor(firstAddressDetailEditFragment.getResources().getColor(R.color.basic_black, firstAddressDetailEditFragment.requireContext().getTheme()));
                        }
                        // The button is wired with a 1000 ms interval to a mode-3 handler, which
                        // opens the city selection dialog.
                        AppUtils.setDebouncedClickListener(firstAddressDetailEditFragment.binding.openCityDialogButton, 1000L, new FirstAddressDetailEventHandler(firstAddressDetailEditFragment, 3));
                        firstAddressDetailEditFragment.setFieldsEnabled(true);
                        // 4 is View.INVISIBLE, which hides the bar but keeps its space in the
                        // layout; the Destination branch below shows the bar again with 0,
                        // View.VISIBLE, while the fields are disabled.
                        firstAddressDetailEditFragment.binding.progressBar.setVisibility(4);
                    }
                } else if (viewState instanceof Destination) {
                    firstAddressDetailEditFragment.setFieldsEnabled(false);
                    firstAddressDetailEditFragment.binding.progressBar.setVisibility(0);
                } else if (viewState instanceof ErrorState) {
                    Exception exc = ((ErrorState) viewState).error;
                    // A null error is replaced so that the log line always gets an exception
                    // object.
                    if (exc == null) {
                        exc = new Exception("No Info");
                    }
                    Timber.e(exc);
                    firstAddressDetailEditFragment.setFieldsEnabled(false);
                    // The error dialog is built once and cached on the fragment. Later errors
                    // reuse it and show it only if it is not already on screen, so repeated errors
                    // never stack dialogs.
                    if (firstAddressDetailEditFragment.errorDialog == null) {
                        Context context = firstAddressDetailEditFragment.getContext();
                        firstAddressDetailEditFragment.errorDialog = DialogFactory.create(context, new ClickDispatcher(firstAddressDetailEditFragment, 2), () -> null);
                    }
                    Dialog dialog = firstAddressDetailEditFragment.errorDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    // A state of any other subtype ends in NoWhenBranchMatchedException instead of
                    // being dropped silently.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 2:
                AddressEvent addressEvent = (AddressEvent) obj;
                if (addressEvent instanceof SelectAddressIntent) {
                    Address address = ((SelectAddressIntent) addressEvent).address;
                    String warning = address.getWarning();
                    // An address with a null or empty warning is accepted: the event is logged,
                    // the main activity is opened, and the current activity is finished, so back
                    // does not return to this setup screen.
                    if (warning == null || warning.length() == 0) {
                        ScreenTracker screenTracker = (ScreenTracker) ((Lazy) firstAddressDetailEditFragment.repository).getValue();
                        CustomEvents event = CustomEvents.NEW_ADDRESS;
                        // Only the city is logged with the event.
                        AnalyticsKt.logEvent(screenTracker, "newAddress", address.getCity(), null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null);
                        NavHostFragment.findNavController(firstAddressDetailEditFragment).navigate(R.id.action_firstAddressDetailEditFragment_to_mainActivity, null, null);
                        firstAddressDetailEditFragment.requireActivity().finish();
                    } else {
                        String warning2 = address.getWarning();
                        String warningUrl = address.getWarningUrl();
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(firstAddressDetailEditFragment.requireContext());
                        alertDialogBuilder.setMessage(warning2);
                        alertDialogBuilder.setNegativeButton("Chiudi", new DialogClickListener2(firstAddressDetailEditFragment, 3));
                        // The second button is added only for a non-empty link, so a warning
                        // without one shows just the close button.
                        if (warningUrl != null && warningUrl.length() > 0) {
                            alertDialogBuilder.setPositiveButton("Scopri di più", new DialogActionListener(4, warningUrl, firstAddressDetailEditFragment));
                        }
                        alertDialogBuilder.create().show();
                    }
                } else if (addressEvent instanceof SearchAddressIntent) {
                    ArrayList arrayList = ((SearchAddressIntent) addressEvent).addresses;
                    MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(firstAddressDetailEditFragment.requireContext());
                    alertDialogBuilder2.setTitle("Seleziona il civico");
                    // The list becomes the array of dialog rows, and the same list goes to the
                    // picker listener, so a tapped index refers to the matching entry; the street
                    // list below is handled the same way with mode 0.
                    alertDialogBuilder2.setItems((CharSequence[]) (String[]) arrayList.toArray(new String[0]), new FirstAddressPickerClickListener(firstAddressDetailEditFragment, arrayList, 1));
                    alertDialogBuilder2.create().show();
                } else if (addressEvent instanceof LoadAddressesIntent) {
                    ArrayList arrayList2 = ((LoadAddressesIntent) addressEvent).addresses;
                    MaterialAlertDialogBuilder alertDialogBuilder3 = new MaterialAlertDialogBuilder(firstAddressDetailEditFragment.requireContext());
                    alertDialogBuilder3.setTitle("Seleziona la via");
                    alertDialogBuilder3.setItems((CharSequence[]) (String[]) arrayList2.toArray(new String[0]), new FirstAddressPickerClickListener(firstAddressDetailEditFragment, arrayList2, 0));
                    alertDialogBuilder3.create().show();
                } else if (addressEvent instanceof DeleteAddressIntent) {
                    // getView is null once the fragment's view is destroyed, and the snackbar is
                    // skipped then; -1 is Snackbar.LENGTH_SHORT.
                    View view = firstAddressDetailEditFragment.getView();
                    if (view != null) {
                        Snackbar.make(view, "Indirizzo non trovato", -1).show();
                    }
                } else if (addressEvent instanceof AddAddressIntent) {
                    View view2 = firstAddressDetailEditFragment.getView();
                    if (view2 != null) {
                        Snackbar.make(view2, "Si è verificato un errore", -1).show();
                    }
                } else if (!(addressEvent instanceof EditAddressIntent)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                View view3 = (View) obj;
                // The clicked view is not used; every click navigates to the shared city selection
                // dialog.
                NavHostFragment.findNavController(firstAddressDetailEditFragment).navigate(R.id.openCitySelectionSharedDialog, null, null);
                return unit;
        }
    }
}
