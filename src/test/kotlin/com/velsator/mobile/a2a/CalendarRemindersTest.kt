/*
 * Drives MainActivity under Robolectric against the server that useStandInServer sets up, storing
 * one address before each start. The expected pickups come from services.json, read by the test
 * itself and filtered to the address and, through servicesOn, to a weekday. They are compared with
 * the calendar rows, Today's list and the reminders' alarms. The first reminder test goes through
 * the notification and exact-alarm prompts, while the others grant both up front. Each reminder
 * test then saves from the edit dialog and checks the reminder stored on the address, the
 * scheduled alarms and, in the last test, the notification the alarm posts.
 */
package com.velsator.mobile.a2a

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.listing.adapters.CalendarDayHolder
import app.storage.AddressPrefs
import app.ui.callbacks.ReminderEditDialogFragment
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.CalendarFragment
import com.velsator.mobile.a2a.fragments.RemindersFragment
import com.velsator.mobile.a2a.fragments.TodayFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The calendar, the reminders and the reminder alarm, from MainActivity on the stand-in's services. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the lists lay out the rows the tests read
@Config(qualifiers = "w360dp-h2000dp")
class CalendarRemindersTest {
    /**
     * This is a getter, so each read gets the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is re-read on each access, so waitUntil sees alarms set or cancelled after the call.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * It is set by start, and the tests call pause, resume and recreate on it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun standIn() {
        useStandInServer()
    }

    /**
     * Koin keeps one global context, and stopping it after each test lets the next test's
     * application start its own.
     */
    @After
    fun koin() = stopKoin()

    /** The stand-in's services (stubs/server/data) at via Roma 5, Milano. */
    private val services = JSONObject(File("stubs/server/data/services.json").readText()).getJSONArray("services").let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.filter { s ->
            s.getString("comune") == "Milano" && s.optString("civici", "dispari") == "dispari" &&
                (!s.has("vie") || s.getJSONArray("vie").toString().contains("VIA ROMA"))
        }
    }

    private fun servicesOn(day: Date): List<JSONObject> {
        // Calendar numbers Sunday 1 to Saturday 7, and this maps the week to Monday 1 to Sunday 7.
        // For example, Sunday becomes 7 and Monday becomes 1.
        val weekday = Calendar.getInstance().apply { time = day }.get(Calendar.DAY_OF_WEEK).let { if (it == 1) 7 else it - 1 }
        // The days array, for example [1,4], is turned into "1,4" and then into ["1", "4"], which
        // is matched as text. An empty array gives [""] and matches no weekday.
        return services.filter { it.getJSONArray("giorni").toString().trim('[', ']').split(",").contains("$weekday") }
    }

    /** Starts MainActivity for a stored address (via Roma 5, Milano, unless given) and waits for Today's pickups. */
    private fun start(address: Address = Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")): MainActivity {
        // The address must be stored before the activity is built, so that MainActivity finds it
        // on its first start.
        AddressPrefs(app).storeAddresses(listOf(address))
        // setup() takes the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().waitUntilTodayShowsItsPickups()
        return controller.get()
    }

    /**
     * This waits until the current screen is a T and is resumed, and only then casts it.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T {
        waitUntil { currentScreen().let { it is T && it.isResumed } }
        return currentScreen() as T
    }

    /** The rows a list has laid out (the screen is tall enough for a week of the calendar and for every reminder). */
    private fun RecyclerView.rows(): List<RecyclerView.ViewHolder> = (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it) }

    /** Turns on the reminder of [service] and opens its edit dialog. */
    private fun RemindersFragment.switchOn(service: String): ReminderEditDialogFragment {
        // Clicking the switch turns the reminder on, and the edit dialog is shown afterwards, so
        // the next line waits for its view.
        switchOf(service).performClick()
        waitUntil { childFragmentManager.findFragmentByTag("reminderEditDialog")?.view != null }
        return childFragmentManager.findFragmentByTag("reminderEditDialog") as ReminderEditDialogFragment
    }

    /**
     * This picks the first laid-out row that shows the service name, then takes that row's switch.
     */
    private fun RemindersFragment.switchOf(service: String): CompoundButton =
        binding.pickupList.rows().first { service in it.itemView.shownTexts() }.itemView.findViewById(R.id.item_reminder_switch)

    @Test
    fun calendarShowsTheDaysOfThePickupsAndTodayShowsThePickedDay() {
        val activity = start()
        // The view model is kept so that its state can be watched after the screen changes to the
        // calendar.
        val todayModel = activity.screen<TodayFragment>().todayViewModel
        val todayState = todayModel.uiState.value
        shadowOf(activity).clickMenuItem(R.id.menu_calendar_item)
        val calendar = activity.screen<CalendarFragment>()
        waitUntil { calendar.binding.list.adapter != null && calendar.binding.list.childCount > 0 }
        // The calendar has Today reload the address's day as well; a day is picked once that load is in.
        waitUntil { todayModel.uiState.value !== todayState }
        // This keeps only the day rows among the list's holders.
        val days = calendar.binding.list.rows().filterIsInstance<CalendarDayHolder>()

        // The first week: each day with services is listed with an icon per service; the others are not listed.
        val format = SimpleDateFormat("EEE dd", Locale.getDefault())
        // These are today and the six days after it.
        val week = (0 until 7).map { Calendar.getInstance().apply { add(Calendar.DATE, it) }.time }
        // This maps each row's "EEE dd" text to how many of its eight icons are visible.
        val listed = days.associate { day ->
            day.dateText.text.toString() to with(day) { listOf(icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8) }.count { it.visibility == View.VISIBLE }
        }
        // The expected value is the day's service count, or null when the day has none, which
        // means no row may carry that date. For example, a day with two services needs exactly two
        // visible icons. The date is the message.
        week.forEach { assertEquals(format.format(it), servicesOn(it).size.takeIf { n -> n > 0 }, listed[format.format(it)]) }

        // Picking a later day hands it to Today, which shows that day's pickups.
        val picked = week.drop(1).first { servicesOn(it).isNotEmpty() }
        // This taps the row of the first day after today that has services.
        days.first { it.dateText.text == format.format(picked) }.itemView.performClick()
        val today = activity.screen<TodayFragment>()
        // The action bar title changes to the picked day in the activity's own date format once
        // Today has taken the day.
        waitUntil { activity.supportActionBar?.title == activity.dateFormat.format(picked) }
        // Only services with tipoRaccolta "1" are expected among the pickups, named by their
        // oggetto.
        val pickups = servicesOn(picked).filter { it.getString("tipoRaccolta") == "1" }.map { it.getString("oggetto") }
        waitUntilEquals(pickups) {
            // Other texts on Today are dropped, keeping only service names, so the list is
            // compared in order with the expected pickups.
            today.requireView().findViewById<View>(R.id.today_pickup_list).shownTexts().filter { name -> services.any { it.getString("oggetto") == name } }
        }
    }

    @Test
    fun remindersAskForTheirPermissionsThenStoreAndScheduleAReminderAndCancelIt() {
        val activity = start()
        activity.openDrawerItem("Promemoria")
        val reminders = activity.screen<RemindersFragment>()
        // A new install has no notification permission: the screen asks for it (request 2001).
        assertEquals(app.getString(R.string.push_permission_not_available), reminders.binding.labelFieldCityNotAvailable.text)
        // The click on the button starts the permission request, which the next line reads back.
        reminders.binding.pushPermissionButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric does not answer the request itself, so the permission is granted and then
        // the result is handed to the activity by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Back from the system screen, the exact alarms are asked for.
        controller.pause().resume()
        assertEquals(app.getString(R.string.set_exact_alarm_not_available), reminders.binding.labelFieldCityNotAvailable.text)
        // The click on the same button now opens the system's exact-alarm settings instead of a
        // permission request.
        reminders.binding.pushPermissionButton.performClick()
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(activity).nextStartedActivity.action)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // This pause and resume acts as the return from settings, so the screen checks the
        // permission again and shows the reminders.
        controller.pause().resume()
        assertEquals(View.VISIBLE, reminders.binding.remindersScrollView.visibility)
        waitUntil { reminders.binding.pickupList.adapter != null && reminders.binding.pickupList.childCount > 0 }

        // CARTA (Mondays), two days before at 19:30.
        val dialog = reminders.switchOn("CARTA")
        // Saving with two days before at 19:30 should schedule alarms on Saturdays, since CARTA
        // falls on Mondays.
        dialog.binding.twoDaysButton.performClick()
        dialog.binding.timePicker.hour = 19
        dialog.binding.timePicker.minute = 30
        dialog.binding.saveButton.performClick()
        waitUntil { alarms.isNotEmpty() }

        // A new AddressPrefs reads the stored address, whose reminder list must hold exactly one
        // CARTA reminder.
        val stored = AddressPrefs(app).addresses!!.single().reminders!!.single { it.cityService.oggetto == "CARTA" }
        // The four fields are compared as one list, so a single failure shows all of them.
        assertEquals(listOf(true, 19, 30, 2), listOf(stored.enabled, stored.hour, stored.minute, stored.daysBefore))
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Each alarm must go off on a Saturday at 19:30. Adding two days gives the pickup Monday,
        // which must match the "reminder_date" extra in yyyyMMdd form.
        alarms.forEach {
            val time = Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }
            assertEquals(listOf(Calendar.SATURDAY, 19, 30), listOf(time.get(Calendar.DAY_OF_WEEK), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)))
            time.add(Calendar.DATE, 2)
            assertEquals(dateFormat.format(time.time), shadowOf(it.operation).savedIntent.getStringExtra("reminder_date"))
        }

        // Turning it off cancels its alarms and keeps it, off, on the address.
        reminders.switchOf("CARTA").performClick()
        // Turning the switch off cancels the alarms asynchronously, so the test waits until none
        // are scheduled.
        waitUntil { alarms.isEmpty() }
        assertFalse(AddressPrefs(app).addresses!!.single().reminders!!.single { it.cityService.oggetto == "CARTA" }.enabled)
    }

    @Test
    fun anAddressWithoutStreetCleaningListsItsPickupsAndStoresAReminder() {
        // Both permissions are granted before start, so the reminders screen goes straight to its
        // list.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Corso Mazzini has no street cleaning in the stand-in's services: its placeholder service has no dates.
        val activity = start(Address("Casa", 45.5403, 10.22012, "Brescia", "corso mazzini", "2", "APRICA"))
        activity.openDrawerItem("Promemoria")
        val reminders = activity.screen<RemindersFragment>()
        waitUntil { reminders.binding.pickupList.adapter != null && reminders.binding.pickupList.childCount > 0 }
        val shown = reminders.binding.pickupList.shownTexts()
        // The missing name is the message of each assertion.
        listOf("CARTA", "INDIFFERENZIATA", "PLASTICA", "UMIDO", "VETRO E METALLI").forEach { assertTrue(it, it in shown) }

        // Rotated with the edit dialog open, the screen comes back without it, and the reminder can be set again.
        reminders.switchOn("PLASTICA")
        // recreate() replaces the activity and its fragments, as a rotation does. The old
        // reminders fragment is no longer used after this.
        controller.recreate()
        // controller.get() now gives the new activity instance.
        val again = controller.get().screen<RemindersFragment>()
        waitUntil { again.binding.pickupList.adapter != null && again.binding.pickupList.childCount > 0 }
        // The edit dialog left open before recreation must not come back.
        assertEquals(null, again.childFragmentManager.findFragmentByTag("reminderEditDialog"))

        // The reminder can be turned on again from the new screen.
        val dialog = again.switchOn("PLASTICA")
        dialog.binding.oneDayButton.performClick()
        dialog.binding.saveButton.performClick()
        waitUntil { alarms.isNotEmpty() }
        assertTrue(AddressPrefs(app).addresses!!.single().reminders!!.single { it.cityService.oggetto == "PLASTICA" }.enabled)
    }

    @Test
    fun theAlarmOfASameDayReminderPostsItsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = start()
        activity.openDrawerItem("Promemoria")
        val reminders = activity.screen<RemindersFragment>()
        waitUntil { reminders.binding.pickupList.adapter != null && reminders.binding.pickupList.childCount > 0 }
        // The same day needs a confirmation.
        val dialog = reminders.switchOn("VETRO")
        dialog.binding.sameDayButton.performClick()
        val confirm = dialogShownBy { dialog.binding.saveButton.performClick() }
        // The confirmation's positive button is what makes the reminder save and schedule its
        // alarms.
        confirm.findViewById<View>(R.id.alert_dialog_positive)!!.performClick()
        waitUntil { alarms.isNotEmpty() }

        // The first alarm goes off: its receiver posts the notification on the reminders channel.
        val alarm = alarms.minBy { it.triggerAtTime }
        // The intent is read before the alarm is sent, so its extras can be compared with the
        // notification.
        val intent = shadowOf(alarm.operation).savedIntent
        // Sending the PendingIntent delivers it as the alarm would.
        alarm.operation!!.send()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.activeNotifications.isNotEmpty() }
        val posted = notifications.activeNotifications.single()
        // The notification id must equal the intent's "requestCode" extra, which is read as 0 when
        // absent.
        assertEquals(intent.getIntExtra("requestCode", 0), posted.id)
        val notification = posted.notification
        assertEquals("PULIAMO_REMINDERS_CHANNEL", notification.channelId)
        // The title is the address's city and the service, joined by ": ".
        assertEquals("Milano: VETRO", notification.extras.getCharSequence("android.title").toString())
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).parse(intent.getStringExtra("reminder_date")!!)!!
        // The text holds the reminder date as "dd MMM" in the default locale, followed by "
        // \n06:00".
        assertEquals("Ricorda la raccolta del ${SimpleDateFormat("dd MMM", Locale.getDefault()).format(day)} \n06:00",
            notification.extras.getCharSequence("android.text").toString())
        assertTrue(notification.getLargeIcon() != null)
    }
}
