/*
 * Feeds an address and then null into AddressResultViewModel's secondaryResult, and records each
 * addressState value an observer receives.
 */
package com.velsator.mobile.a2a.viewmodels

import android.app.Application
import org.robolectric.annotation.Config
import app.addresses.AddressResultViewModel
import com.velsator.mobile.a2a.data.models.Address
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared address result the BiciclaMi form reads: ready with the city of an address, empty without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelsTest {
    @Test
    fun theBiciclamiAddressIsReadyWithItsCity() {
        val viewModel = AddressResultViewModel()
        val states = mutableListOf<AddressResultViewModel.AddressState>()
        // observeForever needs no lifecycle owner, and each value set on the main thread reaches
        // it in order.
        viewModel.addressState.observeForever { states.add(it) }
        viewModel.secondaryResult.value = Address("Casa", 45.46, 9.19, "Milano", "Via Roma", "1", "amsa")
        viewModel.secondaryResult.value = null
        // The list has no state before the first assignment, and Ready carries only the city name,
        // Milano.
        assertEquals(listOf(AddressResultViewModel.AddressState.Ready("Milano"), AddressResultViewModel.AddressState.Empty), states)
    }
}
