/*
 * Holds a shared placeholder composable: an empty row of fixed 48 dp height, so content that takes
 * its place at that height leaves the layout unshifted.
 */
@file:JvmName("SharedViews")

package app.ui.reports

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Keeps the place of content that is not there yet: an empty row of the list's width. */
@Composable
fun Placeholder() {
    Box(modifier = Modifier.fillMaxWidth().height(48.dp))
}
