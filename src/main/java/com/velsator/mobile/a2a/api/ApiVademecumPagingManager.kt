/*
 * Fetches one page of vademecum items for an address. Each call reads the credentials config from
 * remote config, derives a request key from its vademecum entries and a device token from its
 * device entry, then posts a paging request through api. The api property is lateinit and must be
 * assigned before the first call; otherwise the access throws inside the try and the call returns
 * null. HTTP errors come back as error Responses, and any other failure is printed and yields
 * null.
 */
package com.velsator.mobile.a2a.api

import com.velsator.mobile.a2a.api.models.ApiVademecumResponse
import com.velsator.mobile.a2a.api.models.VademecumItem
import com.velsator.mobile.a2a.api.models.VademecumPagingRequest
import com.velsator.mobile.a2a.data.models.Address
import app.location.RemoteConfigStore
import remoteconfig.CredentialsConfig as Credentials
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import app.koin.VademecumApi
import retrofit2.HttpException
import retrofit2.Response
import crypto.CredentialCipher as CredentialHelper

class ApiVademecumPagingManager {
    lateinit var api : VademecumApi


    /**
     * pageNumber and pageSize are forwarded as strings without any parsing or range check.
     */
    suspend fun getVademecumPagingList(query: String, address: Address, pageNumber: String, pageSize: String) : Response<ApiVademecumResponse<List<VademecumItem>>>?{
        return try {
            // Credentials come from remote config; missing or invalid config falls back to defaults
            val keyJson = Json { ignoreUnknownKeys = true }
            // A missing key gives an empty string and falls back to default Credentials, as does
            // JSON that fails to parse; unknown fields in the JSON are ignored.
            val keyCredentials = try {
                val config = RemoteConfigStore.getString("credentials_config")
                if (config.isEmpty()) Credentials() else keyJson.decodeFromString(Credentials.serializer(), config)
            } catch (e: Exception) {
                Credentials()
            }
            // The applicazione and chiave values are encoded one by one and then combined into the
            // single key that is passed as the first argument of listVademecum.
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
            // An empty query is sent as a null lingua, and coordinates are sent as strings.
            api.listVademecum(
                key,
                VademecumPagingRequest(
                    token = CredentialHelper.getDeviceId(true, deviceCredentials.device),
                    lingua = if(query.isNotEmpty()) query else null,
                    comune = address.city,
                    societa = address.society,
                    latitudine = address.lat.toString(),
                    longitudine = address.lng.toString(),
                    page = pageNumber,
                    size = pageSize
                )
            )
        } catch (e: Exception) {
            when(e) {
                is HttpException -> {
                    // Only the status code and the exception message survive here; the server's
                    // own error body is not carried into the returned Response.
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
