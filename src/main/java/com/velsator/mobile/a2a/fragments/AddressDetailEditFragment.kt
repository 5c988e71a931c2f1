package com.velsator.mobile.a2a.fragments

import app.addresses.PairedLiveDataViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.analytics.ScreenViewNames
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.AddressDetailEditViewModel
import databinding.FragmentAddressDetailEditBinding
import dialogs.AlertDialogHandle
import app.location.RemoteConfigStore
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.fragments.observers.ViewStateObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import remoteconfig.RifiutiamoDisclaimerRemoteConfigData
import app.screens.ScreenTracker
import app.storage.AddressPrefs
import app.analytics.logScreenView
import app.ui.callbacks.AddressDetailEditFragmentArgs
import app.ui.callbacks.AddressDetailEditHandler
import app.ui.callbacks.AddressTextWatcher
import app.ui.callbacks.CheckedChangeListener
import app.ui.callbacks.ClickHandler
import utils.viewBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddressDetailEditFragment : Fragment(R.layout.fragment_address_detail_edit), KoinComponent {

    private val screenTracker: ScreenTracker by inject()
    private val addressPrefs: AddressPrefs by inject()
    val binding by viewBinding(FragmentAddressDetailEditBinding::bind)
    var alertDialogHandle: AlertDialogHandle? = null
    val viewModel: AddressDetailEditViewModel by viewModel()

    private val activityViewModel: PairedLiveDataViewModel by activityViewModel()

    private val navArgs: AddressDetailEditFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        val editViewModel = viewModel
        val screenViewName = ScreenViewNames.ADD_ADDRESS_MENU
        logScreenView(editViewModel.analytics, "AddIndirizzoMenuView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val frag = this@AddressDetailEditFragment
        activityViewModel.error.postValue(null)
        val addressJson = navArgs.address
        val editAddress: Address?
        if (addressJson != null) {
            // Malformed JSON is handled like a missing address, so the screen opens in add mode
            // instead of crashing.
            editAddress = try {
                Json.decodeFromString(Address.serializer().nullable, addressJson)
            } catch (e: Exception) {
                null
            }
            if (editAddress != null) {
                binding.cityField.editText?.setText(editAddress.city)
                binding.streetField.editText?.setText(editAddress.street)
                binding.numberField.editText?.setText(editAddress.number)
                binding.labelField.editText?.setText(editAddress.label)
            }
        } else {
            editAddress = null
        }
        val editViewModel = viewModel
        val cityInfo = editViewModel.cityInfo
        // With no address to edit, the form starts empty and cityInfo is shown.
        if (editAddress == null) {
            cityInfo.value = true
        } else {
            cityInfo.value = false
            val repository = editViewModel.repository
            // The switch starts on only when this address's label matches the current main address
            // label.
            editViewModel.addressSaved.value = editAddress.label == repository.mainAddressLabel.value
            editViewModel.city = editAddress.city
            editViewModel.street = editAddress.street
            editViewModel.number = editAddress.number
            editViewModel.label = editAddress.label
            // Work on a copy of the saved addresses to locate the one being edited
            val addresses = repository.addresses.value?.toMutableList()
            if (addresses != null) {
                // Matches by equality, so if two saved entries are equal, the first one is chosen.
                val editingAddress = addresses.firstOrNull { it == editAddress }
                editViewModel.editingAddress = editingAddress
                if (editingAddress != null) {
                    // The index is read from the full list before the removal below, so it points
                    // into the stored list.
                    editViewModel.editingIndex = addresses.indexOf(editingAddress)
                    addresses.remove(editingAddress)
                }
            }
        }
        viewModel.addressSaved.observe(viewLifecycleOwner, AddressDetailEditHandler(frag, 0))
        binding.mainAddressSwitch.setOnCheckedChangeListener(CheckedChangeListener(frag, 0))
        viewModel.cities.observe(viewLifecycleOwner, ViewStateObserver(frag, 1))
        viewModel.geocodeResult.observe(viewLifecycleOwner, AddressDetailEditHandler(frag, 2))

        binding.streetField.editText?.addTextChangedListener(AddressTextWatcher(frag, 0))
        binding.numberField.editText?.addTextChangedListener(AddressTextWatcher(frag, 1))
        binding.labelField.editText?.addTextChangedListener(AddressTextWatcher(frag, 2))
        viewModel.labelError.observe(viewLifecycleOwner, AddressDetailEditHandler(frag, 3))
        viewModel.cityError.observe(viewLifecycleOwner, AddressDetailEditHandler(frag, 4))
        activityViewModel.error.observe(viewLifecycleOwner, AddressDetailEditHandler(frag, 5))
        viewModel.postalCodeError.observe(viewLifecycleOwner, AddressDetailEditHandler(frag, 6))

        binding.saveButton.setOnClickListener(ClickHandler(frag, 0))

        // Started only after all observers are attached.
        viewModel.loadCities()

        // Extra fields in the remote payload are skipped instead of failing the decode.
        val json = Json {
            ignoreUnknownKeys = true
        }
        val config = try {
            val configString =
                RemoteConfigStore.getString("rifiutiamo_disclaimer_config")
            // An empty config string uses the default disclaimer data without trying to parse it.
            if (configString.isNotEmpty()) {
                json.decodeFromString(RifiutiamoDisclaimerRemoteConfigData.serializer(), configString)
            } else {
                RifiutiamoDisclaimerRemoteConfigData()
            }
        } catch (e: Exception) {
            RifiutiamoDisclaimerRemoteConfigData()
        }

        // The expiry must look like "31/12/2030". An unparseable or missing value gives null, and
        // the disclaimer is then never opened.
        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val expirationDate =
            try {
                sdf.parse(config.expireDate)
            } catch (e: Exception) {
                null
            }

        // The dialog opens only while the expiry is in the future and the preference is not false.
        // A missing preference counts as true, so the disclaimer shows until that flag is stored
        // as false.
        if (expirationDate != null && expirationDate.after(Date()) &&
            addressPrefs.prefs.getBoolean("RIFIUTIAMO_DISCLAIMER", true)
        ) {
            findNavController().navigate(R.id.open_rifiutiamo_dialog, null, null)
        }
    }

    /**
     * Disabled controls are dimmed to half opacity. The switch is dimmed through its text label,
     * not the switch itself.
     */
    fun setFormEnabled(enabled: Boolean) = with(binding) {
        cityField.isEnabled = enabled
        streetField.isEnabled = enabled
        numberField.isEnabled = enabled
        labelField.isEnabled = enabled
        mainAddressSwitch.isEnabled = enabled
        saveButton.isEnabled = enabled
        if (enabled) {
            cityField.alpha = 1f
            streetField.alpha = 1f
            numberField.alpha = 1f
            labelField.alpha = 1f
            saveButton.alpha = 1f
            mainAddressSwitchText.alpha = 1f
        } else {
            cityField.alpha = .5f
            streetField.alpha = .5f
            numberField.alpha = .5f
            labelField.alpha = .5f
            saveButton.alpha = .5f
            mainAddressSwitchText.alpha = .5f
        }
    }
}
