package app.network.api;

/**
 * Combines ResettableHolder and KProperty and adds no members of its own.
 */
public interface ServiceClient extends ResettableHolder, KProperty {}
