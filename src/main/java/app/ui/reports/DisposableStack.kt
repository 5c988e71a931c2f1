/*
 * Keeps a plain list of wrapped DisposableHandles. Nothing here disposes them, so the last-first
 * order falls to whoever walks the list from its end.
 */
package app.ui.reports

import kotlinx.coroutines.DisposableHandle

/** What a view holds to be disposed with its view tree, disposed last registered first. */
internal class DisposableStack {
    val disposables = ArrayList<DisposableEntry>()
}

/** One registration of a [DisposableStack]. */
internal class DisposableEntry(val target: DisposableHandle)
