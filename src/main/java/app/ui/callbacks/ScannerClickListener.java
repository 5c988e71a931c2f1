/*
 * Click handler for the barcode-scanner reporting screen, with kind choosing the action. Kind 0
 * starts the camera capture activity. Any other kind sends the report through the fragment's view
 * model, using the barcode and reportType from its navigation arguments.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.velsator.mobile.a2a.fragments.BarcodeScannerReportingFragment;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerReportingViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScannerClickListener implements View.OnClickListener {

    /**
     * 0 selects the camera action; every other value selects sending the report.
     */
    public final int kind;
    public final BarcodeScannerReportingFragment fragment;

    public ScannerClickListener(BarcodeScannerReportingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BarcodeScannerReportingFragment f = this.fragment;
        int type = this.kind;
        switch (type) {
            case 0:
                KProperty[] bindings = BarcodeScannerReportingFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // The camera starts only when some activity can handle IMAGE_CAPTURE; otherwise
                // the click does nothing. The photo result returns to the fragment's
                // onActivityResult with request code 2.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (intent.resolveActivity(f.requireActivity().getPackageManager()) != null) {
                    f.startActivityForResult(intent, 2);
                    break;
                }
                break;
            default:
                KProperty[] bindings_static = BarcodeScannerReportingFragment.bindingProperties;
                // Sends with navArgs reportType. Unlike ScannerReportingAction kind 0, this path
                // does not show progress or disable inputs itself.
                Intrinsics.checkNotNullParameter(f, "this$0");
                ((BarcodeScannerReportingViewModel) ((Lazy) f.viewModel).getValue())
                        .sendReport(f.getNavArgs().barcode, f.getNavArgs().reportType);
                break;
        }
    }
}
