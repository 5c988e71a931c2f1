/*
 * Copies the city of the current selected address into cityState, then hands the same address to
 * the news view model. With no selected address, cityState becomes null and setAddress receives
 * null.
 */
package com.velsator.mobile.a2a.ui.screens

import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.NewsViewModel

import androidx.compose.runtime.MutableState as G_2

class NewsCityEffect(
    private val addressViewModel: MainViewModel,
    private val newsViewModel: NewsViewModel,
    private val cityState: G_2<String?>
) {
    fun execute() {
        cityState.value = addressViewModel.selectedAddress.value?.city
        newsViewModel.setAddress(addressViewModel.selectedAddress.value)

    }
}
