/*
 * On every resume, logs a screen view named MultilinguaView tagged with the city of the selected
 * address, when the activity-scoped MainViewModel has one. It then re-registers an observer on
 * that selected address. The tracker is obtained through KoinComponent injection.
 */
package com.velsator.mobile.a2a.fragments

import app.screens.ScreenTracker
import app.cities.RemoteCityRegistry
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.addresses.SimpleViewModel as MultiLangViewModel
import app.ui.callbacks.FragmentCallback
import app.ui.callbacks.ObserverAdapter

class MultiLangFragment : BaseWebViewFragment(), KoinComponent {
    private val sharedViewModel: MainViewModel by activityViewModel()
    private val multiLangViewModel: MultiLangViewModel by viewModel()
    private val analytics: ScreenTracker by inject()
    @JvmField val helper = RemoteCityRegistry()

    override fun onResume() {
        super.onResume()

        val address: Address? = sharedViewModel.selectedAddress.value

        if (address != null) {
            analytics.logScreen(
                mapOf("Comune" to address.city),
                "MultilinguaView"
            )
        }

        // Clearing this fragment's observers first keeps repeated resumes from stacking duplicate
        // observers on the same LiveData.
        sharedViewModel.selectedAddress.removeObservers(this)
        sharedViewModel.selectedAddress.observe(this, ObserverAdapter(3, FragmentCallback(this, 3)))
    }

    companion object {
        const val initialValue = 0
    }
}
