/*
 * Calls the injected JunkerApi to look up a product by barcode and to report an error about one,
 * adding a device and app description and an API key to each request. Both methods rebuild the key
 * on every call: they read the "credentials_config" entry from RemoteConfigStore, parse it as
 * CredentialsConfig, and pass the junker apiKey through CredentialCipher.decode. The service field
 * has to be set first. An HttpException becomes an error Response with its status code. Any other
 * exception, including an unset service or a throwing decode, yields null.
 */
package com.velsator.mobile.a2a.api

import android.os.Build
import app.koin.JunkerApi
import app.location.RemoteConfigStore
import com.velsator.mobile.a2a.api.models.A2AProduct
import com.velsator.mobile.a2a.api.models.AppInfo
import com.velsator.mobile.a2a.api.models.JunkerProductRequest
import com.velsator.mobile.a2a.api.models.JunkerReportRequest
import crypto.CredentialCipher
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import remoteconfig.CredentialsConfig
import retrofit2.HttpException
import retrofit2.Response

class ApiJunkerManager {

    lateinit var service:JunkerApi

    suspend fun getProductInfo(
        source: String,
        barCode: String,
        appVersion: String
    ): Response<A2AProduct>? {

        return try {
            // The SDK level is read from the running device at call time, for example "34" on an
            // API 34 device, while appVersion and source come from the caller.
            val appInfo = AppInfo("Android", Build.VERSION.SDK_INT.toString(), appVersion, source, "IT")
            val request = JunkerProductRequest(appInfo, barCode)
            val apiKey = run {
                // ignoreUnknownKeys lets the config JSON carry fields that CredentialsConfig does
                // not declare without failing the parse.
                val json = Json { ignoreUnknownKeys = true }
                // Falls back to an empty configuration when the remote value is missing or unreadable
                val config = try {
                    val raw = RemoteConfigStore.getString("credentials_config")
                    if (raw.isEmpty()) CredentialsConfig()
                    else json.decodeFromString(CredentialsConfig.serializer(), raw)
                } catch (e: Exception) {
                    CredentialsConfig()
                }
                CredentialCipher.decode(config.junker.apiKey)
            }
            service.getA2aProduct(apiKey, request)

        } catch (ex: Exception) {

            when (ex) {
                is HttpException -> {
                    val response = Response.error<A2AProduct>(ex.code(), ex.message().toResponseBody(null))
                    return response
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }
        }
    }

    suspend fun sendErrorReport(
        source: String,
        barCode: String,
        error: String?,
        comment: String?,
        appVersion: String
    ): Response<Void>? {

        return try {
            val appInfo = AppInfo("Android", Build.VERSION.SDK_INT.toString(), appVersion, source, "IT")
            // error and comment may be null and are passed into the report as given.
            val request = JunkerReportRequest(appInfo, barCode, error, comment)
            val apiKey = run {
                val json = Json { ignoreUnknownKeys = true }
                // Falls back to an empty configuration when the remote value is missing or unreadable
                val config = try {
                    val raw = RemoteConfigStore.getString("credentials_config")
                    if (raw.isEmpty()) CredentialsConfig()
                    else json.decodeFromString(CredentialsConfig.serializer(), raw)
                } catch (e: Exception) {
                    CredentialsConfig()
                }
                CredentialCipher.decode(config.junker.apiKey)
            }
            service.reportJunkerError(apiKey, request)

        } catch (ex: Exception) {

            when (ex) {
                is HttpException -> {
                    // With Response<Void> the caller checks isSuccessful without reading a body;
                    // on HTTP failure the status code is kept and the body is the exception's
                    // message.
                    val response = Response.error<Void>(ex.code(), ex.message().toResponseBody(null))
                    return response
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }
        }
    }
}
