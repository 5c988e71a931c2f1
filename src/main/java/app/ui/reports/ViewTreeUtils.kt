/*
 * Disposes every object registered on each view of a tree, taking them from a DisposableStack kept
 * in each view's tag under a fixed id and created empty on first access.
 */
package app.ui.reports

import android.view.View
import androidx.core.view.allViews
import com.velsator.mobile.a2a.R

internal fun View.disposeViewTree() {
    allViews.forEach { view ->
        val disposables = view.getOrCreateTagHolder().disposables
        // Last registered goes first
        for (index in disposables.lastIndex downTo 0) {
            disposables[index].target.dispose()
        }
    }
}

private fun View.getOrCreateTagHolder(): DisposableStack =
    getOrSetIfNull(R.id.reportDrawnComposition) { DisposableStack() }

private inline fun <reified T : Any> View.getOrSetIfNull(
    tagId: Int,
    value: () -> T
): T {
    // The tag is read with an unchecked cast, so this id must only ever hold a T.
    return (getTag(tagId) as T?) ?: value().also { setTag(tagId, it) }
}
