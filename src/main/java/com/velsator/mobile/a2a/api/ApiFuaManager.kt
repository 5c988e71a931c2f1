/*
 * Wraps two calls on the injected CityInfoApi, a city-code lookup and a report submission, so that
 * callers get a Retrofit Response or null instead of an exception. The service field must be
 * assigned before either method runs, because it is lateinit and nothing in the class sets it.
 * Each method builds its request object and awaits the service. Failures are mapped the same way
 * in both: an HttpException becomes an error Response with the same status code, and any other
 * exception becomes null.
 */
package com.velsator.mobile.a2a.api

import app.koin.CityInfoApi
import com.velsator.mobile.a2a.api.models.CityInfoCode
import com.velsator.mobile.a2a.api.models.CityInfoCodeRequest
import com.velsator.mobile.a2a.api.models.VademecumReportingAttachment
import com.velsator.mobile.a2a.api.models.VademecumReportingRequest
import com.velsator.mobile.a2a.api.models.VademecumReportingResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

class ApiFuaManager {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException inside the
     * try blocks below, so the method returns null instead of crashing.
     */
    lateinit var service: CityInfoApi

    suspend fun getCityInfoCode(
        cittaCodice: String
    ): Response<List<CityInfoCode>>? {

        return try {
            val request = CityInfoCodeRequest(cittaCodice)
            service.getCityList(request)

        } catch (ex: Exception) {

            when (ex) {
                is HttpException -> {
                    // The error body is rebuilt from the exception's status message with no media
                    // type, so errorBody on the returned Response holds that text and not the
                    // server's original body.
                    val response = Response.error<List<CityInfoCode>>(ex.code(), ex.message().toResponseBody(null))
                    return response
                }
                else -> {
                    ex.printStackTrace()
                    return null
                }
            }
        }
    }

    suspend fun sendVademecumReporting(
        cityCode: String,
        reporterEmail: String,
        name: String,
        surname: String,
        subject: String,
        attachments: List<VademecumReportingAttachment>,
    ): Response<VademecumReportingResponse>? {
        return try {
            // The three fixed codes are sent unchanged on every report, ahead of the caller's
            // contact fields and attachments.
            val request = VademecumReportingRequest(
                cityCode,
                "CIT",
                "RIN",
                "S_5",
                reporterEmail,
                name,
                surname,
                subject,
                attachments
            )

            service.reportVademecum(request)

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
