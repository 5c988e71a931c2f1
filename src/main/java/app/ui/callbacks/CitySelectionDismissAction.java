/*
 * A no-argument callback that dismisses the bottom sheet fragment it holds and returns Unit. Both
 * kind branches make the same dismiss call.
 */
package app.ui.callbacks;

import com.velsator.mobile.a2a.fragments.CitySelectionBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CitySelectionDismissAction implements Function0 {
    /**
     * kind only selects a switch branch; every value ends in the same dismiss() call.
     */
    public final int kind;
    public final CitySelectionBottomSheetDialogFragment fragment;

    public CitySelectionDismissAction(CitySelectionBottomSheetDialogFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment this$0 = this.fragment;
                this$0.dismiss();
                break;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment this$02 = this.fragment;
                this$02.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
