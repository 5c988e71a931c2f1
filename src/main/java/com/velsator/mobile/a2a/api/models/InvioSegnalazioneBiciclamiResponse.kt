/*
 * Holds a reply with two required String fields, codice and messaggio, mapped by
 * kotlinx.serialization.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class InvioSegnalazioneBiciclamiResponse(
    val codice: String,
    val messaggio: String
)
