package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * A service offered by the API.
 *
 * @property id service identifier.
 * @property title human-readable service name.
 */
@Serializable
data class Service(
    val id: String,
    val title: String
)
