/*
 * Receives fused-location callbacks and splits them between two forwarders. Fixes go to
 * locationHandler, and availability changes go to stateHandler as a boolean. LocationUpdater
 * builds it with a kind 1 forwarder first and a kind 0 forwarder second, which matches these two
 * roles.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationHolder extends LocationCallback {
  public final ListenerForwarder locationHandler;
  public final ListenerForwarder stateHandler;
  public final LocationHelper owner;
  /**
   * Stays null until the first non-null fix arrives.
   */
  public Location lastLocation = null;

  public LocationHolder(ListenerForwarder locationHandler, ListenerForwarder stateHandler, LocationHelper owner) {
    this.locationHandler = locationHandler;
    this.stateHandler = stateHandler;
    this.owner = owner;
  }

  /** Each new fix goes to locationHandler, and is kept as lastLocation. */
  @Override
  public void onLocationResult(LocationResult result) {
    Location location = result.getLastLocation();
    // A result without a last location is dropped, so lastLocation keeps the previous fix and no
    // handler runs.
    if (location != null) {
      lastLocation = location;
      locationHandler.invoke(location);
    }
  }

  @Override
  public void onLocationAvailability(LocationAvailability availability) {
    stateHandler.invoke(availability.isLocationAvailable());
  }
}
