/*
 * Implements the service map fragment's callbacks as one function type, with type choosing the
 * branch and p1 cast to what that branch expects. Types 0 and 1 handle a chosen service card or
 * list index and log an analytics event with the selected address's city. Type 2 centres the map
 * on an address, 3 fills the filter list and 4 switches views by load state. Any other type takes
 * the service list, builds the card pager, whose cards call back into a type 0 instance, and
 * redraws every marker.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.Color
import android.location.Geocoder
import android.view.View

import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.MapIdleDistanceChecker
import com.velsator.mobile.a2a.fragments.ServiceMapFragment

import java.util.Locale

import kotlin.jvm.internal.Ref

import app.di.WasteIconTables
import app.listing.adapters.ItemListAdapter
import app.listing.adapters.ServiceListAdapter
import app.ui.reports.colorForCode
import app.ui.reports.isExceptionCode
import app.ui.reports.isHighlightCode
import app.ui.reports.isScheduledCode
import app.ui.reports.isSpecialCode
import app.ui.reports.MapIntents
import app.ui.reports.MarkerBitmapFactory
import dispatch.CallbackSwitch
import timber.log.Timber
import app.analytics.logEvent
import com.velsator.mobile.a2a.utils.ViewState as LoadState
import com.velsator.mobile.a2a.utils.ErrorState as StateEmpty
import com.velsator.mobile.a2a.utils.Event as StateLoaded
import com.velsator.mobile.a2a.utils.Destination as StateLoading

// The type selects which of the service map's callbacks this instance runs.
class ServiceMapCallback(@JvmField val fragment: ServiceMapFragment, @JvmField val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val item = p1 as GeoItem
                val tracker = fragment.analyticsTracker.value
                val city = (fragment.addressViewModel.value.selectedAddress.value as Address?)?.city
                tracker.logEvent(
                    "cardServiceSelect", comune = city,
                    icona = fragment.geoItem?.icona, tipoGeolocalizzato = fragment.geoItem?.tipoGeolocalizzato,
                )
                try {
                    // Opening the map can fail, for example when no app handles the intent; the
                    // error is only logged.
                    fragment.startActivity(MapIntents.forItem(item))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> {
                val index = p1 as Int
                val list = fragment.serviceViewModel.items.value as List<*>?
                fragment.geoItem = if (list != null) list[index] as GeoItem? else null
                val tracker = fragment.analyticsTracker.value
                val city = (fragment.addressViewModel.value.selectedAddress.value as Address?)?.city
                tracker.logEvent(
                    "pinServiceSelect", comune = city,
                    icona = fragment.geoItem?.icona, tipoGeolocalizzato = fragment.geoItem?.tipoGeolocalizzato,
                )
                fragment.cardPager?.setCurrentItem(index)
            }
            2 -> {
                val address = p1 as Address
                fragment.lastPosition = Pair(address.lat, address.lng)
                fragment.serviceViewModel.updateAddress(address)
                val lat: Double = address.lat
                val lng: Double = address.lng
                fragment.mapController.showAddressMarker(lat, lng, address.label)
                // The address is remembered and given to the view model before the camera moves to
                // it at zoom 14.
                fragment.mapController.moveCamera(lat, lng, 14.0f)
            }
            3 -> {
                val list = p1 as List<*>?
                val recyclerView = fragment.filterList
                if (recyclerView != null) {
                    // Each new list gets a fresh adapter whose item actions go to
                    // ReminderActionCallback type 2.
                    recyclerView.adapter = ItemListAdapter(list!!, ReminderActionCallback(fragment, 2))
                }
            }
            4 -> {
                // Empty clears markers and hides everything but the empty view. Loaded shows the
                // filter list and pager but leaves detailView as it was. Loading changes nothing,
                // and any other state throws.
                when (p1 as LoadState<*>) {
                    is StateEmpty -> {
                        fragment.mapController.clearMarkers()
                        fragment.detailView?.visibility = View.GONE
                        fragment.filterList?.visibility = View.GONE
                        fragment.cardPager?.visibility = View.GONE
                        fragment.emptyView?.visibility = View.VISIBLE
                    }
                    is StateLoaded<*> -> {
                        fragment.emptyView?.visibility = View.GONE
                        fragment.filterList?.visibility = View.VISIBLE
                        fragment.cardPager?.visibility = View.VISIBLE
                    }
                    is StateLoading -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<GeoItem>?
                val pager = fragment.cardPager
                if (pager != null) {
                    // A null list yields an empty pager.
                    pager.adapter = ServiceListAdapter(list ?: emptyList<GeoItem>(), ServiceMapCallback(fragment, 0))
                }
                // One Geocoder with the default locale is made per list and shared through the ref
                // with the idle checker. That checker becomes the camera idle listener, replacing
                // the previous one on each call.
                val geocoderRef = Ref.ObjectRef<Geocoder>()
                val context = fragment.requireContext()
                val locale = Locale.getDefault()
                geocoderRef.element = Geocoder(context, locale)
                val idleChecker = MapIdleDistanceChecker(fragment, geocoderRef)
                val mapController = fragment.mapController
                mapController.map.setOnCameraIdleListener(CallbackSwitch(10, mapController, idleChecker))
                mapController.clearMarkers()
                list?.forEachIndexed { index, item ->
                    val lat = item.latitudine.toDoubleOrNull()
                    val lng = item.longitudine.toDoubleOrNull()
                    if (lat != null && lng != null) {
                        val icona = item.icona
                        val bitmap: Bitmap? = if (icona != null) {
                            // A bitmap is made only when icona is set and has an entry in the icon
                            // table; otherwise addMarker gets null.
                            val iconRes = (WasteIconTables.filledBellIconsByCode as Map<*, *>)[icona] as Int?
                            if (iconRes != null) {
                                // The code's own colour wins over item.colore, and a string
                                // Color.parseColor cannot read throws IllegalArgumentException.
                                // Markers are tinted unless the code is an exception, scheduled or
                                // highlight code.
                                val colorString = icona.colorForCode() ?: item.colore
                                val tinted = !icona.isExceptionCode() && !icona.isScheduledCode() &&
                                    !icona.isHighlightCode()
                                val color: Int? = if (colorString != null) Color.parseColor(colorString) else null
                                val markerContext = fragment.requireContext()
                                MarkerBitmapFactory.create(markerContext, iconRes, color, tinted, isSpecialCode(icona))
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        fragment.mapController.addMarker(
                            lat, lng, item.tipoGeolocalizzato, Pair(0.0f, 1.0f), bitmap, index
                        )
                    }
                }
                mapController.selectMarker(0)
            }
        }
    }

}
