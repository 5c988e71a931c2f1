/*
 * Resets, by reflection, the defaults of koin-compose's composition locals so that Compose reads
 * the Koin of the running test.
 */
package com.velsator.mobile.a2a

import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * koin-compose keeps the first Koin a composition asked for as the default of its composition
 * locals, for the life of the class loader; Robolectric keeps one class loader for many tests, each
 * starting the Application, and so its own Koin. This makes the defaults ask Koin again.
 */
@OptIn(KoinInternalApi::class)
fun forgetComposeKoin() {
    val holder = Class.forName("androidx.compose.runtime.CompositionLocal").getDeclaredField("defaultValueHolder")
    val lazyHolder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
    holder.isAccessible = true
    // A LazyValueHolder evaluates its function once, on first read, so each new holder binds to
    // whichever Koin is running when a composition first asks for it.
    holder.set(LocalKoinApplication, lazyHolder.newInstance({ GlobalContext.get() }))
    holder.set(LocalKoinScope, lazyHolder.newInstance({ GlobalContext.get().scopeRegistry.rootScope }))
}
