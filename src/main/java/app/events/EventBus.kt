package app.events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the bus carries: the app's one-off Event values, whatever their payload. */
typealias Event = com.velsator.mobile.a2a.utils.Event<*>

class EventBus {

    /**
     * Emitters never suspend: once 16 events are buffered, the oldest is dropped.
     */
    val events: MutableSharedFlow<Event> =
        MutableSharedFlow(
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    suspend fun emit(e: Event) = events.emit(e)
    fun tryEmit(e: Event) { events.tryEmit(e) }
}
