/*
 * Runs one of two actions for the contact-support dialog. Action 0 navigates to the reporting
 * screen through MainActivity's nav controller, and any other action dismisses the dialog. Both
 * return Unit so they can be passed to composables as click callbacks.
 */
package app.ui.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;
import com.velsator.mobile.a2a.fragments.SettingsContactSupportDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSupportAction implements Function0 {

    public final int action;
    public final SettingsContactSupportDialogFragment fragment;

    public SettingsSupportAction(SettingsContactSupportDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(action) {
            case 0: {
                SettingsContactSupportDialogFragment target = fragment;
                Intrinsics.checkNotNullParameter(target, "this$0");
                FragmentActivity requireActivity = target.requireActivity();
                MainActivity activity;
                // If the host activity is not a MainActivity, navigation is skipped without error
                // and only Unit is returned.
                if(!(requireActivity instanceof MainActivity)) activity = null;
                else activity = (MainActivity)requireActivity;
                if(activity != null) activity.getNavController().navigate(R.id.action_global_reportingFragment, null, null);
                return Unit.INSTANCE;
            }
            default: {
                SettingsContactSupportDialogFragment target = fragment;
                Intrinsics.checkNotNullParameter(target, "this$0");
                target.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
