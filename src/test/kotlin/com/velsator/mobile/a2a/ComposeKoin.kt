package com.velsator.mobile.a2a

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LazyValueHolder

/**
 * Koin's Compose locals (koinViewModel, koinInject) keep the first Koin they read: their defaults are
 * computed once for the class loader, which Robolectric keeps from test to test, while each test
 * starts and stops its own Koin. This has them read the current Koin again; a test that composes a
 * screen calls it before starting the app.
 */
fun resetComposeKoin() {
    val locals = Class.forName("org.koin.compose.KoinApplicationKt")
    for (name in listOf("LocalKoinApplication", "LocalKoinScope")) {
        val local = locals.getDeclaredField(name).apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        val factory = Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getField("INSTANCE").apply { isAccessible = true }.get(null) as () -> Any?
        CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
            .set(local, LazyValueHolder(factory))
    }
}
