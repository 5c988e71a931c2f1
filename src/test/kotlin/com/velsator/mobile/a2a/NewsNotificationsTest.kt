/*
 * Drives MainActivity under Robolectric, with one address in Milano stored as the main address,
 * through four flows: the city's news and their links, the notification list with its service
 * filter and detail, the first-launch notification prompt ending in the app's settings page, and a
 * push message whose tap opens its detail. Most tests call start, which builds the activity and
 * waits for Today's pickups. The push test instead builds the activity from the notification's own
 * intent. The tests share the lateinit activity field, the AddressPrefs written before each test,
 * and the topics and events recorded by FirebaseMessaging and FirebaseAnalytics, which they read
 * back.
 */
package com.velsator.mobile.a2a

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.storage.AddressPrefs
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.services.NotificationService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** News, notifications, the notification permission, and a push message followed to its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that every item of a list is laid out
@Config(qualifiers = "w360dp-h2000dp")
class NewsNotificationsTest {
    /**
     * A getter, so each use reads the application of the test that is running now, not one
     * captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test. It empties the subscribed topics, so the push test's exact set of
     * topics holds only what this test subscribed. It also saves Casa as the main address, so
     * start finds a stored address and lands on Today.
     */
    @Before
    fun standIn() {
        useStandInServer()
        FirebaseMessaging.topics.clear()
        AddressPrefs(app).apply {
            storeAddresses(listOf(Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")))
            saveMainAddress("Casa")
        }
    }

    /**
     * Stops Koin after each test, so the next test's launch doesn't meet the context left by this
     * one.
     */
    @After
    fun koin() = stopKoin()

    /**
     * Assigned by start, or by the push test from the notification's intent; reading it before
     * either throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /** MainActivity as the launcher starts it for a stored address, on Today with its pickups. */
    private fun start() {
        // setup runs create, start, resume and makes the activity visible before the wait on Today
        // begins.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.waitUntilTodayShowsItsPickups()
    }

    private fun composeTexts() = composeNodesOnScreen().texts()

    /**
     * With last = true the tap goes to the final node bearing the text, for labels that appear
     * more than once on screen.
     */
    private fun clickCompose(text: String, last: Boolean = false) = composeNodesOnScreen().clickText(text, last)

    @Test
    fun newsOfTheCityOpenTheirPages() {
        start()
        activity.openDrawerItem("Ultime comunicazioni")
        // Waits for the link below the list, so the articles above it are loaded before their
        // titles are read.
        waitUntil { "Vedi tutte le comunicazioni" in composeTexts() }
        // Milano's articles, newest first
        val titles = listOf("Raccolta degli oli esausti", "Risultati della raccolta differenziata", "Come separare la plastica")
        // Filtering the screen's texts down to the known titles keeps their on-screen order, so
        // the check covers order as well as presence.
        assertEquals(titles, composeTexts().filter { it in titles })
        // clickCompose taps the first match, which is the link of the top article.
        clickCompose("Leggi l’articolo completo")
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // intent started by the following tap.
        assertEquals("https://www.provider.example/it/news/oli", shadowOf(activity).nextStartedActivity.dataString)
        clickCompose("Vedi tutte le comunicazioni")
        assertEquals("https://www.waste-news-one.example/it/media?comune=milano", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun notificationsOfTheCityFilterByServiceAndOpenTheirDetail() {
        start()
        // Today's bell
        activity.findViewById<View>(R.id.menu_notifications_item).performClick()
        waitUntil { "Calendario 2027 disponibile" in composeTexts() }
        val titles = listOf("Calendario 2027 disponibile", "Nuovi orari delle riciclerie", "Raccolta del vetro posticipata")
        assertEquals(titles, composeTexts().filter { it in titles })
        // Filtering by Vetro leaves one of the three notifications. Switching the chip, now
        // labelled Vetro, back to all services restores every title.
        filterBy(chip = "Tutti i servizi", service = "Vetro")
        assertEquals(listOf("Raccolta del vetro posticipata"), composeTexts().filter { it in titles })
        filterBy(chip = "Vetro", service = "Tutti i servizi")
        assertEquals(titles, composeTexts().filter { it in titles })
        clickCompose("Raccolta del vetro posticipata")
        // The tap is logged for the address's city, with the notification's id and title
        val tap = FirebaseAnalytics.loggedEvents.last { it.first == "viewNotificationDetail" }.second!!
        assertEquals(listOf("Milano", "n1", "Raccolta del vetro posticipata"), listOf("comune", "idNotifica", "titolo").map { tap.getString(it) })
        waitUntil { "Vedi pagamenti" in composeTexts() }
        // Texts are trimmed before matching, so whitespace around the body doesn't fail the check.
        assertTrue("Per la festivita la raccolta del vetro passa al giorno dopo." in composeTexts().map { it.trim() })
        clickCompose("Vedi pagamenti")
        assertEquals("https://www.provider.example/it/avvisi/vetro", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Opens the service sheet from the filter's [chip] and confirms [service]. */
    private fun filterBy(chip: String, service: String) {
        clickCompose(chip)
        waitUntil { "Seleziona servizi" in composeTexts() }
        // last = true picks the sheet's entry when the same label also shows earlier on screen,
        // for example on the chip behind the sheet.
        clickCompose(service, last = true)
        // One main-looper step lets the selection take effect before the confirming button is
        // tapped.
        runMainLooperStep()
        clickCompose("Paga qui")
        // Waits for the sheet to close, so the caller reads the filtered list and not the sheet.
        waitUntil { "Seleziona servizi" !in composeTexts() }
    }

    @Test
    fun firstLaunchAsksForNotificationsAndLeadsToTheSettingsWhenRefusedForGood() {
        start()
        // The prompt appears after launch, not during setup, so the test polls for it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Consenti le notifiche per ricevere i promemoria.", prompt.findViewById<TextView>(android.R.id.message)!!.text)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Robolectric shows no system permission dialog; it records the request, whose answer is
        // then fed in by hand below.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        // The flag is written as soon as the app asks, which is what keeps the second launch below
        // from asking again.
        assertTrue(AddressPrefs(app).preferences.getBoolean("PUSH_PERMISSION_TODAY", false))
        // The system's answer: refused, and not to be asked again
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.velsator.mobile.a2a", settings.dataString)
        // Asked once: the next launch doesn't ask again
        activity.finish()
        // Resetting the shadow dialogs means getLatestDialog is null unless the second launch
        // shows a dialog of its own; the preference survives because the application is the same.
        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun pushMessageOpensItsNotificationDetail() {
        val service = Robolectric.setupService(NotificationService::class.java)
        // An earlier push: the later one's tap opens the later one's detail
        service.onMessageReceived(RemoteMessage(bundleOf("notificationId" to "n2", "azienda" to "amsa", "url" to "")))
        service.onMessageReceived(RemoteMessage(bundleOf(
            "notificationId" to "n1", "azienda" to "amsa", "url" to "https://www.provider.example/it/avvisi/vetro",
            "gcm.notification.title" to "Avviso", "gcm.notification.body" to "Raccolta del vetro posticipata",
        )))
        // Looks the notification up by a null tag and its id.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(null, 4321)
        assertEquals("PULIAMO_CHANNEL", notification.channelId)
        assertEquals("Avviso", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Raccolta del vetro posticipata", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // Tapped: the notification's intent starts MainActivity, which hands the message on to Today
        val tap = shadowOf(notification.contentIntent).savedIntent
        activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        waitUntil { "Vedi pagamenti" in composeTexts() }
        // The detail is shown inside the notifications destination, reached straight from the
        // launch intent without passing through Today.
        assertEquals(R.id.notificationsFragment, activity.getNavController().currentDestination?.id)
        assertTrue("Per la festivita la raccolta del vetro passa al giorno dopo." in composeTexts().map { it.trim() })
        // The pushes this device is sent: the topics of the main address's city and company
        assertEquals(setOf("MILANO", "AMSA"), FirebaseMessaging.topics)
    }
}
