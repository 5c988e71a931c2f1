package com.velsator.mobile.a2a

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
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

/** J3, J4, J5 (first address, city picker, notice), J10 (main screen and drawer) and J11 (Today), from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AddressPrefs(app).prefs
    private val casa = Address("Casa", 45.46622, 9.18852, "Milano", "via roma", "4", "AMSA")

    @Before
    fun standIn() {
        useStandInServer()
    }

    @After
    fun koin() {
        stopKoin()
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    private fun idle(tenths: Int = 20) = repeat(tenths) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The launcher, left to run its splash; with a stored address it has started MainActivity, which is then run. */
    private fun start(): Activity {
        val launcher = Robolectric.buildActivity(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(40)
        val next = shadowOf(launcher).nextStartedActivity ?: return launcher
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle(30) }
    }

    private fun Activity.destination() = (this as? MainActivity)?.getNavController()?.currentDestination?.id
        ?: ((this as StartActivity).supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** The texts of the visible views under [view]. */
    private fun texts(view: View?): List<String> = when {
        view?.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun compose(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { compose(view.getChildAt(it)) }.getOrNull() }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.texts() = all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The Compose content of the dialog on top. */
    private fun sheet() = compose(ShadowDialog.getLatestDialog().window!!.decorView).semanticsOwner.unmergedRootSemanticsNode

    private fun SemanticsNode.click(text: String) =
        all().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun SemanticsNode.type(text: String) =
        all().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    private fun chooser() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun AlertDialog.items() = (0 until listView.adapter.count).map { listView.adapter.getItem(it).toString() }

    private fun Activity.field(id: Int) = findViewById<TextInputLayout>(id).editText!!

    private fun Activity.save() {
        findViewById<View>(R.id.save_button).performClick()
        idle(30)
    }

    /** A user past the walkthrough, with no address yet; the notice, unless switched off, shows as to a new user. */
    private fun firstAddressForm(notice: Boolean = false): Activity {
        prefs.edit().putBoolean("WALKTHROUGH_NEW", true).apply { if (!notice) putBoolean("RIFIUTIAMO_DISCLAIMER", false) }.commit()
        return start()
    }

    @Test
    fun j3NewUserSavesAFirstAddressAndLandsOnToday() {
        val form = firstAddressForm()
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())
        form.findViewById<View>(R.id.city_field_area).performClick()
        idle(10)
        sheet().type("Mil")
        idle(3)
        sheet().click("Milano")
        sheet().click("Conferma")
        idle(10)
        form.field(R.id.street_field).setText("xyz")
        form.findViewById<View>(R.id.save_button).performClick()
        // The message shows for a short while.
        assertTrue((1..30).any { idle(1); "Indirizzo non trovato" in texts(form.window.decorView) })
        // "roma" names two streets: the user picks one, then the nearest house number.
        form.field(R.id.street_field).setText("roma")
        form.save()
        assertEquals(listOf("via roma", "via romagna"), chooser().items())
        chooser().listView.performItemClick(null, 1, 1)
        form.field(R.id.number_field).setText("9")
        form.save()
        assertEquals(listOf("6"), chooser().items())
        chooser().listView.performItemClick(null, 0, 0)
        form.save()

        assertTrue(form.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        idle(30)
        val saved = AddressPrefs(app).addresses!!.single()
        assertEquals(listOf("Indirizzo 1", "via romagna", "6", "AMSA"), listOf(saved.label, saved.street, saved.number, saved.society))
        assertEquals("Indirizzo 1", prefs.getString("MAIN_ADDRESS", null))
        assertEquals(R.id.todayFragment, main.destination())
        assertTrue(texts(main.findViewById(R.id.address_item)).contains("Indirizzo 1 - via romagna, 6 - Milano"))
    }

    @Test
    fun aStreetWithANoticeShowsItBeforeTheAppGoesOn() {
        val form = firstAddressForm()
        form.findViewById<View>(R.id.city_field_area).performClick()
        idle(10)
        sheet().click("Milano")
        sheet().click("Conferma")
        idle(10)
        form.field(R.id.street_field).setText("italia")
        form.field(R.id.number_field).setText("2")
        form.save()
        val notice = chooser()
        assertTrue(texts(notice.window!!.decorView).contains("Area pedonale: i mezzi di raccolta passano dalle 6 alle 9"))
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        assertEquals("corso italia", AddressPrefs(app).addresses!!.single().street)
    }

    @Test
    fun j4CityPickerListsFeaturedThenOtherCitiesAndFillsTheForm() {
        val form = firstAddressForm()
        form.findViewById<View>(R.id.city_field_area).performClick()
        idle(10)
        assertEquals(listOf("Città in evidenza", "Milano", "Brescia"), sheet().texts().dropWhile { it != "Città in evidenza" }.take(3))
        val list = sheet().all().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(11)
        idle(3)
        assertEquals(listOf("Varese", "Tutte le città", "Sant'Angelo Lodigiano"), sheet().texts().dropWhile { it != "Varese" }.take(3))
        sheet().type("lod")
        idle(3)
        assertEquals(listOf("Città in evidenza", "Tutte le città", "Sant'Angelo Lodigiano"), sheet().texts().dropWhile { it != "Città in evidenza" }.take(3))
        sheet().click("Sant'Angelo Lodigiano")
        sheet().click("Conferma")
        idle(10)
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())
        assertEquals("Sant'Angelo Lodigiano", form.field(R.id.city_field).text.toString())
    }

    @Test
    fun j5NoticeOpensWithTheFormUntilTheUserTurnsItOff() {
        var form = firstAddressForm(notice = true)
        assertEquals(R.id.addressDisclaimerDialog, form.destination())
        assertTrue(sheet().texts().first().startsWith("AVVISO per i cittadini"))
        sheet().click("Scopri di più")
        val opened = shadowOf(form).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.waste-news-one.example/it/rifiutiamo", opened.dataString)
        // The box, next to its label, turns the notice off.
        val box = sheet().all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        idle(3)
        assertFalse(prefs.getBoolean("RIFIUTIAMO_DISCLAIMER", true))
        ShadowDialog.getLatestDialog().dismiss()
        idle(5)
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())

        form = start()
        assertEquals(R.id.firstAddressDetailEditFragment, form.destination())
    }

    @Test
    fun j10DrawerFollowsTheSelectedAddressAndNavigates() {
        AddressPrefs(app).storeAddresses(listOf(casa, Address("Ufficio", 45.53993, 10.21971, "Brescia", "via garibaldi", "2", "APRICA")))
        AddressPrefs(app).saveMainAddress("Casa")
        val main = start() as MainActivity
        val binding = main.binding
        ShadowDialog.getLatestDialog()?.dismiss()
        val milano = texts(binding.drawerMenuList)
        assertTrue(milano.containsAll(listOf("Oggi", "Calendario", "BiciclaMi", "Impostazioni")))
        assertFalse(milano.contains("Info Sosta"))
        assertEquals(listOf("Casa", "via roma, 4 - Milano"), texts(binding.addressSelector.root))

        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        binding.addressSelector.root.performClick()
        idle(3)
        assertEquals(listOf("Ufficio", "via garibaldi, 2 - Brescia", "Aggiungi indirizzo"), texts(binding.addressSelectorList))
        binding.addressSelectorList.getChildAt(0).performClick()
        idle(30)
        assertEquals("Ufficio", main.viewModel.selectedAddress.value!!.label)
        assertEquals(R.id.todayFragment, main.destination())
        assertTrue(texts(main.findViewById(R.id.address_item)).contains("Ufficio - via garibaldi, 2 - Brescia"))
        val brescia = texts(binding.drawerMenuList)
        assertTrue(brescia.containsAll(listOf("Info Sosta", "Contenitori informatizzati")))
        assertFalse(brescia.contains("BiciclaMi"))

        // A drawer item takes the user to its screen once the drawer has closed.
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        binding.drawerMenuList.getChildAt(brescia.indexOf("Calendario")).performClick()
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        idle(10)
        assertEquals(R.id.calendarFragment2, main.destination())
    }

    @Test
    fun j11TodayListsTheDaysPickupsAndWashings() {
        AddressPrefs(app).storeAddresses(listOf(casa.copy(neighbors = listOf(Address("Vicino", 45.46412, 9.18973, "Milano", "corso italia", "2", "AMSA")))))
        AddressPrefs(app).saveMainAddress("Casa")
        val main = start() as MainActivity
        // The first visit asks for the notification permission.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(prompt.window!!.decorView).contains("Consenti le notifiche per ricevere i promemoria."))
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(2)
        assertTrue(prefs.getBoolean("PUSH_PERMISSION_TODAY", false))

        fun show(day: DayOfWeek): List<String> {
            val date = LocalDate.now().with(TemporalAdjusters.next(day))
            main.viewModel.setCurrentDate(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()))
            idle(10)
            return texts(main.findViewById(R.id.today_pickup_list)) + texts(main.findViewById(R.id.today_washings_address_list))
        }
        // Tuesday: unsorted waste; the even side of via roma is swept with a parking ban.
        val tuesday = show(DayOfWeek.TUESDAY)
        assertEquals(listOf("Raccolta", "INDIFFERENZIATA", "06:00"), tuesday.take(3))
        assertTrue(tuesday.toString(), tuesday.containsAll(listOf("via roma, 4", "corso italia, 2")))
        val fragment = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as TodayFragment
        val markers = fragment.washingsMapView.map.markers
        assertTrue(markers.isNotEmpty() && markers.all { it.position.latitude == casa.lat && it.position.longitude == casa.lng })
        // A pickup tells its time; a neighbour's row removes the neighbour.
        main.findViewById<ViewGroup>(R.id.today_pickup_list).getChildAt(1).performClick()
        idle(2)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("06:00"))
        main.findViewById<ViewGroup>(R.id.today_washings_address_list).getChildAt(1).findViewById<View>(R.id.item_delete_icon).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(5)
        assertTrue(AddressPrefs(app).addresses!!.single().neighbors.isNullOrEmpty())
        assertFalse(texts(main.findViewById(R.id.today_washings_address_list)).contains("corso italia, 2"))
        // Sunday: nothing is collected.
        assertTrue(show(DayOfWeek.SUNDAY).contains("Per oggi non sono previste raccolte"))

        assertTrue(main.binding.toolbar.menu.performIdentifierAction(R.id.menu_calendar_item, 0))
        idle(5)
        assertEquals(R.id.calendarFragment, main.destination())
    }

    @Test
    fun anAppOlderThanTheConfiguredMinimumVersionIsStopped() {
        val config = File.createTempFile("remote-config", ".json")
        config.writeText(File("stubs/remote-config.json").readText().replace("\"checkBuildNum\": 0", "\"checkBuildNum\": 2099010101"))
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        AddressPrefs(app).storeAddresses(listOf(casa))
        AddressPrefs(app).saveMainAddress("Casa")
        val main = start()
        val gate = ShadowDialog.getLatestDialog()
        assertFalse(shadowOf(gate).isCancelable)
        gate.findViewById<View>(R.id.dialog_last_valid_version_button).performClick()
        assertEquals("https://www.waste-portal.example/app", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(main.isFinishing)
    }
}
