/*
 * Runs a caller-supplied action when a dialog button is pressed, then dismisses the dialog. The
 * caseId only changes the parameter name reported when the action is null. Every branch otherwise
 * does the same two steps in the same order.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.fragments.ReportingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Function0 action;

    /**
     * A null action is accepted here. It fails with a null-parameter exception only on the first
     * click.
     */
    public DialogClickListener(Function0 function0, int caseId) {
        this.caseId = caseId;
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // In each case the action runs before dismiss, so if the action throws, the dialog stays
        // open.
        switch (this.caseId) {
            case 0:
                KProperty[] kPropertyArr = BiciclamiFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.action, "$ctaAction");
                this.action.invoke();
                dialogInterface.dismiss();
                return;
            case 1:
                KProperty[] kPropertyArr2 = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(this.action, "$ctaAction");
                this.action.invoke();
                dialogInterface.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.action, "$positiveAction");
                this.action.invoke();
                dialogInterface.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.action, "$negativeAction");
                this.action.invoke();
                dialogInterface.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.action, "$positiveAction");
                this.action.invoke();
                dialogInterface.dismiss();
                return;
        }
    }
}
