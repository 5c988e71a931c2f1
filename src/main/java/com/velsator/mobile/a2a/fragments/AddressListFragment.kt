package com.velsator.mobile.a2a.fragments

import app.addresses.AddressStateViewModel
import app.ui.callbacks.AddressListCallback
import app.ui.callbacks.ClickHandler
import callbacks.ListObserverAdapter
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.reports.AppUtils
import viewutils.viewBinding
import androidx.fragment.app.Fragment
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentAddressListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.logScreenView

class AddressListFragment : Fragment(R.layout.fragment_address_list) {
    private val viewModel: AddressStateViewModel by viewModel<AddressStateViewModel>()

    private val binding: FragmentAddressListBinding by viewBinding(
        FragmentAddressListBinding::bind
    )

    /**
     * Tracked in onResume, not onViewCreated, so the screen is reported every time it returns to
     * the foreground, including back navigation, not only when the view is built.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(
            tracker = viewModel.analyticsSession,
            screenName = "IndirizziSettingsView"
        )
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.applyWindowInsetsPadding(binding.root, WindowInsetsPaddingListener(2))

        // Bound to viewLifecycleOwner so state updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ListObserverAdapter(0, AddressListCallback(this@AddressListFragment, 0)))
        binding.addressListFab.setOnClickListener(ClickHandler(
            this@AddressListFragment,
            2
        ))
    }
}
