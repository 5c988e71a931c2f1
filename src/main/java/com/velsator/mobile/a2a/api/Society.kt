/*
 * Maps the society name an address carries to one of two companies.
 */
package com.velsator.mobile.a2a.api

/** The operating companies, by the society name an address carries. */
enum class Society(val value: String) {
    AMSA("amsa"),
    APRICA("aprica");

    /**
     * fromValue ignores case, so "AMSA" and "Amsa" both give AMSA. An empty or any other name
     * throws IllegalArgumentException.
     */
    companion object {
        /** The company whose value equals the name, ignoring case; any other name throws. */
        fun fromValue(value: String): Society =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown society: $value")
    }
}
