/*
 * Builds about a year of street-cleaning calendar entries for one address and publishes them
 * through addressLoaded as one Event. Each day is matched to the first washing service performed
 * on it. Each match becomes a StreetCleaningEvent whose text follows isParkingAllowed and whose
 * icon comes from the bell icon table.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.utils.Event
import app.addresses.CalendarIcon
import app.addresses.StreetCleaningEvent
import app.di.WasteIconTables
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal suspend fun InfoSostaDetailViewModel.loadAddress(address: Address) {
    // A missing services result publishes an empty event list and ends here.
    val services = addressRepository.loadServicesForAddress(address).data ?: run {
        addressLoaded.value = Event(emptyList<StreetCleaningEvent>())
        return
    }

    // For each of the coming days, the first washing service performed on that date
    val nextWashingDates = mutableMapOf<Date, CityService>()
    // Starting from now keeps today's time of day in every key. The step for i of 1 adds zero
    // days, so the dates run from today to today plus 363.
    Calendar.getInstance(TimeZone.getDefault()).apply { time = Date() }.let { c ->
        for (i in 1..364) {
            if (i == 1) {
                c.add(Calendar.DATE, 0)
            } else {
                c.add(Calendar.DATE, 1)
            }
            val currentDate = c.time
            val nextWashingService = services
                .find { it.isPerformedOn(currentDate) && it.isWashing }
            if (nextWashingService != null) {
                nextWashingDates[currentDate] = nextWashingService
            }
        }
    }

    val result = nextWashingDates
        .toList()
        .map {
            // An icona with no table entry falls back to the placeholder street drawable in grey
            // #676767. Because mutableMapOf keeps insertion order, the events come out in date
            // order.
            val (icon: Int, color: String?) =
                (WasteIconTables.bellIconsByCode as Map<String?, Int>)[it.second.icona]?.let { icon ->
                    icon to it.second.colore
                } ?: R.drawable.ic_placeholder_strade to "#676767"
            StreetCleaningEvent(
                it.first,
                if (!it.second.isParkingAllowed) "Spazzamento strade con possibile divieto di sosta"
                else "Spazzamento strade senza divieto di sosta",
                CalendarIcon(icon, color)
            )
        }
    addressLoaded.value = Event(result)
}
