/*
 * The wrapped listener always receives the stored button, not the view that was clicked, and the
 * dialog closes only after the listener returns.
 */
package app.ui.dialogs

import android.app.Dialog
import android.view.View

/** A button of a custom dialog: runs [listener] with [button], then closes [dialog]. */
class DialogButtonListener(
    private val listener: View.OnClickListener,
    private val button: View,
    private val dialog: Dialog?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onClick(button)
        // With a null dialog, only the listener runs.
        dialog?.dismiss()
    }
}
