package com.velsator.mobile.a2a.receivers

import L1.r_2
import L1.t_2

import M1.a_2

import N8.b_2

import P2.q_2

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

import app.ui.reports.AppUtils

import app.di.WasteIconTables

import z9.c_2

class ReminderReceiver : BroadcastReceiver() {

    /**
     * Posts a notification built from the JSON "reminder" extra. It returns without posting if
     * context, intent, extras or that extra is missing. "reminder_date" may be null and is passed
     * on unchanged.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        c_2.c.a("Alarm triggered")
        if (context == null || intent == null) return

        val extras = intent.extras ?: return
        val jsonReminder = extras.getString("reminder") ?: return
        val reminderDate = extras.getString("reminder_date")

        // Decodifica Reminder
        val reminder = b_2.d.a(jsonReminder, Reminder.serializer())

        // Preparazione testi
        val subtitle = if (reminder.cityService.isWashing) {
            val oggetto = reminder.cityService.oggetto
            // Names already containing "spazzamento" (in any letter case) go through
            // formatServiceName. All others get the "Pulizia strade" prefix.
            val serviceName = if (oggetto.lowercase(Locale.getDefault()).contains("spazzamento")) AppUtils.formatServiceName(oggetto) else "Pulizia strade $oggetto"
            "${reminder.cityService.comune}: $serviceName"
        } else {
            "${reminder.cityService.comune}: ${reminder.cityService.oggetto}"
        }

        val message = when {
            reminder.cityService.isWashing -> AppUtils.buildCleaningReminder(reminder.cityService, reminderDate)
            else -> AppUtils.buildPickupReminder(reminder.cityService, reminderDate)
        }

        // Costruzione Notifica
        val smallIcon = R.drawable.ic_stat_puliamo
        // Icon keys not present in WasteIconTables.icons fall back to ic_ico_serv_plasticb.
        val iconRes = WasteIconTables.icons[reminder.cityService.icona] ?: R.drawable.ic_ico_serv_plasticb
        val builder = t_2(context, "PULIAMO_REMINDERS_CHANNEL")
        builder.e = t_2.b(subtitle)
        builder.e(r_2(3))
        builder.f = t_2.b(message)
        builder.s.icon = smallIcon
        // Color.parseColor throws IllegalArgumentException on a malformed colore, and then no
        // notification is posted.
        builder.d(createLargeIcon(context, iconRes, Color.parseColor(reminder.cityService.colore)))
        // High priority
        builder.j = 1
        val notificationData = builder.s
        // DEFAULT_ALL turns on the default sound, vibration and lights.
        notificationData.defaults = Notification.DEFAULT_ALL
        notificationData.flags = notificationData.flags or Notification.FLAG_SHOW_LIGHTS
        val notification = builder.a()

        // Notifica
        val requestExtras = intent.extras
        // getInt gives 0 when "requestCode" is absent. Notifications sharing an id replace each
        // other.
        val notificationId = requestExtras?.getInt("requestCode") ?: 4590
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    // Tints the service icon and renders it into a bitmap for the large icon
    private fun createLargeIcon(context: Context, resId: Int, color: Int): Bitmap {
        // Bitmap drawables are returned as they are. q_2 and VectorDrawable are drawn at their
        // intrinsic size into an ARGB_8888 bitmap. Any other type throws.
        val drawable = a_2.b(context, resId)
        drawable?.setTint(color)

        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap
            is q_2 -> {
                // createBitmap throws when the intrinsic width or height is zero or negative.
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
            is VectorDrawable -> {
                // createBitmap throws when the intrinsic width or height is zero or negative.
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
