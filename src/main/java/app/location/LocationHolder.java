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
   * Stays null until something assigns it, since the constructor never sets it.
   */
  public Location lastLocation = null;

  public LocationHolder(ListenerForwarder locationHandler, ListenerForwarder stateHandler, LocationHelper owner) {
    this.locationHandler = locationHandler;
    this.stateHandler = stateHandler;
    this.owner = owner;
  }

  @Override
  public void onLocationResult(LocationResult result) {
    lastLocation = result.getLastLocation();
    if (lastLocation != null) {
      locationHandler.invoke(lastLocation);
    }
  }

  @Override
  public void onLocationAvailability(LocationAvailability availability) {
    stateHandler.invoke(availability.isLocationAvailable());
  }
}
