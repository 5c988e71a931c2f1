/*
 * One Function1 class with three observer behaviours for the reporting form, chosen by id: 0
 * receives a picked Address, 1 receives a single ReportingStatus, and any other id receives a List
 * of statuses. Each branch updates the fragment's binding and view model in place and returns
 * Unit. Statuses are dispatched by ordinal, so the order of constants in ReportingStatus decides
 * which branch runs. The error dialogs built here are kept on the fragment and get their button
 * actions from VademecumDialogActions.
 */
package app.ui.callbacks;

import android.app.Dialog;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.ReportingVademecumFragment;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel.ReportingStatus;

import java.util.Iterator;
import java.util.List;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.reports.AppUtils;
import app.ui.reports.DialogFactory;
import com.google.android.material.snackbar.Snackbar;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReportingVademecumObserver implements Function1 {
    public final int id;
    public final ReportingVademecumFragment fragment;

    public ReportingVademecumObserver(ReportingVademecumFragment reportingVademecumFragment, int id) {
        this.id = id;
        this.fragment = reportingVademecumFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ReportingVademecumFragment reportingVademecumFragment = this.fragment;
        switch (this.id) {
            case 0:
                // The unchecked cast requires the observed value to be an Address; a null value is
                // rejected by checkNotNull before anything is stored.
                Address address = (Address) obj;
                KProperty[] properties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                ReportingVademecumViewModel viewModel = reportingVademecumFragment.getViewModel();
                Intrinsics.checkNotNull(address);
                viewModel.getClass();
                // The address is stored before loadCityCode is called, and the field text is built
                // from the same Address through AppUtils.formatAddress.
                viewModel.address = address;
                viewModel.loadCityCode();
                reportingVademecumFragment.getBinding().addressField.valueText.setText(AppUtils.formatAddress(address));
                return unit;
            case 1:
                ReportingStatus reportingStatus = (ReportingStatus) obj;
                KProperty[] statusProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                // A null status changes nothing and still returns Unit.
                if (reportingStatus != null) {
                    // Branches follow ordinal position, so inserting or reordering ReportingStatus
                    // constants changes the mapping, and an ordinal above 16 reaches the default
                    // and throws NoWhenBranchMatchedException. Cases 0 to 9 form pairs for email,
                    // confirmation, name, surname and item: the even case clears that layout's
                    // error and the odd case sets the error string.
                    switch (reportingStatus.ordinal()) {
                        case 0:
                            reportingVademecumFragment.getBinding().emailLayout.setError(null);
                            break;
                        case 1:
                            reportingVademecumFragment.getBinding().emailLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 2:
                            reportingVademecumFragment.getBinding().emailConfirmationLayout.setError(null);
                            break;
                        case 3:
                            reportingVademecumFragment.getBinding().emailConfirmationLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 4:
                            reportingVademecumFragment.getBinding().nameLayout.setError(null);
                            break;
                        case 5:
                            reportingVademecumFragment.getBinding().nameLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 6:
                            reportingVademecumFragment.getBinding().surnameLayout.setError(null);
                            break;
                        case 7:
                            reportingVademecumFragment.getBinding().surnameLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 8:
                            reportingVademecumFragment.getBinding().itemToReportLayout.setError(null);
                            break;
                        case 9:
                            reportingVademecumFragment.getBinding().itemToReportLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 10:
                            // 10 and 11 hide or show the policy error view; 8 is View.GONE and 0
                            // is View.VISIBLE.
                            reportingVademecumFragment.getBinding().policyError.setVisibility(8);
                            break;
                        case 11:
                            reportingVademecumFragment.getBinding().policyError.setVisibility(0);
                            break;
                        case 12:
                            // -1 is Snackbar.LENGTH_SHORT. The success message is shown first, and
                            // then navigateUp leaves the form.
                            Snackbar.make(reportingVademecumFragment.requireView(), reportingVademecumFragment.getString(R.string.success_request), -1)
                                    .show();
                            NavHostFragment.findNavController(reportingVademecumFragment).navigateUp();
                            break;
                        case 13:
                            // The dialog is created once and reused on later failures.
                            if (reportingVademecumFragment.submitErrorDialog == null) {
                                // The dialog's actions are VademecumDialogActions id 1, which
                                // resubmits and shows progress, and id 2, which navigates up.
                                reportingVademecumFragment.submitErrorDialog = DialogFactory.createDialog(
                                        reportingVademecumFragment.getContext(),
                                        new VademecumDialogActions(reportingVademecumFragment, 1),
                                        new VademecumDialogActions(reportingVademecumFragment, 2));
                            }
                            Dialog submitErrorDialog = reportingVademecumFragment.submitErrorDialog;
                            // Checking isShowing keeps repeated failure statuses from calling show
                            // again on a dialog that is already visible.
                            if (submitErrorDialog != null && !submitErrorDialog.isShowing()) {
                                submitErrorDialog.show();
                            }
                            // Hiding progress and re-enabling the fields undoes case 14, so the
                            // form is usable again behind the dialog.
                            reportingVademecumFragment.getBinding().progressBar.setVisibility(8);
                            reportingVademecumFragment.setFieldsEnabled(true);
                            break;
                        case 14:
                            // Progress is shown and the fields are disabled; only cases 13, 15 and
                            // 16 turn them back.
                            reportingVademecumFragment.getBinding().progressBar.setVisibility(0);
                            reportingVademecumFragment.setFieldsEnabled(false);
                            break;
                        case 15:
                            reportingVademecumFragment.getBinding().progressBar.setVisibility(8);
                            reportingVademecumFragment.setFieldsEnabled(true);
                            break;
                        case 16:
                            // Uses the same lazy creation as the submit dialog, with actions id 3,
                            // which reloads the city code, and id 0, which navigates up.
                            if (reportingVademecumFragment.loadErrorDialog == null) {
                                reportingVademecumFragment.loadErrorDialog = DialogFactory.createDialog(
                                        reportingVademecumFragment.getContext(),
                                        new VademecumDialogActions(reportingVademecumFragment, 3),
                                        new VademecumDialogActions(reportingVademecumFragment, 0));
                            }
                            Dialog loadErrorDialog = reportingVademecumFragment.loadErrorDialog;
                            if (loadErrorDialog != null && !loadErrorDialog.isShowing()) {
                                loadErrorDialog.show();
                            }
                            reportingVademecumFragment.getBinding().progressBar.setVisibility(8);
                            reportingVademecumFragment.setFieldsEnabled(true);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            default:
                // Default id: the value must be a List of ReportingStatus. Each element is cast
                // inside the loop, so an element of another type fails there with
                // ClassCastException.
                List list = (List) obj;
                KProperty[] listProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                // The generic form error snackbar appears before the list is checked, so a null
                // list still shows it and then throws from checkNotNull.
                Snackbar.make(
                                reportingVademecumFragment.requireView(),
                                reportingVademecumFragment.getString(R.string.generic_vademecum_form_error),
                                -1)
                        .show();
                Intrinsics.checkNotNull(list);
                // Only the error statuses mark a field.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Unlike the single-status branch, this switch has no default, so other
                    // ordinals are skipped instead of throwing, and no error is cleared here. For
                    // a list holding ordinals 1 and 11, the email layout gets the error text and
                    // the policy error becomes visible.
                    switch (((ReportingStatus) it.next()).ordinal()) {
                        case 1:
                            reportingVademecumFragment.getBinding().emailLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 3:
                            reportingVademecumFragment.getBinding().emailConfirmationLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 5:
                            reportingVademecumFragment.getBinding().nameLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 7:
                            reportingVademecumFragment.getBinding().surnameLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 9:
                            reportingVademecumFragment.getBinding().itemToReportLayout.setError(reportingVademecumFragment.getString(R.string.error));
                            break;
                        case 11:
                            reportingVademecumFragment.getBinding().policyError.setVisibility(0);
                            break;
                    }
                }
                return unit;
        }
    }
}
