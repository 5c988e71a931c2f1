/*
 * Gets one device location through the fused location client. It first tries the last known fix;
 * when there is none, it starts a run of fast updates that ends with the first fix. Both request
 * methods set the callback fields before asking, and startUpdates hands this helper to the
 * callback it registers. The client must be set before a request is made; holder and requesting
 * show whether an update run is registered.
 */
package app.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/**
 * The device's current location, read from the fused location client that the screen sets on
 * [fusedLocationClient] once it has an activity: the last known fix, or else the first fix of a
 * short run of updates. [kind] and [requesting] are the two values it is built with; [requesting]
 * is true while updates run.
 */
class LocationHelper(@JvmField val kind: Int, @JvmField var requesting: Boolean) {

    @JvmField
    var fusedLocationClient: FusedLocationProviderClient? = null

    /** The same client, under the name ReportingFragment sets it by. */
    var locationClient: FusedLocationProviderClient?
        get() = fusedLocationClient
        set(value) {
            // Writes the same field, so setting either name sets the client for both.
            fusedLocationClient = value
        }

    /** The callback registered for updates while [requesting]. */
    @JvmField
    var holder: LocationHolder? = null

    /** Gets each location of a running request. */
    @JvmField
    var onLocation: Function1<Location, Unit>? = null

    /** Gets whether a location can be had, each time the providers change. */
    @JvmField
    var onAvailability: Function1<Boolean, Any?>? = null

    /** Gets false once a location came in, and the availability each time it changes. */
    @JvmField
    var onEnabledChanged: Function1<Boolean, Unit>? = null

    /**
     * Asks once for the current location: [onLocation] gets it; [onEnabledChanged] gets false once
     * it came, and with [onAvailability] whether one can be had when the providers change. Without
     * a client, [onAvailability] hears false.
     */
    fun requestLocation(
        onEnabledChanged: (Boolean) -> Unit,
        onLocation: (Location) -> Unit,
        onAvailability: (Boolean) -> Any?,
    ) {
        this.onEnabledChanged = onEnabledChanged
        this.onAvailability = onAvailability
        // The client is read once, so the whole request uses the client seen here.
        val client = fusedLocationClient
        if (client == null) {
            onAvailability(false)
            return
        }
        // The wrapper stops the update run before passing a fix on, so only the first fix of a run
        // reaches the caller; stopping does nothing when no run is registered.
        this.onLocation = { location ->
            stopUpdates()
            onLocation(location)
        }
        client.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    // This calls the caller's function directly, not the wrapper field, because no
                    // update run is registered on this path.
                    onLocation(location)
                    onEnabledChanged(false)
                } else {
                    // With no last known fix, updates are started and the wrapper set above
                    // delivers the first one.
                    startUpdates(client)
                }
            }
            .addOnFailureListener { onAvailability(false) }
    }

    /**
     * Like [requestLocation], with [onStart] run before asking and [onError] told when the client
     * fails or is missing.
     */
    fun getCurrentLocation(
        onStart: () -> Unit,
        onLocation: (Location) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        onStart()
        val client = fusedLocationClient
        if (client == null) {
            onError(IllegalStateException("No location client"))
            return
        }
        // Clears any callback left by an earlier requestLocation, so that callback hears nothing
        // from this request.
        onEnabledChanged = null
        // Only unavailability is reported, as an error; becoming available again is ignored.
        onAvailability = { available ->
            if (!available) onError(IllegalStateException("Location not available"))
        }
        this.onLocation = { location ->
            stopUpdates()
            onLocation(location)
        }
        // A failure of the last-location task goes to onError with the task's exception.
        client.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) onLocation(location) else startUpdates(client)
            }
            .addOnFailureListener { onError(it) }
    }

    /** Updates every 200 ms at high accuracy, delivered on the main looper. */
    private fun startUpdates(client: FusedLocationProviderClient) {
        val request = LocationRequest().setInterval(200L).setFastestInterval(200L).setPriority(100)
        val callback = LocationHolder(ListenerForwarder(this, 1), ListenerForwarder(this, 0), this)
        // holder is replaced by the new callback, and requesting stays true until stopUpdates
        // runs.
        holder = callback
        requesting = true
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    private fun stopUpdates() {
        val callback = holder ?: return
        // holder is cleared before the removal, so a second call returns at once.
        holder = null
        requesting = false
        fusedLocationClient?.removeLocationUpdates(callback)
    }
}
