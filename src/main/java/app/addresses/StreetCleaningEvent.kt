package app.addresses

import java.util.Date

/**
 * A day with street cleaning at an address, with the text and icon the calendar shows for it.
 */
data class StreetCleaningEvent(
    @JvmField val date: Date,
    @JvmField val description: String,
    @JvmField val icon: CalendarIcon,
)
