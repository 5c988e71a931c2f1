/*
 * Searches the vademecum for one item at an address through its own Retrofit client, which each
 * instance builds once at construction. The client gets a base URL that serverUrl can override, a
 * certificate pin for the API host, 30-second timeouts and a TLS-only connection spec. Each search
 * first logs a searchDLB event through the injected screen tracker. It then reads credentials from
 * remote config and posts a VademecumRequest to a path that ends with the item id. HTTP errors
 * become error Responses; every other failure is printed and yields null.
 */
package com.velsator.mobile.a2a.api

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.velsator.mobile.a2a.api.models.ApiResponse
import com.velsator.mobile.a2a.api.models.VademecumItem
import com.velsator.mobile.a2a.api.models.VademecumRequest
import com.velsator.mobile.a2a.data.models.Address
import app.location.RemoteConfigStore
import remoteconfig.CredentialsConfig as Credentials
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.koin.HttpErrorInterceptor
import app.koin.VademecumItemsApi
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import crypto.CredentialCipher as CredentialHelper
import app.screens.ScreenTracker
import app.analytics.logEvent
import java.util.Collections
import java.util.concurrent.TimeUnit

class ApiVademecumSearchManager: KoinComponent {
    /**
     * Resolved lazily through Koin on first access, so a missing ScreenTracker definition surfaces
     * inside search, where it is caught and turned into a null result.
     */
    private val screenTracker by inject<ScreenTracker>()
    private val api: VademecumItemsApi

    init {
        api = Retrofit.Builder()
            .baseUrl(serverUrl("https://api.waste-portal.example/o/"))
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(HttpErrorInterceptor())
                    .apply {
                        // buildCertificatePinner knows this host, so the client is pinned. OkHttp
                        // checks a pin only against the host name it was added for, so a
                        // puliamo.server override to another host is not pinned.
                        buildCertificatePinner("api.waste-portal.example")?.also {
                            certificatePinner(it)
                        }
                        connectTimeout(30, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        writeTimeout(30, TimeUnit.SECONDS)

                        // Only TLS 1.3/1.2 with a fixed set of cipher suites
                        connectionSpecs(
                            Collections.singletonList(
                                buildConnectionSpec().build()
                            )
                        )
                    }.build()
            ).build().create(VademecumItemsApi::class.java)
    }

    suspend fun search(query: String, address: Address, itemId: String): Response<ApiResponse<List<VademecumItem>>>? {
        return try {
            // Logged before the request, so the event is recorded even when the call later fails;
            // if logging itself throws, the search ends with null.
            screenTracker.logEvent(
                "searchDLB",
                comune = address.city,
                oggetto = itemId
            )
            // Credentials come from remote config; missing or invalid config falls back to defaults
            val keyJson = Json { ignoreUnknownKeys = true }
            // An empty config string or JSON that fails to parse yields default Credentials;
            // unknown JSON fields are ignored.
            val keyCredentials = try {
                val config = RemoteConfigStore.getString("credentials_config")
                if (config.isEmpty()) Credentials() else keyJson.decodeFromString(Credentials.serializer(), config)
            } catch (e: Exception) {
                Credentials()
            }
            val key = CredentialHelper.combine(
                CredentialHelper.encode(keyCredentials.vademecum.applicazione),
                CredentialHelper.encode(keyCredentials.vademecum.chiave)
            )
            val deviceJson = Json { ignoreUnknownKeys = true }
            val deviceCredentials = try {
                val config = RemoteConfigStore.getString("credentials_config")
                if (config.isEmpty()) Credentials() else deviceJson.decodeFromString(Credentials.serializer(), config)
            } catch (e: Exception) {
                Credentials()
            }
            // The item id becomes the last segment of the path passed as the first argument. An
            // empty query is sent as a null lingua, and the coordinates are turned into strings
            // with toString.
            api.getVademecumItems(
                "puliamo/services/puliamo/dovelobutto/v1.0/web/oggetto-app/$itemId",
                key,
                VademecumRequest(
                    token = CredentialHelper.getDeviceId(true, deviceCredentials.device),
                    lingua = if(query.isNotEmpty()) query else null,
                    comune = address.city,
                    societa = address.society,
                    latitudine = address.lat.toString(),
                    longitudine = address.lng.toString()
                )
            )
        } catch (e: Exception) {
            when(e) {
                is HttpException -> {
                    // Keeps the HTTP status code and exception message only; the original error
                    // body is dropped.
                    Response.error(e.code(), e.message().toResponseBody())
                }
                else -> {
                    e.printStackTrace()
                    null
                }
            }
        }
    }
}
