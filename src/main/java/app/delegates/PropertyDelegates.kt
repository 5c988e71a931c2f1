package app.delegates

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty

object PropertyDelegates {
    /**
     * A single-element array of property references, looked up by position.
     */
    @JvmField
    val delegates: Array<KProperty<*>> = arrayOf(
        PropertyReference2Impl(PropertyDelegates::class.java)
    )
}
