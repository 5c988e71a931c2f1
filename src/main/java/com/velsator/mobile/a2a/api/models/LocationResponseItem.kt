/*
 * Serializable item that carries three required strings: id, title and slug.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class LocationResponseItem(
    val id: String,
    val title: String,
    val slug: String
)
