/*
 * Serializable value holding two strings, codComune and descComune, each encoded under its own
 * property name.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CityInfoCode(
    val codComune: String,
    val descComune: String,
) {
}
