/*
 * Checks whether location is on: true if either the GPS provider or the network provider is
 * enabled, false only if both are off.
 */
package app.ui.reports

import android.content.Context
import android.location.LocationManager

/** Whether the device can tell where it is. */
object LocationUtils {
fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
}
}
