package com.velsator.mobile.a2a.api

import app.koin.CityInfoApi
import app.network.retrofit.ApiResponse2
import app.ui.reports.MessageFactory
import com.velsator.mobile.a2a.api.models.CityInfoCodeRequest
import com.velsator.mobile.a2a.api.models.VademecumReportingRequest
import retrofit2.HttpException

class ApiFuaManager {

    lateinit var service: CityInfoApi

    /**
     * Returns the server response, a response built from the HTTP status and message on
     * HttpException, or null for any other failure.
     */
    suspend fun getCityInfoCode(
        cittaCodice: String?
    ): ApiResponse2? {

        return try {
            val request = CityInfoCodeRequest(cittaCodice)
            service.getCityList(request)

        } catch (ex: Exception) {

            when (ex) {
                is HttpException -> {
                    val response = ApiResponse2.create(ex.code(),MessageFactory.create(ex.message(),null))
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
        cityCode: String?,
        cognome: String?,
        nome: String?,
        email: String?,
        telefono: String?,
        uris: List<String>?,
    ): ApiResponse2? {
        return try {
            // The three fixed codes are sent unchanged on every report, ahead of the caller's
            // contact fields and uris.
            val request = VademecumReportingRequest(
                cityCode,
                "CIT",
                "RIN",
                "S_5",
                cognome,
                nome,
                email,
                telefono,
                uris
            )

            service.reportVademecum(request)

        } catch (ex: Exception) {

            // Only HttpException keeps a status code; any other exception is printed and yields
            // null, so callers must handle null.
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
