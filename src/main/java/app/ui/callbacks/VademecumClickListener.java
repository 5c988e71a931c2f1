/*
 * Click handler for the reporting form, with id choosing the action: 0 records the policy
 * checkbox, 1 opens the privacy screen, 2 starts the camera or asks for its permission, and any
 * other value submits the report through the view model. Each branch acts on the fragment given at
 * construction.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.ReportingVademecumFragment;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel.ReportingStatus;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.reports.CameraHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class VademecumClickListener implements View.OnClickListener {
    public final int id;
    public final ReportingVademecumFragment fragment;

    public VademecumClickListener(ReportingVademecumFragment reportingVademecumFragment, int id) {
        this.id = id;
        this.fragment = reportingVademecumFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportingVademecumFragment reportingVademecumFragment = this.fragment;
        switch (this.id) {
            case 0:
                KProperty[] policyProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                ReportingVademecumViewModel viewModel = reportingVademecumFragment.getViewModel();
                // A checkbox has already toggled when its click listener runs, so isChecked gives
                // the new state. That state is stored as policyAccepted before POLICY_CORRECT or
                // POLICY_ERROR is posted.
                boolean checked = viewModel.policyAccepted = reportingVademecumFragment.getBinding().policyCheckBox.isChecked();
                MutableLiveData submitState = viewModel.submitState;
                if (checked) {
                    submitState.setValue(ReportingStatus.POLICY_CORRECT);
                } else {
                    submitState.setValue(ReportingStatus.POLICY_ERROR);
                }
                return;
            case 1:
                KProperty[] privacyProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                NavHostFragment.findNavController(reportingVademecumFragment)
                        .navigate(R.id.action_reportingVademecumFragment_to_privacyFragment, null, null);
                return;
            case 2:
                KProperty[] cameraProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                Context context = reportingVademecumFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Without the permission the camera is not opened here. 10 is the request code
                // that the fragment's permission result callback receives for this request.
                if (CameraHelper.hasCameraPermission(context)) {
                    CameraHelper.openCamera(reportingVademecumFragment);
                } else {
                    reportingVademecumFragment.requestPermissions(new String[] {"android.permission.CAMERA"}, 10);
                }
                return;
            default:
                KProperty[] submitProperties = ReportingVademecumFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(reportingVademecumFragment, "this$0");
                // Only submitReport is called. Unlike the retry action in VademecumDialogActions,
                // this does not itself show the progress bar or disable the fields.
                reportingVademecumFragment.getViewModel().submitReport();
                return;
        }
    }
}
