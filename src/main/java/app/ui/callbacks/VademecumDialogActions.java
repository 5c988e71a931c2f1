/*
 * Actions run by the buttons of the reporting form's error dialogs, chosen by id: 0 and 2 both
 * navigate up out of the form, 1 resubmits the report, and any other id reloads the city code.
 * ReportingVademecumObserver pairs 1 with 2 for the submit error dialog and 3 with 0 for the load
 * error dialog.
 */
package app.ui.callbacks;

import com.velsator.mobile.a2a.fragments.ReportingVademecumFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class VademecumDialogActions implements Function0 {
    public final int id;
    public final ReportingVademecumFragment fragment;

    public VademecumDialogActions(ReportingVademecumFragment reportingVademecumFragment, int id) {
        this.id = id;
        this.fragment = reportingVademecumFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ReportingVademecumFragment reportingVademecumFragment = this.fragment;
        switch (this.id) {
            case 0:
                KProperty[] properties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                NavHostFragment.findNavController(reportingVademecumFragment).navigateUp();
                return unit;
            case 1:
                KProperty[] submitProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                reportingVademecumFragment.getViewModel().submitReport();
                // Progress is shown and the fields are disabled right after the retry starts, so
                // the form stays locked until a later status in ReportingVademecumObserver hides
                // progress again.
                reportingVademecumFragment.getBinding().progressBar.setVisibility(0);
                reportingVademecumFragment.setFieldsEnabled(false);
                return unit;
            case 2:
                KProperty[] closeProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                NavHostFragment.findNavController(reportingVademecumFragment).navigateUp();
                return unit;
            default:
                KProperty[] reloadProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                // Any id other than 0, 1 and 2, such as the 3 used by the load error dialog,
                // retries loadCityCode and applies the same progress and field lock as a resubmit.
                reportingVademecumFragment.getViewModel().loadCityCode();
                reportingVademecumFragment.getBinding().progressBar.setVisibility(0);
                reportingVademecumFragment.setFieldsEnabled(false);
                return unit;
        }
    }
}
