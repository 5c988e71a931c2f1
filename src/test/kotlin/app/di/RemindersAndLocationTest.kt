package app.di

import android.app.Application
import org.robolectric.annotation.Config
import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.location.LocationHelper
import app.storage.AddressPrefs
import app.storage.ScheduleDatabase
import com.google.android.gms.location.LocationServices
import com.velsator.mobile.a2a.data.models.CityService
import com.velsator.mobile.a2a.data.models.Reminder
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemindersAndLocationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(AlarmManager::class.java)
    private val schedules = ScheduleDatabase(AddressPrefs(context))

    /** A service performed today + each of [days]: bit 367 - k of the 368 is day k. */
    private fun service(vararg days: Int): CityService {
        val bits = CharArray(368) { '0' }
        days.forEach { bits[367 - it] = '1' }
        val hex = BigInteger(String(bits), 2).toString(16).padStart(92, '0')
        return CityService("5", "Milano", "#00ff00", "", hex, "0001", null, "via Roma", "Carta", "20:00", "amsa")
    }

    private fun day(offset: Int): String =
        SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time)

    @Test
    fun aReminderSetsAnAlarmTheDayBeforeEachComingService() {
        val scheduler = AlarmScheduler(context, alarmManager, schedules)
        val reminder = Reminder(service(2, 9), true, 19, 30, 1)
        scheduler.schedule(reminder)

        val alarms = shadowOf(alarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
        val dates = alarms.map { shadowOf(it.operation).savedIntent.getStringExtra("reminder_date") }.toSet()
        assertEquals(setOf(day(2), day(9)), dates)
        val first = Calendar.getInstance().apply { timeInMillis = alarms.minOf { it.triggerAtTime } }
        assertEquals(19, first.get(Calendar.HOUR_OF_DAY))
        assertEquals(day(1), SimpleDateFormat("yyyyMMdd", Locale.US).format(first.time))
        assertEquals(2, schedules.get(reminder.cityService.id)?.ids?.size)

        scheduler.schedule(reminder.copy(enabled = false))
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
        assertNull(schedules.get(reminder.cityService.id))
    }

    @Test
    fun theLastKnownFixIsTheCurrentLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 45.46
            longitude = 9.19
            time = System.currentTimeMillis()
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        val helper = LocationHelper(0, false)
        helper.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        var found: Location? = null
        helper.getCurrentLocation({}, { found = it }, { throw it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(45.46, found!!.latitude, 1e-9)
    }
}
