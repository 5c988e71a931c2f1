/*
 * A KProperty also usable as a no-argument function, with a receiverless get.
 */
package app.network.api;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface ValueHolder extends KProperty, Function0 {
    Object get();
}
