/*
 * Watches a bottom sheet's state and dismisses the held dialog once the sheet reports it is
 * hidden. Slide events change nothing, and both kinds behave the same.
 */
package app.ui.callbacks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import android.content.DialogInterface;
import android.view.View;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final DialogInterface dialog;

    public SheetStateCallback(DialogInterface dialogInterface, int i) {
        super();
        this.kind = i;
        this.dialog = dialogInterface;
    }

    @Override
    public final void onSlide(View view, float f) {
        // Slide offsets are ignored, so dragging the sheet never dismisses the dialog on its own.
        int i = this.kind;
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // State 5 means the sheet was hidden
        switch (this.kind) {
            case 0:
                // Any other state, such as expanded or dragging, leaves the dialog open; the check
                // runs again on each state change.
                if (i == 5) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                if (i == 5) {
                    this.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
