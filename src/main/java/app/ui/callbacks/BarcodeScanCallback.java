/*
 * Handles the barcode scanner fragment's three callback kinds through one Kotlin one-argument
 * function chosen by mode. Mode 0 renders lookup view states, mode 1 receives a decoded barcode
 * string, and any other mode receives a scanner exception. A barcode accepted in mode 1 starts a
 * search on the scan view model. Mode 0 then shows a loader, moves to the success screen, or shows
 * an error dialog. Every branch reads the fragment's processing flag, navController and
 * cameraExecutor at call time rather than holding copies.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import app.addresses.SingleLiveDataViewModel;
import app.analytics.AnalyticsKt;
import app.screens.ScreenTracker;
import com.velsator.mobile.a2a.utils.Destination;
import com.velsator.mobile.a2a.utils.ErrorState;
import com.velsator.mobile.a2a.utils.Event;
import com.velsator.mobile.a2a.utils.ViewState;

import com.velsator.mobile.a2a.R;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import timber.log.Timber;
import com.velsator.mobile.a2a.api.models.A2AProduct;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.BarcodeScannerFragment;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerViewModel;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.NotFoundProductException;
import com.velsator.mobile.a2a.viewmodels.NotValidProductException;

import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;

public final class BarcodeScanCallback implements Function1 {
    /**
     * 0 means the argument is a ViewState, 1 a barcode String, and any other value an Exception; a
     * mismatched argument fails its cast with ClassCastException.
     */
    public final int mode;
    public final BarcodeScannerFragment fragment;

    public BarcodeScanCallback(BarcodeScannerFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null when the fragment has no Context, so no dialog is shown in that case.
        AlertDialog dialog_1 = null;
        Unit unit = Unit.INSTANCE;
        BarcodeScannerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    ViewState viewState = (ViewState) obj;

                    KProperty[] kPropertyArr = BarcodeScannerFragment.bindingProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Destination acts as the loading state here: it only makes the loading
                    // overlay visible (0 is View.VISIBLE).
                    if (Intrinsics.areEqual(viewState, Destination.INSTANCE)) {
                        fragment.getBinding3().loadingView.setVisibility(0);
                    } else if (viewState instanceof Event) {
                        // Publishes the event's data to the shared view model's visible LiveData,
                        // then hides the overlay (8 is View.GONE).
                        MutableLiveData live = ((SingleLiveDataViewModel) ((Lazy) fragment.sharedViewModel).getValue()).visible;
                        Event cartEvent = (Event) viewState;
                        live.setValue(cartEvent.data);
                        fragment.getBinding3().loadingView.setVisibility(8);

                        Bundle bundle = new Bundle();
                        // The success screen receives the same istatCode that this screen got in
                        // its nav arguments.
                        bundle.putString("istatCode", ((BarcodeScannerFragmentArgs) fragment.navArgs.getValue()).istatCode);
                        NavController navController_ = fragment.navController;
                        if (navController_ == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        navController_.navigate(R.id.action_barcodeScannerFragment_to_barcodeScannerSuccessFragment, bundle, null);

                        // Logs the scan as a scanJunker event with the selected address's city
                        // (null when no address is selected) and the product barcode; the many
                        // nulls fill the other positional parameters of logEvent.
                        ScreenTracker tracker = (ScreenTracker) ((Lazy) fragment.service).getValue();
                        String barcode = ((A2AProduct) cartEvent.data).getBarcode();
                        Address address = (Address) ((MainViewModel) ((Lazy) fragment.addressViewModel).getValue()).selectedAddress.getValue();
                        AnalyticsKt.logEvent(tracker, "scanJunker", address != null ? address.getCity() : null, null, null, null, null, null, null, null, null, null, null, null, null, barcode, null, null, null, null, null);
                    } else if (viewState instanceof ErrorState) {
                        Exception exception = ((ErrorState) viewState).exception;
                        // A not-valid product gets a non-cancelable dialog with a single Close
                        // button whose action pops the back stack through BarcodeErrorHandler mode
                        // 0.
                        if (exception instanceof NotValidProductException) {
                            Context context = fragment.getContext();
                            BarcodeErrorHandler cartRefreshCallback_1 = new BarcodeErrorHandler(fragment, 0);
                            if (context != null) {
                                MaterialAlertDialogBuilder oMaterialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
                                oMaterialAlertDialogBuilder.setTitle(R.string.product_not_valid_alert_title);
                                String string = context.getString(R.string.product_not_valid_alert_message);
                                MaterialAlertDialogBuilder alertParams = oMaterialAlertDialogBuilder;
                                alertParams.setMessage(string);
                                oMaterialAlertDialogBuilder.setPositiveButton(context.getString(R.string.close), new DialogClickListener2(cartRefreshCallback_1, 8));
                                alertParams.setCancelable(false);
                                // create() only builds the dialog; the show() below is what puts
                                // it on screen.
                                dialog_1 = oMaterialAlertDialogBuilder.create();
                            }
                            if (dialog_1 != null) {
                                dialog_1.show();
                            }
                        } else if (exception instanceof NotFoundProductException) {
                            // A not-found product offers two buttons: the positive one runs the
                            // LazyTask built from this view state, and Close navigates up through
                            // BarcodeErrorHandler mode 1.
                            Context context2 = fragment.getContext();
                            LazyTask lazyTask = new LazyTask(0, fragment, viewState);
                            BarcodeErrorHandler cartRefreshCallback_2 = new BarcodeErrorHandler(fragment, 1);
                            if (context2 != null) {
                                MaterialAlertDialogBuilder oMaterialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(context2);
                                oMaterialAlertDialogBuilder2.setTitle(R.string.product_not_found_alert_title);
                                String string2 = context2.getString(R.string.product_not_found_alert_message);
                                MaterialAlertDialogBuilder alertParams2 = oMaterialAlertDialogBuilder2;
                                alertParams2.setMessage(string2);
                                oMaterialAlertDialogBuilder2.setPositiveButton(context2.getString(R.string.send_reporting), new DialogClickListener2(lazyTask, 9));
                                oMaterialAlertDialogBuilder2.setNegativeButton(context2.getString(R.string.close), new DialogClickListener2(cartRefreshCallback_2, 10));
                                // A non-cancelable dialog ignores back presses and outside taps,
                                // so one of its buttons must be chosen.
                                alertParams2.setCancelable(false);
                                dialog_1 = oMaterialAlertDialogBuilder2.create();
                            }
                            if (dialog_1 != null) {
                                dialog_1.show();
                            }
                        } else {
                            // Any other error shows a generic toast and navigates up.
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                            // If navController is unset, the uninitialized-property exception is
                            // thrown after the toast has already been shown.
                            NavController navController3 = fragment.navController;
                            if (navController3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            navController3.navigateUp();
                        }
                    } else {
                        // A ViewState other than Destination, Event or ErrorState is treated as
                        // impossible and throws.
                        throw new NoWhenBranchMatchedException();
                    }
                    return unit;
                }

            case 1:
                {
                    KProperty[] kPropertyArr2 = BarcodeScannerFragment.bindingProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String barcodeValue = (String) obj;
                    // Rejects a null barcode with Kotlin's parameter null-check exception.
                    Intrinsics.checkNotNullParameter(barcodeValue, "barcode");
                    // Only the first scanned barcode is handled.
                    if (fragment.processing.compareAndSet(false, true)) {
                        // Shows the raw barcode text in a short toast, then searches it together
                        // with the istatCode from the nav arguments.
                        Toast.makeText(fragment.requireContext(), "barcode: ".concat(barcodeValue), Toast.LENGTH_SHORT).show();
                        ((BarcodeScannerViewModel) ((Lazy) fragment.scanViewModel).getValue()).searchBarcode(((BarcodeScannerFragmentArgs) fragment.navArgs.getValue()).istatCode, barcodeValue);
                        // Shuts down the camera executor after the first accepted barcode; nothing
                        // in this callback resets processing, so later barcodes fail the
                        // compareAndSet above.
                        ExecutorService executorService = fragment.cameraExecutor;
                        if (executorService != null) {
                            executorService.shutdown();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                            throw null;
                        }
                    }

                    return unit;
                }

            default:
                {
                    // A scanner failure shows a generic toast, logs the exception,
                    // then pops the back stack.
                    Exception exception_1 = (Exception) obj;

                    KProperty[] kPropertyArr3 = BarcodeScannerFragment.bindingProperties;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(exception_1, "exception");
                    // Reads generic_error through getResources(), the same text the mode 0 generic
                    // branch gets from the fragment's getString.
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                    Timber.e(exception_1);
                    NavController navController_2 = fragment.navController;
                    if (navController_2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    // Pops the back stack here, unlike the navigateUp used in the mode 0 generic
                    // error branch.
                    navController_2.popBackStack();
                    return unit;
                }
        }
    }
}
