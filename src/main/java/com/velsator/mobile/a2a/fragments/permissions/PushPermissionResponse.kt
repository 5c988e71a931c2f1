/*
 * Three outcomes a caller branches on after asking for notification permission.
 */
package com.velsator.mobile.a2a.fragments.permissions

/** The answer to a notification permission request. */
enum class PushPermissionResponse {
    GRANTED,
    DENIED,

    /** Refused with "don't ask again": only the app settings can grant it now. */
    DONT_ASK_AGAIN,
}
