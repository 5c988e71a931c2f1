/*
 * Holds four serializable boolean flags, one per named field.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to true, so GeocodeFields() turns on all four.
 */
@Serializable
data class GeocodeFields(
    val codiceComune: Boolean = true,
    val descrizioneComune: Boolean = true,
    val descrizioneVia: Boolean = true,
    val numeroCivico: Boolean = true
)
