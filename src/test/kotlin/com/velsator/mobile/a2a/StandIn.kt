package com.velsator.mobile.a2a

import java.io.File

/**
 * Points the app at the stand-in server that Maven starts for the tests (its port is written to
 * target/standin/port) and returns its origin; Compose screens get this test's Koin, and the app
 * the device's key store (its stand-in).
 */
fun useStandInServer(): String {
    val port = File(System.getProperty("standin.dir", "target/standin"), "port")
    repeat(300) { if (!port.exists()) Thread.sleep(100) }
    val origin = "https://localhost:${port.readText().trim()}"
    System.setProperty("puliamo.server", origin)
    forgetComposeKoin()
    useDeviceKeyStore()
    return origin
}
