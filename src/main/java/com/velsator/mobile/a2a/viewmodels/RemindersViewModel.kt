/*
 * View model that shows and edits the reminders stored on one address. The address must be set
 * first; until then loadData and setReminderEnabled return without doing anything. loadData passes
 * the address to loadRemindersData in viewModelScope, and each toggle saves the address, calls the
 * scheduler and reloads.
 */
package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addresses.ReminderState
import app.di.AlarmScheduler
import app.screens.ScreenTracker
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.Reminder
import com.velsator.mobile.a2a.data.repositories.AddressRepository
import com.velsator.mobile.a2a.data.repositories.CityRepository
import kotlinx.coroutines.launch

/**
 * Pickup and street-cleaning reminders of one address. Turning a reminder on or off stores it on
 * the address and has the scheduler set or cancel its alarms.
 */
class RemindersViewModel(
    val addressRepository: AddressRepository,
    @JvmField val reminderScheduler: AlarmScheduler,
    val reminderRepository: CityRepository,
    @JvmField val tracker: ScreenTracker,
) : ViewModel() {

    /**
     * Null until the screen sets it. Every method here returns early while it is null.
     */
    @JvmField
    var address: Address? = null

    /**
     * The address line shown above the reminder lists.
     */
    @JvmField
    val remindersData = MutableLiveData<String>()

    @JvmField
    val uiState = MutableLiveData<ReminderState>()

    /** [remindersData] under the name the dictionary's service map sets. */
    @JvmField
    val addressLine: MutableLiveData<String> = remindersData

    /** [uiState] under the name the dictionary's service map observes. */
    @JvmField
    val services: LiveData<ReminderState> = uiState

    /**
     * Whether the city has street cleaning, so the washing reminders are shown too.
     */
    var showAll = false

    fun loadData() {
        val current = address ?: return
        viewModelScope.launch { loadRemindersData(current) }
    }

    /** [loadData], as the dictionary's service map calls it. */
    fun load() = loadData()

    fun setReminderEnabled(reminder: Reminder, enabled: Boolean) {
        val current = address ?: return
        // The reminder passed in is changed in place before it is stored, so the caller's object
        // shows the new state too.
        reminder.enabled = enabled
        val reminders = current.reminders?.toMutableList() ?: mutableListOf()
        // Reminders are matched by their city service id. A match is replaced, otherwise the
        // reminder is appended, so toggling the same service twice adds no second entry.
        val index = reminders.indexOfFirst { it.cityService.id == reminder.cityService.id }
        if (index >= 0) reminders[index] = reminder else reminders.add(reminder)
        current.reminders = reminders
        addressRepository.updateAddress(current, false)
        // Called for both on and off. The enabled flag is already set when the scheduler receives
        // the reminder.
        reminderScheduler.schedule(reminder)
        loadData()
    }
}
