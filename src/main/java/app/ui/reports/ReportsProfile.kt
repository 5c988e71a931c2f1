/*
 * Supplies the report screens with the user's profile and an analytics sink through static
 * composition locals that default to null, so a screen that provides neither must handle null. A
 * new value of a static local recomposes the whole provided subtree instead of tracking readers.
 * It also checks connectivity before a report action and draws the text shown in place of the
 * report buttons.
 */
package app.ui.reports

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the report screens know of the user: whether reports are open to them, and their phone. */
class ReportsProfile(val availableForReports: Boolean?, val telephone: String?)

/** Where the report screens log what the user does. */
interface ReportsAnalytics {
    fun logSend(event: String)
    fun logAction(event: String)
}

/** The user's profile; null where a screen provides none. */
val LocalProfile = staticCompositionLocalOf<ReportsProfile?> { null }

/** The report screens' analytics; null where a screen provides none. */
val LocalAnalytics = staticCompositionLocalOf<ReportsAnalytics?> { null }

/** The id of the notice shown before the first request. */
const val ACK_RICHIESTE = 1

/**
 * Whether this action can run now: a report is sent over the network, so without a connection
 * the user is told and false is returned.
 */
fun (() -> Unit).havePermissionAndWarningAdviceOnAction(context: Context): Boolean {
    // getSystemService may give null; the safe calls then carry null through, and the action
    // counts as offline.
    val manager = context.getSystemService(ConnectivityManager::class.java)
    // With no active network, activeNetwork is null, and so are the capabilities.
    val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
    // INTERNET means the network claims internet access, not that the access was validated, so a
    // network behind a login page still passes.
    val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    if (!online) {
        Toast.makeText(context, "Nessuna connessione: riprova quando sei online", Toast.LENGTH_LONG).show()
    }
    // The receiver lambda is never invoked here, so the caller acts on the returned flag.
    return online
}

/** A titled paragraph shown in place of the report buttons. */
@Composable
fun InfoText(title: String, text: String) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        // The top padding spaces the body from the title.
        Text(text, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
