/*
 * Hosts a Compose screen about cassonetto zones, driven by the activity-scoped MainViewModel.
 * Creating the view loads the zone configuration and takes its title, message and call to action.
 * It stores the currently selected address and logs a screen view with that city. It then passes
 * this fragment and those strings to the composable.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import app.ui.callbacks.CassonettiComposable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.screens.ScreenTracker

class CassonettiFragment : Fragment(), KoinComponent {
    private val tracker: ScreenTracker by inject()

    var address: Address? = null
    private val addressViewModel: MainViewModel by activityViewModel()
    /** The activity's view model, as the screen's content reads the selected address from it. */
    val viewModel: MainViewModel get() = addressViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Loaded on every view creation, so a recreated view picks up the current configuration.
        val cassonettoZones = addressViewModel.cassonettoZones.load()
        val title = cassonettoZones.viewTitle
        // A snapshot taken when the view is created; later changes to the selection do not update
        // this field.
        address = addressViewModel.selectedAddress.value
        address?.let {
            // Skipped entirely when no address is selected.
            tracker.logScreen(
                mapOf("Comune" to it.city),
                "CassonettiView",
            )
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // The fragment itself is passed in, so the content can read its address and
                // viewModel.
                CassonettiComposable(
                    this@CassonettiFragment,
                    title,
                    cassonettoZones.viewMessage,
                    cassonettoZones.cta,
                ).invoke(currentComposer, 0)
            }
        }
    }
}
