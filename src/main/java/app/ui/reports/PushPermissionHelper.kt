/*
 * Turns the results of the notification permission request into one of three answers, and offers
 * the user a way to the system settings. checkResponse reads the grantResults handed to
 * onRequestPermissionsResult. The order of its branches matters, since the rationale check only
 * tells a permanent refusal from a first one once the granted case is ruled out.
 */
package app.ui.reports

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.fragments.permissions.PushPermissionResponse

/** Reads the answer to the notification permission request and leads to the app settings. */
object PushPermissionHelper {

    /**
     * GRANTED when every result is granted; otherwise DONT_ASK_AGAIN when the system will not ask
     * again, else DENIED. No results (a cancelled request) count as DENIED.
     */
    @JvmStatic
    fun checkResponse(activity: Activity, grantResults: IntArray): PushPermissionResponse = when {
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
            PushPermissionResponse.GRANTED
        // After a denial, shouldShowRequestPermissionRationale is false only when the system won't
        // ask again. It is also false for a granted permission, which the first branch has already
        // taken.
        grantResults.isNotEmpty() &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) ->
            PushPermissionResponse.DONT_ASK_AGAIN
        else -> PushPermissionResponse.DENIED
    }

    /**
     * Gives the same answer as checkResponse.
     */
    @JvmStatic
    fun resultFor(activity: Activity, grantResults: IntArray): PushPermissionResponse =
        checkResponse(activity, grantResults)

    /** A snackbar on [view] whose action opens the app's details in the system settings. */
    @JvmStatic
    fun showSettingsSnackbar(view: View, activity: Activity) {
        Snackbar.make(view, R.string.push_permission_snackbar_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.push_permission_snackbar_action) {
                // The package: URI tells the settings screen which app's details page to open.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
                // Started from an activity, so it needs no new-task flag.
                activity.startActivity(intent)
            }
            .show()
    }
}
