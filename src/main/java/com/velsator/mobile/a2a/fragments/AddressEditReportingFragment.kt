/*
 * Drives an address edit form whose city, street and number fields and save button come from a
 * view binding and are backed by a Koin view model. When the view is created, the ordinal of the
 * navigation argument's type picks how the city is set up. Text watchers on each field and
 * observers on the submit result and the street, city and postal code error streams are then
 * attached, each with its own index, and the save button gets a click handler. setButtonsEnabled
 * toggles enabled state and opacity together.
 */
package com.velsator.mobile.a2a.fragments

import app.ui.callbacks.ObserverAdapter
import app.addresses.AddressResultViewModel as ApiResponse2
import app.ui.callbacks.AddressEditReportingFragmentArgs as AddressEditArgs
import app.ui.callbacks.AddressEditObserver
import app.ui.callbacks.AddressFieldWatcher
import app.ui.callbacks.ClickHandler
import utils.viewBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentAddressEditReportingBinding
import com.velsator.mobile.a2a.viewmodels.AddressEditReportingViewModel
import androidx.appcompat.app.AlertDialog as AlertDialogHandle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class AddressEditReportingFragment : Fragment(R.layout.fragment_address_edit_reporting) {

    /**
     * Built from the inflated layout with FragmentAddressEditReportingBinding.bind; JVM callers
     * see the getter as getBinding2.
     */
    @get:JvmName("getBinding2")
    val binding by viewBinding(
        FragmentAddressEditReportingBinding::bind
    )

    val viewModel: AddressEditReportingViewModel by viewModel<AddressEditReportingViewModel>()
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; callers
     * read it through value.
     */
    @JvmField val activityViewModel: Lazy<ApiResponse2> = activityViewModel<ApiResponse2>()

    @JvmField val navArgs: Lazy<AddressEditArgs> = navArgs()
    @JvmField
    var dialog: AlertDialogHandle? = null

    /**
     * Disabled controls drop to half opacity so the locked form looks greyed; for example,
     * setButtonsEnabled(false) sets all four views to 0.5, and true restores 1.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.cityField.isEnabled = enabled
        binding.streetField.isEnabled = enabled
        binding.numberField.isEnabled = enabled
        binding.saveButton.isEnabled = enabled

        if (enabled) {
            binding.cityField.alpha = 1f
            binding.streetField.alpha = 1f
            binding.numberField.alpha = 1f
            binding.saveButton.alpha = 1f
        } else {
            binding.cityField.alpha = 0.5f
            binding.streetField.alpha = 0.5f
            binding.numberField.alpha = 0.5f
            binding.saveButton.alpha = 0.5f
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Branches on the ordinal, not the enum constant, so reordering the enum's constants
        // changes which branch runs; any ordinal other than 0 or 1 skips both and leaves the city
        // untouched.
        when (navArgs.value.type.ordinal) {
            0 -> {
                viewModel.cities.observe(viewLifecycleOwner, ObserverAdapter(2, AddressEditObserver(this@AddressEditReportingFragment, 4)))
            }

            1 -> {
                // The city is fixed here: it is written into the autofill field, validated and
                // stored on the view model, and the progress bar is hidden because no city list is
                // observed in this branch.
                val city = "Milano"
                binding.cityFieldAutofill.setText(city)
                viewModel.validateCity(city)
                viewModel.city = city
                binding.progressBar.visibility = android.view.View.INVISIBLE
            }
        }

        // Attached after the preset above, so that setText call does not reach these watchers.
        binding.cityField.editText?.addTextChangedListener(AddressFieldWatcher(this@AddressEditReportingFragment, 0))
        binding.streetField.editText?.addTextChangedListener(AddressFieldWatcher(this@AddressEditReportingFragment, 1))
        binding.numberField.editText?.addTextChangedListener(AddressFieldWatcher(this@AddressEditReportingFragment, 2))

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // attached again when it is recreated.
        viewModel.submitResult.observe(viewLifecycleOwner, ObserverAdapter(2, AddressEditObserver(this@AddressEditReportingFragment, 3)))
        viewModel.streetError.observe(viewLifecycleOwner, ObserverAdapter(2, AddressEditObserver(this@AddressEditReportingFragment, 0)))
        viewModel.cityError.observe(viewLifecycleOwner, ObserverAdapter(2, AddressEditObserver(this@AddressEditReportingFragment, 1)))
        viewModel.postalCodeError.observe(viewLifecycleOwner, ObserverAdapter(2, AddressEditObserver(this@AddressEditReportingFragment, 2)))

        binding.saveButton.setOnClickListener(ClickHandler(
            this@AddressEditReportingFragment,
            1
        ))
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(AddressEditReportingFragment::binding)
    }
}
