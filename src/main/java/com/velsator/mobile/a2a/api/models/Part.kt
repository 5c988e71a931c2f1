/*
 * Serializable part record whose fields are all nullable; vBinId may also contain null entries.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Part(
    val category: String?,
    val categoryId: Int?,
    val desc: String?,
    val material: String?,
    val materialCode: String?,
    val materialId: Int?,
    val vBinId: List<Int?>?
)
