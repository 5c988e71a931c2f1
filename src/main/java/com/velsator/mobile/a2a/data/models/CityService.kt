/*
 * Models one scheduled city service at an address and turns its hex-encoded frequency into
 * calendar dates. Construction runs setupDates, which fills serviceDates with yyyyMMdd strings.
 * nextServiceDate and isPerformedOn read that list, so both depend on the day setupDates last ran.
 * The parking and washing flags compare oggetto, ignoring case, against label lists in
 * WasteIconTables, and isPickup is the negation of isWashing.
 */
package com.velsator.mobile.a2a.data.models

import app.di.WasteIconTables
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CityService(
    var civico: String,
    var comune: String,
    val colore: String?,
    val data: String,
    val frequenza: String,
    val icona: String?,
    val idGeotiem: Int?,

    // Street address
    var indirizzo: String,
    val oggetto: String,
    val ora: String,
    val societa: String
) {
    /**
     * Excluded from serialization. It holds yyyyMMdd strings in ascending date order and is
     * written only by setupDates.
     */
    @Transient
    var serviceDates = mutableListOf<String>()
        private set

    init {
        setupDates()
    }

    /**
     * Builds an address-only entry. Its frequency "0" expands to four bits, under 365, so
     * serviceDates stays empty and isUnavailable returns true.
     */
    constructor(street: String, civico: String = "", comune: String = "") : this(
        civico, comune, "", "", "0", "", null, street, "", "", ""
    )

    // Expands the hex frequency into one bit per day, starting from today
    private fun setupDates() {
        serviceDates = mutableListOf()
        var datesString = ""
        // Each hex digit becomes four bits, most significant first: 'A' is lowercased to 'a' and
        // yields "1010". Any character that is not a hex digit adds nothing.
        for (i in frequenza.indices) {
            datesString =
                when (frequenza.lowercase(Locale.getDefault())[i]) {
                    '0' -> datesString + "0000"
                    '1' -> datesString + "0001"
                    '2' -> datesString + "0010"
                    '3' -> datesString + "0011"
                    '4' -> datesString + "0100"
                    '5' -> datesString + "0101"
                    '6' -> datesString + "0110"
                    '7' -> datesString + "0111"
                    '8' -> datesString + "1000"
                    '9' -> datesString + "1001"
                    'a' -> datesString + "1010"
                    'b' -> datesString + "1011"
                    'c' -> datesString + "1100"
                    'd' -> datesString + "1101"
                    'e' -> datesString + "1110"
                    'f' -> datesString + "1111"
                    else -> datesString
                }
        }

        // Fewer than 365 bits leaves serviceDates empty. For example, 92 hex digits give 368 bits,
        // covering indices 0 to 367.
        if (datesString.length < 365) {
            return
        }

        val df = SimpleDateFormat("yyyyMMdd", Locale.US)
        // The calendar starts at midnight of the current local day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // The bit index falls while the calendar moves forward one day per step, so bit 367 maps
        // to today and bit 0 to 367 days later.
        for (i in 367 downTo 0) {
            if (datesString[i] == '1') {
                val localString = df.format(calendar.time)
                serviceDates.add(localString)
            }
            calendar.add(Calendar.DATE, 1)
        }
    }

    val id: String
        get() = indirizzo + oggetto + civico + comune

    /**
     * When the list is empty it is rebuilt relative to the current day. The result is the earliest
     * marked date, or null if none is marked.
     */
    val nextServiceDate: String? get() {
        if (serviceDates.isEmpty()) {
            setupDates()
        }
        return serviceDates.firstOrNull()
    }

    fun isPickup(): Boolean = !isWashing

    fun isUnavailable(): Boolean = frequenza.isEmpty() || (frequenza.equals("0", ignoreCase = true))

    /**
     * True when no label in parkingBanLabels equals oggetto, ignoring case.
     */
    val isParkingAllowed: Boolean
        get() = WasteIconTables.parkingBanLabels
            .firstOrNull { it.equals(oggetto, ignoreCase = true) }
            .isNullOrEmpty()

    val isParkingMaybeAllowed: Boolean
        get() = !WasteIconTables.possibleParkingBanLabel
            .firstOrNull { it.equals(oggetto, ignoreCase = true) }
            .isNullOrEmpty()

    val isParkingNotInfo: Boolean
        get() = !WasteIconTables.streetSweepingLabel
            .firstOrNull { it.equals(oggetto, ignoreCase = true) }
            .isNullOrEmpty()

    /**
     * True when some label in restrictedParkingLabels equals oggetto, ignoring case.
     */
    val isWashing: Boolean
        get() = !WasteIconTables.restrictedParkingLabels
            .firstOrNull { it.equals(oggetto, ignoreCase = true) }
            .isNullOrEmpty()

    fun isPerformedOn(date: Date?): Boolean {
        if (date == null) {
            return false
        }

        // An empty frequency matches every date
        if(frequenza.isEmpty()) {
            return true
        }

        // Only the yyyyMMdd form is compared, so the time of day carried by date does not change
        // the lookup in serviceDates.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.time = date
        calendar[Calendar.HOUR] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        val df: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        val localString = df.format(calendar.time)
        return serviceDates.contains(localString)
    }
}
