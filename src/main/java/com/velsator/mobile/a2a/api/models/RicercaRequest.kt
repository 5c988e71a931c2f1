/*
 * Serializable request body for an address search by municipality, street, house number and place
 * ID.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * barrato is the only parameter with a default, which is null.
 */
@Serializable
data class RicercaRequest(
    val token: String,
    val comune: String,
    val via: String,
    val civico: Int,
    val barrato: String? = null,
    val placeID: String,
    val sistemaChiamante: String
)
