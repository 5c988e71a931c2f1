/*
 * Dialog button listener that closes the dialog it was clicked in. The kind picks a branch, but
 * every branch, including the default, only dismisses the dialog. Neither the kind nor the pressed
 * button (the which argument, never read) changes the result.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.velsator.mobile.a2a.fragments.AddressDetailFragment;
import com.velsator.mobile.a2a.fragments.AddressListFragment;
import com.velsator.mobile.a2a.fragments.BarcodeScannerSuccessFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaFragment;
import com.velsator.mobile.a2a.fragments.TodayFragment;

import kotlin.reflect.KProperty;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;



    public DismissClickListener(int kind) {

        this.kind = kind;

    }



    @Override

    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {

            case 0:

                KProperty[] kPropertyArr = AddressDetailFragment.delegatedProperties;

                // dismiss closes the dialog and runs its OnDismissListener, if one is set.
                dialog.dismiss();

                break;

            case 1:

                KProperty[] kPropertyArr2 = AddressListFragment.delegatedProperties;

                dialog.dismiss();

                break;

            case 2:

                KProperty[] kPropertyArr3 = AddressListFragment.delegatedProperties;

                dialog.dismiss();

                break;

            case 3:

                KProperty[] kPropertyArr4 = InfoSostaFragment.bindingProperties;

                dialog.dismiss();

                break;

            case 4:

                KProperty[] kPropertyArr5 = TodayFragment.delegates;

                dialog.dismiss();

                break;

            case 5:

                KProperty[] kPropertyArr6 = TodayFragment.delegates;

                dialog.dismiss();

                break;

            case 6:

                dialog.dismiss();

                break;

            default:

                KProperty[] kPropertyArr7 = BarcodeScannerSuccessFragment.propertyDelegates;

                dialog.dismiss();

                break;

        }

    }



    /**
     * Builds a listener with kind 7, which matches no case and so takes the default branch; the
     * owner argument is not kept.
     */
    public DismissClickListener(BottomSheetDialogFragment owner) {

        this.kind = 7;

    }

}
