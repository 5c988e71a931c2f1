/*
 * Checks AddressPrefs and ScheduleDatabase on Robolectric: the saved addresses and the Info Sosta
 * list are kept under separate keys and are read back by a second AddressPrefs, and a schedule put
 * again for a service replaces the earlier one.
 */
package app.storage

import android.app.Application
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.Schedule
import com.velsator.mobile.a2a.useDeviceKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressPrefsTest {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so the key store is in
     * place before the prefs field below builds AddressPrefs, whose encrypted preferences need a
     * master key.
     */
    init {
        useDeviceKeyStore()
    }

    private val prefs = AddressPrefs(RuntimeEnvironment.getApplication())

    private fun address(label: String) = Address(label, 45.46, 9.19, "Milano", "via Roma", "5", "AMSA")

    @Test
    fun addressesAndInfoSostaAddressesAreKeptApart() {
        // Each test starts with an empty store, so nothing is under the key and readAddresses
        // gives null.
        assertNull(prefs.addresses)
        prefs.storeAddresses(listOf(address("Casa")))
        prefs.storeServices(listOf(address("Ufficio"), address("Palestra")))

        // A new AddressPrefs has no state of its own, so these values can only come from the
        // shared preferences.
        val reread = AddressPrefs(RuntimeEnvironment.getApplication())
        assertEquals(listOf(address("Casa")), reread.addresses)
        assertEquals(listOf("Ufficio", "Palestra"), reread.getValue()?.map { it.label })
        (reread.addresses as MutableList<Address>).add(address("Altro"))
    }

    @Test
    fun schedulesArePerService() {
        val schedules = ScheduleDatabase(prefs)
        schedules.put(Schedule("carta", listOf(1, 2)))
        schedules.put(Schedule("vetro", listOf(3)))
        // The second put for "carta" replaces the first, so the result is [4] and not [1, 2, 4].
        schedules.put(Schedule("carta", listOf(4)))
        assertEquals(listOf(4), schedules.get("carta")?.ids)
        schedules.remove("carta")
        assertNull(schedules.get("carta"))
        assertEquals(listOf(3), schedules.get("vetro")?.ids)
    }
}
