/*
 * Calls the injected MunicipalityApi for three tasks: address search, services near a point, and
 * environmental services for an address. Each request carries two credentials built by the
 * companion functions. getCredentials combines the decoded basic username and password, and
 * getToken encodes the config key. Both read the "credentials_config" remote entry afresh on every
 * call. The credentials string is passed as its own argument, while the token travels either in a
 * Token wrapper or inside the request body. Errors follow one rule: an HttpException keeps its
 * status code in an error Response, and any other exception gives null.
 */
package com.velsator.mobile.a2a.api

import app.koin.MunicipalityApi
import app.location.RemoteConfigStore
import com.velsator.mobile.a2a.api.models.ApiAddress
import com.velsator.mobile.a2a.api.models.ApiResponse
import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.api.models.GeoRequest
import com.velsator.mobile.a2a.api.models.ServiceRequest
import com.velsator.mobile.a2a.api.models.Token
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService
import crypto.CredentialCipher
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import remoteconfig.CredentialsConfig
import retrofit2.HttpException
import retrofit2.Response

class ApiManager {
    companion object {
        @JvmStatic
        fun getCredentials(): String {
            val json = Json { ignoreUnknownKeys = true }
            // Falls back to an empty configuration when the remote value is missing or unreadable
            val config = try {
                val raw = RemoteConfigStore.getString("credentials_config")
                if (raw.isEmpty()) CredentialsConfig()
                else json.decodeFromString(CredentialsConfig.serializer(), raw)
            } catch (e: Exception) {
                CredentialsConfig()
            }
            // Username and password are decoded separately, then merged by
            // CredentialCipher.combine into the single string that every service method here
            // sends.
            val username = CredentialCipher.decode(config.basic.username)
            val password = CredentialCipher.decode(config.basic.password)
            return CredentialCipher.combine(username, password)
        }

        @JvmStatic
        fun getToken(): String {
            val json = Json { ignoreUnknownKeys = true }
            val config = try {
                val raw = RemoteConfigStore.getString("credentials_config")
                if (raw.isEmpty()) CredentialsConfig()
                else json.decodeFromString(CredentialsConfig.serializer(), raw)
            } catch (e: Exception) {
                CredentialsConfig()
            }
            // The first argument is false here, while ApiReportingManager passes true with the
            // same config key.
            return CredentialCipher.encode(false, config.key)
        }
    }

    lateinit var service:MunicipalityApi

    suspend fun getAddresses(
        cittaCodice: String?,
        indiriz: String?
    ): Response<ApiResponse<List<ApiAddress>>>? {

        return try {
            // Both query values may be null and are forwarded unchanged. getCredentials and
            // getToken run inside the try, so an exception from either also ends in null.
            service.getAddresses(getCredentials(), Token(getToken()), cittaCodice, indiriz)

        } catch (ex: Exception) {
            when (ex) {
                is HttpException -> {
                    return Response.error(ex.code(), ex.message().toResponseBody(null))
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }

        }
    }

    /**
     * lat and lng default to 0.0 but radius has no default, so with named arguments only the
     * coordinates can be left out.
     */
    suspend fun getGeoreferencedServices(
        servizioCodice: String,
        regioneServizioCodice: String,
        lat: Double = 0.0,
        lng: Double = 0.0,
        radius: Int
    ): Response<ApiResponse<List<GeoItem>>>? {

        return try {
            // All numbers are sent as strings: lat 45.5, lng 9.2 and radius 500 become "45.5",
            // "9.2" and "500".
            val request =  GeoRequest(
                getToken(),
                servizioCodice,
                regioneServizioCodice,
                "$lat",
                "$lng",
                "$radius"
            )
            service.getGeoItems(getCredentials(), request)

        } catch (ex: Exception) {
            when (ex) {
                is HttpException -> {
                    return Response.error(ex.code(), ex.message().toResponseBody(null))
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }

        }
    }

    suspend fun getServices(
        name: String,
        address: Address,
        text: String
    ): Response<ApiResponse<List<CityService>>>? {

        return try {
            // An empty name or text is sent as null rather than as an empty string. The address
            // fields and coordinates are copied from the Address, with lat and lng turned into
            // strings.
            val request = ServiceRequest(
                getToken(),
                if(name.isNotEmpty()) name else null,
                address.society,
                address.city,
                address.street,
                address.number,
                "${address.lat}",
                "${address.lng}",
                if(text.isNotEmpty()) text else null
            )
            service.getEnvironmentalServices(getCredentials(), request)

        } catch (ex: Exception) {
            when (ex) {
                is HttpException -> {
                    return Response.error(ex.code(), ex.message().toResponseBody(null))
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }

        }

    }



}
