package app.addresses;

import java.util.LinkedHashMap;

/**
 * LocationState that carries a LinkedHashMap of locations, which iterates in insertion order.
 */
public final class LocationsLoaded extends LocationState {
    public final LinkedHashMap locations;

    public LocationsLoaded(LinkedHashMap linkedHashMap) {
        this.locations = linkedHashMap;
    }
}
