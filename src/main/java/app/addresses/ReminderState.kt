/*
 * States of the reminders screen: RemindersEmpty until loaded, then RemindersLoaded; being sealed,
 * a when over them needs no else branch.
 */
package app.addresses

import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.Reminder

/**
 * State of the reminders screen.
 */
sealed class ReminderState

/**
 * The reminders of [address], split into pickups and washings; [washingEnabled] tells whether the
 * city has washings.
 */
class RemindersLoaded(
    @JvmField val address: Address,
    bins: List<Reminder>,
    washers: List<Reminder>,
    showAll: Boolean,
) : ReminderState() {
    /**
     * Pickups keep the caller's list as given, while washings get their own copy.
     */
    @JvmField
    val pickupReminders: List<Reminder> = bins

    @JvmField
    val washingReminders: ArrayList<Reminder> = ArrayList(washers)

    @JvmField
    val washingEnabled: Boolean = showAll

    /**
     * Read from address on every access, not from the split lists.
     */
    val reminders: List<Reminder>?
        get() = address.reminders
}

/**
 * No reminders loaded yet.
 */
object RemindersEmpty : ReminderState()
