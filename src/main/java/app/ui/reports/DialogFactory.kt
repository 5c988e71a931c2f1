package app.ui.reports

import android.content.Context
import androidx.appcompat.app.AlertDialog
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
        if (context == null) return null
        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.attention)
            .setMessage(R.string.retry_message)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.close) { _, _ -> onClose() }
            .setCancelable(false)
            .create()
    }

    /** The failed-request dialog of a report whose sending [onRetry] repeats; [onClose] leaves. */
    @JvmStatic
    fun create(context: Context?, onRetry: () -> Any?, onClose: () -> Any?): AlertDialog? =
        createDialog(context, onRetry, onClose)
}
