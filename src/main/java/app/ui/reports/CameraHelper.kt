/*
 * Gates the report forms' camera on the CAMERA runtime permission and starts the system's capture
 * activity. hasPermissions either answers true at once, or sends the permission request and
 * answers false, and the user's reply reaches the activity under REQUEST_CAMERA_PERMISSION.
 * openCamera sends the capture intent, whose picture returns to the fragment under
 * REQUEST_IMAGE_CAPTURE.
 */
package app.ui.reports

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The camera of the report forms: its permission and the picture it takes. */
object CameraHelper {
    /** The request code the capture result comes back with. */
    const val REQUEST_IMAGE_CAPTURE = 1839

    /** The request code of the camera permission asked by [hasPermissions]. */
    const val REQUEST_CAMERA_PERMISSION = 10

    /**
     * Only checks the permission and never asks the user for it.
     */
    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** True when the camera may be used; otherwise asks [activity] for the permission and gives false. */
    @JvmStatic
    fun hasPermissions(context: Context, activity: Activity): Boolean {
        if (hasCameraPermission(context)) return true
        // The request shows its dialog asynchronously, so false means only that the answer is
        // still to come, not that it was refused.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        return false
    }

    /** Takes a picture for [fragment], whose onActivityResult gets it as the "data" extra's thumbnail. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun openCamera(fragment: Fragment) {
        fragment.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE)
    }
}
