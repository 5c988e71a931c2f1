/*
 * Serializable geolocated item: coordinates and type are required when decoding, other fields
 * default to null, and the address alone can be reassigned.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GeoItem(
    val colore: String? = null,
    val icona: String? = null,
    var indirizzo: String? = null,
    val latitudine: String,
    val longitudine: String,
    val nome: String? = null,
    val note: String? = null,
    val tipoGeolocalizzato: String
)
