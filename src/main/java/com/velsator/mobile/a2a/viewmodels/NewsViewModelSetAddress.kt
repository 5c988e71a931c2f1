/*
 * Loads news for an address and emits the results on addressEvent, starting with Destination
 * before the request. A successful response yields one Event with up to five NEWS and five
 * COMUNICATI items, newest first. A failed response yields an ErrorState.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.utils.Destination
import com.velsator.mobile.a2a.utils.ErrorState
import com.velsator.mobile.a2a.utils.Event
import com.velsator.mobile.a2a.api.models.A2ANewsCommunicationType
import com.velsator.mobile.a2a.api.models.NewsResponseItem
import com.velsator.mobile.a2a.data.models.Address

suspend fun NewsViewModel.setAddress(address: Address) {
    addressEvent.emit(Destination)
    val response = newsRepository.getNews(address)
    // A successful response with a null body emits nothing after Destination.
    if (response.isSuccessful) {
        (response.body() as List<NewsResponseItem>?)?.let {
            // At most five items of each communication type, merged by date
            val news = it.filter { article ->
                article.comunicationType == A2ANewsCommunicationType.NEWS
            }.sortedByDescending { noti ->
                noti.date
            }.take(5)
            val events = it.filter { event ->
                event.comunicationType == A2ANewsCommunicationType.COMUNICATI
            }.sortedByDescending { event ->
                event.date
            }.take(5)
            // Merging and re-sorting interleaves the two types by date; for example, seven news
            // items and two communications give seven items in all.
            addressEvent.emit(Event((news + events).sortedByDescending { it.date }))
        }
    } else {
        addressEvent.emit(
            ErrorState(
                Exception(
                    "${response.message()} ${response.code()}"
                )
            )
        )
    }
}
