/*
 * Two stateless Compose blocks for a screen's load states: a spinner and an error column with a
 * retry button. Both fill the width with 24 dp padding, so they sit alike when a screen swaps one
 * for the other.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A spinner centred in the width, shown while a screen loads its data. */
@Composable
fun ComposableLoadingImpl() {
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * What a screen shows when its data could not be loaded: an optional [title], the [message] and a
 * button that calls [onRetry].
 */
@Composable
fun NetworkErrorLoadContent(
    title: (@Composable () -> Unit)?,
    message: @Composable () -> Unit,
    onRetry: () -> Unit,
) {
    // Children are stacked 12 dp apart and centred horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title adds nothing, so the message becomes the first child.
        title?.invoke()
        message()
        // The button only forwards the click; any reloading is done by the caller's onRetry.
        Button(onClick = onRetry) {
            Text("Riprova")
        }
    }
}
