/*
 * Serializable request body of twelve non-null String fields. None has a default, so kotlinx
 * decoding fails whenever any field is absent.
 */
package com.velsator.mobile.a2a.api.models

@kotlinx.serialization.Serializable
data class ReportingRequest(
    val token: String,
    val societa: String,
    val comune: String,
    val indirizzo: String,
    val latitudine: String,
    val longitudine: String,
    val nome: String,
    val cognome: String,
    val email: String,
    val privacy: String,
    val segnalazione: String,
    val foto: String
)
