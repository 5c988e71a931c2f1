/*
 * Builds the service calendar: for each of the next 364 days it collects the services performed
 * that day. It then turns each such day into a CalendarDay carrying an icon and colour per
 * service, and publishes the whole list once as an Event on calendarState.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.CalendarDay
import app.addresses.CalendarIcon
import app.di.WasteIconTables
import com.velsator.mobile.a2a.data.models.CityService
import com.velsator.mobile.a2a.utils.Event
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.TimeZone

/**
 * Days with no service are left out, while a day whose services all lack an icon in
 * bellIconsByCode still appears, with an empty icon list.
 */
fun CalendarViewModel.getCalendar(services: List<CityService>) {
    val listDates = LinkedHashMap<Date, List<CityService>>()

    // Starting from the current moment, the dates keep the present time of day; repeat(364) covers
    // today through today plus 363 days, and LinkedHashMap keeps them in that order.
    Calendar.getInstance(TimeZone.getDefault()).apply {
        this.time = Date()
        repeat(364) {
            // the first day checked is today
            if (it == 0) {
                this.add(Calendar.DATE, 0)
            } else {
                this.add(Calendar.DATE, 1)
            }
            // Calendar returns a new Date on each call, so each key keeps its own day while the
            // calendar moves on.
            val time = this.time
            mutableListOf<CityService>()
                .apply {
                    services.forEach { service ->
                        // Controlla se il giorno è disponibile per la specifica campagna
                        if (service.isPerformedOn(time)) {
                            this.add(service)
                        }
                    }
                }
                .let { list ->
                    if (list.isNotEmpty()) {
                        listDates[time] = list
                    }
                }
        }
    }

    listDates
        .map { data ->
            CalendarDay(
                data.key,
                ArrayList(data.value.mapNotNull { service ->
                    (WasteIconTables.bellIconsByCode as Map<String?, Int>)[service.icona]
                        ?.let { res ->
                            CalendarIcon(
                                res,
                                service.colore,
                            )
                        }
                }),
            )
        }
        .also {
            // Assigning value requires the main thread.
            calendarState.value = Event(it)
        }
}
