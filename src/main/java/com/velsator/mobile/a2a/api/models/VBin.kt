/*
 * Serializable record in which iconId must be non-null, while color, desc and id accept null.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class VBin(
    val color: Int?,
    val desc: String?,
    val iconId: String,
    val id: Int?
)
