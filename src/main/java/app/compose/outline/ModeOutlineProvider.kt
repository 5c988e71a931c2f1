/*
 * Gives a view its outline according to the constructor's mode. Modes 0 and 1, and any unknown
 * mode, give a full-size rectangle with zero alpha. Mode 2 copies the path of an OutlineView, and
 * mode 3 copies the path returned by f.b() on a ViewLayer.
 */
package app.compose.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.platform.ViewLayer
import app.compose.views.OutlineView

class ModeOutlineProvider(val mode: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (mode) {
            0 -> {
                outline.setRect(0, 0, view.width, view.height)
                // A zero alpha keeps the rectangle from casting a visible shadow while still
                // giving the view an outline.
                outline.alpha = 0f
            }

            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }

            2 -> {
                // If the view is not an OutlineView or has no viewOutline, the method returns and
                // leaves the outline unset.
                val path = (view as? OutlineView)?.viewOutline ?: return
                outline.set(path)
            }

            3 -> {
                // Mode 3 needs a ViewLayer with a non-null path; otherwise the cast or the !!
                // below throws.
                val path = (view as ViewLayer).f.b()
                outline.set(path!!)
            }

            else -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
        }
    }
}
