/*
 * Draws the containers screen from the selected address. The address is observed as state, so the
 * button appears or disappears when the address changes.
 */
package app.ui.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.velsator.mobile.a2a.viewmodels.MainViewModel

/**
 * The smart containers screen: [title], [message] and a button labelled [cta] that opens the
 * containers' app of the selected address, through its deep link; no button without one.
 */
@Composable
fun CassonettiContent(viewModel: MainViewModel, title: String?, message: String?, cta: String?) {
    val context = LocalContext.current
    // observeAsState starts at null until the LiveData emits, so no button shows before the first
    // address arrives.
    val link = viewModel.selectedAddress.observeAsState().value?.cassonettoAppId
    // Uses 24dp of padding around and 16dp between items; a null title or message takes no space.
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        title?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
        message?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
        // Both values are needed: a cta with an empty link, or a link with a null cta, shows no
        // button.
        if (cta != null && !link.isNullOrEmpty()) {
            Button(onClick = {
                try {
                    // The link is parsed without any check of its form, and only
                    // ActivityNotFoundException is caught.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles this link; the tap does nothing.
                }
            }) { Text(cta) }
        }
    }
}
