package app.addresses;

/**
 * Data-free LocationResult shared through INSTANCE; with no equals override, it compares by
 * reference.
 */
public final class IdleResult extends LocationResult {
    public static final IdleResult INSTANCE = new IdleResult();
}
