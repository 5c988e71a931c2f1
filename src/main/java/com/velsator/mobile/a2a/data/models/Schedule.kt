/*
 * Immutable serializable record pairing a service id string with a list of integer ids.
 */
package com.velsator.mobile.a2a.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Schedule(
    val serviceId: String,
    val ids: List<Int>
)
