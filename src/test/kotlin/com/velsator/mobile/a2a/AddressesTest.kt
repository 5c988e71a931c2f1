/*
 * Drives the address screens of MainActivity end to end under Robolectric, with native graphics so
 * views lay out and draw. Each test stores addresses and starts the activity, then taps through
 * views and dialogs with the shared helpers. Before reading or tapping any screen or list, it
 * waits with waitUntil until that screen or list is there. It then checks both what is shown and
 * what AddressPrefs and the messaging topics hold.
 */
package com.velsator.mobile.a2a

import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.storage.AddressPrefs
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.AddressDetailFragment
import com.velsator.mobile.a2a.fragments.SettingsFragment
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

/**
 * The settings hub, adding, listing, opening, editing and deleting addresses, the
 * warning page and the neighbouring streets, from MainActivity with stored addresses in Milano.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressesTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds a new AddressPrefs on every access, on the current application.
     */
    private val prefs get() = AddressPrefs(app)
    /**
     * Two Milano fixtures that differ in label, coordinates and street; tests vary them with copy.
     */
    private val casa = Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")
    private val ufficio = Address("Ufficio", 45.4566, 9.18612, "Milano", "corso italia", "2", "AMSA")
    /**
     * Set by start; every helper below reads the screen through it.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs before each test. The topics are cleared because the tests compare exact topic sets.
     */
    @Before
    fun standIn() {
        useStandInServer()
        FirebaseMessaging.topics.clear()
    }

    /**
     * Koin's context is global, and stopping it lets the next test's application start its own.
     */
    @After
    fun koin() = stopKoin()

    /** Starts MainActivity with [addresses] stored, the first one main and its notice read, and waits for Today's pickups. */
    private fun start(vararg addresses: Address) {
        // All addresses are stored before the activity is built, so it reads them on its first
        // start.
        prefs.storeAddresses(addresses.toList())
        prefs.saveMainAddress(addresses[0].label)
        // commit writes synchronously, so the flag is stored before the activity is built.
        prefs.prefs.edit().putBoolean("RIFIUTIAMO_DISCLAIMER", false).commit()
        // setup takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.waitUntilTodayShowsItsPickups()
    }

    private val nav get() = activity.getNavController()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun <T : View?> view(id: Int): T = activity.findViewById(id)
    /**
     * One looper step after setText lets the form's text listeners run, such as the
     * duplicate-label check.
     */
    private fun type(field: Int, text: String) = view<TextInputLayout>(field).editText!!.setText(text).also { runMainLooperStep() }
    /**
     * Fails unless the row is laid out, so callers wait on hasRow first.
     */
    private fun row(list: Int, position: Int): View = view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Also false while the list itself is not on screen.
     */
    private fun hasRow(list: Int, position: Int) = view<RecyclerView?>(list)?.findViewHolderForAdapterPosition(position) != null
    /**
     * Returns the newest dialog, whether or not it is still showing.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The drawer's "Impostazioni", then "I miei indirizzi". */
    private fun openAddressList() {
        activity.openDrawerItem("Impostazioni")
        row(R.id.settings_list, 0).performClick()
        activity.waitForScreen(R.id.addressListFragment)
    }

    /** Opens the address at [position] of the list. */
    private fun openAddress(position: Int) {
        // The list fills after the screen is up, so the row must be bound before it is tapped.
        waitUntil { hasRow(R.id.address_list, position) }
        // The click goes to the row's address_layout, not to the row view itself.
        row(R.id.address_list, position).findViewById<View>(R.id.address_layout).performClick()
        activity.waitForScreen(R.id.addressDetailFragment)
    }

    /** The address form is usable once the cities have come from the stand-in: then its city field opens the picker. */
    private fun waitUntilTheFormHasItsCities() = waitUntil { view<View>(R.id.city_field_area).hasOnClickListeners() }

    /** The class of the screen a click on the settings hub leads to, once that screen is up. */
    private fun screenAfter(click: () -> Unit): String {
        click()
        // Matches the destination's class name, for fragment and dialog destinations alike,
        // against a resumed child fragment of that class. It stays null until the new screen is
        // resumed, so the old screen never counts.
        fun shown() = nav.currentDestination.let { (it as? FragmentNavigator.Destination)?.className ?: (it as? DialogFragmentNavigator.Destination)?.className }
            ?.let { name -> host.childFragmentManager.fragments.lastOrNull { it.javaClass.name == name && it.isResumed } }
        waitUntil { shown() != null }
        // Only the simple class name is returned, for example AddressListFragment.
        return shown()!!.javaClass.simpleName
    }

    /** Back on the settings hub, alone, with its rows laid out. */
    private fun backToSettings() {
        // false keeps the settings destination itself on the back stack.
        nav.popBackStack(R.id.settingsFragment, false)
        activity.waitForScreen(R.id.settingsFragment)
        // Waits until the screen just left is gone from the fragments and row 4 is laid out, so
        // the next reach finds its row.
        waitUntil { host.childFragmentManager.fragments.all { it is SettingsFragment } && hasRow(R.id.settings_list, 4) }
    }

    @Test
    fun settingsRowsReachTheirScreens() {
        start(casa)
        activity.openDrawerItem("Impostazioni")
        // There are six rows. reach below visits only rows 0, 2 and 4, and rows 1 and 3 are
        // handled by hand.
        assertEquals(listOf("I miei indirizzi", "Notifiche", "Apri impostazioni", "Scrivi al supporto", "Introduzione", "Informativa sulla privacy"), view<View>(R.id.settings_list).shownTexts())
        // Opens the row's screen, names it, then returns to settings for the next row.
        fun reach(position: Int) = screenAfter { row(R.id.settings_list, position).performClick() }.also { backToSettings() }
        assertEquals("AddressListFragment", reach(0))
        // Row 1's button leaves the app: it starts the system notification settings for this
        // package.
        row(R.id.settings_list, 1).findViewById<View>(R.id.open_push_settings).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertEquals("SettingsContactSupportDialogFragment", reach(2))
        // No backToSettings here, because the intro's skip button returns to settings on its own.
        assertEquals("IntroFragment", screenAfter { row(R.id.settings_list, 3).performClick() })
        view<View>(R.id.onboarding_skip_button).performClick()
        activity.waitForScreen(R.id.settingsFragment)
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        // The same wait as in backToSettings, since here the intro did the navigation.
        waitUntil { host.childFragmentManager.fragments.all { it is SettingsFragment } && hasRow(R.id.settings_list, 4) }
        assertEquals("PrivacyFragment", reach(4))
    }

    @Test
    fun addedAddressNeedsItsOwnLabelAndCanBecomeMain() {
        start(casa)
        openAddressList()
        // The list's fab opens an empty edit form.
        view<View>(R.id.address_list_fab).performClick()
        activity.waitForScreen(R.id.addressDetailEditFragment)
        activity.openCityPicker()
        assertEquals(R.id.citySelectionBottomSheetDialogFragment, nav.currentDestination!!.id)
        pickCityInPicker("Brescia")
        activity.waitForScreen(R.id.addressDetailEditFragment)
        waitUntil { view<TextInputLayout>(R.id.city_field).editText!!.text.toString() == "Brescia" }
        type(R.id.street_field, "garibaldi")
        type(R.id.number_field, "3")
        // Casa is already taken by the stored address, so the label field shows the duplicate
        // error.
        type(R.id.label_field, "Casa")
        waitUntilEquals("Esiste già un indirizzo con questo nome") { view<TextInputLayout>(R.id.label_field).error }
        // Saves with the duplicate label. After one step the form is still there, since the next
        // lines type into it.
        view<View>(R.id.save_button).performClick()
        runMainLooperStep()
        type(R.id.label_field, "Lavoro")
        // Makes the new address the main one.
        view<CompoundButton>(R.id.main_address_switch).isChecked = true
        view<View>(R.id.save_button).performClick()
        activity.waitForScreen(R.id.addressListFragment)
        // The new address is appended after the existing one; addressLine reads street, number -
        // city.
        assertEquals(listOf("Casa" to "via roma, 5 - Milano", "Lavoro" to "via garibaldi, 3 - Brescia"), prefs.addresses!!.map { it.label to it.addressLine })
        // MAIN_ADDRESS holds the main address's label.
        assertEquals("Lavoro", prefs.prefs.getString("MAIN_ADDRESS", null))
        // Exactly the city and company topics of the new main address remain. The company comes
        // from Brescia's city data, not from the form, and no Milano topic is left.
        assertEquals(setOf("BRESCIA", "APRICA"), FirebaseMessaging.topics)
        waitUntil { hasRow(R.id.address_list, 1) }
        // The main address's row adds Principale between the label and the address line.
        assertEquals(listOf("Lavoro", "Principale", "via garibaldi, 3 - Brescia"), row(R.id.address_list, 1).shownTexts())
    }

    @Test
    fun addressesAreOpenedAndDeletedButNeverTheLast() {
        // The label is empty, since a neighbour row shows only street and number.
        val duomo = Address("", 45.46432, 9.19212, "Milano", "piazza duomo", "2", "AMSA")
        start(casa, ufficio.copy(neighbors = listOf(duomo)))
        openAddressList()
        waitUntil { hasRow(R.id.address_list, 1) }
        // Rows follow the stored order, and only Casa, the main address, shows Principale.
        assertEquals(listOf("Casa", "Principale", "via roma, 5 - Milano", "Ufficio", "corso italia, 2 - Milano"), view<View>(R.id.address_list).shownTexts())
        openAddress(1)
        assertEquals(R.id.addressDetailFragment, nav.currentDestination!!.id)
        assertEquals("Ufficio", view<TextView>(R.id.address_detail_label).text)
        assertEquals(false, view<CompoundButton>(R.id.address_detail_main_switch).isChecked)
        val detail = activity.currentScreen() as AddressDetailFragment
        // The map marker and the neighbour rows arrive after the screen is up, so the test waits
        // for both.
        waitUntil { detail.mapController.map.markers.isNotEmpty() && hasRow(R.id.address_detail_recycler, 2) }
        // There is one marker, at the address's own coordinates; the neighbour gets none.
        assertEquals(listOf(ufficio.lat to ufficio.lng), detail.mapController.map.markers.map { it.position.latitude to it.position.longitude })
        // The rows are a header, one row per neighbour showing street and number without the city,
        // and the add row.
        assertEquals(listOf("Vie limitrofe", "piazza duomo, 2", "Aggiungi un vicino"), view<View>(R.id.address_detail_recycler).shownTexts())
        // The delete icon asks first, and only the positive button deletes.
        dialogShownBy { row(R.id.address_detail_recycler, 1).findViewById<View>(R.id.item_delete_icon).performClick() }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntilEquals(listOf("Vie limitrofe", "Aggiungi un vicino")) { view<View>(R.id.address_detail_recycler).shownTexts() }
        // The neighbour list is kept as an empty list, not null.
        assertEquals(emptyList<Address>(), prefs.addresses!![1].neighbors)
        // Goes back to the address list.
        nav.popBackStack()
        activity.waitForScreen(R.id.addressListFragment)
        waitUntil { hasRow(R.id.address_list, 0) }
        // Deleting the main address hands the role to the first one left.
        dialogShownBy { row(R.id.address_list, 0).findViewById<View>(R.id.trash_icon).performClick() }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Casa" !in view<View>(R.id.address_list).shownTexts() }
        assertEquals(listOf("Ufficio"), prefs.addresses!!.map { it.label })
        assertEquals("Ufficio", prefs.prefs.getString("MAIN_ADDRESS", null))
        // Deleting the last address opens a refusal dialog instead of a confirmation.
        val refusal = dialogShownBy { row(R.id.address_list, 0).findViewById<View>(R.id.trash_icon).performClick() }
        assertEquals(listOf("Attenzione", "Puoi modificare l'indirizzo entrando nella relativa schermata di dettaglio.", "OK"), refusal.window!!.decorView.shownTexts())
        // The refusal left storage unchanged.
        assertEquals(listOf("Ufficio"), prefs.addresses!!.map { it.label })
    }

    @Test
    fun editedAddressWithANoticeOpensItsWarningPage() {
        start(casa, ufficio)
        openAddressList()
        openAddress(1)
        // The detail fab opens the edit form filled from the address.
        view<View>(R.id.address_detail_fab).performClick()
        activity.waitForScreen(R.id.addressDetailEditFragment)
        // The fields are city, street, number and label in that order, each filled from the stored
        // address.
        assertEquals(listOf("Milano", "corso italia", "2", "Ufficio"), listOf(R.id.city_field, R.id.street_field, R.id.number_field, R.id.label_field).map { view<TextInputLayout>(it).editText!!.text.toString() })
        // Saving needs the form's cities, which arrive later than the field values.
        waitUntilTheFormHasItsCities()
        // Saving the address unchanged still shows its notice in a dialog.
        val notice = dialogShownBy { view<View>(R.id.save_button).performClick() }
        assertEquals(listOf("Area pedonale: i mezzi di raccolta passano dalle 6 alle 9", "Chiudi", "Scopri di più"), notice.window!!.decorView.shownTexts())
        // The notice's link is already stored on the address while the dialog is still open.
        assertEquals("https://www.provider.example/it/avvisi", prefs.addresses!![1].warningUrl)
        // The positive button, Scopri di più, leads to the warning page.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.waitForScreen(R.id.warningFragment)
        assertEquals(R.id.warningFragment, nav.currentDestination!!.id)
        // The warning page's WebView loads the link stored on the address.
        assertEquals("https://www.provider.example/it/avvisi", shadowOf(view<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun neighbourAddedFromTodayIsLoadedThereAndRemoved() {
        start(casa)
        // Today's button gets its listener only once Today's data is bound.
        waitUntil { view<View?>(R.id.add_neighbors_button)?.hasOnClickListeners() == true }
        view<View>(R.id.add_neighbors_button).performClick()
        activity.waitForScreen(R.id.newNeighboringAddressFragment)
        assertEquals(R.id.newNeighboringAddressFragment, nav.currentDestination!!.id)
        // The city field starts with the main address's city.
        assertEquals("Milano", view<TextInputLayout>(R.id.city_field).editText!!.text.toString())
        // Only part of the street is typed, yet the saved neighbour carries the full street name.
        type(R.id.street_field, "duomo")
        type(R.id.number_field, "2")
        view<View>(R.id.save_button).performClick()
        // Saving returns to Today.
        waitUntil { nav.currentDestination!!.id == R.id.todayFragment }
        // The neighbour is stored under the main address, the only one there is.
        val neighbour = prefs.addresses!!.single().neighbors!!.single()
        assertEquals("piazza duomo, 2 - Milano", neighbour.addressLine)
        activity.waitForScreen(R.id.todayFragment)
        val today = (activity.currentScreen() as TodayFragment).todayViewModel
        // Today's view model must hold the neighbour's services before its row can be shown.
        waitUntil { today.servicesByAddress.value?.containsKey(neighbour) == true }
        waitUntil { "piazza duomo, 2" in view<View>(R.id.today_washings_address_list).shownTexts() }
        // The neighbour's row is at position 1, and its delete asks first.
        dialogShownBy { row(R.id.today_washings_address_list, 1).findViewById<View>(R.id.item_delete_icon).performClick() }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "piazza duomo, 2" !in view<View>(R.id.today_washings_address_list).shownTexts() }
        // Deleting from Today also removes the neighbour from storage.
        assertTrue(prefs.addresses!!.single().neighbors!!.isEmpty())
    }
}
