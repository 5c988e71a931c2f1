/*
 * Routes each observed value to one of several screen handlers, picked by an integer fixed at
 * construction. Before acting, it casts the untyped target and value to whatever that handler
 * expects. Handlers 1 to 3 switch on the three view-state kinds, 4 and 5 switch on address event
 * kinds, 6 to 8 rebind a list, a map with its pager and a web view, and 0 and the fallback pass
 * the value straight on. The observer keeps no state between calls; everything it changes lives in
 * the target, so a repeated value simply redoes the rebinding. If typeId, target and value type
 * disagree, the casts throw at the first delivery.
 */
package app.fragments.observers

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import app.listing.adapters.EmptyGeoreferencedAdapter
import app.listing.adapters.ItemListAdapter
import app.listing.adapters.SectionItem
import app.listing.adapters.ServiceListAdapter
import app.addresses.AddAddressIntent
import app.addresses.AddressEvent
import app.addresses.CalendarDay
import app.addresses.DeleteAddressIntent
import app.addresses.EditAddressIntent
import app.addresses.LoadAddressesIntent
import app.addresses.SearchAddressIntent
import app.addresses.SelectAddressIntent
import androidx.lifecycle.Observer
import app.ui.callbacks.AddressDetailEditAction
import app.ui.callbacks.AddressDetailEditHandler
import app.ui.callbacks.CalendarFragmentCallback
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.ChoiceDialogClickListener
import app.ui.callbacks.FragmentActionLambda
import app.ui.callbacks.FragmentCallback
import app.ui.callbacks.NewInfoAddressPickerListener
import app.ui.callbacks.VademecumServiceMapCallback
import app.ui.callbacks.VademecumServiceMapSetup
import app.screens.ClickDispatcher
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment
import com.velsator.mobile.a2a.fragments.CalendarFragment
import com.velsator.mobile.a2a.fragments.InfoSostaFragment
import com.velsator.mobile.a2a.fragments.NewInfoAddressFragment
import com.velsator.mobile.a2a.fragments.NewNeighboringAddressFragment
import com.velsator.mobile.a2a.fragments.SettingsFragment
import com.velsator.mobile.a2a.fragments.VademecumServiceMapFragment
import com.velsator.mobile.a2a.fragments.WarningUrlFragment
import androidx.core.util.Consumer as ValueConsumer
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.ui.reports.AppUtils
import app.ui.reports.setDebouncedClickListener
import app.ui.reports.DialogFactory
import app.ui.reports.MarkerBitmapFactory
import app.di.WasteIconTables
import kotlin.jvm.internal.Ref
import app.storage.MarkerClickHandler
import androidx.navigation.fragment.NavHostFragment
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter as SectionAdapter
import com.google.android.material.snackbar.Snackbar as SnackbarFactory
import androidx.compose.runtime.MutableState
import com.velsator.mobile.a2a.utils.Destination
import com.velsator.mobile.a2a.utils.ErrorState
import com.velsator.mobile.a2a.utils.Event
import com.velsator.mobile.a2a.utils.ViewState

/**
 * Observer shared by several fragments. [typeId] selects the handler and [target] is the
 * object it acts on:
 * 0 - forwards the value to a MutableState
 * 1 - AddressDetailEditFragment
 * 2 - CalendarFragment
 * 3 - InfoSostaFragment
 * 4 - NewInfoAddressFragment
 * 5 - NewNeighboringAddressFragment
 * 6 - SettingsFragment
 * 7 - VademecumServiceMapFragment
 * 8 - WarningUrlFragment
 * any other - forwards the value to a ValueConsumer
 */
class ViewStateObserver(
    private val target: Any,
    private val typeId: Int
) : Observer<Any?> {

    /**
     * Runs on every emission. typeId never changes, so one instance always runs the same branch.
     * The suppression covers the generic casts of target and payload, which check only the raw
     * class at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // typeId is not validated, so any number outside 0..8 falls to the consumer branch instead
        // of failing.
        when (typeId) {
            // Type 0 - MutableState setter
            0 -> (target as MutableState<Any?>).setValue(value)

            // Type 1 - AddressDetailEditFragment
            // Event -> with a non-empty list: publish it, bind the button, hide the loading view
            // Destination -> show the loading view
            // ErrorState -> hide the loading view, show the error dialog
            1 -> {
                val viewState = value as ViewState<*>
                val fragment = target as AddressDetailEditFragment
                when (viewState) {
                    is Event -> {
                        // The payload is cast to a list only to test it for emptiness and pass it
                        // on. An empty list leaves the form, the button and the loading view
                        // exactly as they were, so the screen waits for the next non-empty Event.
                        val configs = viewState.payload as List<Nothing>
                        if (!configs.isEmpty()) {
                            val viewModel = fragment.activityViewModel
                            // The list is published through the activity view model's loading
                            // holder, so any other observer of that holder receives it too.
                            viewModel.loading.setValue(configs)
                            val uiBinding = fragment.binding
                            // Confirm clicks are debounced with a 1000 ms window. The handler is
                            // bound again on every non-empty Event, using a new
                            // AddressDetailEditHandler each time.
                            uiBinding.confirmButton.setDebouncedClickListener(
                                1000L,
                                AddressDetailEditHandler(fragment, 1)::invoke
                            )
                            // Enabling the form here undoes the lock that Destination and
                            // ErrorState apply, so it is only re-enabled once usable data has
                            // arrived.
                            fragment.setFormEnabled(true)
                            fragment.binding.loadingView.setVisibility(View.GONE)
                        }
                    }
                    is Destination -> {
                        // Locks the form and shows the loading view. Both stay that way until a
                        // non-empty Event or an ErrorState arrives.
                        fragment.setFormEnabled(false)
                        fragment.binding.loadingView.setVisibility(View.VISIBLE)
                    }
                    is ErrorState -> {
                        // The loading view is hidden and the form stays locked, so after an error
                        // the only way forward is through the dialog.
                        val uiBinding = fragment.binding
                        uiBinding.loadingView.setVisibility(View.GONE)
                        fragment.setFormEnabled(false)
                        // The dialog is built once and cached on the fragment, so repeated errors
                        // reuse the same instance. The two actions are passed with the arguments 0
                        // and 1.
                        var dialog = fragment.errorDialog
                        if (dialog == null) {
                            dialog = DialogFactory.create(
                                fragment.getContext(),
                                AddressDetailEditAction(fragment, 0),
                                AddressDetailEditAction(fragment, 1)
                            )
                            fragment.errorDialog = dialog
                        }
                        // The ?.let covers a null result from the factory. The isShowing check
                        // keeps a second ErrorState from calling show on a dialog that is already
                        // on screen.
                        dialog?.let {
                            if (!it.isShowing()) {
                                it.show()
                            }
                        }
                    }
                }
            }

            // Type 2 - CalendarFragment
            // Event -> group calendar days by formatted date, build adapter
            // ErrorState -> show empty view
            // Destination -> no action
            2 -> {
                val viewState = value as ViewState<*>
                val fragment = target as CalendarFragment
                when (viewState) {
                    is Event -> {
                        // A fresh adapter is built on every Event, so sections never carry over
                        // from an earlier emission.
                        val adapter = SectionAdapter()
                        val calendarDays = viewState.payload as Iterable<*>

                        // Group by formatted date, keeping insertion order
                        val grouped = LinkedHashMap<String, MutableList<Any?>>()
                        // Days are keyed by their monthFormat string. Equal strings merge even
                        // when not adjacent, and sections keep first-seen order. For example, if
                        // the first and third days format to the same string and the second to
                        // another, there are two sections: the first holds days one and three, the
                        // second holds day two.
                        val dayIter = calendarDays.iterator()
                        while (dayIter.hasNext()) {
                            // Every element must be a CalendarDay; any other element throws a
                            // ClassCastException here and stops the grouping.
                            val day = dayIter.next() as CalendarDay
                            val monthName = fragment.monthFormat.format(day.date)
                            val existing = grouped.get(monthName)
                            if (existing == null) {
                                val newList = ArrayList<Any?>()
                                grouped.put(monthName, newList)
                                newList.add(day)
                            } else {
                                existing.add(day)
                            }
                        }

                        // An empty payload gives no groups, so the empty view is shown. The list
                        // keeps whatever adapter it had from an earlier Event.
                        if (grouped.isEmpty()) {
                            fragment.binding.emptyView.setVisibility(View.VISIBLE)
                        } else {
                            fragment.binding.emptyView.setVisibility(View.GONE)
                            // Reading the keys of the LinkedHashMap gives the same first-seen
                            // order in which the sections are added.
                            val keys = grouped.keys
                            val keyIter = keys.iterator()
                            while (keyIter.hasNext()) {
                                val monthKey = keyIter.next()
                                val daysInMonth = grouped.get(monthKey)
                                // The check can only pass for keys taken from this same map; it is
                                // there because get returns a nullable list.
                                if (daysInMonth != null) {
                                    // Each section gets its own CalendarFragmentCallback instance,
                                    // built with argument 1.
                                    val itemCallback = CalendarFragmentCallback(fragment, 1)
                                    val sectionItem = SectionItem(
                                        monthKey,
                                        daysInMonth as List<CalendarDay>,
                                        itemCallback
                                    )
                                    adapter.addSection(sectionItem)
                                }
                            }
                            // The adapter is attached only after every section is added, so the
                            // list is bound once per Event.
                            fragment.binding.list.setAdapter(adapter)
                        }
                    }
                    is ErrorState -> {
                        // Only the empty view is shown here. The list is neither hidden nor
                        // cleared, so an adapter from an earlier Event stays attached.
                        fragment.binding.emptyView.setVisibility(View.VISIBLE)
                    }
                    is Destination -> {
                        // No action
                    }
                }
            }

            // Type 3 - InfoSostaFragment
            // Event with non-empty list -> show RecyclerView with ItemListAdapter, hide empty view
            // Event with empty/null -> show empty view, hide RecyclerView
            // ErrorState -> not implemented
            // Destination -> no action
            3 -> {
                val viewState = value as ViewState<*>
                val fragment = target as InfoSostaFragment
                when (viewState) {
                    is Event -> {
                        // The item click handler reads the list through this reference
                        val itemsRef = Ref.ObjectRef<Any?>()
                        // The emptiness test, the adapter and the item-view dispatcher all read
                        // the payload from this one reference, so all three work on the same
                        // object.
                        itemsRef.element = viewState.payload
                        val items = itemsRef.element as Collection<Any?>?
                        if (items != null && !items.isEmpty()) {
                            // A null payload and an empty collection both take the else branch.
                            // Otherwise the payload must also be a List, because the cast for the
                            // adapter is narrower than the Collection check.
                            val recyclerView = fragment.binding.list
                            val itemCallback = FragmentCallback(fragment, 1)
                            val viewDispatcher = FragmentActionLambda(2, fragment, itemsRef)
                            val itemAdapter = ItemListAdapter(
                                itemsRef.element as List<Any?>,
                                itemCallback,
                                viewDispatcher
                            )
                            // A new adapter replaces the old one on every non-empty Event. The
                            // list and the empty view are toggled as a pair, so exactly one of
                            // them is visible.
                            recyclerView.setAdapter(itemAdapter)
                            fragment.binding.list.setVisibility(View.VISIBLE)
                            fragment.binding.emptyView.setVisibility(View.GONE)
                        } else {
                            // The list is hidden here but its previous adapter is kept.
                            fragment.binding.list.setVisibility(View.GONE)
                            fragment.binding.emptyView.setVisibility(View.VISIBLE)
                        }
                    }
                    is ErrorState -> {
                        throw NotImplementedError()
                    }
                    is Destination -> {
                        // No action
                    }
                }
            }

            // Type 4 - NewInfoAddressFragment
            // SelectAddressIntent -> navigate back, hide loading view
            // SearchAddressIntent -> hide loading view, show civic number picker dialog
            // LoadAddressesIntent -> hide loading view, show street picker dialog
            // DeleteAddressIntent -> hide loading view, show "not found" snackbar
            // AddAddressIntent -> hide loading view, show error snackbar
            // EditAddressIntent -> show loading view
            4 -> {
                val addressEvent = value as AddressEvent
                val fragment = target as NewInfoAddressFragment
                when (addressEvent) {
                    is SelectAddressIntent -> {
                        // findNavController throws if the fragment is not hosted in a navigation
                        // host. The loading view is hidden after the back stack is popped.
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.popBackStack()
                        fragment.binding.loadingView.setVisibility(View.GONE)
                    }
                    is SearchAddressIntent -> {
                        fragment.binding.loadingView.setVisibility(View.GONE)
                        // addresses must be an ArrayList of strings. The same list builds the
                        // dialog items and goes to the listener, so a tapped index matches a
                        // position in that list.
                        val options = addressEvent.addresses as ArrayList<String>
                        val dialogBuilder = AlertDialogBuilder(fragment.requireContext())
                        val title: CharSequence = "Seleziona il civico"
                        dialogBuilder.setTitle(title)
                        val optionsArray = options.toTypedArray()
                        // The listener is built with 1 here and with 0 in the street branch below;
                        // that number is the only difference between the two listener setups.
                        val clickListener = NewInfoAddressPickerListener(fragment, options, 1)
                        dialogBuilder.setItems(optionsArray, clickListener)
                        // A new dialog is built and shown for each event of this kind.
                        dialogBuilder.create().show()
                    }
                    is LoadAddressesIntent -> {
                        fragment.binding.loadingView.setVisibility(View.GONE)
                        val options = addressEvent.addresses as ArrayList<String>
                        val dialogBuilder = AlertDialogBuilder(fragment.requireContext())
                        val title: CharSequence = "Seleziona la via"
                        dialogBuilder.setTitle(title)
                        val optionsArray = options.toTypedArray()
                        val clickListener = NewInfoAddressPickerListener(fragment, options, 0)
                        dialogBuilder.setItems(optionsArray, clickListener)
                        dialogBuilder.create().show()
                    }
                    is DeleteAddressIntent -> {
                        fragment.binding.loadingView.setVisibility(View.GONE)
                        // getView is null before the view exists and after it is destroyed. In
                        // that case the snackbar is skipped, though the loading view has already
                        // been hidden.
                        val v = fragment.getView()
                        if (v != null) {
                            // -1 is Snackbar.LENGTH_SHORT.
                            val snack = SnackbarFactory.make(v, "Indirizzo non trovato", -1)
                            snack.show()
                        }
                    }
                    is AddAddressIntent -> {
                        fragment.binding.loadingView.setVisibility(View.GONE)
                        val v = fragment.getView()
                        if (v != null) {
                            // Same short snackbar path as above, with a generic error text.
                            val snack = SnackbarFactory.make(v, "Errore", -1)
                            snack.show()
                        }
                    }
                    is EditAddressIntent -> {
                        // Every other event kind in this branch hides the loading view, so it
                        // stays up until one of them arrives.
                        fragment.binding.loadingView.setVisibility(View.VISIBLE)
                    }
                }
            }

            // Type 5 - NewNeighboringAddressFragment
            // SelectAddressIntent -> navigate back
            // SearchAddressIntent -> show civic number picker dialog
            // LoadAddressesIntent -> show street picker dialog
            // DeleteAddressIntent -> show "not found" snackbar
            // AddAddressIntent / EditAddressIntent -> no action
            5 -> {
                // Handles the same event kinds as type 4 but never touches a loading view.
                val addressEvent = value as AddressEvent
                val fragment = target as NewNeighboringAddressFragment
                when (addressEvent) {
                    is SelectAddressIntent -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.popBackStack()
                    }
                    is SearchAddressIntent -> {
                        val options = addressEvent.addresses as ArrayList<String>
                        val dialogBuilder = AlertDialogBuilder(fragment.requireContext())
                        val title: CharSequence = "Seleziona il civico"
                        dialogBuilder.setTitle(title)
                        val optionsArray = options.toTypedArray()
                        // The civic picker here uses 0 and the street picker uses 1. This is the
                        // reverse of the numbering given to NewInfoAddressPickerListener in type
                        // 4.
                        val clickListener = ChoiceDialogClickListener(fragment, options, 0)
                        dialogBuilder.setItems(optionsArray, clickListener)
                        dialogBuilder.create().show()
                    }
                    is LoadAddressesIntent -> {
                        val options = addressEvent.addresses as ArrayList<String>
                        val dialogBuilder = AlertDialogBuilder(fragment.requireContext())
                        val title: CharSequence = "Seleziona la via"
                        dialogBuilder.setTitle(title)
                        val optionsArray = options.toTypedArray()
                        val clickListener = ChoiceDialogClickListener(fragment, options, 1)
                        dialogBuilder.setItems(optionsArray, clickListener)
                        dialogBuilder.create().show()
                    }
                    is DeleteAddressIntent -> {
                        // As in type 4, the snackbar is shown only while the fragment has a view.
                        val v = fragment.getView()
                        if (v != null) {
                            val snack = SnackbarFactory.make(v, "Indirizzo non trovato", -1)
                            snack.show()
                        }
                    }
                    is AddAddressIntent -> {
                        // No action
                    }
                    is EditAddressIntent -> {
                        // No action
                    }
                }
            }

            // Type 6 - SettingsFragment
            // Binds the settings items to the RecyclerView with ItemListAdapter
            6 -> {
                // The value must be a List. Each emission builds a new adapter and binds it to the
                // list. The item callback gets the same list object, so it reads the same items
                // the adapter shows.
                val settingsItems = value as List<Any?>
                val fragment = target as SettingsFragment
                val recyclerView = fragment.binding.list
                val itemCallback = FragmentActionLambda(fragment, settingsItems, 3)
                val viewDispatcher = ClickDispatcher(fragment, 5)
                val itemAdapter = ItemListAdapter(settingsItems, itemCallback, viewDispatcher)
                recyclerView.setAdapter(itemAdapter)
            }

            // Type 7 - VademecumServiceMapFragment
            // Items non-empty: pager shows the services, map gets padding, page and marker
            //   listeners and one marker per item with valid coordinates
            // Empty/null: pager shows the empty adapter, details card and disableBackground are shown
            7 -> {
                // A null list is treated like an empty one. The same test is made twice: the first
                // pass picks the pager adapter, and the second either sets up the map or shows the
                // empty-state views.
                val geoItems = value as List<GeoItem>?
                val fragment = target as VademecumServiceMapFragment
                val itemList = geoItems
                // Every step that uses the pager is skipped while the fragment's viewPager is
                // null.
                if (itemList != null && !itemList.isEmpty()) {
                    // Items non-empty path
                    val viewPager = fragment.viewPager
                    if (viewPager != null) {
                        val adapterCallback = VademecumServiceMapCallback(fragment, 0)
                        val serviceAdapter = ServiceListAdapter(
                            itemList,
                            adapterCallback
                        )
                        viewPager.setAdapter(serviceAdapter)
                    }
                } else {
                    // Empty path
                    val viewPager = fragment.viewPager
                    // The empty adapter is filled from the navigation arguments and from the city
                    // of the view model's address. The city is null when that address is null.
                    if (viewPager != null) {
                        val viewDispatcher = VademecumServiceMapSetup(fragment, 0)
                        val vademecumViewModel = fragment.vademecumViewModel
                        val address = vademecumViewModel.address
                        val city = address?.city
                        val serviceName = fragment.navArgs.type
                        val serviceId = fragment.navArgs.society
                        val phone = fragment.navArgs.info
                        val notes = fragment.navArgs.url
                        val contact = fragment.navArgs.textLink
                        val emptyAdapter = EmptyGeoreferencedAdapter(
                            viewDispatcher, city, serviceName, serviceId, phone, notes, contact
                        )
                        viewPager.setAdapter(emptyAdapter)
                    }
                }

                // This repeats the test above on the same itemList, so both passes always take
                // matching branches.
                if (itemList != null && !itemList.isEmpty()) {
                    val disableBackground = fragment.disableBackground
                    disableBackground?.setVisibility(View.GONE)
                    val cameraController = fragment.servicesMap
                    // The camera controller is reset before the padding, listeners and markers for
                    // this emission are applied.
                    cameraController.reset()
                    val viewPager = fragment.viewPager
                    if (viewPager != null) {
                        // GoogleMap.setPadding insets the map's controls and camera centre. The
                        // pager's bottom padding is used as the bottom inset, and the other sides
                        // stay at 0.
                        val pagerPadding = viewPager.getPaddingBottom()
                        val googleMap = cameraController.map
                        googleMap.setPadding(0, 0, 0, pagerPadding)
                    }
                    val viewPager2 = fragment.viewPager
                    if (viewPager2 != null) {
                        // A new CallbackDispatcher is registered with the pager on every non-empty
                        // emission.
                        val callbackDispatcher = CallbackDispatcher(fragment, 1)
                        viewPager2.registerOnPageChangeCallback(callbackDispatcher)
                    }
                    val markerCallback = VademecumServiceMapCallback(fragment, 3)
                    val googleMap2 = cameraController.map
                    // Marker taps go through MarkerClickHandler, which wraps a
                    // VademecumServiceMapCallback built with argument 3.
                    val clickListener = MarkerClickHandler(markerCallback, 7)
                    googleMap2.setOnMarkerClickListener(clickListener)

                    // Add markers for each item with valid coordinates
                    var index = 0
                    // position counts every item, including those skipped for bad coordinates, so
                    // each marker's index equals its item's position in itemList, the list the
                    // pager adapter was built from. For example, coordinates ("45.1","9.2"),
                    // ("x","9.3") and ("45.2","9.4") give markers with indices 0 and 2.
                    val markerIter = itemList.iterator()
                    while (markerIter.hasNext()) {
                        val item = markerIter.next()
                        val position = index++
                        val latitudeDouble = item.latitudine.toDoubleOrNull()
                        val longitudeDouble = item.longitudine.toDoubleOrNull()
                        if (latitudeDouble == null || longitudeDouble == null) continue

                        val iconCode = item.icona
                        var markerBitmap: Bitmap? = null
                        // A custom bitmap is made only when icona is set and found in the
                        // filled-bell table. Otherwise markerBitmap stays null and is passed as
                        // null to addMarker.
                        if (iconCode != null) {
                            val bellIconsMap = WasteIconTables.filledBellIconsByCode as Map<*, *>
                            val iconResourceId = bellIconsMap.get(iconCode) as Int?
                            if (iconResourceId != null) {
                                val resId = iconResourceId
                                // The colour from AppUtils for the code takes priority, with the
                                // item's own colore as the fallback. If both are null, no tint is
                                // passed.
                                var color = AppUtils.colorForCode(iconCode)
                                if (color == null) {
                                    color = item.colore
                                }
                                // The label is dropped for exception, scheduled and highlight
                                // codes; every other code keeps it.
                                val showLabel = !AppUtils.isExceptionCode(iconCode) &&
                                    !AppUtils.isScheduledCode(iconCode) &&
                                    !AppUtils.isHighlightCode(iconCode)
                                var colorInt: Int? = null
                                if (color != null) {
                                    // Color.parseColor throws IllegalArgumentException on a string
                                    // it cannot parse. That would end this emission's marker loop
                                    // and skip the moveTo call.
                                    colorInt = Color.parseColor(color)
                                }
                                val context = fragment.requireContext()
                                // The last argument is false for every marker made here.
                                markerBitmap = MarkerBitmapFactory.create(context, resId, colorInt, showLabel, false)
                            }
                        }

                        val geoType = item.tipoGeolocalizzato
                        val latLngRange = kotlin.Pair(0.0f, 1.0f)
                        cameraController.addMarker(
                            latitudeDouble,
                            longitudeDouble,
                            geoType,
                            latLngRange,
                            markerBitmap,
                            position
                        )
                    }

                    // Called with 0, the position given to the first item, even if that item got
                    // no marker.
                    cameraController.moveTo(0)
                } else {
                    // Empty path - show details card and disableBackground
                    val detailsCard = fragment.detailsCard
                    // In the empty case the details card and the background overlay are both made
                    // visible, each only if the fragment holds it.
                    if (detailsCard != null) {
                        detailsCard.setVisibility(View.VISIBLE)
                    }
                    val disableBg = fragment.disableBackground
                    if (disableBg != null) {
                        disableBg.setVisibility(View.VISIBLE)
                    }
                }
            }

            // Type 8 - WarningUrlFragment
            // Loads the URL from the nav args into the webview
            8 -> {
                // The observed value is ignored. Each emission reloads the URL from the navigation
                // arguments into the web view found by id in the fragment's current view.
                val fragment = target as WarningUrlFragment
                val v = fragment.getView()
                // Nothing loads while the fragment has no view or the layout has no view with that
                // id.
                if (v != null) {
                    val webView = v.findViewById<WebView?>(R.id.webview)
                    if (webView != null) {
                        webView.loadUrl(fragment.navArgs.url)
                    }
                }
            }

            // Any other type - forwards the value to a ValueConsumer
            else -> {
                // Any typeId outside 0..8, negatives included, ends up here. The target must be a
                // Consumer or the cast throws.
                val consumer = target as ValueConsumer<Any?>
                consumer.accept(value)
            }
        }
    }
}
