/*
 * Stores all schedules as one JSON list under a single key; every call reads and decodes the whole
 * list.
 */
package app.storage

import com.velsator.mobile.a2a.data.models.Schedule
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The request codes of the reminder alarms set for each service, kept in [AddressPrefs].
 */
class ScheduleDatabase(private val addressPrefs: AddressPrefs) {

    fun get(serviceId: String): Schedule? = all().firstOrNull { it.serviceId == serviceId }

    /**
     * Replaces the schedule stored for the same service.
     */
    fun put(schedule: Schedule) {
        // Putting a schedule for a service that is already stored drops the old entry and appends
        // the new one, so that service moves to the end of the list.
        write(all().filter { it.serviceId != schedule.serviceId } + schedule)
    }

    fun remove(serviceId: String) {
        write(all().filter { it.serviceId != serviceId })
    }

    /**
     * Empty when nothing has been stored; invalid JSON throws.
     */
    private fun all(): List<Schedule> =
        addressPrefs.prefs.getString(KEY_SCHEDULES, null)?.let { Json.decodeFromString(scheduleList, it) }
            ?: emptyList()

    private fun write(schedules: List<Schedule>) {
        addressPrefs.prefs.edit().putString(KEY_SCHEDULES, Json.encodeToString(scheduleList, schedules)).apply()
    }

    private companion object {
        const val KEY_SCHEDULES = "SCHEDULES"
        val scheduleList = ListSerializer(Schedule.serializer())
    }
}
