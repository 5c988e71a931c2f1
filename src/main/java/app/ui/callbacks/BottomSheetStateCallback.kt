package app.ui.callbacks

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Closes [dialog] once its sheet has been swiped away; [kind] is 0 for the city sheet and 1 for
 * the reminder sheet.
 */
class BottomSheetStateCallback(
    private val dialog: DialogInterface,
    private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
