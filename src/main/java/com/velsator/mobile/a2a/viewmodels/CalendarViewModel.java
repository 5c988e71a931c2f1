/*
 * Exposes calendar state through calendarState. getCalendar first posts Destination.INSTANCE
 * there, then launches a coroutine on viewModelScope that calls CalendarViewModelKt.getCalendar
 * with this view model and the given list of cities.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.screens.ScreenTracker;
import com.velsator.mobile.a2a.utils.Destination;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CalendarViewModel extends ViewModel {
    public final ScreenTracker calendarRepository;
    public final MutableLiveData calendarState;

    public CalendarViewModel(ScreenTracker calendarRepository) {
        this.calendarRepository = calendarRepository;
        this.calendarState = new MutableLiveData();
    }

    public final void getCalendar(List cities) {
        // Posted synchronously on the calling thread, before the coroutine is launched.
        this.calendarState.setValue(Destination.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope((ViewModel)this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> {
                // The cities list is passed through unchanged; the coroutine ends when this call
                // returns.
                CalendarViewModelKt.getCalendar(this, cities);
                return Unit.INSTANCE;
            });
    }
}
