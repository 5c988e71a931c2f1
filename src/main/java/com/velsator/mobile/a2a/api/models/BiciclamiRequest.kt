/*
 * Flat serializable record of thirteen fields, all non-null strings, so the coordinates, privacy
 * and photo values are also carried as text.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BiciclamiRequest(
    val token: String,
    val societa: String,
    val comune: String,
    val indirizzo: String,
    val latitudine: String,
    val longitudine: String,
    val nome: String,
    val cognome: String,
    val email: String,
    val telefono: String,
    val privacy: String,
    val indicazione: String,
    val foto1: String,
)
