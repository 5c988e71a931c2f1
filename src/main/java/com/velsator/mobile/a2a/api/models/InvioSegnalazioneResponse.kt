/*
 * Serializable type with two required strings, codice and messaggio, read when decoding.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class InvioSegnalazioneResponse(val codice: String, val messaggio: String)
