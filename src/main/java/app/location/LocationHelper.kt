package app.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * The device's position for the report forms, from the fused location client the fragment sets.
 * The last known fix is used when there is one; otherwise updates are asked for every
 * [intervalMillis] (200 ms when 0) until a fix arrives, or for as long as the form lives when
 * [continuous].
 */
class LocationHelper(@JvmField val intervalMillis: Int, @JvmField val continuous: Boolean) {

    var fusedLocationClient: FusedLocationProviderClient? = null

    /** The same client, under the name the reports form sets it by. */
    var locationClient: FusedLocationProviderClient?
        get() = fusedLocationClient
        set(value) {
            fusedLocationClient = value
        }

    /** Told true while a fix is awaited, false once one came. */
    @JvmField
    var onEnabledChanged: ((Boolean) -> Any?)? = null

    @JvmField
    var onLocation: ((Location) -> Any?)? = null

    /** Told false when no position can be had: no client, no permission, or the providers off. */
    @JvmField
    var onAvailability: ((Boolean) -> Any?)? = null

    /** The updates asked for while no fix has come yet. */
    @JvmField
    var holder: LocationHolder? = null

    fun requestLocation(
        onEnabledChanged: (Boolean) -> Any?,
        onLocation: (Location) -> Any?,
        onAvailability: (Boolean) -> Any?
    ) {
        this.onEnabledChanged = onEnabledChanged
        this.onLocation = { location ->
            if (!continuous) stopUpdates()
            onLocation(location)
        }
        this.onAvailability = onAvailability
        val client = fusedLocationClient
        if (client == null) {
            onAvailability(false)
            return
        }
        onEnabledChanged(true)
        client.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    ListenerForwarder(this, 1).invoke(location)
                } else {
                    requestUpdates(client)
                }
            }
            .addOnFailureListener { onAvailability(false) }
    }

    /** Like [requestLocation], with [onError] told why no position could be had. */
    fun getCurrentLocation(
        onEnabledChanged: (Boolean) -> Any?,
        onLocation: (Location) -> Any?,
        onError: (Exception) -> Any?
    ) {
        requestLocation(onEnabledChanged, onLocation) { available ->
            if (!available) onError(IllegalStateException("The position is not available"))
        }
    }

    private fun requestUpdates(client: FusedLocationProviderClient) {
        val interval = (if (intervalMillis > 0) intervalMillis else 200).toLong()
        val request = LocationRequest()
            .setInterval(interval)
            .setFastestInterval(interval)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        val updates = LocationHolder(ListenerForwarder(this, 1), ListenerForwarder(this, 0), this)
        holder = updates
        client.requestLocationUpdates(request, updates, Looper.getMainLooper())
            .addOnFailureListener { onAvailability?.invoke(false) }
    }

    fun stopUpdates() {
        val updates = holder ?: return
        holder = null
        fusedLocationClient?.removeLocationUpdates(updates)
    }
}
