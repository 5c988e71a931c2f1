/*
 * Destination is one shared object of type ViewState<Nothing>, so through the covariant T it fits
 * any ViewState and serves as the initial value of collectAsState on the news screen.
 */
package com.velsator.mobile.a2a.utils

/**
 * State of a screen's data: loaded ([Event]), loading ([Destination]) or failed ([ErrorState]).
 */
sealed class ViewState<out T>

/**
 * Loaded data. [content] and [payload] are the same value as [data].
 */
class Event<out T>(@JvmField val data: T) : ViewState<T>() {
    @JvmField
    val content: T = data

    val payload: T
        get() = data
}

/**
 * The data is loading.
 */
object Destination : ViewState<Nothing>()

/**
 * Loading failed; [error] is the same value as [exception].
 */
class ErrorState(@JvmField val exception: Exception?) : ViewState<Nothing>() {
    @JvmField
    val error: Exception? = exception
}
