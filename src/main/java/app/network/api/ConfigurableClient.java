package app.network.api;

import app.ui.ComposableBlock;

/**
 * Combines KProperty with ComposableBlock and declares no members of its own.
 */
public interface ConfigurableClient extends KProperty, ComposableBlock {}
