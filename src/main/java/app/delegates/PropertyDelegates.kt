package app.delegates

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty

object PropertyDelegates {
    /**
     * A single-element array of property references, looked up by position.
     */
    @JvmField
    val delegates: Array<KProperty<*>> = arrayOf(
        // The compiler's reference to the sessions settings' delegated Context.dataStore (Firebase
        // sessions, whose SessionConfigs is beside this file); the decompiled call had lost its name
        // and signature.
        PropertyReference2Impl(PropertyDelegates::class.java, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)
    )
}
