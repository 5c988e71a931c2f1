/*
 * Holds a decoded response with one required string and ten nullable string, integer or boolean
 * values.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * With no default values, every key, nullable ones included, must appear in decoded input unless
 * the Json configuration relaxes this; only origine rejects null.
 */
@Serializable
data class InfoTracciamentoResponse(
    val origine: String,
    val cap: Int?,
    val comune: String?,
    val via: String?,
    val civico: Int?,
    val barrato: String?,
    val limiteVelocita: Int?,
    val descrizioneQuartiere: String?,
    val centroAllargato: Boolean?,
    val calendario: Int?,
    val tempoLatenza: Int?
)
