/*
 * Supplies the two zero-argument actions that FragmentCallback passes to DialogFactory.create for
 * the barcode-scanner reporting screen. Kind 0 sends the report again and puts the screen into its
 * busy state. Any other kind navigates up without sending.
 */
package app.ui.callbacks;

import android.view.View;

import com.velsator.mobile.a2a.fragments.BarcodeScannerReportingFragment;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerReportingViewModel;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScannerReportingAction implements Function0 {

    /**
     * 0 selects sending the report; every other value selects navigating up.
     */
    public final int kind;
    public final BarcodeScannerReportingFragment fragment;

    public ScannerReportingAction(BarcodeScannerReportingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        BarcodeScannerReportingFragment f = this.fragment;
        switch (kind) {
            case 0:
                KProperty[] bindings = BarcodeScannerReportingFragment.bindingProperties;
                // The report uses navArgs reportingType, whereas ScannerClickListener reads
                // reportType.
                Intrinsics.checkNotNullParameter(f, "this$0");
                ((BarcodeScannerReportingViewModel) ((Lazy) f.viewModel).getValue())
                        .sendReport(f.getNavArgs().barcode, f.getNavArgs().reportingType);
                // Progress is shown and inputs are disabled right after the send, the same state
                // that a status-3 value sets in FragmentCallback.
                f.getBinding4().progress.setVisibility(View.VISIBLE);
                f.setInputsEnabled(false);
                return result;
            default:
                KProperty[] bindings_static = BarcodeScannerReportingFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // Leaves the screen by navigating up to the previous destination; no report is
                // sent.
                FragmentKt.findNavController(f).navigateUp();
                return result;
        }
    }
}
