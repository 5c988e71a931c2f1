package com.velsator.mobile.a2a.viewmodels

import android.app.Application
import org.robolectric.annotation.Config
import android.os.Looper
import app.addresses.AddressResultViewModel
import app.screens.ScreenTracker
import app.storage.AddressPrefs
import app.tracking.AddressTracker
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.api.ApiManager
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.repositories.AddressRepository
import com.velsator.mobile.a2a.utils.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** View models whose work runs in coroutines launched from Java, and the shared address result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun calendarPublishesTheDaysOfTheGivenServices() {
        val viewModel = CalendarViewModel(ScreenTracker(context))
        viewModel.getCalendar(emptyList<Any>())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), (viewModel.calendarState.value as Event<*>).data)
    }

    @Test
    fun onboardingWithoutAddressesLeadsToTheFirstAddress() {
        val prefs = AddressPrefs(context)
        val viewModel = OnboardingViewModel(AddressRepository(prefs, ApiManager(), AddressTracker(), context))
        viewModel.loadDestination()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.prefs.getBoolean("WALKTHROUGH_NEW", false))
        val destination = (viewModel.destination.value as Event<*>).data
        assertEquals(Pair(R.id.action_onboardingFragment_to_firstAddressDetailEditFragment, false), destination)
    }

    @Test
    fun theBiciclamiAddressIsReadyWithItsCity() {
        val viewModel = AddressResultViewModel()
        val states = mutableListOf<AddressResultViewModel.AddressState>()
        viewModel.addressState.observeForever { states.add(it) }
        viewModel.secondaryResult.value = Address("Casa", 45.46, 9.19, "Milano", "Via Roma", "1", "amsa")
        viewModel.secondaryResult.value = null
        assertEquals(listOf(AddressResultViewModel.AddressState.Ready("Milano"), AddressResultViewModel.AddressState.Empty), states)
    }
}
