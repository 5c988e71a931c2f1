package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Address autocomplete suggestion.
 *
 * @property id suggestion identifier.
 * @property value human-readable address label.
 * @property type suggestion type.
 * @property details parsed address components; optional.
 */
@Serializable
data class Suggestion(
    val id: String,
    val value: String,
    val type: String,
    val details: AddressDetails? = null
)
