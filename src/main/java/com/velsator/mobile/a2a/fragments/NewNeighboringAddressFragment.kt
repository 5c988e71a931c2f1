/*
 * Configures the shared address form for adding an address next to a parent address, which is
 * passed as a JSON navigation argument. On view creation it hides the label, main-address and city
 * controls and decodes the parent address. If a parent address is present, the form and the view
 * model are filled from it. It then wires the loading-state observers, the text watchers and a
 * save tap that calls reverseGeocodeAddress. On resume, when the activity-scoped MainViewModel
 * holds a selected address, it logs an AddIndirizzoOggiView screen with that address's city
 * through the view model's neighboringAddressService.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Address
import app.ui.AddressFormBinding as FragmentAddressDetailEditBinding
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.NewNeighboringAddressViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.addresses.EditAddressIntent
import app.fragments.observers.ViewStateObserver
import app.ui.callbacks.NewNeighboringAddressFragmentArgs
import app.ui.callbacks.NewNeighboringAddressTextWatcher
import utils.viewBinding
import kotlin.reflect.KProperty

class NewNeighboringAddressFragment : Fragment(R.layout.fragment_address_detail_edit) {
    val binding by viewBinding(FragmentAddressDetailEditBinding::bind)
    private val activityViewModel by activityViewModel<MainViewModel>()
    val viewModel by viewModel<NewNeighboringAddressViewModel>()
    private val navArgs by navArgs<NewNeighboringAddressFragmentArgs>()

    override fun onResume() {
        super.onResume()

        val address: Address? = activityViewModel.selectedAddress.value

        if (address != null) {
            viewModel.neighboringAddressService.logScreen(
                mapOf("Comune" to address.city),
                "AddIndirizzoOggiView"
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // These views are nullable in the binding, so the safe calls skip them when they are
        // absent.
        binding.labelField?.visibility = View.GONE
        binding.mainAddressSwitch?.visibility = View.GONE
        binding.mainAddressSwitchText?.visibility = View.GONE

        // The parent address arrives as JSON; an unparsable value is treated as missing.
        val address: Address? =
            try {
                // Decoding as Address? means that a JSON null also yields null without throwing.
                Json.decodeFromString<Address?>(navArgs.parentAddress)
            } catch (e: Exception) {
                null
            }
        // With no parent address, the city text and the view model fields keep whatever values
        // they already have.
        if (address != null) {
            binding.cityFieldAutofill.setText(address.city)
            viewModel.run {
                enteredStreet = address.city
                neighboringAddress = address
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.saveButton?.isEnabled = isLoading !is EditAddressIntent
        }
        viewModel.loadingState.observe(viewLifecycleOwner, ViewStateObserver(this, 5))
        binding.cityField.isEnabled = false
        // Besides disabling the city field, this form hides its whole area, whereas the
        // info-address form leaves it visible.
        binding.cityFieldArea.visibility = View.GONE
        binding.streetField.editText?.addTextChangedListener(NewNeighboringAddressTextWatcher(this, 0))
        // The same watcher class is used for both fields, with 0 for street and 1 for number.
        binding.numberField.editText?.addTextChangedListener(NewNeighboringAddressTextWatcher(this, 1))

        binding.saveButton?.setOnClickListener {
            viewModel.reverseGeocodeAddress()
        }
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(NewNeighboringAddressFragment::binding)

        /**
         * This refers to the same array object as bindingProperties, not a copy.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = bindingProperties
    }
}
