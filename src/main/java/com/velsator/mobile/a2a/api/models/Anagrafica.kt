/*
 * Serializable holder whose four properties lack defaults, so decoding requires every key.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Anagrafica(
    val codCampo: String,
    val exists: Boolean,
    val nomeCampo: String,
    val obbligatorio: Boolean
)
