package app.addresses;

/**
 * Abstract, memberless root that LocationStateSignal and LocationsLoaded extend.
 */
public abstract class LocationState {
}
