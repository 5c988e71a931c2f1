/*
 * Serializable address record where only barrato may be null and civico is an Int.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AddressDetails (
    val comune: String,
    val via: String,
    val civico: Int,
    val barrato: String?
)
