/*
 * Carries one request body as an immutable value for kotlinx.serialization; the coordinates are
 * Doubles and the remaining fields are Strings.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Only token has a default, null, so it alone may be left out when constructing.
 */
@Serializable
data class InvioSegnalazioneBiciclamiRequest(
    val cognome: String,
    val comune: String,
    val email: String,
    val foto1: String,
    val foto2: String,
    val indicazione: String,
    val indirizzo: String,
    val latitudine: Double,
    val longitudine: Double,
    val nome: String,
    val privacy: String,
    val societa: String,
    val telefono: String,
    val testo: String,
    val token: String? = null
)
