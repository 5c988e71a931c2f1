/*
 * Drives two drawer screens of MainActivity under Robolectric against the test server that
 * useStandInServer points at. Each test stores one address and starts from the launcher, so the
 * splash routes straight to MainActivity. It then works the screens through clicks and view
 * lookups, and polls with waitUntil because lists, map markers and pager cards fill in
 * asynchronously. The Info Sosta test adds an address, checks its yearly washing dates and its map
 * pin, then deletes it. The services-map test checks how pins and cards are ordered and select
 * each other, how types filter them, and the new search after the camera moves.
 */
package com.velsator.mobile.a2a

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.addresses.StreetCleaningEvent
import app.storage.AddressPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.velsator.mobile.a2a.activities.MainActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/** Info Sosta and the services map, from the launcher through the drawer, on the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SostaServiceMapTest {
    /**
     * Re-read on every access, and used only while a test runs, when Robolectric's Application for
     * that test exists.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before any activity starts, so the app's first request already goes to the origin set
     * here, and Compose screens do not reuse an earlier test's Koin.
     */
    @Before
    fun standIn() {
        useStandInServer()
    }

    @After
    fun koin() = stopKoin()

    /** Starts the launcher with [address] stored and follows it into the main activity. */
    private fun startWith(address: Address): MainActivity {
        // The address must be stored before the launcher starts: with an address present the
        // splash hands over to MainActivity, which startMainActivityFromLauncher then returns.
        AddressPrefs(app).storeAddresses(listOf(address))
        return startMainActivityFromLauncher()
    }

    /**
     * T is reified, so the cast is checked, and a test that lands on another screen fails with a
     * ClassCastException.
     */
    private inline fun <reified T> MainActivity.screen(): T = currentScreen() as T

    /**
     * Looked up on each call rather than kept, so it always finds the list of the fragment shown
     * now, even after navigating away and back.
     */
    private fun MainActivity.infoAddressList() = findViewById<RecyclerView>(R.id.info_address_list)

    @Test
    fun infoSostaAddressIsAddedShowsItsWashingDatesAndIsDeleted() {
        // Only the main address is stored; the Info Sosta list has entries of its own and starts
        // empty, as the next assertions show.
        val main = startWith(Address("Casa", 45.54088, 10.2092, "Brescia", "via garibaldi", "5", "APRICA"))
        main.openDrawerItem("Info Sosta")
        assertEquals(R.id.infoSostaFragment, main.getNavController().currentDestination?.id)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_state_group).visibility)

        main.findViewById<View>(R.id.info_address_list_fab).performClick()
        main.waitForScreen(R.id.newInfoAddressFragment)
        // The city is filled in from the stored address and cannot be edited; only street and
        // number are typed.
        val form = main.screen<NewInfoAddressFragment>().binding
        assertEquals("Brescia", form.cityFieldAutofill.text.toString())
        assertFalse(form.cityField.isEnabled)
        // The street is typed in capitals, but the row asserted later reads via garibaldi, so the
        // list shows the server's spelling of the address, not the typed text.
        form.streetField.editText!!.setText("GARIBALDI")
        form.numberField.editText!!.setText("5")
        form.saveButton.clickOnceBound()
        // The stand-in finds the address; the list shows it.
        main.waitForScreen(R.id.infoSostaFragment)
        // Arriving on the screen is not enough: the list is filled after the save completes, so
        // the test polls for a first row.
        waitUntil { main.infoAddressList().childCount > 0 }
        assertEquals(R.id.infoSostaFragment, main.getNavController().currentDestination?.id)
        assertTrue("via garibaldi, 5 - Brescia" in main.infoAddressList().shownTexts())

        // The stand-in washes the odd side of via Garibaldi on Tuesdays, with a parking ban.
        main.infoAddressList().getChildAt(0).performClick()
        main.waitForScreen(R.id.infoAddressDetailFragment)
        val detail = main.screen<InfoSostaDetailFragment>()
        // Loading the dates and placing the map marker are separate steps, so the wait covers both
        // before either is read.
        waitUntil { detail.viewModel.value.addressLoaded.value is Event<*> && detail.mapHelper.map.markers.isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val days = (detail.viewModel.value.addressLoaded.value as Event<List<StreetCleaningEvent>>).payload
        // 52 dates, one a week, make about a year of Tuesdays.
        assertEquals(52, days.size)
        // The weekday comes from the default Calendar, so it is taken in the JVM's default time
        // zone.
        assertTrue(days.all { Calendar.getInstance().apply { time = it.date }.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY })
        assertEquals(setOf("Spazzamento strade con possibile divieto di sosta"), days.map { it.description }.toSet())
        waitUntil { main.findViewById<View>(R.id.info_address_detail_recycler).shownTexts().isNotEmpty() }
        assertTrue("Spazzamento strade con possibile divieto di sosta" in main.findViewById<View>(R.id.info_address_detail_recycler).shownTexts())
        // Exactly one marker, at the coordinates of the stored address.
        assertEquals(listOf(45.54088 to 10.2092), detail.mapHelper.map.markers.map { it.position.latitude to it.position.longitude })

        // Going back rebuilds the list, hence the second wait for a first row before the long
        // click.
        main.onBackPressedDispatcher.onBackPressed()
        main.waitForScreen(R.id.infoSostaFragment)
        waitUntil { main.infoAddressList().childCount > 0 }
        // A long click on the row asks for confirmation in an AlertDialog, and its positive button
        // deletes the entry.
        val confirm = dialogShownBy { main.infoAddressList().getChildAt(0).performLongClick() } as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.findViewById<View>(R.id.empty_state_group).visibility == View.VISIBLE }
        // The deletion reaches storage as well as the screen: AddressPrefs(app).services ends
        // empty.
        assertEquals(emptyList<Address>(), AddressPrefs(app).services)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_state_group).visibility)
    }

    @Test
    fun servicesMapShowsTheServicesAroundTheAddressAndTheirTypesFilterThem() {
        // For this Milano address the server returns eight services.
        val main = startWith(Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA"))
        main.openDrawerItem("I servizi attorno a te")
        val screen = main.screen<ServiceMapFragment>()
        // The map gets ready, and the stand-in's services come: a pin and a card each.
        waitUntil { screen.mapView.map.markers.size > 1 && screen.cardPager?.adapter?.itemCount ?: 0 > 0 }
        val map = screen.mapView.map
        val pager = screen.cardPager!!
        // The address's marker, then one a service, numbered as the cards; Milano: recycling centres first, paper and glass last.
        assertEquals("Casa", map.markers[0].title)
        // Dropping the address marker lines the rest up with the cards: services[i] carries tag i
        // and stands for card i.
        val services = map.markers.drop(1)
        assertEquals(listOf("Riciclerie", "Riciclerie", "Riciclerie", "Pile", "Farmaci", "Carta", "Vetro", "Vetro"), services.map { it.title })
        assertEquals(services.indices.toList(), services.map { it.tag })
        assertEquals(8, pager.adapter!!.itemCount)
        // The type list starts with Tutto and then names each type once, in the order its first
        // pin appears, so three Riciclerie pins give a single entry.
        assertEquals(listOf("Tutto", "Riciclerie", "Pile", "Farmaci", "Carta", "Vetro"), screen.serviceViewModel.services.value!!.map { it.typeName })

        // A pin selects its card, a card its pin; the card's directions open a maps app there.
        map.onMarkerClickListener.onMarkerClick(services[4])
        // The cards slide until the pin's card is shown.
        waitUntil { pager.currentItem == 4 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        // services[4] is the Carta pin, with tag 4, so the pager comes to rest on card 4.
        assertEquals(4, pager.currentItem)
        // The other direction: moving the pager to card 1 makes the map select index 1.
        pager.currentItem = 1
        waitUntil { screen.mapView.selectedIndex == 1 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertEquals(1, screen.mapView.selectedIndex)
        // A ViewPager2's only child is its internal RecyclerView, which holds the card views.
        val cards = pager.getChildAt(0) as RecyclerView
        // Card 1 may not be bound yet right after the page change.
        waitUntil { cards.findViewHolderForAdapterPosition(1) != null }
        cards.findViewHolderForAdapterPosition(1)!!.itemView.clickShownText("Indicazioni")
        // The geo: URI carries card 1's coordinates twice, once as the centre and once as the
        // query point, labelled with the place's name, percent-encoded.
        assertEquals("geo:45.435,9.18?q=45.435,9.18(Ricicleria%20Sud)", shadowOf(main).nextStartedActivity.dataString)

        // A type chip leaves that type's pins and cards; its pin is the one tracked.
        screen.chipList!!.clickShownText("Pile")
        // Filtering by Pile leaves the address marker and the single Pile pin, and the pager
        // shrinks to that one card.
        waitUntilEquals(listOf("Casa", "Pile")) { map.markers.map { it.title } }
        assertEquals(1, pager.adapter!!.itemCount)
        map.onMarkerClickListener.onMarkerClick(map.markers[1])
        // Clicking the remaining pin logs a pinServiceSelect event, and its tipoGeolocalizzato
        // parameter names the pin's type.
        assertEquals("Pile", FirebaseAnalytics.loggedEvents.last { it.first == "pinServiceSelect" }.second!!.getString("tipoGeolocalizzato"))

        // Past 4 km the chip offers a new search there, which shows every type again.
        screen.mapView.moveCamera(45.52, 9.25, 14f)
        // The camera moved to 45.52, 9.25, about 6.0 km north and 4.8 km east of the address at
        // 45.46598, 9.18828, roughly 7.7 km away.
        waitUntil { screen.searchAreaChip!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.searchAreaChip!!.visibility)
        screen.searchAreaChip!!.performClick()
        // The new search drops the Pile filter and returns nine services, four of them Riciclerie.
        waitUntilEquals(listOf("Casa", "Riciclerie", "Riciclerie", "Riciclerie", "Riciclerie", "Pile", "Farmaci", "Carta", "Vetro", "Vetro")) { map.markers.map { it.title } }
        // After the search the chip hides again, and nine cards match the nine service markers.
        assertEquals(View.GONE, screen.searchAreaChip!!.visibility)
        assertEquals(9, pager.adapter!!.itemCount)
    }
}
