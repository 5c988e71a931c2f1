package app.addresses

import java.util.Date

/** A street-cleaning day of an address: its date, what happens and the icon it is shown with. */
data class StreetCleaningEvent(
    @JvmField val date: Date,
    @JvmField val description: String,
    @JvmField val icon: CalendarIcon
)
