package app.network.api;

import app.ui.Function1;

public interface ResettableHolder extends KProperty, Function1 {
    void reset();

    /**
     * Lookup is keyed by the owning receiver, unlike ValueHolder.get().
     */
    Object get(Object thisRef);
}
