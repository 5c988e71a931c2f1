package app.location

import androidx.fragment.app.Fragment
import com.google.android.m4b.maps.CameraUpdateFactory
import com.google.android.m4b.maps.GoogleMap
import com.google.android.m4b.maps.SupportMapFragment
import com.google.android.m4b.maps.model.LatLng
import com.google.android.m4b.maps.model.MarkerOptions

/**
 * The map of the SupportMapFragment that [callbackFragment]'s layout holds at [fragmentMapId]:
 * readies it and moves and marks it for the screen.
 */
class MapCameraController(
    private val callbackFragment: Fragment,
    private val fragmentMapId: Int
) {
    /** Set by [MapReadyCallback] when the map is ready. */
    lateinit var map: GoogleMap

    /** Runs [onReady] once the map is ready, with its toolbar off. */
    fun setOnReady(onReady: Function0<*>) {
        val mapFragment =
            callbackFragment.childFragmentManager.findFragmentById(fragmentMapId) as? SupportMapFragment
        mapFragment?.getMapAsync(MapReadyCallback(this, onReady))
    }

    fun setOnReadyListener(onReady: Function0<*>) = setOnReady(onReady)

    fun whenMapReady(onReady: Function0<*>) = setOnReady(onReady)

    fun moveTo(position: LatLng, zoom: Float) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
    }

    fun moveCamera(lat: Double, lng: Double, zoom: Float) = moveTo(LatLng(lat, lng), zoom)

    fun addMarker(lat: Double, lng: Double, title: String?) {
        map.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(title))
    }
}
