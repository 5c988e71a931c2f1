/*
 * Serializable request body whose six string fields, coordinates included, have no defaults and
 * must all be supplied.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class GeoRequest(
    val token: String,
    val societa: String,
    val comune: String,
    val latitudine: String,
    val longitudine: String,
    val num: String
)
