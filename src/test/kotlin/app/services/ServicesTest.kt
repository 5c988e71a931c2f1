/*
 * Checks, under Robolectric with a plain Application, the services that rest on the remote config
 * and Firebase. It covers the decoded registries and city validation, the bundled zip code asset,
 * analytics params, messaging topics and Crashlytics reporting. Each check reads back the state
 * the Firebase classes keep, such as loggedEvents, topics and recordedExceptions, right after the
 * call.
 */
package app.services

import android.app.Application
import org.robolectric.annotation.Config
import android.util.Log
import app.analytics.logEvent
import app.cities.CassonettoZoneRegistry
import app.cities.CityLookup
import app.cities.CityRegistry
import app.cities.CompostingZoneRegistry
import app.citydata.CityValidator
import app.location.RemoteConfigStore
import app.screens.ScreenTracker
import app.tracking.AddressTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.velsator.mobile.a2a.utils.CrashlyticsTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.CassonettiServices
import remoteconfig.City

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesTest {
    @Test
    fun registriesDecodeTheFetchedRemoteConfig() {
        // The fetch task must be complete and successful as soon as it is returned, since nothing
        // waits on it.
        assertTrue(RemoteConfigStore.remoteConfig.fetchAndActivate().isSuccessful)
        // Cities come back in the config's own order, not sorted.
        assertEquals(listOf("Milano", "Brescia", "Bergamo", "Como", "Varese"), CityRegistry().load().cities.map { it.city })
        val composting = CompostingZoneRegistry().load()
        assertEquals("https://www.waste-portal.example/", composting.baseUrls?.prod)
        // Zones are filtered by city, so Varese must have exactly one zone, with area id 13.
        assertEquals(listOf("13"), composting.zones!!.filter { (it as City).city == "Varese" }.map { it.areaId })
        // The first cassonetto city must be a CassonettiServices entry.
        assertEquals("Brescia", (CassonettoZoneRegistry().load().cities.first() as CassonettiServices).city)
        val validator = CityValidator(CityLookup())
        // The lower-case name finds the capitalised city, so findCity ignores case.
        assertEquals("aprica", validator.findCity("bergamo")?.company)
        assertTrue(validator.isValid("Como"))
        // A city absent from the config is not valid.
        assertFalse(validator.isValid("Torino"))
        assertEquals("016024", validator.findByCity("bergamo")?.code)
    }

    @Test
    fun zipCodesAreAnAsset() {
        val rows = RuntimeEnvironment.getApplication().assets.open("zip_codes.csv").bufferedReader().readLines()
        // A row must match whole: zip, province and city joined by commas.
        assertTrue("25121,BS,Brescia" in rows)
    }

    @Test
    fun logEventSendsOnlyTheGivenParams() {
        ScreenTracker(RuntimeEnvironment.getApplication()).logEvent("selectNews", comune = "Milano", idNotizia = "7")
        // The last logged event is the one just sent.
        val (name, params) = FirebaseAnalytics.loggedEvents.last().let { it.first to it.second }
        assertEquals("selectNews", name)
        // Only the named arguments become keys; parameters left out are not sent, not even as
        // empty values.
        assertEquals(setOf("comune", "idNotizia"), params.keySet())
        assertEquals("7", params.getString("idNotizia"))
    }

    @Test
    fun addressTrackerFollowsTheCityAndCompanyTopics() {
        // Topic names are upper-cased with spaces turned into underscores: San Donato gives
        // SAN_DONATO.
        AddressTracker.subscribeToCity("San Donato", "amsa")
        assertTrue(FirebaseMessaging.topics.containsAll(listOf("SAN_DONATO", "AMSA")))
        // A null company still unsubscribes the city topic.
        AddressTracker.unsubscribeFromCity("San Donato", null)
        assertFalse("SAN_DONATO" in FirebaseMessaging.topics)
    }

    @Test
    fun crashlyticsTreeRecordsErrorsOnly() {
        // The recorded list is shared across tests, so the check counts the growth from this
        // point.
        val before = FirebaseCrashlytics.recordedExceptions.size
        val tree = CrashlyticsTree()
        tree.log(Log.WARN, "ignored")
        tree.log(Log.ERROR, "reported")
        // Only the error adds one; the warning records nothing.
        assertEquals(before + 1, FirebaseCrashlytics.recordedExceptions.size)
        val recorded = FirebaseCrashlytics.recordedExceptions.last()
        assertEquals("reported", recorded.message)
        // The recorded trace holds no frame from Timber's own classes.
        assertNull(recorded.stackTrace.firstOrNull { it.className.startsWith("timber.log.Timber") })
    }
}
