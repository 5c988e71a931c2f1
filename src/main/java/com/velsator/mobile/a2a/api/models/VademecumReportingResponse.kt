/*
 * Holds codEsito, descEsito and an integer httpCode as one serializable value.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class VademecumReportingResponse(
    val codEsito: String,
    val descEsito: String,
    val httpCode: Int
)
