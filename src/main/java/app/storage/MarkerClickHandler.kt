/*
 * Turns taps on indexed map markers into index callbacks.
 */
package app.storage

import com.google.android.m4b.maps.GoogleMap
import com.google.android.m4b.maps.model.Marker

/**
 * Hands the index kept as a tapped marker's tag to [onMarkerIndex]; a marker without an index (the
 * address marker) is left to the map. [kind] is the value it is built with.
 */
class MarkerClickHandler(
    private val onMarkerIndex: (Any?) -> Any?,
    @JvmField val kind: Int,
) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false lets the map carry out its default marker behaviour, such as showing the
        // info window.
        val index = marker.tag as? Int ?: return false
        onMarkerIndex(index)
        // Returning true consumes the tap, so the map's default behaviour does not run.
        return true
    }
}
