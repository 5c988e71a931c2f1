/*
 * Adapter from the map SDK's camera-idle listener to a Kotlin callback.
 */
package dispatch

import app.location.MapCameraController
import com.google.android.m4b.maps.GoogleMap

/**
 * When the camera of [mapController]'s map stops, hands its target's latitude and longitude to
 * [onIdle]. [kind] is the value it is built with.
 */
class CallbackSwitch(
    @JvmField val kind: Int,
    private val mapController: MapCameraController,
    private val onIdle: (Double, Double) -> Unit,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        // The position is read when the camera stops, so onIdle gets the final target rather than
        // intermediate ones.
        val target = mapController.map.cameraPosition.target
        onIdle(target.latitude, target.longitude)
    }
}
