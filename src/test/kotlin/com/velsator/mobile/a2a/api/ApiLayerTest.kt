package com.velsator.mobile.a2a.api

import android.app.Application
import org.robolectric.annotation.Config
import android.content.Context
import androidx.paging.PagingSource
import app.config.ConfigLoader
import app.koin.BicycleApi
import app.koin.CityInfoApi
import app.koin.JunkerApi
import app.koin.MunicipalityApi
import app.koin.VademecumApi
import app.location.RemoteConfigStore
import app.screens.ScreenTracker
import app.vademecum.VademecumRepository
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoRequest
import com.velsator.mobile.a2a.api.models.NotificationResponse
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.repositories.LocatorRepository
import com.velsator.mobile.a2a.data.repositories.NewsRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import models.VademecumItemModel
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The API managers and repositories against the stand-in server, with the stand-in remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiLayerTest {
    private val milano = Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")

    @Before
    fun pointAtTheStandIn() {
        val port = File(System.getProperty("standin.dir"), "port")
        repeat(100) { if (!port.exists()) Thread.sleep(100) }
        System.setProperty("puliamo.server", "https://localhost:${port.readText().trim()}")
        assertTrue(RemoteConfigStore.remoteConfig.fetchAndActivate().isSuccessful)
    }

    /** A client as the Koin definitions build it for the managers they hand a service. */
    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(serverUrl(baseUrl))
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient()).build().create(type)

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
        OkHttpClient().newCall(expire).execute().close()
        assertEquals("015146", repository.reverseGeocode("9.18828,45.46598").body()!!.codiceComune)
    }

    @Test
    fun municipalityReportsAndJunker() = runBlocking {
        val api = ApiManager().apply { service = service("https://service-three.example/puliamo/", MunicipalityApi::class.java) }
        assertEquals("00", api.getServices("it", milano, "")!!.body()!!.codice)
        assertTrue(api.getAddresses("Milano", "roma")!!.body()!!.risultato!!.any { it.numCivico == "5" })
        assertTrue(api.getGeoreferencedServices("AMSA", "Milano", 45.46598, 9.18828, 8)!!.isSuccessful)
        val bike = ApiReportingManager().apply { service = service("https://service-one.example/o/Puliamo/puliamo.svg/v1.0/", BicycleApi::class.java) }
        assertEquals("00", bike.sendBiciclami("AMSA", "Milano", milano.addressLine, milano.lat, milano.lng,
            "Nome", "Cognome", "a@b.it", "3331234567", "1", "1", "AAAA").body()!!.codice)
        val fua = ApiFuaManager().apply { service = service("https://service-two.example/", CityInfoApi::class.java) }
        assertEquals("015146", fua.getCityInfoCode("AMSA")!!.body()!!.first { it.descComune == "Milano" }.codComune)
        val junker = ApiJunkerManager().apply { service = service("https://junker.example/junker/", JunkerApi::class.java) }
        assertEquals("Fonte Chiara", junker.getProductInfo("015146", "8001234000011", "1.0")!!.body()!!.brand)
        val types = ServiceSegnalazioni().getAreaSupportedServiceList(ElencoServiziPuliamoRequest("Milano", tipo = "segnalazione"))
        assertTrue(types.isSuccessful)
    }

    @Test
    fun newsAndNotifications() = runBlocking {
        val repository = NewsRepository(ServiceNewsNotifications())
        assertTrue(repository.getNews(milano).isSuccessful)
        val notifications = repository.getNotifications(milano).body() as List<NotificationResponse>
        assertTrue(repository.getNotificationDetails(notifications.first().id!!, milano).isSuccessful)
    }

    @Test
    fun vademecumPagesAndSearch() = runBlocking {
        val paging = ApiVademecumPagingManager().apply { api = service("https://portal.example/o/", VademecumApi::class.java) }
        val page = VademecumRepository(paging).vademecumPagingSource(milano)
            .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        assertTrue(page.data.any { it is VademecumItemModel })
        val context: Context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { ScreenTracker(context) } }) }
        try {
            val found = ApiVademecumSearchManager().search("IT", milano, "bottiglia")!!.body()!!.risultato!!
            assertTrue(found.isNotEmpty())
        } finally {
            stopKoin()
        }
    }
}
