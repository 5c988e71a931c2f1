package com.velsator.mobile.a2a

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.addresses.PairedLiveDataViewModel
import app.storage.AddressPrefs
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.AddressDetailFragment
import com.velsator.mobile.a2a.fragments.TodayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J34, J6 to J9: the settings hub, adding, listing, opening, editing and deleting addresses, the
 * warning page and the neighbouring streets, from MainActivity with stored addresses in Milano.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AddressPrefs(app)
    private val casa = Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")
    private val ufficio = Address("Ufficio", 45.4566, 9.18612, "Milano", "corso italia", "2", "AMSA")
    private lateinit var activity: MainActivity

    @Before
    fun standIn() {
        useStandInServer()
        FirebaseMessaging.topics.clear()
    }

    @After
    fun koin() = stopKoin()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** Lets the stand-in answer: runs the main looper until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(done())
    }

    /** Starts MainActivity with [addresses] stored, the first one main and its notice read. */
    private fun start(vararg addresses: Address) {
        prefs.storeAddresses(addresses.toList())
        prefs.saveMainAddress(addresses[0].label)
        prefs.prefs.edit().putBoolean("RIFIUTIAMO_DISCLAIMER", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private val nav get() = activity.getNavController()
    private val fragment get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
    private fun <T : View?> view(id: Int): T = activity.findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick().also { idle() }
    private fun type(field: Int, text: String) = view<TextInputLayout>(field).editText!!.setText(text).also { idle() }
    private fun row(list: Int, position: Int): View = view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { v.isShown && it.isNotBlank() }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The drawer's "Impostazioni" item leads here, then "I miei indirizzi". */
    private fun openAddressList() {
        nav.navigate(activity.viewModel.settingsItem.destination)
        idle()
        row(R.id.settings_list, 0).performClick()
        idle()
    }

    /** The class of the screen a click leads to; a screen whose class isn't built yet fails to be created and names it. */
    private fun screenAfter(click: () -> Unit): String = try {
        click()
        idle()
        nav.currentDestination.let { (it as? FragmentNavigator.Destination)?.className ?: (it as DialogFragmentNavigator.Destination).className }
    } catch (e: Fragment.InstantiationException) {
        Regex("fragment (\\S+):").find(e.message!!)!!.groupValues[1]
    }.substringAfterLast('.')

    @Test
    fun settingsRowsReachTheirScreens() {
        start(casa)
        nav.navigate(activity.viewModel.settingsItem.destination)
        idle()
        assertEquals(listOf("I miei indirizzi", "Notifiche", "Apri impostazioni", "Scrivi al supporto", "Introduzione", "Informativa sulla privacy"), texts(view(R.id.settings_list)))
        fun reach(position: Int) = screenAfter { row(R.id.settings_list, position).performClick() }.also { nav.popBackStack(R.id.settingsFragment, false); idle() }
        assertEquals("AddressListFragment", reach(0))
        row(R.id.settings_list, 1).findViewById<View>(R.id.open_push_settings).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertEquals("SettingsContactSupportDialogFragment", reach(2))
        assertEquals("IntroFragment", screenAfter { row(R.id.settings_list, 3).performClick() })
        click(R.id.onboarding_skip_button)
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        assertEquals("PrivacyFragment", reach(4))
    }

    @Test
    fun addedAddressNeedsItsOwnLabelAndCanBecomeMain() {
        start(casa)
        openAddressList()
        click(R.id.address_list_fab)
        click(R.id.city_field_area)
        assertEquals(R.id.citySelectionBottomSheetDialogFragment, nav.currentDestination!!.id)
        val cities = ViewModelProvider(activity)[PairedLiveDataViewModel::class.java]
        cities.selectCity(cities.loading.value!!.first { it.city == "Brescia" })
        nav.popBackStack()
        idle()
        type(R.id.street_field, "garibaldi")
        type(R.id.number_field, "3")
        type(R.id.label_field, "Casa")
        assertEquals("Esiste già un indirizzo con questo nome", view<TextInputLayout>(R.id.label_field).error)
        click(R.id.save_button)
        type(R.id.label_field, "Lavoro")
        view<CompoundButton>(R.id.main_address_switch).isChecked = true
        click(R.id.save_button)
        waitUntil { nav.currentDestination!!.id == R.id.addressListFragment }
        assertEquals(listOf("Casa" to "via roma, 5 - Milano", "Lavoro" to "via garibaldi, 3 - Brescia"), prefs.addresses!!.map { it.label to it.addressLine })
        assertEquals("Lavoro", prefs.prefs.getString("MAIN_ADDRESS", null))
        assertEquals(setOf("BRESCIA", "APRICA"), FirebaseMessaging.topics)
        assertEquals(listOf("Lavoro", "Principale", "via garibaldi, 3 - Brescia"), texts(row(R.id.address_list, 1)))
    }

    @Test
    fun addressesAreOpenedAndDeletedButNeverTheLast() {
        val duomo = Address("", 45.46432, 9.19212, "Milano", "piazza duomo", "2", "AMSA")
        start(casa, ufficio.copy(neighbors = listOf(duomo)))
        openAddressList()
        assertEquals(listOf("Casa", "Principale", "via roma, 5 - Milano", "Ufficio", "corso italia, 2 - Milano"), texts(view(R.id.address_list)))
        row(R.id.address_list, 1).findViewById<View>(R.id.address_layout).performClick()
        idle()
        assertEquals(R.id.addressDetailFragment, nav.currentDestination!!.id)
        assertEquals("Ufficio", view<TextView>(R.id.address_detail_label).text)
        assertEquals(false, view<CompoundButton>(R.id.address_detail_main_switch).isChecked)
        assertEquals(listOf(ufficio.lat to ufficio.lng), (fragment as AddressDetailFragment).mapController.map.markers.map { it.position.latitude to it.position.longitude })
        assertEquals(listOf("Vie limitrofe", "piazza duomo, 2", "Aggiungi un vicino"), texts(view(R.id.address_detail_recycler)))
        row(R.id.address_detail_recycler, 1).findViewById<View>(R.id.item_delete_icon).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Vie limitrofe", "Aggiungi un vicino"), texts(view(R.id.address_detail_recycler)))
        assertEquals(emptyList<Address>(), prefs.addresses!![1].neighbors)
        nav.popBackStack()
        idle()
        // Deleting the main address hands the role to the first one left.
        row(R.id.address_list, 0).findViewById<View>(R.id.trash_icon).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Ufficio"), prefs.addresses!!.map { it.label })
        assertEquals("Ufficio", prefs.prefs.getString("MAIN_ADDRESS", null))
        row(R.id.address_list, 0).findViewById<View>(R.id.trash_icon).performClick()
        assertEquals(listOf("Attenzione", "Puoi modificare l'indirizzo entrando nella relativa schermata di dettaglio.", "OK"), texts(dialog().window!!.decorView))
        assertEquals(listOf("Ufficio"), prefs.addresses!!.map { it.label })
    }

    @Test
    fun editedAddressWithANoticeOpensItsWarningPage() {
        start(casa, ufficio)
        openAddressList()
        row(R.id.address_list, 1).findViewById<View>(R.id.address_layout).performClick()
        idle()
        click(R.id.address_detail_fab)
        assertEquals(listOf("Milano", "corso italia", "2", "Ufficio"), listOf(R.id.city_field, R.id.street_field, R.id.number_field, R.id.label_field).map { view<TextInputLayout>(it).editText!!.text.toString() })
        click(R.id.save_button)
        waitUntil { "Chiudi" in texts(dialog().window!!.decorView) }
        assertEquals(listOf("Area pedonale: i mezzi di raccolta passano dalle 6 alle 9", "Chiudi", "Scopri di più"), texts(dialog().window!!.decorView))
        assertEquals("https://www.provider.example/it/avvisi", prefs.addresses!![1].warningUrl)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.warningFragment, nav.currentDestination!!.id)
        assertEquals("https://www.provider.example/it/avvisi", shadowOf(view<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun neighbourAddedFromTodayIsLoadedThereAndRemoved() {
        start(casa)
        waitUntil { view<View?>(R.id.add_neighbors_button)?.hasOnClickListeners() == true }
        click(R.id.add_neighbors_button)
        assertEquals(R.id.newNeighboringAddressFragment, nav.currentDestination!!.id)
        assertEquals("Milano", view<TextInputLayout>(R.id.city_field).editText!!.text.toString())
        type(R.id.street_field, "duomo")
        type(R.id.number_field, "2")
        click(R.id.save_button)
        waitUntil { nav.currentDestination!!.id == R.id.todayFragment }
        val neighbour = prefs.addresses!!.single().neighbors!!.single()
        assertEquals("piazza duomo, 2 - Milano", neighbour.addressLine)
        val today = (fragment as TodayFragment).todayViewModel
        waitUntil { today.servicesByAddress.value?.containsKey(neighbour) == true }
        waitUntil { "piazza duomo, 2" in texts(view(R.id.today_washings_address_list)) }
        row(R.id.today_washings_address_list, 1).findViewById<View>(R.id.item_delete_icon).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "piazza duomo, 2" !in texts(view(R.id.today_washings_address_list)) }
        assertTrue(prefs.addresses!!.single().neighbors!!.isEmpty())
    }
}
