/*
 * Runs the app from its launcher under Robolectric, through the first-address form, the city
 * picker, the notice, the drawer, Today and the minimum-version gate. start builds the launcher
 * and, if the launcher started MainActivity, builds that too, so each test gets whichever activity
 * the stored preferences lead to. destination reads the current navigation destination of either
 * activity. Form steps go through save, which waits for the app's answer, and chooser, which reads
 * the dialog that answer shows. Preferences written before start decide the launcher's path, and
 * the config file property set by one test is cleared after every test.
 */
package com.velsator.mobile.a2a

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import app.storage.AddressPrefs
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.activities.StartActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.TodayFragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date

/** The first address, the city picker, the notice, the main screen with its drawer, and Today, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * A getter, so prefs always reads the current Application's preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AddressPrefs(app).prefs
    /**
     * The main address for the Today and drawer tests; copies of it add neighbours where a test
     * needs them.
     */
    private val casa = Address("Casa", 45.46622, 9.18852, "Milano", "via roma", "4", "AMSA")

    @Before
    fun standIn() {
        useStandInServer()
    }

    @After
    fun koin() {
        stopKoin()
        // Clears the config file the minimum-version test points FirebaseRemoteConfig at, so later
        // tests do not read it.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    /** The launcher, run until its splash hands on; with a stored address it has started MainActivity, which is then started. */
    private fun start(): Activity {
        val launcher = startLauncher()
        // If nothing was started, the launcher stayed on its own screens, as happens with no
        // stored address, and the test works with that launcher.
        val next = shadowOf(launcher).nextStartedActivity ?: return launcher
        // The launcher's intent is replayed into a new MainActivity, since the shadow only records
        // the start.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * MainActivity reports its nav controller's destination; any other activity is taken to be a
     * StartActivity.
     */
    private fun Activity.destination(): Int? = (this as? MainActivity)?.getNavController()?.currentDestination?.id ?: (this as StartActivity).currentDestinationId()

    /** The Compose content of the dialog on top. */
    private fun sheet() = latestDialogComposeNodes()

    private fun chooser() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The chooser's choices, in list order, as their adapter items print.
     */
    private fun AlertDialog.items() = (0 until listView.adapter.count).map { listView.adapter.getItem(it).toString() }

    /**
     * The field's EditText; throws if the layout has none.
     */
    private fun Activity.field(id: Int) = findViewById<TextInputLayout>(id).editText!!

    /** Saves the form and waits for what the stand-in's answer brings: a dialog (a chooser, the notice), or the next activity. */
    private fun Activity.save() {
        // The dialog showing before the click is kept, so that an older dialog is not taken as the
        // answer.
        val before = ShadowDialog.getLatestDialog()
        findViewById<View>(R.id.save_button).performClick()
        // peekNextStartedActivity leaves the start recorded, so the test can still take it
        // afterwards.
        waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } || shadowOf(this).peekNextStartedActivity() != null }
    }

    /** A user past the walkthrough, with no address yet; the notice, unless switched off, shows as to a new user. */
    private fun firstAddressForm(notice: Boolean = false): Activity {
        // Here apply is Kotlin's scope function on the editor, not SharedPreferences.Editor.apply.
        // commit writes synchronously, so the launcher started next reads the flags. When notice
        // is false, the disclaimer flag is stored as false; otherwise it is left unset.
        prefs.edit().putBoolean("WALKTHROUGH_NEW", true).apply { if (!notice) putBoolean("RIFIUTIAMO_DISCLAIMER", false) }.commit()
        return start()
    }

    /** Picks [city] in the picker (in the list of all the cities), confirms it and waits until the picker has closed on the form. */
    private fun Activity.pickCity(city: String) {
        pickCityInPicker(city)
        // Both conditions must hold: the picker's destination has gone, and the city field shows
        // the name.
        waitUntil { destination() != R.id.citySelectionBottomSheetDialogFragment && field(R.id.city_field).text.toString() == city }
    }

    @Test
    fun newUserSavesAFirstAddressAndLandsOnToday() {
        val form = firstAddressForm()
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())
        form.openCityPicker()
        sheet().typeText("Mil")
        // Brescia disappearing shows that the typed filter has taken effect.
        waitUntil { "Brescia" !in sheet().texts() }
        form.pickCity("Milano")
        form.field(R.id.street_field).setText("xyz")
        // This is a plain click, not save, because the expected answer is a short message, which
        // is neither a dialog nor an activity.
        form.findViewById<View>(R.id.save_button).performClick()
        // The message shows for a short while.
        waitUntil { "Indirizzo non trovato" in form.window.decorView.shownTexts() }
        // "roma" names two streets: the user picks via roma, whose name is part of the other's,
        // then one of the house numbers nearest to 11.
        form.field(R.id.street_field).setText("roma")
        form.save()
        assertEquals(listOf("via roma", "via romagna"), chooser().items())
        // Item 0 is via roma.
        chooser().listView.performItemClick(null, 0, 0)
        form.field(R.id.number_field).setText("11")
        form.save()
        assertEquals(listOf("10", "12"), chooser().items())
        // For 11 the chooser offers 10 and 12; item 0 picks 10, which is the number saved below.
        chooser().listView.performItemClick(null, 0, 0)
        // The third save goes through to MainActivity.
        form.save()

        assertTrue(form.isFinishing)
        // MainActivity is built by hand from the intent the form started.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        main.waitUntilTodayShowsItsPickups()
        val saved = AddressPrefs(app).addresses!!.single()
        // The form gives the first address the label Indirizzo 1 and also makes it the main
        // address.
        assertEquals(listOf("Indirizzo 1", "via roma", "10", "AMSA"), listOf(saved.label, saved.street, saved.number, saved.society))
        assertEquals("Indirizzo 1", prefs.getString("MAIN_ADDRESS", null))
        assertEquals(R.id.todayFragment, main.destination())
        assertTrue(main.findViewById<View>(R.id.address_item).shownTexts().contains("Indirizzo 1 - via roma, 10 - Milano"))
    }

    @Test
    fun aStreetWithANoticeShowsItBeforeTheAppGoesOn() {
        val form = firstAddressForm()
        form.openCityPicker()
        form.pickCity("Milano")
        form.field(R.id.street_field).setText("italia")
        form.field(R.id.number_field).setText("2")
        form.save()
        val notice = chooser()
        assertTrue(notice.window!!.decorView.shownTexts().contains("Area pedonale: i mezzi di raccolta passano dalle 6 alle 9"))
        // The notice's negative button dismisses it and lets the app go on to MainActivity.
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        // The typed text italia is saved as the street the app resolved, corso italia.
        assertEquals("corso italia", AddressPrefs(app).addresses!!.single().street)
    }

    @Test
    fun cityPickerListsFeaturedThenOtherCitiesAndFillsTheForm() {
        val form = firstAddressForm()
        form.openCityPicker()
        // The featured section: its header, then Milano and Brescia, in that order.
        assertEquals(listOf("Città in evidenza", "Milano", "Brescia"), sheet().texts().dropWhile { it != "Città in evidenza" }.take(3))
        val list = sheet().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // Scrolling the lazy list to index 11 composes rows further down, so the change of section
        // can be read.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(11)
        // Varese ends the featured section, and the list of all cities follows it.
        waitUntilEquals(listOf("Varese", "Tutte le città", "Sant'Angelo Lodigiano")) { sheet().texts().dropWhile { it != "Varese" }.take(3) }
        sheet().typeText("lod")
        // With lod typed, no featured city matches, so the two headers come together, followed by
        // the single match.
        waitUntilEquals(listOf("Città in evidenza", "Tutte le città", "Sant'Angelo Lodigiano")) { sheet().texts().dropWhile { it != "Città in evidenza" }.take(3) }
        form.pickCity("Sant'Angelo Lodigiano")
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())
        assertEquals("Sant'Angelo Lodigiano", form.field(R.id.city_field).text.toString())
    }

    @Test
    fun noticeOpensWithTheFormUntilTheUserTurnsItOff() {
        var form = firstAddressForm(notice = true)
        // The notice opens over the form on its own; the wait also requires its content to be
        // composed.
        waitUntil { form.destination() == R.id.addressDisclaimerDialog && sheet().texts().isNotEmpty() }
        assertEquals(R.id.addressDisclaimerDialog, form.destination())
        assertTrue(sheet().texts().first().startsWith("AVVISO per i cittadini"))
        sheet().clickText("Scopri di più")
        val opened = shadowOf(form).nextStartedActivity
        // The link opens in an outside activity through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.waste-news-one.example/it/rifiutiamo", opened.dataString)
        // The box, next to its label, turns the notice off.
        val box = sheet().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        box.click()
        // The default of true makes the wait pass only once the flag is stored as false.
        waitUntil { !prefs.getBoolean("RIFIUTIAMO_DISCLAIMER", true) }
        assertFalse(prefs.getBoolean("RIFIUTIAMO_DISCLAIMER", true))
        // Dismissing the dialog returns to the form.
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { form.destination() == R.id.firstAddressDetailEditFragment }
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())

        // A second launch within the same test, using the preferences the box left behind.
        form = start()
        // The form is on screen, and no notice over it.
        waitUntil { form.findViewById<View?>(R.id.city_field_area) != null }
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())
    }

    @Test
    fun drawerFollowsTheSelectedAddressAndNavigates() {
        // Two addresses in different cities, so the drawer's items change with the selected
        // address.
        AddressPrefs(app).storeAddresses(listOf(casa, Address("Ufficio", 45.53993, 10.21971, "Brescia", "via garibaldi", "2", "APRICA")))
        AddressPrefs(app).saveMainAddress("Casa")
        val main = start() as MainActivity
        main.waitUntilTodayShowsItsPickups()
        val binding = main.binding
        // Closes any dialog that opened at start; does nothing if there is none.
        ShadowDialog.getLatestDialog()?.dismiss()
        // The drawer opens without animation, and one main looper step lets its lists lay out
        // before they are read.
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        runMainLooperStep()
        val milano = binding.drawerMenuList.shownTexts()
        assertTrue(milano.toString(), milano.containsAll(listOf("Oggi", "Calendario", "BiciclaMi", "Impostazioni")))
        // Milano's menu lacks Info Sosta, which Brescia's menu has, as checked below.
        assertFalse(milano.contains("Info Sosta"))
        assertEquals(listOf("Casa", "via roma, 4 - Milano"), binding.addressSelector.root.shownTexts())

        binding.addressSelector.root.performClick()
        waitUntil { binding.addressSelectorList.shownTexts().isNotEmpty() }
        // The selector lists the other stored address, then the entry for adding one.
        assertEquals(listOf("Ufficio", "via garibaldi, 2 - Brescia", "Aggiungi indirizzo"), binding.addressSelectorList.shownTexts())
        // Child 0 is Ufficio, the other address.
        binding.addressSelectorList.getChildAt(0).performClick()
        // The drawer slides shut and Today shows the address.
        waitUntil {
            !binding.drawerLayout.isDrawerVisible(GravityCompat.START) &&
                "Ufficio - via garibaldi, 2 - Brescia" in main.findViewById<View>(R.id.address_item).shownTexts()
        }
        // The selection reaches the activity's view model as well as the screen.
        assertEquals("Ufficio", main.viewModel.selectedAddress.value!!.label)
        assertEquals(R.id.todayFragment, main.destination())
        assertTrue(main.findViewById<View>(R.id.address_item).shownTexts().contains("Ufficio - via garibaldi, 2 - Brescia"))
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        runMainLooperStep()
        val brescia = binding.drawerMenuList.shownTexts()
        assertTrue(brescia.toString(), brescia.containsAll(listOf("Info Sosta", "Contenitori informatizzati")))
        assertFalse(brescia.contains("BiciclaMi"))

        // A drawer item takes the user to its screen once the drawer has closed.
        main.openDrawerItem("Calendario")
        assertEquals(R.id.calendarFragment2, main.destination())
    }

    @Test
    fun todayListsTheDaysPickupsAndWashings() {
        // Casa with one neighbour, whose row is removed below.
        AddressPrefs(app).storeAddresses(listOf(casa.copy(neighbors = listOf(Address("Vicino", 45.46412, 9.18973, "Milano", "corso italia", "2", "AMSA")))))
        AddressPrefs(app).saveMainAddress("Casa")
        val main = start() as MainActivity
        // The first visit asks for the notification permission.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.window!!.decorView.shownTexts().contains("Consenti le notifiche per ricevere i promemoria."))
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The prompt's positive answer is stored under PUSH_PERMISSION_TODAY.
        waitUntil { prefs.getBoolean("PUSH_PERMISSION_TODAY", false) }
        assertTrue(prefs.getBoolean("PUSH_PERMISSION_TODAY", false))
        main.waitUntilTodayShowsItsPickups()
        val fragment = main.currentScreen() as TodayFragment

        fun show(day: DayOfWeek): List<String> {
            // next never returns today: run on a Tuesday, it gives the Tuesday a week later.
            val date = LocalDate.now().with(TemporalAdjusters.next(day))
            val before = fragment.todayViewModel.uiState.value
            // The chosen day starts at midnight in the system zone.
            main.viewModel.setCurrentDate(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()))
            // Today loads the day, then lays its lists out.
            waitUntil { fragment.todayViewModel.uiState.value !== before }
            runMainLooperStep()
            // Pickup texts come first, then washing texts, so take(3) below reads the start of the
            // pickup list.
            return main.findViewById<View>(R.id.today_pickup_list).shownTexts() + main.findViewById<View>(R.id.today_washings_address_list).shownTexts()
        }
        // Tuesday: unsorted waste; the even side of via roma is swept with a parking ban.
        val tuesday = show(DayOfWeek.TUESDAY)
        assertEquals(listOf("Raccolta", "INDIFFERENZIATA", "06:00"), tuesday.take(3))
        assertTrue(tuesday.toString(), tuesday.containsAll(listOf("via roma, 4", "corso italia, 2")))
        val markers = fragment.washingsMapView.map.markers
        // Every marker on the washings map must sit at Casa's coordinates.
        assertTrue(markers.isNotEmpty() && markers.all { it.position.latitude == casa.lat && it.position.longitude == casa.lng })
        // A pickup tells its time; a neighbour's row removes the neighbour.
        val pickupTime = dialogShownBy { main.findViewById<ViewGroup>(R.id.today_pickup_list).getChildAt(1).performClick() }
        assertTrue(pickupTime.window!!.decorView.shownTexts().contains("06:00"))
        // Child 1 of the washings list is expected to be the neighbour's row, as the wait below
        // checks; its delete icon asks for confirmation.
        val confirm = dialogShownBy { main.findViewById<ViewGroup>(R.id.today_washings_address_list).getChildAt(1).findViewById<View>(R.id.item_delete_icon).performClick() }
        (confirm as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { !main.findViewById<View>(R.id.today_washings_address_list).shownTexts().contains("corso italia, 2") }
        // The removal is stored: the address keeps no neighbours.
        assertTrue(AddressPrefs(app).addresses!!.single().neighbors.isNullOrEmpty())
        assertFalse(main.findViewById<View>(R.id.today_washings_address_list).shownTexts().contains("corso italia, 2"))
        // Sunday: nothing is collected.
        assertTrue(show(DayOfWeek.SUNDAY).contains("Per oggi non sono previste raccolte"))

        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(main.binding.toolbar.menu.performIdentifierAction(R.id.menu_calendar_item, 0))
        waitUntil { main.destination() == R.id.calendarFragment }
        assertEquals(R.id.calendarFragment, main.destination())
    }

    @Test
    fun anAppOlderThanTheConfiguredMinimumVersionIsStopped() {
        val config = File.createTempFile("remote-config", ".json")
        // A copy of the remote config with checkBuildNum raised, written to a temporary file.
        config.writeText(File("stubs/remote-config.json").readText().replace("\"checkBuildNum\": 0", "\"checkBuildNum\": 2099010101"))
        // The property points FirebaseRemoteConfig at the copy, and fetchAndActivate loads it
        // before the launcher runs.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        AddressPrefs(app).storeAddresses(listOf(casa))
        AddressPrefs(app).saveMainAddress("Casa")
        val main = start()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val gate = ShadowDialog.getLatestDialog()
        // The gate must not be dismissible by back or by a tap outside it.
        assertFalse(shadowOf(gate).isCancelable)
        gate.findViewById<View>(R.id.dialog_last_valid_version_button).performClick()
        // The gate's button opens the app's page through an outside activity, and the main
        // activity finishes.
        assertEquals("https://www.waste-portal.example/app", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(main.isFinishing)
    }
}
