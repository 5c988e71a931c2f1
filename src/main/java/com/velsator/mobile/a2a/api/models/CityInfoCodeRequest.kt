/*
 * Serializable holder for a single azienda string, encoded under that same property name.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CityInfoCodeRequest(
    val azienda: String
) {

}
