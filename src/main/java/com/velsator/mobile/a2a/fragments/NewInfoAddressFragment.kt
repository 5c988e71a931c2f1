/*
 * Configures the shared address form for adding an info address. It hides the label and
 * main-address controls, presets the city to Brescia and disables the city field. Street and
 * number edits are fed through NewInfoAddressTextWatcher instances, and a save tap starts reverse
 * geocoding. The same loading state both toggles the save button and drives a ViewStateObserver.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velsator.mobile.a2a.R
import app.ui.AddressFormBinding as FragmentAddressDetailEditBinding
import com.velsator.mobile.a2a.viewmodels.NewInfoAddressViewModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.addresses.EditAddressIntent
import app.fragments.observers.ViewStateObserver
import app.ui.callbacks.NewInfoAddressTextWatcher
import app.ui.reports.setDebouncedClickListener
import utils.viewBinding
import kotlin.reflect.KProperty

class NewInfoAddressFragment : Fragment(R.layout.fragment_address_detail_edit) {
    val binding: FragmentAddressDetailEditBinding by viewBinding(FragmentAddressDetailEditBinding::bind)
    @JvmField val viewModel: Lazy<NewInfoAddressViewModel> = viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        binding.labelField.visibility = View.GONE
        binding.mainAddressSwitch.visibility = View.GONE
        binding.mainAddressSwitchText.visibility = View.GONE
        // The city is preset here and the field is disabled below, so the user cannot change it.
        binding.cityFieldAutofill.setText("Brescia")

        // This observer only toggles the save button: any state that is an EditAddressIntent
        // disables it, and every other state enables it.
        viewModel.value.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.saveButton.isEnabled = isLoading !is EditAddressIntent
        }
        viewModel.value.loadingState.observe(viewLifecycleOwner, ViewStateObserver(this, 4))

        binding.cityField.isEnabled = false
        // The same watcher class is used for both fields; only the second argument differs, 0 for
        // street and 1 for number.
        binding.streetField.editText?.addTextChangedListener(NewInfoAddressTextWatcher(this, 0))
        binding.numberField.editText?.addTextChangedListener(NewInfoAddressTextWatcher(this, 1))

        binding.saveButton.setDebouncedClickListener {
            viewModel.value.reverseGeocodeAddress()
        }
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(NewInfoAddressFragment::binding)
    }
}
