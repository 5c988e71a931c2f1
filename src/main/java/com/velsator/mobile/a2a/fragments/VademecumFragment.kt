/*
 * Shows a searchable, paged list and switches between a shimmer placeholder, the list and an
 * API-error state. Koin supplies an activity-scoped MainViewModel, whose selected address decides
 * three things: whether a scan icon is shown, whether a discovery overlay highlights it, and which
 * code is passed to the barcode scanner screen. Typed queries are debounced into
 * VademecumViewModel.search. Paging data from getVademecumListFlow is submitted to a
 * VademecumListAdapter. List updates, load states, item callbacks and address changes are all
 * routed through VademecumCallback instances built with this fragment.
 */
package com.velsator.mobile.a2a.fragments

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.screens.ScreenTracker
import app.ui.callbacks.VademecumCallback
import app.ui.callbacks.VademecumFragmentClickListener
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.listeners.VademecumListAdapter
import app.ui.targets.DiscoveryTargetListener
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.databinding.FragmentVademecumBinding
import com.velsator.mobile.a2a.listeners.DebouncingQueryTextListener
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.VademecumViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.reflect.KProperty

class VademecumFragment : Fragment(R.layout.fragment_vademecum), KoinComponent {

    /**
     * Scoped to the host activity, so the same instance and its selectedAddress are shared with
     * the activity's other fragments.
     */
    private val sharedViewModel by activityViewModel<MainViewModel>()
    val vademecumViewModel by viewModel<VademecumViewModel>()
    /**
     * Stays null until onViewCreated builds it, which is why the calls on it below use safe calls.
     */
    var adapter: VademecumListAdapter? = null
    val binding by viewBinding(FragmentVademecumBinding::bind)

    /**
     * address below delegates to this field, so reading or writing address reads or writes the
     * same storage.
     */
    @JvmField var selectedAddress: Address? = null
    var address by ::selectedAddress
    /**
     * Lazy, so Koin resolves the ScreenTracker only on the first access to its value.
     */
    @JvmField val screenTracker: Lazy<ScreenTracker> = inject()

    /**
     * Hides every other state view, the filtered list included, so only the shimmer is visible.
     * The empty-state views are nullable in the binding, hence the safe calls.
     */
    fun showLoading() {
        binding.vademecumShimmerContainer.apply {
            startShimmer()
            isVisible = true
        }
        binding.emptyStateApiError?.isGone = true
        binding.emptyStateSearchNoResult?.isGone = true
        binding.vademecumList.isGone = true
        binding.vademecumFilteredList.isGone = true
    }

    /**
     * Stops the shimmer animation before hiding the container rather than only making it
     * invisible.
     */
    fun hideShimmer() {
        binding.vademecumShimmerContainer.apply {
            stopShimmer()
            isGone = true
        }
    }

    /**
     * Shows only the main list and leaves the filtered list's visibility as it was.
     */
    fun showContent() {
        binding.emptyStateApiError?.isGone = true
        binding.emptyStateSearchNoResult?.isGone = true
        binding.vademecumList.isVisible = true
        hideShimmer()
    }

    /**
     * Hides both lists as well as the no-result view, so the error view is the only state left
     * showing.
     */
    fun showApiError() {
        binding.emptyStateApiError?.isVisible = true
        binding.emptyStateSearchNoResult?.isGone = true
        binding.vademecumList.isGone = true
        binding.vademecumFilteredList.isGone = true
        hideShimmer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer uses this fragment as its lifecycle owner, so it receives address
        // updates only while this fragment is started and is removed when it is destroyed.
        sharedViewModel.selectedAddress.observe(this, VademecumCallback(this, 2)::invoke)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only request code 10 is handled, and only the first grant result is checked. An empty
        // result array, as when the request is interrupted, falls through to the toast.
        if (requestCode == 10) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) openBarcodeScanner()
            else Toast.makeText(
                requireContext(),
                "Permissions not granted by the user.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, but only when the shared model already holds an
        // address.
        sharedViewModel.selectedAddress.value?.let {
            vademecumViewModel.dispatchers.logScreen(mapOf("Comune" to it.city), "DLBView")
        }

        // The icon is shown only when the address has a city and the mapper finds an entry for it.
        // A null address, a null city or no match hides it.
        if (address?.city?.let { vademecumViewModel.listItemsMapper.findByCity(it) } != null) {
            binding.scanIcon.isVisible = true
            // Stays false if the city is null here, so no overlay is added.
            var show = false
            address?.city?.let {
                show = vademecumViewModel.listItemsMapper.shouldShowScanDiscovery(it)
            }
            if(show) {
                getActivity()?.let {
                    val target = TapTarget.forView(
                        binding.scanIcon,
                        getString(R.string.barcode_scanner_discovery_message),
                    ).apply {
                        transparentTarget(true)
                        targetCircleColor(R.color.white)
                    }
                    // The listener gets this fragment, so it can call back into it when the
                    // overlay is dismissed or tapped.
                    val listener = DiscoveryTargetListener(this, 11)

                    // The discovery overlay is added on top of the whole window
                    val decorView = it.window.decorView as ViewGroup
                    // MATCH_PARENT in both directions makes the overlay cover the whole decor
                    // view, not only the content area.
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val content = decorView.findViewById<ViewGroup>(android.R.id.content)
                    decorView.addView(TapTargetView(it, decorView, content, target, listener), params)
                }
            }
        } else {
            binding.scanIcon.isGone = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vademecumList.applyWindowInsetsPadding(WindowInsetsPaddingListener(15))
        binding.retryButton.setOnClickListener(VademecumFragmentClickListener(this, 0))

        // Tied to viewLifecycleOwner, so this observer is removed when the view is destroyed,
        // unlike the address observer added in onCreate.
        vademecumViewModel.listMediator.observe(
            viewLifecycleOwner,
            VademecumCallback(this, 4)::invoke
        )

        binding.scanIcon.setOnClickListener(VademecumFragmentClickListener(this, 1))

        // The debouncer is bound to the fragment's lifecycle, not the view's.
        binding.vademecumSearchBar.setOnQueryTextListener(
            DebouncingQueryTextListener(
                this.lifecycle
            ) { query ->
                vademecumViewModel.search(query)
            }
        )

        // Runs one search with an empty query before the user types anything.
        vademecumViewModel.search("")

        adapter = VademecumListAdapter(VademecumCallback(this, 3))
        binding.vademecumList.setAdapter(adapter)
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. collectLatest drops the handling of an older PagingData once a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            vademecumViewModel.getVademecumListFlow().collectLatest { pagingData ->
                adapter?.submitData(pagingData)
                hideShimmer()
            }
        }
        // Registered right after the adapter is built, so the adapter is non-null at this point.
        adapter?.addLoadStateListener(VademecumCallback(this, 1)::invoke)
    }

    fun openBarcodeScanner() {
        // For example, a city with a mapper entry whose code is non-null navigates with that code
        // under "istatCode". A null city, no match or a null code shows the generic error toast
        // instead.
        val code = address?.city?.let { vademecumViewModel.listItemsMapper.findByCity(it) }?.code
        if (code == null) {
            Toast.makeText(
                binding.scanIcon.context,
                getString(R.string.generic_error),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val args = Bundle().apply {
                putString("istatCode", code)
            }
            findNavController().navigate(R.id.action_doveLoButtoFragment_to_barcodeScannerFragment,
                args,
                null
            )
        }
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(VademecumFragment::binding, VademecumFragment::vademecumViewModel)

        /** [delegatedProperties] under the name the insets listener reads. */
        @JvmField
        val delegates: Array<KProperty<*>> = delegatedProperties
    }
}
