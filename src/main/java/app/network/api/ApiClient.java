package app.network.api;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty0;

/**
 * Combines KProperty0 and KMutableProperty, as KMutableProperty0 does, and declares no members of its own.
 */
public interface ApiClient extends KProperty0, KMutableProperty {}
