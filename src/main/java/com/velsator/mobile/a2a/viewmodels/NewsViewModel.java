/*
 * Loads news for an address and exposes the results as a stream of ViewState values. setAddress
 * stores a non-null address and starts a helper on viewModelScope. The helper gets this view model
 * and can publish on addressEvent, which subscribers read through addressEventsFlow.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.repositories.NewsRepository;
import com.velsator.mobile.a2a.utils.ViewState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class NewsViewModel extends ViewModel {
    public final NewsRepository newsRepository;
    public final MutableSharedFlow<ViewState> addressEvent;
    /**
     * Subscribers collect from this flow; it is the same stream as addressEvent.
     */
    public final SharedFlow<ViewState> addressEventsFlow;
    @Nullable
    public Address currentAddress;

    public NewsViewModel(@NotNull NewsRepository newsRepository) {
        this.newsRepository = newsRepository;
        // No replay and no buffer. An emit suspends until every current subscriber has taken the
        // value. If there are no subscribers, the value is dropped, and a subscriber that arrives
        // later does not get earlier values.
        this.addressEvent = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Exposed through a read-only wrapper so that consumers cannot emit into addressEvent.
        this.addressEventsFlow = FlowKt.asSharedFlow(this.addressEvent);
    }

    public final void setAddress(@Nullable Address address) {
        // A null address is ignored and the previous currentAddress stays.
        if (address == null) {
            return;
        }
        this.currentAddress = address;
        // Each call starts a new job; earlier jobs are not cancelled here. All jobs end when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NewsViewModelSetAddressKt.setAddress(this, address, continuation));
    }
}
