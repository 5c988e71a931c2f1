/*
 * Sends one bicycle report through the injected BicycleApi, attaching two credentials drawn from
 * the "credentials_config" remote entry. The entry is read and parsed twice per call. The first
 * pass decodes the bike username and password and combines them into the value passed as the first
 * service argument. The second encodes the config key with the true flag into the signature that
 * leads the request body. Unlike the other managers, this one never returns null: every failure
 * becomes an error Response.
 */
package com.velsator.mobile.a2a.api

import app.koin.BicycleApi
import app.location.RemoteConfigStore
import com.velsator.mobile.a2a.api.models.ApiResponse
import com.velsator.mobile.a2a.api.models.BiciclamiRequest
import crypto.CredentialCipher
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import remoteconfig.CredentialsConfig
import retrofit2.HttpException
import retrofit2.Response

class ApiReportingManager {

    lateinit var service: BicycleApi

    suspend fun sendBiciclami(
        controlla: String,
        comune: String,
        indirizzo: String,
        lat: Double,
        lng: Double,
        nome: String,
        cognome: String,
        mail: String,
        tel: String,
        consenso: String,
        tipo: String,
        note: String
    ): Response<ApiResponse<Unit>> {
        return try {
            // This follows the same decode-and-combine steps as ApiManager.getCredentials, but it
            // uses the bike section of the config instead of the basic one.
            val biciclamiCredentials = run {
                val json = Json { ignoreUnknownKeys = true }
                // Falls back to an empty configuration when the remote value is missing or unreadable
                val config = try {
                    val raw = RemoteConfigStore.getString("credentials_config")
                    if (raw.isEmpty()) CredentialsConfig()
                    else json.decodeFromString(CredentialsConfig.serializer(), raw)
                } catch (e: Exception) {
                    CredentialsConfig()
                }
                val user = CredentialCipher.decode(config.bike.username)
                val pass = CredentialCipher.decode(config.bike.password)
                CredentialCipher.combine(user, pass)
            }
            val signature = run {
                val json = Json { ignoreUnknownKeys = true }
                val config = try {
                    val raw = RemoteConfigStore.getString("credentials_config")
                    if (raw.isEmpty()) CredentialsConfig()
                    else json.decodeFromString(CredentialsConfig.serializer(), raw)
                } catch (e: Exception) {
                    CredentialsConfig()
                }
                CredentialCipher.encode(true, config.key)
            }
            // The coordinates are sent as strings, so lat 45.46 becomes "45.46". Every other field
            // is forwarded as the caller gave it.
            val request = BiciclamiRequest(
                signature,
                controlla,
                comune,
                indirizzo,
                "$lat",
                "$lng",
                nome,
                cognome,
                mail,
                tel,
                consenso,
                tipo,
                note
            )
            service.addBicycleReport(biciclamiCredentials, request)

        } catch (ex: Exception) {
            when (ex) {
                is HttpException -> {
                    val response = Response.error<ApiResponse<Unit>>(
                        ex.code(),
                        ex.message().toResponseBody(null)
                    )
                    return response
                }
                else -> {
                    ex.printStackTrace()
                    // Non-HTTP failures, such as a network timeout or an unset service, are
                    // reported as status 500 with the exception's message. When the exception has
                    // no message, the body is the literal "message". Callers can therefore handle
                    // every outcome through isSuccessful and errorBody.
                    return Response.error(
                        500,
                        (ex.message ?: "message").toResponseBody(null)
                    )
                }
            }
        }
    }

}
