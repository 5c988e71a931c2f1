package app.ui.callbacks;

import android.content.DialogInterface;

import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.fragments.ReportingFragment;

/**
 * Runs the stored action and then dismisses the dialog. caseId only changes the label used in the
 * null check; every case behaves the same.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final n8.a_2 action;

    public DialogClickListener(n8.a_2 function0, int caseId) {
        this.caseId = caseId;
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseId) {
            case 0:
                u8.h_2[] kPropertyArr = BiciclamiFragment.delegatedProperties;
                o8.g_2.e(this.action, "$ctaAction");
                // The action always runs before dismiss, on every case.
                this.action.c();
                dialogInterface.dismiss();
                return;
            case 1:
                u8.h_2[] kPropertyArr2 = ReportingFragment.properties;
                o8.g_2.e(this.action, "$ctaAction");
                this.action.c();
                dialogInterface.dismiss();
                return;
            case 2:
                o8.g_2.e(this.action, "$positiveAction");
                this.action.c();
                dialogInterface.dismiss();
                return;
            case 3:
                o8.g_2.e(this.action, "$negativeAction");
                this.action.c();
                dialogInterface.dismiss();
                return;
            default:
                o8.g_2.e(this.action, "$positiveAction");
                this.action.c();
                dialogInterface.dismiss();
                return;
        }
    }
}
