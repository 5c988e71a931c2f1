/*
 * Shows the result of a barcode scan. When the view is created, it reads the scanned product from
 * an activity-scoped view model and fills in the title, image, product code and bins list, each
 * only when that field is present. The product and address view models are activity-scoped, so
 * their values come from whatever else in the activity set them, while the session view model
 * belongs to this fragment alone. On each resume it logs the screen with the selected address's
 * city. The companion exposes the binding delegate as a KProperty.
 */
package com.velsator.mobile.a2a.fragments

import app.listing.adapters.ProductAdapter
import app.ui.listeners.MultiClickListener
import app.ui.callbacks.BarcodeScannerSuccessFragmentArgs
import app.ui.callbacks.BarcodeSuccessTintUpdater
import utils.viewBinding
import app.addresses.SessionViewModel
import app.addresses.SingleLiveDataViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.api.models.A2AProduct
import com.velsator.mobile.a2a.api.models.Part
import com.velsator.mobile.a2a.api.models.VBin
import com.velsator.mobile.a2a.databinding.FragmentBarcodeScannerSuccessBinding
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class BarcodeScannerSuccessFragment :
    Fragment(R.layout.fragment_barcode_scanner_success) {

    val binding: FragmentBarcodeScannerSuccessBinding by viewBinding(FragmentBarcodeScannerSuccessBinding::bind)
    private val productViewModel: SingleLiveDataViewModel by activityViewModel()
    private val trackingViewModel: SessionViewModel by viewModel()
    private val addressViewModel: MainViewModel by activityViewModel()
    @JvmField val navArgs: Lazy<BarcodeScannerSuccessFragmentArgs> = navArgs()

    override fun onResume() {
        super.onResume()
        // If no address is selected, logging is skipped. The value is read on every resume, so an
        // address chosen later is picked up when the fragment returns.
        addressViewModel.selectedAddress.value?.let {
            trackingViewModel.session.logScreen(
                mapOf("Comune" to it.city),
                "DLBJunkerView"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast below needs the view model's value to be an A2AProduct or null. Any other type
        // throws ClassCastException. Null leaves every view as the layout defines it.
        super.onViewCreated(view, savedInstanceState)
        // Scanned data
        val rData = productViewModel.visible.value as A2AProduct?
        if (rData != null) {
            // Set product description
            rData.desc?.let {
                binding.scannerSuccessTitle.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }

            // Load product image
            rData.image_url?.let {
                // Glide.with(this) ties the request to this fragment's lifecycle, so the load is
                // paused and cleared along with the fragment.
                Glide.with(this)
                    .asDrawable()
                    .load(it)
                    .listener(
                        BarcodeSuccessTintUpdater(
                            this
                        )
                    )
                    .into(binding.productImage)
            }

            binding.productAttention.setOnClickListener(
                MultiClickListener(
                    3,
                    this,
                    rData
                )
            )

            // Set product code
            rData.barcode?.let {
                binding.productCode.apply {
                    text = getString(R.string.product_code, it)
                    visibility = View.VISIBLE
                }
            }

            // List the bins for this product
            val junks: List<VBin>? = rData.vBins
            val noconf: List<Part>? = rData.parts
            // Visibility depends only on the parts list, so the bins list may still be null when
            // it is passed to the adapter.
            if (!noconf.isNullOrEmpty()) {
                // Show the bins list
                binding.listOfBins.layoutManager = LinearLayoutManager(requireContext())
                binding.listOfBins.adapter = ProductAdapter(1, junks, noconf)
                binding.listOfBins.visibility = View.VISIBLE
            } else {
                // Hide the bins list
                binding.listOfBins.visibility = View.GONE
            }
        }
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(BarcodeScannerSuccessFragment::binding)
    }
}
