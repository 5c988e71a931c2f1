/*
 * Serializable request body. target defaults to "cittadino" but is still written to the output,
 * and token stays null unless it is assigned later.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is an experimental kotlinx.serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ElencoServiziPuliamoRequest (
    val comune: String,
    @EncodeDefault val target: String = "cittadino",
    val tipo: String,
    var token: String? = null
) {

    companion object {
        const val SEGNALAZIONE  = "segnalazione"
        const val SEGNALAZIONE_GENERIC = "richiesta informazioni"
    }

}
