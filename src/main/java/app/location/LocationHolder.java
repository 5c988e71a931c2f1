package app.location;

import android.location.Location;

public final class LocationHolder {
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
}
