/*
 * Pads chosen sides of a view by the system bars' insets. The caller switches sides on in a lambda
 * over InsetSides. The three-argument callback is then installed through the insets-listener
 * overload, which hands it a PaddingSnapshot.
 */
package app.ui.reports

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** The sides of a view that take the system bars' insets as extra padding. */
class InsetSides {
    /**
     * All sides start off, so only the sides set in the lambda grow.
     */
    var left = false
    var top = false
    var right = false
    var bottom = false
}

/** Pads the chosen [sides] of the view by the system bars' insets, over the padding it had at first. */
fun View.applyWindowInsetsPadding(sides: InsetSides.() -> Unit) {
    val chosen = InsetSides().apply(sides)
    applyWindowInsetsPadding { view: View, insets: WindowInsets, padding: PaddingSnapshot ->
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars())
        // Computed from the snapshot, not the current padding, so each dispatch replaces the inset
        // part. A first padding of 8 and a 24 px bar give 32 on every pass, never 56.
        view.setPadding(
            padding.left + if (chosen.left) bars.left else 0,
            padding.top + if (chosen.top) bars.top else 0,
            padding.right + if (chosen.right) bars.right else 0,
            padding.bottom + if (chosen.bottom) bars.bottom else 0,
        )
    }
}
