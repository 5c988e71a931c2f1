/*
 * Serializable request carrying a token, x/y coordinates with their EPSG code, and the calling
 * system.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Only itinerario and orario may be omitted; they default to null.
 */
@Serializable
data class InfoTracciamentoRequest(
    val token: String,
    val x: Double,
    val y: Double,
    val epsg: Int,
    val itinerario: Int? = null,
    val orario: String? = null,
    val sistemaChiamante: String
)
