package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.repositories.NewsRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import flows.FlowFactory;
import flows.ReadOnlySharedFlow;

public final class NewsViewModel extends ViewModel {
    public final NewsRepository newsRepository;
    public final kotlinx.coroutines.flow.g_2 addressEvents;
    public final ReadOnlySharedFlow addressEventsFlow;
    @Nullable
    public Address currentAddress;

    public NewsViewModel(@NotNull NewsRepository newsRepository) {
        this.newsRepository = newsRepository;
        this.addressEvents = FlowFactory.create(0, 0, null, 7);
        // Exposed through a read-only wrapper so that consumers cannot emit into addressEvents.
        this.addressEventsFlow = new ReadOnlySharedFlow(this.addressEvents);
    }

    /**
     * A null address is ignored and the previous one is kept. Each non-null call starts a new job.
     * Earlier jobs are not cancelled here, only when viewModelScope is cleared.
     */
    public final void setAddress(@Nullable Address address) {
        if (address == null) {
            return;
        }
        this.currentAddress = address;
        kotlinx.coroutines.a_2.c(ViewModelKt.getViewModelScope(this), null, null, new NewsViewModel$setAddress$1(this, address, null), 3);
    }
}
