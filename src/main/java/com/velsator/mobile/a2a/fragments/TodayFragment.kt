/*
 * Drives the today screen. It inflates its layout by hand and keeps references to several views,
 * then in onViewCreated wires LiveData from the activity-scoped MainViewModel and TodayViewModel
 * into the address header, the washings group and the map. A remote config value chooses between
 * normal setup and a non-cancelable version dialog; normal setup is the map ready callback plus an
 * optional push-permission rationale. onResume logs a screen view after a one-second delay and
 * consumes any pending notification held in NotificationExtras, navigating to the notifications
 * list or a web view. Menu handling and onResume both use the NavController captured in
 * onCreateView, so they rely on that method having run first.
 */
package com.velsator.mobile.a2a.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.analytics.logEvent
import app.screens.ScreenTracker
import app.addresses.LoadedState
import app.location.MapCameraController
import com.google.android.m4b.maps.model.LatLng
import app.ui.callbacks.TodayAction
import app.ui.callbacks.TodayFragmentArgs
import app.ui.callbacks.TodayObserver
import app.ui.reports.NotificationExtras as PendingNotification
import app.ui.reports.PushPermissionHelper
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding as viewBindingHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.analytics.ScreenViewNames
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.databinding.FragmentTodayBinding
import com.velsator.mobile.a2a.databinding.LastValidVersionAlertDialogBinding
import com.velsator.mobile.a2a.fragments.permissions.PushPermissionResponse
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.TodayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.reflect.KProperty

class TodayFragment : Fragment() {
    /**
     * Built from the fragment's view with FragmentTodayBinding.bind, so it is only usable once
     * onCreateView has returned a view.
     */
    val binding: FragmentTodayBinding by viewBindingHelper(FragmentTodayBinding::bind)

    /**
     * These view fields are filled by findViewById in onCreateView and stay null until then, which
     * is why callers reach them through safe calls.
     */
    @JvmField var addNeighborsButton: Button? = null
    @JvmField var pickupsShimmer: ShimmerFrameLayout? = null
    @JvmField var todayPickupGroup: Group? = null
    @JvmField var todayPickupList: RecyclerView? = null
    private var todayScrollView: NestedScrollView? = null
    @JvmField var todayWashingsAddressList: RecyclerView? = null
    @JvmField var todayWashingsGroup: Group? = null
    /**
     * Sent as the second argument of the viewAllNotifications analytics event; it starts empty and
     * this class only reads it.
     */
    @JvmField var notificationSource: String = ""

    lateinit var navController: NavController
    /**
     * Both view models are activity-scoped, so the selected address and current date are shared
     * with other fragments of the same activity.
     */
    val todayViewModel: TodayViewModel by activityViewModel()
    private val activityViewModel: MainViewModel by activityViewModel()

    /**
     * Controls the map fragment with id today_washings_map; its ready callback is registered in
     * onViewCreated only when the version check passes.
     */
    @JvmField val washingsMapView = MapCameraController(
        callbackFragment = this, fragmentMapId = R.id.today_washings_map
    )

    private val args: TodayFragmentArgs by navArgs()

    private val analyticsTracker: ScreenTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted address refreshes the neighbour label and is passed to TodayObserver with
        // selector 0, and then the washings group is shown or hidden.
        activityViewModel.selectedAddress.observe(viewLifecycleOwner) {
            var neighbourText = it.neighbors.getNeighborsNotificationText()
            // A null or empty neighbour list yields an empty string from
            // getNeighborsNotificationText, so a fixed fallback label is shown instead.
            if (neighbourText.isBlank()) neighbourText = "Vicini Occulti"

            binding.addressItem.addressItemNeighbors.isEnabled = false
            binding.addressItem.addressItemNeighbors.text = neighbourText

            TodayObserver(this, 0).onChanged(it)

            // The UI state is read once per address emission, not observed. Only a LoadedState
            // with showWashings true shows the group; any other state, including null, hides it.
            if ((todayViewModel.uiState.value as? LoadedState)?.showWashings == true) {
                todayWashingsGroup?.visibility = View.VISIBLE

                // The map recentres at zoom 15 on TodayViewModel's currentAddress rather than on
                // the address just emitted, and only when that address is non-null.
                todayViewModel.currentAddress?.let { LatLng(it.lat, it.lng) }?.also {
                    washingsMapView.moveTo(it, 15F)
                }
            } else {
                todayWashingsGroup?.visibility = View.GONE
            }
        }

        activityViewModel.currentDate.observe(viewLifecycleOwner) {
            TodayObserver(this, 1).onChanged(it)
        }

        todayViewModel.dateLabel.observe(viewLifecycleOwner) {
            binding.addressItem.addressText.text = it
        }

        // Inset padding is requested on all four sides; if the layout has no today_scroll_view,
        // the field is null and this does nothing.
        todayScrollView?.applyWindowInsetsPadding {
            left = true
            top = true
            right = true
            bottom = true
        }


        // Normal setup runs only while the config's checkBuildNum is at most the constant on the
        // left. A config value one greater than it takes the else branch and blocks the screen
        // with the version dialog.
        if (2025030402 >= todayViewModel.serviceRepository.currentConfig().checkBuildNum) {
            // Once the map is ready, a second observer recentres it at zoom 15 on every
            // selected-address change, and TodayAction with selector 0 runs once.
            washingsMapView.setOnReady(
                onReady = {
                    activityViewModel.selectedAddress.observe(viewLifecycleOwner) {
                        washingsMapView.moveTo(LatLng(it.lat, it.lng), 15F)
                    }
                    TodayAction(this, 0).invoke()
                }
            )

            context?.let {
                // The rationale is considered only while the PUSH_PERMISSION_TODAY preference is
                // false or absent (default false).
                if (!todayViewModel.sessionStore.preferences.getBoolean(
                        PREF_PUSH_PERMISSION_TODAY, false
                    )
                ) {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU);
                    // on older versions it counts as granted, so no rationale appears there.
                    val currentPermissionStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        true
                    }

                    if (!currentPermissionStatus) {
                        showPushNotificationRationale(it)
                    }
                }
            }
        } else {
            val context = requireContext()
            val dialogBinding = LastValidVersionAlertDialogBinding.inflate(LayoutInflater.from(context))
            // The dialog uses its own inflated layout and is non-cancelable, so back presses and
            // outside taps do not dismiss it; its button runs TodayAction with selector 2.
            val versionAlertDialog = MaterialAlertDialogBuilder(context, R.style.PuliamoAlertDialog)
                .setView(dialogBinding.root)
                .setCancelable(false)
                .create()
            dialogBinding.dialogLastValidVersionButton.setOnClickListener {
                TodayAction(this, 2).invoke()
            }

            versionAlertDialog.show()
        }
    }

    /**
     * Builds a non-cancelable dialog from string resources. The positive button runs TodayAction
     * with selector 1, and the negative button only dismisses, so no permission request is made.
     */
    private fun showPushNotificationRationale(context: Context) {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(context.getString(R.string.push_permission_dialog_title))
        builder.setMessage(context.getString(R.string.push_permission_dialog_message))
        builder.setPositiveButton(context.getString(R.string.push_permission_dialog_positive_action)) { _, _ ->
            TodayAction(this, 1).invoke()
        }
        builder.setNegativeButton(context.getString(R.string.push_permission_dialog_negative_action)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    private fun requestNotificationPermissions() {
        // Uses the same request code that onRequestPermissionsResult filters on, so the result
        // comes back to this fragment.
        requestPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            NOTIFICATIONS_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Returns true for the two handled items so the event stops here; any other item falls through
     * to the Fragment default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_calendar_item) {
            val bundle = Bundle()
            // The calendar destination receives the screen-view name as its screenView argument.
            bundle.putString("screenView", ScreenViewNames.TODAY_CALENDAR.name)
            navController.navigate(R.id.action_todayFragment_to_calendarFragment, bundle)
            return true
        } else if (item.itemId == R.id.menu_notifications_item) {
            analyticsTracker.logEvent(
                "viewAllNotifications",
                notificationSource,
            )
            navController.navigate(R.id.action_todayFragment_to_notificationsFragment)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called only because onCreateView turns on setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_today, menu)
    }

    override fun onDestroyView() {
        todayViewModel.uiState.removeObservers(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setHasOptionsMenu(true)

        navController = findNavController()
        // Inflated with attachToRoot false because the Fragment attaches the returned view itself;
        // this view is also what the binding delegate binds to.
        val viewLayout = inflater.inflate(R.layout.fragment_today, container, false)
        addNeighborsButton = viewLayout.findViewById<Button>(R.id.add_neighbors_button)
        pickupsShimmer = viewLayout.findViewById<ShimmerFrameLayout>(R.id.pickups_shimmer)
        todayPickupGroup = viewLayout.findViewById<Group>(R.id.today_pickup_group)
        todayPickupList = viewLayout.findViewById<RecyclerView>(R.id.today_pickup_list)
        todayScrollView = viewLayout.findViewById<NestedScrollView>(R.id.today_scroll_view)
        todayWashingsAddressList =
            viewLayout.findViewById<RecyclerView>(R.id.today_washings_address_list)
        todayWashingsGroup = viewLayout.findViewById<Group>(R.id.today_washings_group)

        return viewLayout
    }

    override fun onResume() {
        super.onResume()

        // The coroutine belongs to the fragment lifecycle, so destroying the fragment within the
        // one-second delay cancels the screen log. The city falls back to an empty string when no
        // address is selected.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            delay(1000)
            val city = activityViewModel.selectedAddress.value?.city ?: ""
            analyticsTracker.logScreen(mapOf("Comune" to city), "OggiView")
        }

        // open a pending notification, if any
        if (!PendingNotification.notificationId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("notificationId", PendingNotification.notificationId)
            bundle.putString("azienda", PendingNotification.azienda)

            navController.navigate(R.id.action_todayFragment_to_notificationsFragment, bundle)

            // All three pending fields are cleared after navigating, so the same notification is
            // not opened again on the next resume.
            PendingNotification.notificationId = null
            PendingNotification.azienda = null
            PendingNotification.url = null
        } else if (!PendingNotification.url.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("url", PendingNotification.url)

            navController.navigate(R.id.action_global_notificationWebViewFragment, bundle)

            PendingNotification.notificationId = null
            PendingNotification.azienda = null
            PendingNotification.url = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notifications request code is handled. A DONT_ASK_AGAIN verdict from
        // PushPermissionHelper shows a settings snackbar on the fragment's view, any other verdict
        // is ignored, and nothing happens if the activity or view is already gone.
        if (requestCode == NOTIFICATIONS_PERMISSION_REQUEST_CODE) {
            activity?.let {
                when (PushPermissionHelper.checkResponse(it, grantResults)) {
                    PushPermissionResponse.DONT_ASK_AGAIN -> view?.apply {
                        PushPermissionHelper.showSettingsSnackbar(this, it)
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Preference key read in onViewCreated to decide whether the push rationale may be
         * offered; the absence of the key counts as false.
         */
        private const val PREF_PUSH_PERMISSION_TODAY = "PUSH_PERMISSION_TODAY"
        private const val NOTIFICATIONS_PERMISSION_REQUEST_CODE = 1001

        @JvmField
        val delegates: Array<KProperty<*>> = arrayOf(TodayFragment::binding)

        /**
         * Refers to the same array instance as delegates, not to a copy.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = delegates
    }
}

/** The neighbouring addresses whose services the today screen shows too, one after the other. */
private fun List<Address>?.getNeighborsNotificationText(): String =
    orEmpty().joinToString(", ") { it.neighborAddressLine }
