/*
 * Shows a map screen: onCreateView inflates the layout and keeps the views it needs, then
 * onViewCreated fills the details text from the info argument, connects the toolbar to navigation
 * and asks the map controller to load the map. The info menu item shows or hides the details card,
 * and each resume logs the screen with the selected address's city. The view fields stay null
 * until onCreateView has run, so every use of them goes through a safe call.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.RemindersViewModel
import com.velsator.mobile.a2a.viewmodels.VademecumServiceMapViewModel
import app.location.MapCameraController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.addresses.RemindersLoaded
import app.ui.callbacks.VademecumServiceMapFragmentArgs
import app.ui.callbacks.VademecumServiceMapSetup
import androidx.core.text.HtmlCompat
import app.screens.ScreenTracker

class VademecumServiceMapFragment : Fragment(), KoinComponent {

    @JvmField val serviceMapViewModel: Lazy<VademecumServiceMapViewModel> = viewModel()
    val vademecumViewModel by serviceMapViewModel
    @JvmField val mainViewModel: Lazy<MainViewModel> = activityViewModel()
    /**
     * This view model is scoped to the activity, so the selected address read in onResume is the
     * one the activity shares.
     */
    private val addressViewModel by mainViewModel
    @JvmField val sharedViewModel: Lazy<RemindersViewModel> = activityViewModel()
    val navArgs by navArgs<VademecumServiceMapFragmentArgs>()
    private val analytics: ScreenTracker by inject()
    /**
     * It is set in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * onStart sets this back to null every time the fragment starts.
     */
    var map: RemindersLoaded? = null
    @JvmField var initialized = false

    @JvmField var appBarLayout: AppBarLayout? = null
    private var progressBar: ProgressBar? = null
    private var toolbar: MaterialToolbar? = null
    @JvmField var viewPager: ViewPager2? = null
    var detailsCard: MaterialCardView? = null
    private var detailsText: TextView? = null
    var disableBackground: View? = null
    @JvmField var emptyView: View? = null

    /**
     * The controller is built along with the fragment and holds only the map view id; the map
     * itself loads when onViewCreated calls loadMap.
     */
    @JvmField val servicesMap =
        MapCameraController(this, R.id.services_map)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_vademecum_map, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call onCreateOptionsMenu is not called, so the info item would not appear.
        setHasOptionsMenu(true)
        navController = findNavController()

        val view = inflater.inflate(R.layout.fragment_vademecum_map, container, false)
        appBarLayout = view.findViewById(R.id.map_appbarlayout)
        progressBar = view.findViewById(R.id.map_progress_bar)
        toolbar = view.findViewById(R.id.map_toolbar)
        viewPager = view.findViewById(R.id.map_viewpager)
        detailsCard = view.findViewById(R.id.vademecum_details_card)
        detailsText = view.findViewById(R.id.vademecum_details_text)
        disableBackground = view.findViewById(R.id.vademecum_disable_background)

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item is always consumed (true), even when detailsCard is null; all other items
        // go to the default handling.
        return if (item.itemId == R.id.menu_vademecum_info) {
            detailsCard?.let {
                if (it.visibility == View.VISIBLE) it.setVisibility(View.GONE) else it.setVisibility(
                    View.VISIBLE
                )
            }
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // With no selected address nothing is logged.
        val selectedAdd = addressViewModel.selectedAddress.value
        selectedAdd?.let {
            analytics.logScreen(
                mapOf(Pair("Comune", it.city)), "DLBSelezioneView"
            )
        }
    }

    override fun onStart() {
        // The map is cleared before super.onStart, so it is null from the start of each start
        // cycle.
        map = null
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as? MainActivity

        val infoText = navArgs.info
        // With no info argument, the details text keeps whatever the layout gives it.
        if (infoText != null) {
            // On API 24 and higher the info string is parsed as HTML; below that it is set exactly
            // as given, tags included.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                detailsText?.setText(HtmlCompat.fromHtml(infoText, HtmlCompat.FROM_HTML_MODE_LEGACY))
            } else {
                detailsText?.text = infoText
            }
        }

        // If the activity is not a MainActivity, the cast gives null, and neither the action bar
        // nor the navigation setup is applied.
        activity?.setSupportActionBar(toolbar)
        activity?.appBarConfiguration?.let { toolbar?.setupWithNavController(findNavController(), it) }
        // The title is set after the navigation setup, so the name argument replaces any title
        // that setup put there.
        toolbar?.title = navArgs.name

        // Loading runs last, once the views and toolbar are ready.
        servicesMap.loadMap(VademecumServiceMapSetup(this, 1))
    }
}
