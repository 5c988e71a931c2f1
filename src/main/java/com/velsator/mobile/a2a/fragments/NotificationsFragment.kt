/*
 * Renders the notifications screen as Compose content and records a screen view each time the
 * fragment resumes. The content object is built with a reference to this fragment, and the
 * navigation arguments sit in a public JVM field. The activity-scoped MainViewModel provides the
 * selected address, whose city is logged as "Comune" under "ListaNotificheView".
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.screens.ScreenTracker
import app.ui.callbacks.NotificationsComposeContent
import app.ui.callbacks.NotificationsFragmentArgs
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class NotificationsFragment : Fragment(), KoinComponent {
    /**
     * Declared with = rather than by, so the field holds the lazy wrapper itself. Callers read its
     * value to get the arguments, which are parsed from the fragment's arguments bundle on first
     * access.
     */
    @JvmField val navArgs = navArgs<NotificationsFragmentArgs>()

    private val addressViewModel by activityViewModel<MainViewModel>()

    private val tracker by inject<ScreenTracker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                NotificationsComposeContent(this@NotificationsFragment, 1).invoke(currentComposer, 0)
            }
        }

    override fun onResume() {
        super.onResume()

        // The screen view is only logged once an address has been selected
        addressViewModel.selectedAddress.value?.let {
            tracker.logScreen(mapOf("Comune" to it.city), "ListaNotificheView")
        }
    }
}
