package app.network.api;

import app.ui.Function0;

public interface ValueHolder extends KProperty, Function0 {
    /**
     * Takes no receiver, unlike ResettableHolder.get, which needs the owning object.
     */
    Object get();
}
