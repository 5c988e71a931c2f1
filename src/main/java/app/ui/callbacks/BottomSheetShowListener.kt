/*
 * Once the owning fragment's dialog is shown, gets the sheet container (the parent of the
 * fragment's root view), forces it expanded with the collapsed state skipped, and attaches a
 * SheetStateCallback with the dialog and a numeric tag. Kind 0 expects the city-selection fragment
 * and also disables dragging. Any other kind expects the reminder editor.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as DialogOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velsator.mobile.a2a.fragments.CitySelectionBottomSheetDialogFragment

/**
 * Configures the bottom sheet behaviour of the owning dialog fragment once its dialog is shown:
 *  - kind=0: [CitySelectionBottomSheetDialogFragment], additionally sets M to false
 *  - other kinds: [ReminderEditDialogFragment]
 */
class BottomSheetShowListener(
    val owner: DialogOwner,
    val kind: Int,
) : DialogInterface.OnShowListener, Any() {

    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                val fragment = owner as CitySelectionBottomSheetDialogFragment
                val parent = fragment.view?.parent
                // BottomSheetBehavior.from throws unless the view's layout params carry a
                // BottomSheetBehavior, so the parent of the fragment's root view is passed as the
                // sheet container rather than the root itself.
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                // Only this branch locks dragging, so the city sheet cannot be swiped down; the
                // other kind stays draggable.
                behavior.isDraggable = false
                // The tag given to SheetStateCallback is 0 here and 1 in the other branch.
                behavior.addBottomSheetCallback(SheetStateCallback(di, 0))
            }
            else -> {
                val fragment = owner as ReminderEditDialogFragment
                val parent = fragment.view?.parent
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.addBottomSheetCallback(SheetStateCallback(di, 1))
            }
        }
    }
}
