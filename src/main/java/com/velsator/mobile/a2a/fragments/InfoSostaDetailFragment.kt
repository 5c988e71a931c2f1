/*
 * Shows the details of one address on a map with a bottom sheet laid over it. The address index
 * comes from the navigation arguments. onViewCreated pads views for window insets, attaches the
 * sheet callback, observes the loaded-address result and then asks the view model to load that
 * index. Map work waits for the map to be ready. The sheet is pushed back to its collapsed state
 * every time the fragment resumes.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.viewmodels.InfoSostaDetailViewModel
import com.velsator.mobile.a2a.databinding.FragmentInfoAddressDetailBinding
import app.location.MapCameraController
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.ClickDispatcher
import app.ui.callbacks.InfoSostaDetailFragmentArgs
import app.ui.callbacks.InfoSostaObserver
import app.ui.callbacks.SheetSlideCallback
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding
import java.text.SimpleDateFormat
import kotlin.reflect.KProperty

class InfoSostaDetailFragment : Fragment(R.layout.fragment_info_address_detail) {
    @JvmField val viewModel: Lazy<InfoSostaDetailViewModel> = viewModel()

    /**
     * Reached through a delegate, so it can only be read while the fragment's view exists.
     */
    val binding: FragmentInfoAddressDetailBinding by viewBinding(FragmentInfoAddressDetailBinding::bind)

    private val navArgs: InfoSostaDetailFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a sheet the user left expanded comes back collapsed.
        val sheetBehavior = BottomSheetBehavior.from(binding.infoAddressDetailBottomSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Created along with the fragment and tied to the map view with this id.
     */
    val mapHelper = MapCameraController(this, R.id.info_address_detail_map)

    /**
     * Uses the device's default locale, so the month name is spelled out in that language.
     */
    val monthYearFormat = SimpleDateFormat("MMMM yyyy")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoAddressDetailMapContainer.applyWindowInsetsPadding(WindowInsetsPaddingListener(7))
        binding.infoAddressDetailRecycler.applyWindowInsetsPadding(WindowInsetsPaddingListener(8))
        val sheetBehavior = BottomSheetBehavior.from(binding.infoAddressDetailBottomSheet)

        sheetBehavior.addBottomSheetCallback(SheetSlideCallback(this, 1))
        viewModel.value.addressLoaded.observe(viewLifecycleOwner, InfoSostaObserver(this, 0))
        // The observer is registered first, then the load is started for the index passed in the
        // navigation arguments.
        viewModel.value.loadAddress(navArgs.addressIndex)
        mapHelper.whenMapReady(ClickDispatcher(this, 3))
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(InfoSostaDetailFragment::binding)
    }
}
