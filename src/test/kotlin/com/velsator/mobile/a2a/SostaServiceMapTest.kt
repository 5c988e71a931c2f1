package com.velsator.mobile.a2a

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.addresses.StreetCleaningEvent
import app.storage.AddressPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.activities.StartActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.InfoSostaDetailFragment
import com.velsator.mobile.a2a.fragments.NewInfoAddressFragment
import com.velsator.mobile.a2a.fragments.ServiceMapFragment
import com.velsator.mobile.a2a.utils.Event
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
import java.time.Duration
import java.util.Calendar

/** J14 Info Sosta and J15 the services map, from the launcher through the drawer, on the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SostaServiceMapTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() {
        useStandInServer()
    }

    @After
    fun koin() = stopKoin()

    /** Lets the main looper and the stand-in's answers run for [millis]. */
    private fun idle(millis: Long = 3000) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Starts the launcher with [address] stored and follows it into the main activity. */
    private fun startWith(address: Address): MainActivity {
        AddressPrefs(app).storeAddresses(listOf(address))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val start = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        idle(4000)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        idle()
        return main
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Taps the innermost-first clickable view that shows [text]. */
    private fun View.clickText(text: String): Boolean =
        if (hasOnClickListeners() && text in texts()) performClick()
        else this is ViewGroup && (0 until childCount).any { getChildAt(it).clickText(text) }

    private inline fun <reified T> MainActivity.screen(): T =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T

    /** Opens the drawer and taps its row [title]; the drawer slides shut (a frame's step each) and then navigates. */
    private fun MainActivity.openDrawerItem(title: String) {
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        idle(300)
        assertTrue(binding.drawerMenuList.clickText(title))
        repeat(20) { idle(100); binding.drawerLayout.computeScroll() }
        idle()
    }

    @Test
    fun infoSostaAddressIsAddedShowsItsWashingDatesAndIsDeleted() {
        val main = startWith(Address("Casa", 45.54088, 10.2092, "Brescia", "via garibaldi", "5", "APRICA"))
        main.openDrawerItem("Info Sosta")
        assertEquals(R.id.infoSostaFragment, main.getNavController().currentDestination?.id)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_state_group).visibility)

        main.findViewById<View>(R.id.info_address_list_fab).performClick()
        idle()
        val form = main.screen<NewInfoAddressFragment>().binding
        assertEquals("Brescia", form.cityFieldAutofill.text.toString())
        assertFalse(form.cityField.isEnabled)
        form.streetField.editText!!.setText("GARIBALDI")
        form.numberField.editText!!.setText("5")
        form.saveButton.performClick()
        idle()
        assertEquals(R.id.infoSostaFragment, main.getNavController().currentDestination?.id)
        val list = main.findViewById<RecyclerView>(R.id.info_address_list)
        assertTrue("via garibaldi, 5 - Brescia" in list.texts())

        // The stand-in washes the odd side of via Garibaldi on Tuesdays, with a parking ban.
        list.getChildAt(0).performClick()
        idle()
        val detail = main.screen<InfoSostaDetailFragment>()
        @Suppress("UNCHECKED_CAST")
        val days = (detail.viewModel.value.addressLoaded.value as Event<List<StreetCleaningEvent>>).payload
        assertEquals(52, days.size)
        assertTrue(days.all { Calendar.getInstance().apply { time = it.date }.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY })
        assertEquals(setOf("Spazzamento strade con possibile divieto di sosta"), days.map { it.description }.toSet())
        assertTrue("Spazzamento strade con possibile divieto di sosta" in main.findViewById<View>(R.id.info_address_detail_recycler).texts())
        assertEquals(listOf(45.54088 to 10.2092), detail.mapHelper.map.markers.map { it.position.latitude to it.position.longitude })

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        main.findViewById<RecyclerView>(R.id.info_address_list).getChildAt(0).performLongClick()
        idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<Address>(), AddressPrefs(app).services)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_state_group).visibility)
    }

    @Test
    fun servicesMapShowsTheServicesAroundTheAddressAndTheirTypesFilterThem() {
        val main = startWith(Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA"))
        main.openDrawerItem("I servizi attorno a te")
        idle()
        val screen = main.screen<ServiceMapFragment>()
        val map = screen.mapView.map
        val pager = screen.cardPager!!
        // The address's marker, then one a service, numbered as the cards; Milano: recycling centres first, paper and glass last.
        assertEquals("Casa", map.markers[0].title)
        val services = map.markers.drop(1)
        assertEquals(listOf("Riciclerie", "Riciclerie", "Riciclerie", "Pile", "Farmaci", "Carta", "Vetro", "Vetro"), services.map { it.title })
        assertEquals(services.indices.toList(), services.map { it.tag })
        assertEquals(8, pager.adapter!!.itemCount)
        assertEquals(listOf("Tutto", "Riciclerie", "Pile", "Farmaci", "Carta", "Vetro"), screen.serviceViewModel.services.value!!.map { it.typeName })

        // A pin selects its card, a card its pin; the card's directions open a maps app there.
        map.onMarkerClickListener.onMarkerClick(services[4])
        idle(300)
        assertEquals(4, pager.currentItem)
        pager.currentItem = 1
        idle(300)
        assertEquals(1, screen.mapView.selectedIndex)
        val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(card.clickText("Indicazioni"))
        assertEquals("geo:45.435,9.18?q=45.435,9.18(Ricicleria%20Sud)", shadowOf(main).nextStartedActivity.dataString)

        // A type chip leaves that type's pins and cards; its pin is the one tracked.
        assertTrue(screen.chipList!!.clickText("Pile"))
        idle(300)
        assertEquals(listOf("Casa", "Pile"), map.markers.map { it.title })
        assertEquals(1, pager.adapter!!.itemCount)
        map.onMarkerClickListener.onMarkerClick(map.markers[1])
        assertEquals("Pile", FirebaseAnalytics.loggedEvents.last { it.first == "pinServiceSelect" }.second!!.getString("tipoGeolocalizzato"))

        // Past 4 km the chip offers a new search there, which shows every type again.
        screen.mapView.moveCamera(45.52, 9.25, 14f)
        idle()
        assertEquals(View.VISIBLE, screen.searchAreaChip!!.visibility)
        screen.searchAreaChip!!.performClick()
        idle()
        assertEquals(View.GONE, screen.searchAreaChip!!.visibility)
        assertEquals(9, pager.adapter!!.itemCount)
        assertEquals(listOf("Casa", "Riciclerie", "Riciclerie", "Riciclerie", "Riciclerie", "Pile", "Farmaci", "Carta", "Vetro", "Vetro"), map.markers.map { it.title })
    }
}
