package app.location

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.google.android.m4b.maps.CameraUpdateFactory
import com.google.android.m4b.maps.GoogleMap
import com.google.android.m4b.maps.SupportMapFragment
import com.google.android.m4b.maps.model.BitmapDescriptorFactory
import com.google.android.m4b.maps.model.LatLng
import com.google.android.m4b.maps.model.Marker
import com.google.android.m4b.maps.model.MarkerOptions

/**
 * The map of a screen: the SupportMapFragment with id [fragmentMapId] in [callbackFragment]'s
 * layout. [map] is set once the map is ready; the markers added with an index are the services of
 * a list, selected by that index, and the address marker stands apart from them.
 */
class MapCameraController(
    private val callbackFragment: Fragment,
    private val fragmentMapId: Int,
) {
    lateinit var map: GoogleMap

    private val indexedMarkers = mutableListOf<Marker>()
    private var addressMarker: Marker? = null

    /** The index of the marker selected last, -1 before any. */
    var selectedIndex = -1
        private set

    /** Gets the map of the child fragment; [onReady] runs once [map] is set. */
    fun loadMap(onReady: () -> Any?) {
        val mapFragment = callbackFragment.childFragmentManager.findFragmentById(fragmentMapId) as SupportMapFragment
        mapFragment.getMapAsync(MapReadyCallback(this, onReady))
    }

    fun setOnReady(onReady: () -> Any?) = loadMap(onReady)

    fun setOnReadyListener(onReady: () -> Any?) = loadMap(onReady)

    fun whenMapReady(onReady: () -> Any?) = loadMap(onReady)

    /** Moves the camera at once; before the map is ready there is no camera to move. */
    fun moveCamera(lat: Double, lng: Double, zoom: Float) {
        if (!::map.isInitialized) return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
    }

    fun moveTo(position: LatLng, zoom: Float) = moveCamera(position.latitude, position.longitude, zoom)

    /** Selects the marker of item [index] and centres the camera on it. */
    fun moveTo(index: Int) = selectMarker(index)

    fun addMarker(lat: Double, lng: Double, title: String?): Marker =
        map.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(title))

    /**
     * A marker for item [index] of a list, anchored at [anchor] (fractions of the icon's width
     * and height) and drawn with [icon], or the default pin without one.
     */
    fun addMarker(lat: Double, lng: Double, title: String?, anchor: Pair<Float, Float>, icon: Bitmap?, index: Int): Marker {
        val options = MarkerOptions().position(LatLng(lat, lng)).title(title).anchor(anchor.first, anchor.second)
        if (icon != null) options.icon(BitmapDescriptorFactory.fromBitmap(icon))
        val marker = map.addMarker(options)
        marker.tag = index
        indexedMarkers.add(marker)
        return marker
    }

    /** Puts the address marker at the given place, in place of the previous one. */
    fun showAddressMarker(lat: Double, lng: Double, title: String?) {
        addressMarker?.remove()
        addressMarker = addMarker(lat, lng, title)
    }

    /** The address marker at the given place, with the camera on it. */
    fun showLocation(lat: Double, lng: Double, title: String?) {
        showAddressMarker(lat, lng, title)
        moveCamera(lat, lng, map.cameraPosition.zoom)
    }

    /** Removes the markers of the list; the address marker stays. */
    fun clearMarkers() {
        indexedMarkers.forEach { it.remove() }
        indexedMarkers.clear()
        selectedIndex = -1
    }

    /** Removes every marker. */
    fun clear() {
        clearMarkers()
        map.clear()
        addressMarker = null
    }

    fun reset() = clear()

    /** Centres the camera on the marker of item [index], if that item has one. */
    fun selectMarker(index: Int) {
        val marker = indexedMarkers.firstOrNull { it.tag == index } ?: return
        selectedIndex = index
        map.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
    }

    /** The pager shows item [position]: its marker is selected. */
    fun selectPage(position: Int) = selectMarker(position)
}
