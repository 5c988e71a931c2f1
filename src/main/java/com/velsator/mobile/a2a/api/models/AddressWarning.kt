/*
 * Serializable record whose two fields, testo and url, are both non-null strings.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AddressWarning(
    val testo: String,
    val url: String
)
