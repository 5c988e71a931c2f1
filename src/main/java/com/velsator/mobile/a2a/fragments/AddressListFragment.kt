/*
 * Shows the address list screen: it logs a screen view with the view model's session, pads the
 * root by the window insets, renders the view model's state through a list callback and gives the
 * floating button a click handler. The view model is held as a Lazy field and read through value.
 */
package com.velsator.mobile.a2a.fragments

import app.addresses.AddressStateViewModel
import app.ui.callbacks.AddressListCallback
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.ObserverAdapter as ListObserverAdapter
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding
import androidx.fragment.app.Fragment
import com.velsator.mobile.a2a.R
import app.ui.AddressListBinding as FragmentAddressListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.logScreenView
import kotlin.reflect.KProperty

class AddressListFragment : Fragment(R.layout.fragment_address_list) {
    /**
     * Scoped to this fragment by Koin; every use goes through value, which creates it on first
     * access.
     */
    @JvmField val viewModel: Lazy<AddressStateViewModel> = viewModel<AddressStateViewModel>()

    val binding: FragmentAddressListBinding by viewBinding(
        FragmentAddressListBinding::bind
    )

    /**
     * Runs on every return to the foreground, so one screen view is logged per resume, not per
     * creation.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(
            tracker = viewModel.value.session,
            screenName = "IndirizziSettingsView"
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyWindowInsetsPadding(WindowInsetsPaddingListener(2))

        // Observed against viewLifecycleOwner, so updates stop once the view is destroyed and a
        // fresh observer is attached when the view is rebuilt.
        viewModel.value.state.observe(viewLifecycleOwner, ListObserverAdapter(0, AddressListCallback(this@AddressListFragment, 0)))
        binding.addressListFab.setOnClickListener(ClickHandler(
            this@AddressListFragment,
            2
        ))
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(AddressListFragment::binding)
    }
}
