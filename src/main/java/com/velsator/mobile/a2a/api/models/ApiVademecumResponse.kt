/*
 * Serializable envelope for paged results, holding a code, a message and an optional list payload.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiVademecumResponse<T>(
    val codice: String,
    val messaggio: String,
    val risultatoList: T? = null,
    val first: String? = null,
    val last: String? = null,
    val size: String? = null,
    val totalElements: String? = null,
    val totalPages: String? = null
)
