/*
 * Serializable wrapper holding one non-null string, encoded as a single token field.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val token: String
)
