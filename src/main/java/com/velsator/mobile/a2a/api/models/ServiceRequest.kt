package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Request body for a service lookup at an address.
 *
 * @property token request token.
 * @property lingua language code; required in the payload but may be `null`.
 * @property societa organisation identifier.
 * @property comune municipality identifier.
 * @property indirizzo street name.
 * @property civico house number.
 * @property latitudine latitude as string.
 * @property longitudine longitude as string.
 * @property tipoServizio optional service type.
 */
@Serializable
data class ServiceRequest(
    val token: String,
    val lingua: String?,
    val societa: String,
    val comune: String,
    val indirizzo: String,
    val civico: String,
    val latitudine: String,
    val longitudine: String,
    val tipoServizio: String? = null
)
