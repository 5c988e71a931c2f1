package com.velsator.mobile.a2a.api

import app.koin.BicycleApi
import app.koin.KoinModuleLambda
import app.location.RemoteConfigStore
import app.network.retrofit.ApiResponse2
import app.ui.reports.JsonFactory
import app.ui.reports.MessageFactory
import com.velsator.mobile.a2a.api.models.BiciclamiRequest
import crypto.CredentialCipher
import remoteconfig.CredentialsConfig
import retrofit2.HttpException

class ApiReportingManager {

    lateinit var service: BicycleApi

    /**
     * Unlike the other managers, this always returns a non-null response, even on failure.
     */
    suspend fun sendBikeReport(
        nome: String?,
        cognome: String?,
        telefono: String?,
        lat: Double,
        lng: Double,
        byLatLng: String?,
        citta: String?,
        via: String?,
        civico: String?,
        tipo: String?,
        servizio: String?,
        immagineBase64: String?
    ): ApiResponse2 {
        return try {
            // The bike credentials are separate from the basic ones used by
            // ApiManager.getCredentials.
            val biciclamiCredentials = run {
                val json = JsonFactory.createJson(KoinModuleLambda(7))
                // Falls back to an empty configuration when the remote value is missing or unreadable
                val config = try {
                    val raw = RemoteConfigStore.getString("credentials_config")
                    if (raw.isEmpty()) CredentialsConfig()
                    else json.decodeFromString(raw, CredentialsConfig.serializer())
                } catch (e: Exception) {
                    CredentialsConfig()
                }
                val user = CredentialCipher.decode(config.bike.username)
                val pass = CredentialCipher.decode(config.bike.password)
                CredentialCipher.combine(user, pass)
            }
            // Parses remote config again instead of reusing the block above, so each report reads
            // it twice.
            val signature = run {
                val json = JsonFactory.createJson(KoinModuleLambda(7))
                val config = try {
                    val raw = RemoteConfigStore.getString("credentials_config")
                    if (raw.isEmpty()) CredentialsConfig()
                    else json.decodeFromString(raw, CredentialsConfig.serializer())
                } catch (e: Exception) {
                    CredentialsConfig()
                }
                // Passes true, unlike ApiManager.getToken, which passes false for the same key.
                CredentialCipher.encode(true, config.key)
            }
            val request = BiciclamiRequest(
                signature,
                nome,
                cognome,
                telefono,
                "$lat",
                "$lng",
                byLatLng,
                citta,
                via,
                civico,
                tipo,
                servizio,
                immagineBase64
            )
            service.addBicycleReport(biciclamiCredentials, request)

        } catch (ex: Exception) {
            when (ex) {
                is HttpException -> {
                    val response = ApiResponse2.create(
                        ex.code(),
                        MessageFactory.create(ex.message(), null)
                    )
                    return response
                }
                else -> {
                    ex.printStackTrace()
                    return ApiResponse2.create(
                        ex.hashCode(),
                        MessageFactory.create(ex.message ?: "message", null)
                    )
                }
            }
        }
    }

}
