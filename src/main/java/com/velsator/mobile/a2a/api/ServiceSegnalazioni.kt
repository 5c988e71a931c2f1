/*
 * Builds its own Retrofit client for EnvironmentApi and uses it to send environmental reports and
 * to list the services supported for an area. The client is created once in init, with a JSON
 * converter, an HttpErrorInterceptor, optional certificate pinning, 30-second timeouts and a
 * single connection spec. Every call builds a fresh authorization header from CredentialsLoader,
 * encoding the application name and the key separately and then combining them. Both public
 * methods run inside safeApiCall, so their result type is whatever that wrapper returns.
 */
package com.velsator.mobile.a2a.api

import app.koin.EnvironmentApi
import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoRequest
import com.velsator.mobile.a2a.api.models.InvioSegnalazioneAmbienteAppRequest
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import app.koin.HttpErrorInterceptor
import app.config.ConfigLoader as CredentialsLoader
import retrofit2.Retrofit
import crypto.CredentialCipher as CredentialHelper
import java.util.Collections
import java.util.concurrent.TimeUnit

class ServiceSegnalazioni {
    private val api: EnvironmentApi

    init {
        api = Retrofit.Builder()
            .baseUrl(serverUrl("https://api.waste-portal.example/o/Puliamo/puliamo.svg/v1.0/"))
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .client(
                OkHttpClient.Builder().addInterceptor(HttpErrorInterceptor()).apply {
                    // Pinning is added only when buildCertificatePinner returns non-null;
                    // otherwise the client keeps OkHttp's default certificate checks.
                    buildCertificatePinner("api.waste-portal.example")?.also {
                        certificatePinner(it)
                    }
                    // Each timeout applies separately, so a request can wait up to 30 seconds to
                    // connect and up to 30 seconds for each read or write.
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
            ).build().create(EnvironmentApi::class.java)
    }

    private fun buildAuthHeader(): String {
        // The credentials are loaded again on every call and are not kept in a field.
        val credentials = CredentialsLoader().load()

        val encodedApplicazione = CredentialHelper.encode(credentials.segnalazioni.applicazione)
        val encodedChiave = CredentialHelper.encode(credentials.segnalazioni.chiave)
        return CredentialHelper.combine(encodedApplicazione, encodedChiave)
    }

    suspend fun sendGenericReport(
        request: InvioSegnalazioneAmbienteAppRequest
    ) = safeApiCall {
        // buildAuthHeader is evaluated inside the block passed to safeApiCall, so the header is
        // built only when that wrapper runs the block.
        api.addEnvironmentReport(
            buildAuthHeader(),
            request
        )
    }

    suspend fun getAreaSupportedServiceList(request: ElencoServiziPuliamoRequest) = safeApiCall {
        api.listPuliamoServices(
            buildAuthHeader(),
            request
        )
    }
}
