/*
 * Factory for the two channels. Each channel is created with its id, visible name and importance,
 * and a separate configure call sets its description. The create functions use the
 * NotificationChannel constructor from API 26, and checkSupported throws IllegalStateException
 * below that level.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/**
 * The app's two notification channels: news and alerts from the city ("PULIAMO_CHANNEL") and
 * collection reminders ("PULIAMO_REMINDERS_CHANNEL").
 */
object NotificationChannels {
    const val DEFAULT_CHANNEL_ID = "PULIAMO_CHANNEL"
    const val REMINDERS_CHANNEL_ID = "PULIAMO_REMINDERS_CHANNEL"

    /** Channels exist from API 26 on. */
    fun checkSupported() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }

    fun createDefaultChannel(): NotificationChannel =
        NotificationChannel(DEFAULT_CHANNEL_ID, "Notizie e avvisi", NotificationManager.IMPORTANCE_DEFAULT)

    fun configureDefaultChannel(channel: NotificationChannel) {
        channel.description = "Notizie e avvisi del tuo comune sulla raccolta e sui servizi"
    }

    /**
     * High importance lets reminders appear as heads-up, unlike the default-importance news
     * channel.
     */
    fun createSecondaryChannel(): NotificationChannel =
        NotificationChannel(REMINDERS_CHANNEL_ID, "Promemoria raccolta", NotificationManager.IMPORTANCE_HIGH)

    fun configureSecondaryChannel(channel: NotificationChannel) {
        channel.description = "Promemoria dei giorni di raccolta dei rifiuti che hai scelto"
    }
}
