@file:JvmName("ApiUtilsKt")

package com.velsator.mobile.a2a.api

import okhttp3.CertificatePinner
import okhttp3.CipherSuite
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ConnectionSpec
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.TlsVersion
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns the builder, so callers must call build(). A server that shares neither TLS version nor
 * any of these six suites fails the handshake.
 */
fun buildConnectionSpec(): ConnectionSpec.Builder {
    return ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
        .cipherSuites(
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256
        )
}

// Pins the known hosts to their public key hash; other hosts get no pinner
fun buildCertificatePinner(host: String): CertificatePinner? {
    val hostCert: String? = when (host) {
        "zone.waste-portal.example" -> "sha256/GI8iEqjEvfyBA55hoI4BuD3W2zlAvfXdjK1O8C5Q8u8="
        "north-service.example" -> "sha256//0h/07dYKiotrrnGmtsERiK5J8CbwnHI6PP+46FFpOY="
        "api.waste-portal.example" -> "sha256/GI8iEqjEvfyBA55hoI4BuD3W2zlAvfXdjK1O8C5Q8u8="
        "forms.waste-portal.example" -> "sha256/GI8iEqjEvfyBA55hoI4BuD3W2zlAvfXdjK1O8C5Q8u8="
        "city-service.example" -> "sha256/AmWhCQ5aihyVz3Xesys6F65aG55yp4pSHA+FXBTbSYA="
        else -> null
    }

    // A null or empty hash gives no pinner, and callers then skip pinning.
    return if (!hostCert.isNullOrEmpty()) {
        CertificatePinner.Builder()
            .add(host, hostCert)
            .build()
    } else null
}

// Runs an API call and turns failures into error responses
suspend fun <T> safeApiCall(responseFunction: suspend () -> T): Response<*> =
    try {
        // The lambda must return a Response; anything else fails the cast and becomes a 500
        // response.
        responseFunction.invoke() as Response<*>
    } catch (e: HttpException) {
        // Keeps the server's error body when there is one.
        Response.error<Any>(e.code(), (e.response()?.errorBody() ?: "No error body".toResponseBody()))
    } catch (e: IOException) {
        e.printStackTrace()
        // Network-level failures map to 503. This catch must stay ahead of the generic Exception
        // one.
        Response.error<Any>(503, "Service Unavailable (IOException)".toResponseBody())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Response.error<Any>(500, "Internal Error: ${e.message}".toResponseBody())
    }

/**
 * The base URL to call instead of [shipped]: [shipped] itself, unless the setting `puliamo.server`
 * (a system property holding an origin such as https://localhost:8443) points the app at another
 * server, as the tests and the start runner do for the stand-in server; the path stays.
 */
fun serverUrl(shipped: String): String {
    val origin = System.getProperty("puliamo.server") ?: return shipped
    return origin.trimEnd('/') + shipped.toHttpUrl().encodedPath
}
