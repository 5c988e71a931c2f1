/*
 * Serializable request body for a reverse geocode lookup of a coordinate pair in the given EPSG
 * reference system.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Callers that leave out type, maxDistance or elencoCivici get "reverseGeocode", 100 and true.
 */
@Serializable
data class ReverseGeocodeRequest(
    val token: String,
    val coordPair: String,
    val type: String = "reverseGeocode", 
    val epsg: Int,
    val fields: GeocodeFields? = null,
    val maxDistance: Int? = 100,
    val filtroComune: String? = null,
    val elencoCivici: Boolean? = true,
    val sistemaChiamante: String
)
