/*
 * Shows a reservations screen in a web-view layout. On every resume it logs a screen view with the
 * selected address's city and registers a fresh observer on that address.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.cities.CityRegistry
import app.addresses.EmptyViewModel as ReservationsViewModel
import app.screens.ScreenTracker
import app.ui.callbacks.FragmentCallback
import app.ui.callbacks.ObserverAdapter

class ReservationsFragment : BaseWebViewFragment(), KoinComponent {

    private val activityViewModel: MainViewModel by activityViewModel()
    private val reservationsViewModel: ReservationsViewModel by viewModel()
    private val firebaseDelegate: ScreenTracker by inject()
    /**
     * Created with each fragment instance rather than injected through Koin.
     */
    val cityRegistry = CityRegistry()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_webview, container, false)

    override fun onResume() {
        super.onResume()
        // Nothing is logged while no address is selected; the city goes under the key "Comune".
        activityViewModel.selectedAddress.value?.let {
            firebaseDelegate.logScreen(mapOf(
                "Comune" to it.city
            ), "IngombrantiView")
        }
        // The observer is tied to the fragment rather than its view, so it lives until the
        // fragment is destroyed, and without this removal every resume would add one more.
        activityViewModel.selectedAddress.removeObservers(this)
        activityViewModel.selectedAddress.observe(this, ObserverAdapter(6, FragmentCallback(this, 6)))
    }

    companion object {
        const val defaultFlag = 0
    }
}
