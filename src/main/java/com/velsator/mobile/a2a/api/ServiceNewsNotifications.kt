/*
 * Talks to the news and notifications service of the address' society. getToken must run first: it
 * picks the host from the society, builds a pinned client, stores a new NewsApi in api and then
 * requests a token. The other methods reuse that api and wrap their calls in safeApiCall. Calling
 * them before getToken throws inside safeApiCall and comes back as a 500 error Response.
 */
package com.velsator.mobile.a2a.api

import app.config.ConfigLoader
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.velsator.mobile.a2a.api.models.NewsTokenRequest
import com.velsator.mobile.a2a.data.models.Address
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import app.koin.HttpErrorInterceptor
import app.koin.NewsApi
import retrofit2.Response
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class ServiceNewsNotifications {
    private lateinit var api: NewsApi
    private val json: Json = Json { ignoreUnknownKeys = true }

    // Builds the API for the address' society, then requests a token
    suspend fun getToken(address: Address): Response<*> {
        // Ordinal 0 and 1 choose the host. Any other ordinal throws NoWhenBranchMatchedException
        // outside safeApiCall, so the exception reaches the caller.
        val baseUrl = when(Society.fromValue(address.society).ordinal) {
            0 -> "https://www.city-service.example"
            1 -> "https://www.north-service.example"
            else -> throw NoWhenBranchMatchedException()
        }
        OkHttpClient.Builder().apply {
            addInterceptor(HttpErrorInterceptor())
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Both hosts have pins in buildCertificatePinner, so the client is always pinned to
            // the host chosen above.
            buildCertificatePinner(
                when(Society.fromValue(address.society).ordinal) {
                    0 -> "city-service.example"
                    1 -> "north-service.example"
                    else -> throw NoWhenBranchMatchedException()
                }
            )?.let {
                certificatePinner(it)
            }
        }.also { client ->
            api = Retrofit.Builder()
                .baseUrl(serverUrl("$baseUrl/api/app-puliamo/"))
                .client(client.build())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build().create(NewsApi::class.java)
        }

        // The client id is loaded inside the wrapped call, so a config load failure also becomes
        // an error Response.
        return safeApiCall { api.login(NewsTokenRequest(ConfigLoader().load().news.clientId)) }
    }

    suspend fun getNews(token: String, city: String) = safeApiCall {
        api.getLastArticles(
            token,
            city
        )
    }

    suspend fun getNewsCities(token: String) = safeApiCall {
        api.getCities(
            token
        )
    }

    suspend fun getNotificationDetail(token: String, id: String) = safeApiCall {
        api.getNotificationDetail(
            token,
            id
        )
    }

    suspend fun getNotifications(token: String, city: String) = safeApiCall {
        api.getNotifications(token, city)
    }

    /**
     * Reading api before getToken has run throws UninitializedPropertyAccessException straight to
     * the caller.
     */
    fun getApi() = api
}
