/*
 * Fetches city-scoped news and notifications. Each listing call first gets a token for the
 * address, then finds the city id by matching the address's slugged name against the slug or title
 * in the city list, then queries by token and city. getNotifications stores its token in the
 * shared field so getNotificationDetails can reuse it; that method fetches a new token only when
 * none is stored and an address is given. getNews keeps its token local. A missing token gives a
 * 500 response, and an unmatched city gives a 404.
 */
package com.velsator.mobile.a2a.data.repositories

import com.velsator.mobile.a2a.api.ServiceNewsNotifications
import com.velsator.mobile.a2a.api.models.LocationResponseItem
import com.velsator.mobile.a2a.api.models.NewsLoginResponse
import com.velsator.mobile.a2a.data.models.Address
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class NewsRepository(private val api: ServiceNewsNotifications) {

    private var token: String? = null

    suspend fun getNotifications(address: Address) : Response<*> {

        val idCity : String?

        val responseToken = api.getToken(address = address)

        // The body is cast to the expected type, and a null body leaves the token null.
        val tokenResponse = responseToken.body() as NewsLoginResponse?

        token = tokenResponse?.token

        // Every call overwrites the stored token, so a failed token request also clears the token
        // that getNotificationDetails would reuse.
        if(token == null) return Response.error<Any>(500, "Error retrieving token".toResponseBody(null))

        val responseNewsCities = api.getNewsCities(token = token!!)

        val newsCities = responseNewsCities.body() as List<LocationResponseItem>?

        idCity = newsCities?.firstOrNull {
            it.slug == address.sluggedNewsCityNameApi ||
                    it.title == address.sluggedNewsCityNameApi
        }?.id

        // idCity stays null when the list is null or empty, or when no entry's slug or title
        // equals the address's slugged name.
        if(idCity == null) return Response.error<Any>(404, "City not found".toResponseBody(null))

        return api.getNotifications(token = token!!, city = idCity!!)
    }

    suspend fun getNotificationDetails(notificationId : String, address: Address?) : Response<*> {

        if(token == null && address != null) {
            val responseToken = api.getToken(address = address)

            val tokenResponse = responseToken.body() as NewsLoginResponse?

            token = tokenResponse?.token
        }

        if(token == null) return Response.error<Any>(500, "Error retrieving token".toResponseBody(null))

        return api.getNotificationDetail(token = token!!, id = notificationId)
    }

    suspend fun getNews(address: Address): Response<*> {
        val responseToken = api.getToken(address = address)
        val newsLoginResponse = responseToken.body() as NewsLoginResponse?
        val token = newsLoginResponse?.token
            ?: return Response.error<Any>(500, "Error retrieving token".toResponseBody(null))

        val responseNewsCities = api.getNewsCities(token = token)
        val cities = responseNewsCities.body() as List<LocationResponseItem>?

        val cityId = cities?.find {
            it.slug == address.sluggedNewsCityNameApi || it.title == address.sluggedNewsCityNameApi
        }?.id ?: return Response.error<Any>(404, "City not found".toResponseBody(null))

        return api.getNews(token = token, city = cityId)
    }

}
