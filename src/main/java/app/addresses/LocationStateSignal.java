package app.addresses;

/**
 * LocationState with no fields, whose five static instances act as named states.
 */
public final class LocationStateSignal extends LocationState {
    /**
     * With no equals override, each of these instances equals only itself.
     */
    public static final LocationStateSignal Idle = new LocationStateSignal();
    public static final LocationStateSignal Fetching = new LocationStateSignal();
    public static final LocationStateSignal Denied = new LocationStateSignal();
    public static final LocationStateSignal Found = new LocationStateSignal();
    public static final LocationStateSignal Unavailable = new LocationStateSignal();
}
