/*
 * Holds the map screen's views and view models as public fields so the dispatcher and callback
 * code can read them. onCreateView inflates the layout and fills each view field, setting every
 * alias to the same object. onViewCreated registers the destination listener and the map-ready
 * handler. onDestroyView removes the listener and clears all view fields, so those fields are
 * non-null only between onCreateView and onDestroyView.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.location.MapCameraController
import app.screens.ClickDispatcher
import app.screens.ScreenTracker
import app.ui.callbacks.NavDestinationListener
import com.google.android.material.chip.Chip
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.ServiceMapViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * "I servizi attorno a te": the collection points around the selected address on a map, one card
 * each in a pager, with type chips that filter them. Once the map is ready, ClickDispatcher kind 4
 * wires the map, the pager and the view models' data to the ServiceMapCallback kinds.
 */
class ServiceMapFragment : Fragment() {

    @JvmField val analyticsTracker: Lazy<ScreenTracker> = inject()
    /**
     * Scoped to the activity, so this is the same MainViewModel that the other screens of that
     * activity share.
     */
    @JvmField val addressViewModel: Lazy<MainViewModel> = activityViewModel()
    /**
     * Scoped to this fragment; serviceViewModel and getServicesViewModel both return this one
     * instance.
     */
    private val mapViewModel: ServiceMapViewModel by viewModel()

    val serviceViewModel: ServiceMapViewModel
        get() = mapViewModel

    fun getServicesViewModel(): ServiceMapViewModel = mapViewModel

    /** The map; [mapController] is the same controller. */
    @JvmField val mapView = MapCameraController(this, R.id.services_map)
    @JvmField val mapController = mapView

    /** The service cards; [cardPager] is the same pager. */
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var cardPager: ViewPager2? = null

    /** The type chips; [filterList] is the same list. */
    @JvmField var chipList: RecyclerView? = null
    @JvmField var filterList: RecyclerView? = null

    @JvmField var emptyView: View? = null
    @JvmField var detailView: View? = null
    @JvmField var overlayView: View? = null
    @JvmField var searchAreaChip: Chip? = null

    /** The service whose pin was tapped last. */
    @JvmField var geoItem: GeoItem? = null

    /** Where the services shown were looked up around. */
    @JvmField var lastPosition: Pair<Double, Double>? = null

    /** The address picked last, as latitude and longitude. */
    @JvmField var latLng: Pair<Double?, Double?>? = null

    /**
     * Created once per fragment, so the object added in onViewCreated is the very one removed in
     * onDestroyView.
     */
    private val destinationListener = NavDestinationListener(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_map, container, false)
        viewPager = view.findViewById(R.id.map_viewpager)
        cardPager = viewPager
        chipList = view.findViewById(R.id.map_chip_list)
        filterList = chipList
        // The view fields do not follow their ids: emptyView is empty_state_text_one, detailView
        // is the progress bar and overlayView is the app bar layout.
        emptyView = view.findViewById(R.id.empty_state_text_one)
        detailView = view.findViewById(R.id.map_progress_bar)
        overlayView = view.findViewById(R.id.map_appbarlayout)
        searchAreaChip = view.findViewById(R.id.search_area_chip)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The NavController outlives the view, so the listener is added for each view and removed
        // in onDestroyView; without the removal, a recreated view would stack a second listener.
        findNavController().addOnDestinationChangedListener(destinationListener)
        mapView.setOnReady(ClickDispatcher(this, 4))
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        // Clears both names of each pair; the fragment can outlive its view, and any field left
        // set would keep the destroyed view tree alive.
        viewPager = null
        cardPager = null
        chipList = null
        filterList = null
        emptyView = null
        detailView = null
        overlayView = null
        searchAreaChip = null
        super.onDestroyView()
    }
}
