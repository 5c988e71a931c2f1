/*
 * Serializable location record with latitude and longitude as Double values; segnalazione is the
 * only property that accepts null.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiAddress(
    val codComune: String,
    val latitudine: Double,
    val longitudine: Double,
    val numCivico: String,
    val segnalazione: AddressWarning?,
    val nomeVia: String,
    val via: String,
    val viario: Int
)
