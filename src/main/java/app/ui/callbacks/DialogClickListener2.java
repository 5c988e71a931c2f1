/*
 * Handles button clicks for simple closing or error dialogs, choosing a branch by an index fixed
 * at construction. obj holds the fragment, activity or callback that the branch casts it to. Each
 * branch leaves the screen, finishes an activity or runs the stored callback, and all but the
 * default branch also dismiss the dialog. Index 0 backs the "Chiudi" button built in
 * AddressDetailEditHandler.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.DialogInterface;


import androidx.navigation.fragment.NavHostFragment;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;
import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.fragments.FirstAddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.ReportingFragment;
import com.velsator.mobile.a2a.fragments.SplashFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * Must be of the type the index's branch casts it to, or onClick throws ClassCastException.
     */
    public final Object obj;

    public DialogClickListener2(Object obj, int i) {
        this.index = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is never read, so every button of the dialog gets the same reaction.
        switch (this.index) {
            case 0:
                KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment = (AddressDetailEditFragment) this.obj;
                Intrinsics.checkNotNullParameter(addressDetailEditFragment, "this$0");
                dialogInterface.dismiss();
                // Dismisses first, then pops the screen that showed the dialog; branch 1 does the
                // same for the reporting edit screen.
                NavHostFragment.findNavController(addressDetailEditFragment).popBackStack();
                return;
            case 1:
                KProperty[] kPropertyArr2 = AddressEditReportingFragment.delegatedProperties;
                AddressEditReportingFragment addressEditReportingFragment = (AddressEditReportingFragment) this.obj;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                dialogInterface.dismiss();
                NavHostFragment.findNavController(addressEditReportingFragment).popBackStack();
                return;
            case 2:
                KProperty[] kPropertyArr3 = BiciclamiFragment.delegatedProperties;
                ((BiciclamiActionHandler) this.obj).invoke();
                // Runs the stored callback before dismissing; branches 4, 7, 8, 9 and 10 keep this
                // order, while branch 6 dismisses first.
                dialogInterface.dismiss();
                return;
            case 3:
                FirstAddressDetailEditFragment firstAddressDetailEditFragment = (FirstAddressDetailEditFragment) this.obj;
                Intrinsics.checkNotNullParameter(firstAddressDetailEditFragment, "this$0");
                dialogInterface.dismiss();
                // Unlike DialogActionListener branch 4, this navigates to the main activity with
                // no arguments before finishing the hosting activity.
                NavHostFragment.findNavController(firstAddressDetailEditFragment).navigate(R.id.action_firstAddressDetailEditFragment_to_mainActivity, null, null);
                firstAddressDetailEditFragment.requireActivity().finish();
                return;
            case 4:
                KProperty[] kPropertyArr4 = ReportingFragment.properties;
                ((ReportingAction) this.obj).invoke();
                dialogInterface.dismiss();
                return;
            case 5:
                KProperty[] kPropertyArr5 = SplashFragment.delegates;
                SplashFragment splashFragment = (SplashFragment) this.obj;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                dialogInterface.dismiss();
                // When the splash fragment has no activity, only the dismiss happens.
                Activity activity = splashFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 6:
                TodayAction todayAction = (TodayAction) this.obj;
                dialogInterface.dismiss();
                todayAction.invoke();
                return;
            case 7:
                ((LazyTask) this.obj).invoke();
                dialogInterface.dismiss();
                return;
            case 8:
                ((BarcodeErrorHandler) this.obj).invoke();
                dialogInterface.dismiss();
                return;
            case 9:
                ((LazyTask) this.obj).invoke();
                dialogInterface.dismiss();
                return;
            case 10:
                ((BarcodeErrorHandler) this.obj).invoke();
                dialogInterface.dismiss();
                return;
            // Treats obj as an Activity and finishes it, without dismissing the dialog first.
            default:
                ((Activity) this.obj).finish();
                return;
        }
    }
}
