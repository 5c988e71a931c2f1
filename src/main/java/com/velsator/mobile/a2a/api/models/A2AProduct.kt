/*
 * Holds a product record decoded with kotlinx.serialization; response_type is its only
 * non-nullable field, while parts and vBins are nullable lists.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class A2AProduct (
    val barcode: String?,

    val brand: String?,

    val desc: String?,

    val image_url: String?,

    val parts: List<Part>?,

    val response_type: Int,

    val vBins: List<VBin>?
)
