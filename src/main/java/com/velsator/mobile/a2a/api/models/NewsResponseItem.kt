/*
 * Models a serializable news item and derives a communication type and dates from its raw strings.
 * Both date methods parse with the same pattern, which has no zone, so the default time zone
 * applies.
 */
package com.velsator.mobile.a2a.api.models

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NewsResponseItem(
    val id: String,
    val type: String,
    val title: String,
    val url: String,
    val services: List<Service>,
    val date: String
) {
    @Transient
    var location: String? = null

    private val inputFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * A type with no matching entry maps to NOT_HANDLED.
     */
    val comunicationType: A2ANewsCommunicationType
        get() = A2ANewsCommunicationType.entries.find { it.value == type } ?: A2ANewsCommunicationType.NOT_HANDLED

    fun getDateParsed(): Date? {
        return try {
            inputFormat.parse(date)
        } catch (e: Exception) {
            // A malformed date yields the current time, so this never returns null.
            Date()
        }
    }

    fun getFormattedDisplayDate(): String {
        return try {
            val parsed = inputFormat.parse(date)
            SimpleDateFormat("dd/MM/yyyy").format(parsed)
        } catch (e: Exception) {
            // A malformed date is shown as its raw string.
            date
        }
    }

}
