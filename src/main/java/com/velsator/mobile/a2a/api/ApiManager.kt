package com.velsator.mobile.a2a.api

import app.koin.KoinModuleLambda
import app.koin.MunicipalityApi
import app.location.RemoteConfigStore
import app.network.retrofit.ApiResponse2
import app.ui.reports.JsonFactory
import app.ui.reports.MessageFactory
import com.velsator.mobile.a2a.api.models.GeoRequest
import com.velsator.mobile.a2a.api.models.ServiceRequest
import com.velsator.mobile.a2a.api.models.Token
import com.velsator.mobile.a2a.data.models.Address
import crypto.CredentialCipher
import remoteconfig.CredentialsConfig
import retrofit2.HttpException

class ApiManager {
    companion object {
        @JvmStatic
        fun getCredentials(): String {
            // Remote config is re-read and re-parsed on every call, so each request sees the
            // current value.
            val json = JsonFactory.createJson(KoinModuleLambda(7))
            // Falls back to an empty configuration when the remote value is missing or unreadable
            val config = try {
                val raw = RemoteConfigStore.getString("credentials_config")
                if (raw.isEmpty()) CredentialsConfig()
                else json.decodeFromString(raw, CredentialsConfig.serializer())
            } catch (e: Exception) {
                CredentialsConfig()
            }
            val username = CredentialCipher.decode(config.basic.username)
            val password = CredentialCipher.decode(config.basic.password)
            // Username and password are decoded separately, then combined into the single
            // credentials string sent with each request.
            return CredentialCipher.combine(username, password)
        }

        @JvmStatic
        fun getToken(): String {
            val json = JsonFactory.createJson(KoinModuleLambda(7))
            // Same fallback as getCredentials: an empty or unparsable value gives a default
            // CredentialsConfig.
            val config = try {
                val raw = RemoteConfigStore.getString("credentials_config")
                if (raw.isEmpty()) CredentialsConfig()
                else json.decodeFromString(raw, CredentialsConfig.serializer())
            } catch (e: Exception) {
                CredentialsConfig()
            }
            // Passes false here, while ApiReportingManager passes true when encoding the same
            // config.key for its signature.
            return CredentialCipher.encode(false, config.key)
        }
    }

    lateinit var service:MunicipalityApi

    suspend fun getAddresses(
        cittaCodice: String?,
        indiriz: String?
    ): ApiResponse2? {

        return try {
            // One call reads remote config twice, once for the credentials and once for the token.
            service.getAddresses(getCredentials(), Token(getToken()), cittaCodice, indiriz)

        } catch (ex: Exception) {
            when (ex) {
                is HttpException -> {
                    return ApiResponse2.create(ex.code(),MessageFactory.create(ex.message(),null))
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }

        }
    }

    /**
     * lat and lng default to 0.0 but radius has none, so callers must pass it; all three are sent
     * as strings, e.g. the default lat becomes "0.0".
     */
    suspend fun getGeoreferencedServices(
        servizioCodice: String?,
        regioneServizioCodice: String?,
        lat: Double = 0.0,
        lng: Double = 0.0,
        radius: Int
    ): ApiResponse2? {

        return try {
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
                    return ApiResponse2.create(ex.code(),MessageFactory.create(ex.message(),null))
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }

        }
    }

    /**
     * Empty name or text is sent as null rather than as an empty string; coordinates go as their
     * string form.
     */
    suspend fun getServices(
        name: String,
        address: Address,
        text: String
    ): ApiResponse2? {

        return try {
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
            // HTTP errors become a response with their status; anything else is printed and gives
            // null.
            when (ex) {
                is HttpException -> {
                    return ApiResponse2.create(ex.code(),MessageFactory.create(ex.message(),null))
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }

        }

    }



}
