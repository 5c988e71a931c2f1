/*
 * Lays out a tappable report action as a full-width column with the title above the content.
 */
@file:JvmName("ReportActionsKt")

package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A report action: its [title] over its [content], the whole of it calling [onClick] when tapped. */
@Composable
fun ReportActionsContent(title: @Composable () -> Unit, content: @Composable () -> Unit, onClick: () -> Unit) {
    // clickable comes before padding, so the 12 dp padding lies inside the tap area.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp)) {
        title()
        content()
    }
}
