/*
 * Wraps the geo REST service. Construction builds one Retrofit client with 30-second timeouts and
 * a JSON converter that ignores unknown fields. Both suspend methods build fixed-shape requests
 * and run them through safeApiCall, so failures come back as error Responses rather than
 * exceptions. Unlike the vademecum clients, this client sets no certificate pin and no connection
 * spec.
 */
package com.velsator.mobile.a2a.api

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.velsator.mobile.a2a.api.models.LoginRequest
import com.velsator.mobile.a2a.api.models.LoginResponse
import com.velsator.mobile.a2a.api.models.ReverseGeocodeRequest
import com.velsator.mobile.a2a.api.models.ReverseGeocodeResponse
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import app.koin.ApiEndpoints
import app.koin.HttpErrorInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import unnamed.MobileApi as LocatorApi
import java.util.concurrent.TimeUnit

class LocatorService {
    private val locatorApi: LocatorApi

    init {
        val client = OkHttpClient.Builder().apply {
            addInterceptor(HttpErrorInterceptor())
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()

        locatorApi = Retrofit.Builder()
            .baseUrl(serverUrl("https://maps.waste-portal.example/geo/rest/"))
            .client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(LocatorApi::class.java)
    }

    suspend fun login(): Response<LoginResponse> {
        val request = LoginRequest("login", ApiEndpoints.primaryUrl, ApiEndpoints.secondaryUrl)
        // safeApiCall returns Response<*>, so this cast is unchecked. On failure the result is an
        // error Response whose body() is null, so callers must check isSuccessful before reading
        // the body.
        return safeApiCall { locatorApi.login(request) } as Response<LoginResponse>
    }

    /**
     * Only token and address vary per call; epsg and sistemaChiamante are fixed.
     */
    suspend fun reverseGeocode(token: String, address: String): Response<ReverseGeocodeResponse> {
        // EPSG 4326 is the WGS 84 latitude/longitude coordinate system.
        val request = ReverseGeocodeRequest(
            token,
            address,
            epsg = 4326,
            sistemaChiamante = "puliamo"
        )
        return safeApiCall { locatorApi.reverseGeocode(request) } as Response<ReverseGeocodeResponse>
    }
}
