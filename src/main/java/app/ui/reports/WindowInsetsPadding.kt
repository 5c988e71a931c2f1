package app.ui.reports

import android.view.View
import android.view.WindowInsets

/** A view's padding before any window inset was applied to it. */
data class PaddingSnapshot(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int
)

/** Applies the window insets to the view, from the padding the view had at first. */
typealias InsetsListener = (view: View, insets: WindowInsets, padding: PaddingSnapshot) -> Any?

/** Hands every insets dispatch to [baseline] with the same [basePadding], so repeated passes don't add up. */
class InsetsApplier(
    private val baseline: InsetsListener,
    private val basePadding: PaddingSnapshot
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        baseline(view, insets, basePadding)
        return insets
    }
}
