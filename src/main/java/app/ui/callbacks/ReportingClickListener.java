/*
 * Dispatches clicks on the reporting screen by type. The actions are opening the address editor in
 * reporting mode, opening the privacy page, sending the report with the states of two switches,
 * requesting fine location permission, or showing a dialog to choose the photo source. Each
 * instance holds the fragment and only acts on it when clicked, so the fragment must still be
 * attached then for navigation and context lookups to work. Any type other than 0 to 3 falls
 * through to the photo dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.navigation.fragment.FragmentKt;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.ReportingFragment;
import com.velsator.mobile.a2a.viewmodels.AddressEditReportingType;
import com.velsator.mobile.a2a.viewmodels.ReportingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.ui.reports.DialogFactory;

public final class ReportingClickListener implements View.OnClickListener {
    public final int type;
    public final ReportingFragment fragment;

    public ReportingClickListener(ReportingFragment reportingFragment, int type) {
        this.type = type;
        this.fragment = reportingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportingFragment reportingFragment = this.fragment;
        switch (this.type) {
            case 0: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                Bundle bundle = new Bundle();
                // The serialized type tells the address edit screen that it was opened for a
                // report.
                bundle.putSerializable("type", AddressEditReportingType.Reporting);
                FragmentKt.findNavController(reportingFragment).navigate(R.id.action_reportingFragment_to_addressEditReportingFragment, bundle, null);
                return;
            }
            case 1: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                // Navigates with no arguments, so the privacy screen receives nothing from this
                // branch.
                FragmentKt.findNavController(reportingFragment).navigate(R.id.action_reportingFragment_to_privacyFragment, null, null);
                return;
            }
            case 2: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                ReportingViewModel reportingViewModel = reportingFragment.getViewModel();
                CompoundButton privacySwitch = reportingFragment.getBinding().privacySwitch;
                // A switch missing from the binding counts as unchecked, so sendReport receives
                // false instead of failing.
                boolean privacyChecked = privacySwitch != null ? privacySwitch.isChecked() : false;
                CompoundButton updatesSwitch = reportingFragment.getBinding().updatesSwitch;
                // For example, a checked privacy switch with no updates switch results in
                // sendReport(true, false).
                reportingViewModel.sendReport(privacyChecked, updatesSwitch != null ? updatesSwitch.isChecked() : false);
                return;
            }
            case 3: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                // Only asks for the permission here, using request code 100. No location is read
                // in this branch.
                reportingFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                return;
            }
            default: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(reportingFragment, "this$0");
                // Lets the user choose between taking a photo and picking one from the gallery
                Dialog dialog = DialogFactory.createPhotoSourceDialog(reportingFragment.getContext(), new ReportingAction(reportingFragment, 1), new ReportingAction(reportingFragment, 2));
                // A null dialog is simply not shown, so the click then has no visible effect.
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
        }
    }
}
