/*
 * Hosts a Compose screen inside a fragment and records a screen view each time it resumes. The UI
 * comes from a shared composable lambda invoked with the current composer. The activity-scoped
 * MainViewModel supplies the selected address, whose city goes to the injected ScreenTracker as
 * the "Comune" parameter under the name "NewsView".
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.screens.ScreenTracker
import app.ui.callbacks.ComposableSingletons
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class NewsFragment : Fragment(), KoinComponent {
    /**
     * Scoped to the host activity, so an address selected on another screen of that activity is
     * visible here.
     */
    private val addressViewModel by activityViewModel<MainViewModel>()

    private val tracker by inject<ScreenTracker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ComposableSingletons.composableSecond.invoke(currentComposer, 0) }
        }

    override fun onResume() {
        super.onResume()

        // The screen view is only logged once an address has been selected
        addressViewModel.selectedAddress.value?.let {
            tracker.logScreen(mapOf("Comune" to it.city), "NewsView")
        }
    }
}
