/*
 * Routes clicks on the report screen's controls to their actions, using the index fixed at
 * construction. Index 0 opens the photo-source dialog, wiring its two choices to
 * BiciclamiActionHandler instances 1 and 2. Indexes 1 and 3 navigate to other screens. Index 2
 * submits the report with the two checkbox states. Any other index asks for fine-location
 * permission.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.viewmodels.AddressEditReportingType;
import com.velsator.mobile.a2a.viewmodels.BiciclamiViewModel;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.reports.DialogFactory;
import kotlin.jvm.internal.Intrinsics;

public final class BiciclamiClickListener implements View.OnClickListener {

    public final int index;
    public final BiciclamiFragment fragment;

    public BiciclamiClickListener(BiciclamiFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BiciclamiFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The dialog gets two handlers, one that tries the camera (index 1) and one that
                // opens the gallery picker (index 2); a null dialog is skipped rather than shown.
                Dialog picker = DialogFactory.createPhotoSourceDialog(fragment.getContext(), new BiciclamiActionHandler(fragment, 1),
                        new BiciclamiActionHandler(fragment, 2));
                if (picker != null) picker.show();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(R.id.action_biciclamiFragment_to_privacyFragment, (Bundle) null, null);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BiciclamiViewModel viewModel = fragment.getViewModel();
                CompoundButton k = fragment.getBinding().privacyCheckBox;
                // A missing checkbox view counts as unchecked, so sendReport always receives
                // definite booleans.
                boolean kChecked = k != null ? k.isChecked() : false;
                CompoundButton m = fragment.getBinding().keepDataCheckBox;
                boolean mChecked = m != null ? m.isChecked() : false;

                viewModel.sendReport(kChecked, mChecked);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                // The address-edit screen reads the reporting type from the "type" key to know
                // which flow it serves.
                bundle.putSerializable("type", AddressEditReportingType.Biciclami);
                NavHostFragment.findNavController(fragment).navigate(R.id.action_biciclamiFragment_to_addressEditReportingFragment, bundle, null);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses request code 100, the same code the state handler uses for
                // PermissionRequiredResult, so both paths end up in the same result handling.
                fragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
            }
        }
    }
}
