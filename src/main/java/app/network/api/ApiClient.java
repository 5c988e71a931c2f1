package app.network.api;

import app.core.Suspendable;

/**
 * Combines ApiBase and Suspendable and declares no members of its own.
 */
public interface ApiClient extends ApiBase, Suspendable {}
