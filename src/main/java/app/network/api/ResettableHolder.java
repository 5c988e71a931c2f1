/*
 * A KProperty that is also a one-argument function, adding reset() and a get that takes a
 * receiver.
 */
package app.network.api;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface ResettableHolder extends KProperty, Function1 {
    void reset();

    Object get(Object thisRef);
}
