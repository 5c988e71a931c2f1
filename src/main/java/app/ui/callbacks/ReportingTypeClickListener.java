/*
 * Click listener that opens the reports screen through go_to_reports and tells it, with an
 * isStandardReport flag, which kind of report was chosen. Mode 0 passes false and every other mode
 * passes true; the NavController is looked up from the fragment on each click.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.ReportingAndRequestFragment;

public final class ReportingTypeClickListener implements View.OnClickListener {
    /**
     * Only 0 is special: it maps to isStandardReport false, and all other values map to true.
     */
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
            case 0:
                properties = ReportingAndRequestFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted
                // inside a NavHostFragment when the click arrives.
                NavController navController = NavHostFragment.findNavController(fragment);
                int actionId = R.id.go_to_reports;
                // getClass() only dereferences the controller, acting as a null check.
                navController.getClass();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isStandardReport", false);
                navController.navigate(actionId, bundle, null);
                break;
            default:
                properties = ReportingAndRequestFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController2 = NavHostFragment.findNavController(fragment);
                int actionId2 = R.id.go_to_reports;
                navController2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isStandardReport", true);
                navController2.navigate(actionId2, bundle2, null);
                break;
        }
    }
}
