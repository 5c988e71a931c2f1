/*
 * Builds the screens' AlertDialogs with the Material builder. Each builder returns null when no
 * context is given, so a caller without one gets no dialog. Every button wraps its callback in a
 * DialogClickListener, and the photo-source dialog maps list positions to its two callbacks.
 */
package app.ui.reports

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.ui.callbacks.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.mobile.a2a.R

/** Dialogs shared by the screens. */
object DialogFactory {
    /**
     * The dialog shown when a request failed: [onRetry] runs on "retry", [onClose] on "close". Null
     * without a context.
     */
    @JvmStatic
    fun createDialog(context: Context?, onRetry: () -> Any?, onClose: () -> Any?): AlertDialog? {
        // The caller must handle the null result.
        if (context == null) return null
        // Not cancelable, so back and outside taps don't close it, and the user leaves only
        // through retry or close.
        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.attention)
            .setMessage(R.string.retry_message)
            .setPositiveButton(R.string.retry, DialogClickListener(onRetry, 2))
            .setNegativeButton(R.string.close, DialogClickListener(onClose, 3))
            .setCancelable(false)
            .create()
    }

    /** The failed-request dialog of a report whose sending [onRetry] repeats; [onClose] leaves. */
    @JvmStatic
    fun create(context: Context?, onRetry: () -> Any?, onClose: () -> Any?): AlertDialog? =
        createDialog(context, onRetry, onClose)

    /**
     * A dialog with [title], [message] and one [button] that closes it, running [onClick] first
     * when there is one. Null without a context.
     */
    @JvmStatic
    fun createDialog(
        context: Context?,
        onClick: (() -> Any?)?,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes button: Int
    ): AlertDialog? {
        // No context gives no dialog, as in the retry dialog.
        if (context == null) return null
        // Left cancelable, so back or an outside tap closes it without running onClick. A null
        // onClick becomes an empty lambda, so the button still just closes it.
        return MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, DialogClickListener(onClick ?: {}, 4))
            .create()
    }

    /** Asks where a report's photo comes from: [takePhoto] with the camera or [pickFromGallery]. */
    @JvmStatic
    fun createPhotoSourceDialog(context: Context?, takePhoto: () -> Any?, pickFromGallery: () -> Any?): AlertDialog? {
        if (context == null) return null
        // Positions follow R.array.picture_array, so its first entry must be the camera and its
        // second the gallery. Tapping an item runs the callback, then closes the dialog.
        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.take_photo)
            .setItems(R.array.picture_array) { _, which ->
                when (which) {
                    0 -> takePhoto()
                    // Any other position does nothing.
                    1 -> pickFromGallery()
                }
            }
            .create()
    }
}
