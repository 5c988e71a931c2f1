/*
 * Pairs a status with a value or an error. Nothing ties the status to which of the two is set, so
 * callers check both, as retrieveCityInfo does.
 */
package com.velsator.mobile.a2a.utils

/**
 * Result of a repository call: [data] on [Status.SUCCESS], [error] on [Status.ERROR].
 * [response] and [exception] are the same values as [data] and [error].
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: Exception?,
) {
    val response: T?
        get() = data

    val exception: Exception?
        get() = error

    enum class Status { SUCCESS, ERROR }
}
