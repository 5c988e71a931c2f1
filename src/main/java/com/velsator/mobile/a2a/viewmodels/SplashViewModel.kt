/*
 * View model holding the repositories and prefs the splash screen reads. It starts initCities
 * once, when it is created.
 */
package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storage.AddressPrefs
import com.velsator.mobile.a2a.data.repositories.AddressRepository
import com.velsator.mobile.a2a.data.repositories.CityRepository
import kotlinx.coroutines.launch

/**
 * Backs the splash screen, which picks the first destination from the saved addresses and the
 * onboarding flag. The city list is fetched meanwhile, so later screens find it loaded.
 */
class SplashViewModel(
    @JvmField val addressRepository: AddressRepository,
    val reminderRepository: CityRepository,
    @JvmField val addressStore: AddressPrefs,
) : ViewModel() {

    init {
        // Runs in viewModelScope, so leaving the splash before the fetch ends cancels it.
        viewModelScope.launch { initCities() }
    }
}
