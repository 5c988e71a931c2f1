/*
 * Serializable envelope with a code, a message and a payload that defaults to null.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val codice: String,
    val messaggio: String,
    val risultato: T? = null
)
