/*
 * Opens a URL through whatever app handles ACTION_VIEW for it.
 */
@file:JvmName("UrlOpener")

package app.ui.reports

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that views it (the browser); a null or blank url opens nothing. */
fun openUrl(context: Context, url: String?) {
    if (url.isNullOrBlank()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Starting an activity from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK,
    // and the platform throws without it.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no app handles the URL, startActivity throws ActivityNotFoundException to the caller.
    context.startActivity(intent)
}
