package app.di;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;

import org.koin.core.definition.BeanDefinition;

import holders.ModuleHolder;
import jvminternal.Intrinsics;
import modules.Module;

public abstract class ModuleUtils {
    /**
     * Returns a mutable HashMap with exactly one entry; a null key is accepted, as HashMap allows.
     */
    public static HashMap createSingleMap(Class key, ModuleHolder value) {
        HashMap emptyMap = new HashMap<>();
        emptyMap.put(key, value);
        return emptyMap;
    }

    // Creates an instance factory for the definition and registers it with the module.
    public static org.koin.core.instance.a_2 createInstance(BeanDefinition definition, Module module) {
        org.koin.core.instance.a_2 instance = new org.koin.core.instance.a_2(definition);
        module.a(instance);
        return instance;
    }

    public static ModuleHolder wrapInMap(HashMap store, int flags) {
        Collections.unmodifiableMap(new HashMap<>(store));
        return new ModuleHolder(flags);
    }

    // Null-checks both arguments, then reads the given key from the bundle.
    public static Object getCheckedValue(Bundle bundle, String bundleName, String value, String valueName, String key) {
        Intrinsics.e(bundle, bundleName);
        Intrinsics.e(value, valueName);
        // Bundle.get returns null when the key is absent, so a missing key looks the same as a
        // stored null.
        return bundle.get(key);
    }

}
