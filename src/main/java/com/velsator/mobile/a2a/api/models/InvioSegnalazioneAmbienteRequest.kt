/*
 * Holds one report submission as a kotlinx-serializable value with coordinates, a string-encoded
 * photo field and an optional token.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Because token defaults to null, callers may omit it, and default Json settings leave it out of
 * the encoded output.
 */
@Serializable
data class InvioSegnalazioneAmbienteRequest(
    val cognome: String,
    val comune: String,
    val email: String,
    val foto: String,
    val indirizzo: String,
    val latitudine: Double,
    val longitudine: Double,
    val nome: String,
    val privacy: String,
    val segnalazione: String,
    val societa: String,
    val token: String? = null
)
