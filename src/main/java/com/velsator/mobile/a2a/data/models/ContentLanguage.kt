/*
 * Serializable holder of two strings, lingua and pubblicato.
 */
package com.velsator.mobile.a2a.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentLanguage(
    val lingua: String,
    val pubblicato: String
)
