package app.network.api;

import kotlin.reflect.KProperty;

/**
 * Combines KProperty with Function2 and declares no members of its own.
 */
public interface ConfigurableClient extends KProperty, kotlin.jvm.functions.Function2 {}
