/*
 * Shows one saved address on a map with a bottom sheet and a list of its neighbors. onViewCreated
 * wires window-inset padding, the sheet's slide callback, two LiveData observers and the map's
 * ready listener once per view. onResume looks the address up again from storage by the navigation
 * index and pushes it into AddressListViewModel, whose LiveData those observers receive.
 */
package com.velsator.mobile.a2a.fragments

import app.addresses.AddressListViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentAddressDetailBinding
import app.location.MapCameraController
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.callbacks.AddressDetailActions
import app.ui.callbacks.AddressDetailFragmentArgs
import app.ui.callbacks.AddressDetailInsetsListener
import app.ui.callbacks.AddressDetailObserver
import app.ui.callbacks.SheetSlideCallback
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding
import kotlin.reflect.KProperty

class AddressDetailFragment : Fragment(R.layout.fragment_address_detail) {

    val binding by viewBinding(FragmentAddressDetailBinding::bind)
    private val navArgs: AddressDetailFragmentArgs by navArgs()
    val viewModel: AddressListViewModel by viewModel()
    /**
     * Created together with the fragment, before any view exists, from the fragment and the
     * address_detail_map id.
     */
    @JvmField val mapController = MapCameraController(this, R.id.address_detail_map)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addressDetailFab.applyWindowInsetsPadding(AddressDetailInsetsListener(this))

        binding.addressDetailMapContainer.applyWindowInsetsPadding(WindowInsetsPaddingListener(0))

        binding.addressDetailRecycler.applyWindowInsetsPadding(WindowInsetsPaddingListener(1))

        val behavior = BottomSheetBehavior.from(binding.addressDetailBottomSheet)
        behavior.addBottomSheetCallback(SheetSlideCallback(this, 0))

        viewModel.mainAddressState.observe(viewLifecycleOwner, AddressDetailObserver(this, 0))

        viewModel.addresses.observe(viewLifecycleOwner, AddressDetailObserver(this, 1))

        mapController.setOnReadyListener(
            AddressDetailActions(this, 0)
        )
    }

    override fun onResume() {
        super.onResume()

        val args = navArgs
        val index = args.addressIndex
        val listViewModel = viewModel
        val addresses = listViewModel.repository.storage.addresses
        // Runs on every resume, so the selection follows current storage; a null list or an
        // out-of-range index, such as index 3 with three stored addresses, gives a null selection
        // and an empty neighbor list.
        val address = addresses?.getOrNull(index)
        listViewModel.selectedAddress.value = address
        listViewModel.addresses.value = address?.neighbors.orEmpty()

        // Collapsed on each resume, whatever state the sheet was left in.
        BottomSheetBehavior.from(binding.addressDetailBottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(AddressDetailFragment::binding)
    }
}
