/*
 * Wraps reverse geocoding calls behind a cached login token. reverseGeocode reuses the stored
 * token or logs in first, then calls the service once. It logs in again for a single retry only
 * when the response body reports an expired or invalid token. performLogin is the only code that
 * writes the token, and it clears the token when login fails. Token failures come back as
 * synthetic 500 responses rather than exceptions.
 */
package com.velsator.mobile.a2a.data.repositories

import com.velsator.mobile.a2a.api.LocatorService
import com.velsator.mobile.a2a.api.models.ReverseGeocodeResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class LocatorRepository(
    private val api: LocatorService
) {

    private var token: String? = null

    suspend fun performLogin(): String? {
        val response = api.login()

        return if (response.isSuccessful) {
            token = response.body()?.token
            token
        } else {
            token = null
            null
        }
    }

    suspend fun reverseGeocode(
        locationMessage: String
    ): Response<ReverseGeocodeResponse> {

        val activeToken = token ?: performLogin()

        if (activeToken == null) {
            return Response.error(
                500,
                "Unable to retrieve token".toResponseBody(null)
            )
        }

        val firstAttempt = api.reverseGeocode(activeToken, locationMessage)

        // Only retry with a fresh token when the server reports it as expired or invalid
        if (firstAttempt.body()?.isErrorTokenExpiredOrInvalid() != true) {
            return firstAttempt
        }

        val refreshedToken = performLogin()

        if (refreshedToken == null) {
            return Response.error(
                500,
                "Unable to refresh token".toResponseBody(null)
            )
        }

        // If this second call also reports an expired token, its response is returned as it is,
        // with no further retry.
        return api.reverseGeocode(refreshedToken, locationMessage)
    }
}
