/*
 * Turns a broadcast carrying a JSON-encoded Reminder into a posted notification. onReceive reads
 * the reminder and an optional reminder date from the intent extras and decodes the reminder. It
 * builds the title from the cityService fields and picks the cleaning or pickup message builder
 * for the body, depending on isWashing. createLargeIcon resolves the service icon, tints it with
 * the service colour and renders it to a bitmap for the large icon. The notification is posted
 * under the id taken from the requestCode extra, so a later broadcast with the same id replaces
 * the earlier notification.
 */
package com.velsator.mobile.a2a.receivers

import androidx.core.app.NotificationCompat

import androidx.core.content.ContextCompat

import kotlinx.serialization.json.Json

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable

import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Reminder

import java.util.Locale

import app.ui.reports.buildCleaningReminder
import app.ui.reports.buildPickupReminder
import app.ui.reports.formatServiceName

import app.di.WasteIconTables

import timber.log.Timber

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("Alarm triggered")
        // Without a context or intent there is nothing to build or post, so the broadcast is
        // dropped silently.
        if (context == null || intent == null) return

        val extras = intent.extras ?: return
        // A missing extras bundle or reminder string also ends quietly, but reminder_date may be
        // null and is handed on to the message builders as it is.
        val jsonReminder = extras.getString("reminder") ?: return
        val reminderDate = extras.getString("reminder_date")

        // Decodifica Reminder
        val reminder = Json.decodeFromString(Reminder.serializer(), jsonReminder)

        // Preparazione testi
        val subtitle = if (reminder.cityService.isWashing) {
            val oggetto = reminder.cityService.oggetto
            // Lowercasing makes the match case-insensitive under the default locale: "Spazzamento
            // Nord" goes through formatServiceName, while "Centro" becomes "Pulizia strade
            // Centro", giving a title such as "<comune>: Pulizia strade Centro".
            val serviceName = if (oggetto.lowercase(Locale.getDefault()).contains("spazzamento")) oggetto.formatServiceName() else "Pulizia strade $oggetto"
            "${reminder.cityService.comune}: $serviceName"
        } else {
            "${reminder.cityService.comune}: ${reminder.cityService.oggetto}"
        }

        val message = when {
            // The same isWashing flag that shaped the title chooses the body builder, so title and
            // text come from matching branches.
            reminder.cityService.isWashing -> reminder.cityService.buildCleaningReminder(reminderDate)
            else -> reminder.cityService.buildPickupReminder(reminderDate)
        }

        // Costruzione Notifica
        val smallIcon = R.drawable.ic_stat_puliamo
        // The table is read as an untyped map keyed by icona. A missing code falls back to
        // ic_ico_serv_plasticb, while a value that is not an Int throws ClassCastException at the
        // cast.
        val iconRes = (WasteIconTables.bellIconsByCode as Map<*, *>)[reminder.cityService.icona] as Int? ?: R.drawable.ic_ico_serv_plasticb
        // On Android 8 and later the notification appears only if a channel with this id exists.
        val builder = NotificationCompat.Builder(context, "PULIAMO_REMINDERS_CHANNEL")
        builder.setContentTitle(subtitle)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        // BigTextStyle shows the full message when expanded; the content text is the collapsed
        // one-line version.
        builder.setContentText(message)
        builder.setSmallIcon(smallIcon)
        // Color.parseColor throws IllegalArgumentException for a colore it cannot parse, which
        // ends onReceive before anything is posted.
        builder.setLargeIcon(createLargeIcon(context, iconRes, Color.parseColor(reminder.cityService.colore)))
        // High priority
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // PRIORITY_HIGH and DEFAULT_ALL (default sound, vibration and lights) apply on Android 7.1
        // and lower; from Android 8 the channel settings decide.
        builder.setDefaults(Notification.DEFAULT_ALL)
        val notification = builder.build()

        // Notifica
        val requestExtras = intent.extras
        // Bundle.getInt gives 0 when requestCode is absent, so such reminders share id 0 and each
        // replaces the last.
        val notificationId = requestExtras?.getInt("requestCode") ?: 4590
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    // Tints the service icon and renders it into a bitmap for the large icon
    private fun createLargeIcon(context: Context, resId: Int, color: Int): Bitmap {
        // Bitmap drawables are returned as they are. VectorDrawableCompat and VectorDrawable are drawn at their
        // intrinsic size into an ARGB_8888 bitmap. Any other type throws.
        val drawable = ContextCompat.getDrawable(context, resId)
        // A null drawable skips the tint and reaches the else branch, which throws.
        drawable?.setTint(color)

        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap
            is VectorDrawableCompat -> {
                // createBitmap throws IllegalArgumentException if the intrinsic width or height is
                // not positive, so the drawable must declare a size.
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Bounds must cover the canvas, because a drawable with empty bounds draws
                // nothing.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
            is VectorDrawable -> {
                // VectorDrawableCompat and the platform VectorDrawable are unrelated classes, so
                // each needs its own type check even though the rendering is the same.
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
            else -> throw IllegalArgumentException("Unsupported drawable type")
        }
    }

}
