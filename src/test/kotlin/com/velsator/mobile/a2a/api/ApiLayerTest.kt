/*
 * Tests the API layer on a plain Application, without any activity. Before each test the server
 * origin is set and the remote config is fetched and activated. This must succeed, because the
 * credentials and the locator settings are read from it. The locator test makes the server expire
 * its tokens between two reverse geocodes, and the second call still answering shows that the
 * repository logged in again.
 */
package com.velsator.mobile.a2a.api

import android.app.Application
import org.robolectric.annotation.Config
import app.config.ConfigLoader
import app.location.RemoteConfigStore
import com.velsator.mobile.a2a.data.repositories.LocatorRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The API layer's rules against the stand-in server: credentials from the remote config, the locator's login again once its token expires. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiLayerTest {
    @Before
    fun pointAtTheStandIn() {
        val port = File(System.getProperty("standin.dir"), "port")
        // Waits up to 10 seconds (100 checks, 100 ms apart) for the server to write its port file.
        repeat(100) { if (!port.exists()) Thread.sleep(100) }
        System.setProperty("puliamo.server", "https://localhost:${port.readText().trim()}")
        assertTrue(RemoteConfigStore.remoteConfig.fetchAndActivate().isSuccessful)
    }

    @Test
    fun credentialsComeFromTheRemoteConfigAsConfigured() {
        assertEquals(Credentials.basic("stub-basic-user", "stub-basic-password"), ApiManager.getCredentials())
        assertEquals("standin-locator-user", ConfigLoader().load().endpoints.primary)
    }

    @Test
    fun locatorLogsInAgainWhenItsTokenExpires() = runBlocking {
        val repository = LocatorRepository(LocatorService())
        assertEquals("VIA ROMA", repository.reverseGeocode("9.18828,45.46598").body()!!.descrizioneVia)
        val expire = Request.Builder().url(serverUrl("https://maps.waste-portal.example/standin/expire-tokens"))
            .post("".toRequestBody()).build()
        // The response is closed at once; only the server's side effect matters.
        OkHttpClient().newCall(expire).execute().close()
        assertEquals("015146", repository.reverseGeocode("9.18828,45.46598").body()!!.codiceComune)
    }
}
