package app.addresses;

/**
 * Data-free LocationResult shared through INSTANCE; with no equals override, it compares by
 * reference.
 */
public final class ReadyResult extends LocationResult {
    public static final ReadyResult INSTANCE = new ReadyResult();
}
