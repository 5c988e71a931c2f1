package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.view.View;

import com.velsator.mobile.a2a.R$id;
import com.velsator.mobile.a2a.fragments.ReportingAndRequestFragment;

/**
 * Opens the reports screen through the go_to_reports action. The mode only sets the
 * isStandardReport argument.
 */
public final class ReportingTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final ReportingAndRequestFragment fragment;

    public ReportingTypeClickListener(ReportingAndRequestFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty[] properties;
        ReportingAndRequestFragment fragment = this.fragment;
        switch (mode) {
            // Mode 0 passes isStandardReport false. Every other mode passes true. Both modes use
            // the same navigation action.
            case 0:
                properties = ReportingAndRequestFragment.c;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.e_2 navController = F.e_2.a(fragment);
                int actionId = R$id.go_to_reports;
                navController.getClass();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isStandardReport", false);
                navController.m(actionId, bundle, null);
                break;
            default:
                properties = ReportingAndRequestFragment.c;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.navigation.e_2 navController2 = F.e_2.a(fragment);
                int actionId2 = R$id.go_to_reports;
                navController2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isStandardReport", true);
                navController2.m(actionId2, bundle2, null);
                break;
        }
    }
}
