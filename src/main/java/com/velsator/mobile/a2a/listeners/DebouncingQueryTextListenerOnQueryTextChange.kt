/*
 * Waits 500 ms, then passes the query to queryListener.
 */
package com.velsator.mobile.a2a.listeners

import kotlinx.coroutines.delay

suspend fun DebouncingQueryTextListener.onQueryTextChangeDelayed(query: String) {
    delay(500L)
    queryListener.invoke(query)
}
