/*
 * Mutable serializable reminder settings: a CityService with an on/off flag, hour, minute and
 * days-before offset.
 */
package com.velsator.mobile.a2a.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Reminder(
    var cityService: CityService,
    var enabled: Boolean,
    var hour: Int,
    var minute: Int,
    var daysBefore: Int
)
