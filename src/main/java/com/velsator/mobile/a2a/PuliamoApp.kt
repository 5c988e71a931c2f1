/*
 * Sets up process-wide services when the application starts. It plants a Timber tree for logging,
 * starts a remote config fetch-and-activate whose completion goes to a callback, turns off web
 * content debugging and starts Koin. On Android 8.0 and later it also registers two notification
 * channels.
 */
package com.velsator.mobile.a2a

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import android.webkit.WebView
import app.ui.callbacks.FragmentCallback
import com.velsator.mobile.a2a.utils.CrashlyticsTree
import app.location.RemoteConfigStore
import listeners.RemoteConfigCallback
import notifications.NotificationChannels
import timber.log.Timber
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class PuliamoApp : Application() {


    override fun onCreate() {
        super.onCreate()

        // Planting the tree first lets log calls made by the later steps reach it.
        Timber.plant(CrashlyticsTree())


        // Remote Config
        RemoteConfigStore.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigCallback(4))


        WebView.setWebContentsDebuggingEnabled(false) // Disabilita il contenuto web di debug


        // startKoin receives the callback object as its declaration block, and the cast to that
        // function type cannot be checked at compile time, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        startKoin(FragmentCallback(this, 10) as (KoinApplication) -> Unit)


        // Notification channels exist only from API 26, and older versions post notifications
        // without one, so the whole block is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            NotificationChannels.checkSupported()
            val channel = NotificationChannels.createDefaultChannel()
            NotificationChannels.configureDefaultChannel(channel)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Registering a channel whose ID already exists does not add a second one, so running
            // this on every start keeps a single default channel.
            notificationManager.createNotificationChannel(channel)


            NotificationChannels.checkSupported()
            val notificationChannel2 = NotificationChannels.createSecondaryChannel()
            NotificationChannels.configureSecondaryChannel(notificationChannel2)
            notificationManager.createNotificationChannel(notificationChannel2)
        }
    }
}
