/*
 * Stateless static helpers for wiring Koin modules and reading Bundle values; they share nothing,
 * so they can be called in any order.
 */
package app.di;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.koin.core.definition.BeanDefinition;

import holders.ModuleHolder;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public abstract class ModuleUtils {
    /**
     * Returns a mutable HashMap holding just this one entry.
     */
    public static HashMap createSingleMap(Class key, ModuleHolder value) {
        HashMap emptyMap = new HashMap<>();
        emptyMap.put(key, value);
        return emptyMap;
    }

    // Creates an instance factory for the definition and registers it with the module.
    public static SingleInstanceFactory createInstance(BeanDefinition definition, Module module) {
        SingleInstanceFactory instance = new SingleInstanceFactory(definition);
        // Indexing happens as part of creation, so the factory returned is already registered with
        // the module.
        module.indexPrimaryType(instance);
        return instance;
    }

    public static ModuleHolder wrapInMap(HashMap store, int flags) {
        // Copying first means later changes to store do not reach the ModuleHolder, and writes
        // through the wrapped map throw.
        Map values = Collections.unmodifiableMap(new HashMap<>(store));
        return new ModuleHolder(values, flags);
    }

    // Null-checks both arguments, then reads the given key from the bundle.
    public static Object getCheckedValue(Bundle bundle, String bundleName, String value, String valueName, String key) {
        Intrinsics.checkNotNullParameter(bundle, bundleName);
        Intrinsics.checkNotNullParameter(value, valueName);
        // Returns null when the key is absent; the two name arguments only label the
        // NullPointerException messages.
        return bundle.get(key);
    }

}
