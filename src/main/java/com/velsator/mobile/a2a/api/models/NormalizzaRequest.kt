/*
 * Serializable request body: a value, an optional source, and details defaulting to false.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class NormalizzaRequest (
    val value: String,
    val source: String? = null,
    val details: Boolean? = false
)
