package com.velsator.mobile.a2a.fragments

import app.addresses.PairedLiveDataViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.viewmodels.FirstAddressDetailEditViewModel
import compat.ThemeColors
import databinding.FragmentStartAddressBinding
import dialogs.AlertDialogHandle
import app.location.RemoteConfigStore
import kotlinx.serialization.json.Json
import observers.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.storage.AddressPrefs
import remoteconfig.RifiutiamoDisclaimerRemoteConfigData
import app.screens.ScreenTracker
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.FirstAddressDetailEventHandler
import app.ui.callbacks.FirstAddressTextWatcher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FirstAddressDetailEditFragment : Fragment(R.layout.fragment_start_address),
    KoinComponent {
    private val repository: ScreenTracker by inject()
    private val preferences: AddressPrefs by inject()
    lateinit var binding: FragmentStartAddressBinding
    var dialogHelper: AlertDialogHandle? = null
    private val addressViewModel by viewModel<FirstAddressDetailEditViewModel>()
    private val sharedViewModel by activityViewModel<PairedLiveDataViewModel>()
    fun getAddressViewModel(): FirstAddressDetailEditViewModel {
        return addressViewModel
    }

    fun setFieldsEnabled(enabled: Boolean) {
        binding.streetField.isEnabled = enabled
        binding.numberField.isEnabled = enabled
        binding.labelField.isEnabled = enabled
        binding.saveButton.isEnabled = enabled

        val alpha = if (enabled) 1.0f else 0.5f
        binding.cityField.alpha = alpha
        binding.streetField.alpha = alpha
        binding.numberField.alpha = alpha
        binding.labelField.alpha = alpha
        binding.saveButton.alpha = alpha
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_start_address, container, false)
        // binding must be set before anything reads it; setFieldsEnabled called earlier throws,
        // because the field is lateinit.
        binding = FragmentStartAddressBinding.bind(view)
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again for each new view.
        addressViewModel.cityInfo.observe(
            viewLifecycleOwner,
            ObserverAdapter(5, FirstAddressDetailEventHandler(this, 1))
        )

        addressViewModel.addressSaved.observe(
            viewLifecycleOwner,
            ObserverAdapter(5, FirstAddressDetailEventHandler(this, 2))
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor = ThemeColors.getColor(
            requireActivity(), R.color.blue800
        )

        // The error source is activity-scoped, so errors posted by other screens of the same
        // activity reach this observer too.
        sharedViewModel.error.observe(
            viewLifecycleOwner,
            ObserverAdapter(5, FirstAddressDetailEventHandler(this, 0))
        )
        binding.streetField.editText?.addTextChangedListener(FirstAddressTextWatcher(this, 0))

        binding.numberField.editText?.addTextChangedListener(FirstAddressTextWatcher(this, 1))

        binding.labelField.editText?.addTextChangedListener(FirstAddressTextWatcher(this, 2))

        binding.saveButton.setOnClickListener(ClickHandler(this, 3))
        // Unknown keys are ignored so extra remote fields still decode; otherwise the whole config
        // would fall back to defaults.
        val json = Json { ignoreUnknownKeys = true }
        val rifiutiamoConfig =
            try {
                val rifiutiamoConfigString =
                    RemoteConfigStore.getString("rifiutiamo_disclaimer_config")
                // An empty config string, or any failure while reading or decoding it, gives the
                // default data.
                if (rifiutiamoConfigString.isEmpty()) {
                    RifiutiamoDisclaimerRemoteConfigData()
                } else {
                    json.decodeFromString(
                        RifiutiamoDisclaimerRemoteConfigData.serializer(),
                        rifiutiamoConfigString
                    )
                }
            } catch (e: Exception) {
                RifiutiamoDisclaimerRemoteConfigData()
            }
        val dateStr = rifiutiamoConfig.expireDate

        // The parser is lenient by default, so "32/01/2030" rolls over to 1 February instead of
        // failing.
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // An unparseable date gives null, which keeps the disclaimer hidden.
        val expireDate = try {
            formatter.parse(dateStr)
        } catch (e: Exception) {
            null
        }

        // The disclaimer is shown until its expiry date, unless the stored flag turns it off.
        val today = Date()
        // "31/12/2030" parses to midnight at the start of that day, so the disclaimer stops once
        // that day begins.
        if (expireDate != null && expireDate.after(today)) {
            // The preference is read only when the date check passes; a missing key counts as
            // true, so the disclaimer shows.
            val stored by lazy { preferences.sharedPreferences.getBoolean("RIFIUTIAMO_DISCLAIMER", true) }
            if (stored)
                findNavController().navigate(R.id.open_rifiutiamo_dialog, null, null)
        }
    }
}
