package app.addresses;

/**
 * Data-free LocationResult shared through INSTANCE; with no equals override, it compares by
 * reference.
 */
public final class LoadingLocationResult extends LocationResult {
    public static final LoadingLocationResult INSTANCE = new LoadingLocationResult();
}
