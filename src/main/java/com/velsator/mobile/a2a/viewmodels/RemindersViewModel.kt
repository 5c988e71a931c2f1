package com.velsator.mobile.a2a.viewmodels

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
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
import com.velsator.mobile.a2a.receivers.ReminderReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Pickup and street-cleaning reminders of one address. Turning a reminder on stores it on the
 * address and sets an alarm for the next day the service is performed; ReminderReceiver posts the
 * notification.
 */
class RemindersViewModel(
    val addressRepository: AddressRepository,
    @JvmField val reminderScheduler: AlarmScheduler,
    val reminderRepository: CityRepository,
    @JvmField val tracker: ScreenTracker,
) : ViewModel() {

    @JvmField
    var address: Address? = null

    /**
     * The address line shown above the reminder lists.
     */
    @JvmField
    val remindersData = MutableLiveData<String>()

    @JvmField
    val uiState = MutableLiveData<ReminderState>()

    /**
     * Whether the city has street cleaning, so the washing reminders are shown too.
     */
    var showAll = false

    fun loadData() {
        val current = address ?: return
        viewModelScope.launch { loadRemindersData(current) }
    }

    fun setReminderEnabled(reminder: Reminder, enabled: Boolean) {
        val current = address ?: return
        reminder.enabled = enabled
        val reminders = current.reminders?.toMutableList() ?: mutableListOf()
        val index = reminders.indexOfFirst { it.cityService.id == reminder.cityService.id }
        if (index >= 0) reminders[index] = reminder else reminders.add(reminder)
        current.reminders = reminders
        addressRepository.updateAddress(current, false)
        if (enabled) scheduleReminder(current, reminder) else cancelReminder(current, reminder)
        loadData()
    }

    /**
     * One alarm per address and service: the request code tells them apart, and cancelling
     * matches on it alone.
     */
    private fun reminderIntent(address: Address, reminder: Reminder, serviceDate: String?): PendingIntent {
        val context = reminderScheduler.context
        val requestCode = (address.label + reminder.cityService.id).hashCode()
        val intent = Intent(context, ReminderReceiver::class.java)
            .putExtra("reminder", Json.encodeToString(Reminder.serializer(), reminder))
            .putExtra("reminder_date", serviceDate)
            .putExtra("requestCode", requestCode)
        return PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The alarm goes off daysBefore days ahead of the next service day, at the chosen time, and
     * only when that moment is still to come; days are searched up to a year ahead.
     */
    private fun scheduleReminder(address: Address, reminder: Reminder) {
        val now = System.currentTimeMillis()
        val day = Calendar.getInstance()
        repeat(365) {
            if (reminder.cityService.isPerformedOn(day.time)) {
                val alarm = (day.clone() as Calendar).apply {
                    add(Calendar.DATE, -reminder.daysBefore)
                    set(Calendar.HOUR_OF_DAY, reminder.hour)
                    set(Calendar.MINUTE, reminder.minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                if (alarm.timeInMillis > now) {
                    val serviceDate = SimpleDateFormat("yyyyMMdd", Locale.US).format(day.time)
                    val pending = reminderIntent(address, reminder, serviceDate)
                    val alarmManager = reminderScheduler.alarmManager
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.timeInMillis, pending)
                    } else {
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.timeInMillis, pending)
                    }
                    return
                }
            }
            day.add(Calendar.DATE, 1)
        }
    }

    private fun cancelReminder(address: Address, reminder: Reminder) {
        reminderScheduler.alarmManager.cancel(reminderIntent(address, reminder, null))
    }
}
