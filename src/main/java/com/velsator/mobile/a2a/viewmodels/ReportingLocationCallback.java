/*
 * Java class implementing the Kotlin function type (Location) -> Unit, so it can be passed where
 * such a lambda is expected. Each call starts one coroutine that runs
 * requestCurrentLocationAddresses with the stored context and city list.
 */
package com.velsator.mobile.a2a.viewmodels;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineStart;

/**
 * Location callback of the reports form: each fix is turned into an address in the ViewModel's
 * scope, against the served city names.
 */
public final class ReportingLocationCallback implements Function1<Location, Unit> {
    public final ReportingViewModel viewModel;
    public final Context context;
    public final List<String> cities;

    public ReportingLocationCallback(ReportingViewModel viewModel, Context context, List<String> cities) {
        this.viewModel = viewModel;
        this.context = context;
        this.cities = cities;
    }

    @Override
    public final Unit invoke(Location location) {
        // Default context and start mean the coroutine uses the view model scope's dispatcher and
        // is cancelled with the view model. invoke itself returns at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReportingViewModelRequestCurrentLocationAddressesKt.requestCurrentLocationAddresses(viewModel, context, location, cities, continuation));
        return Unit.INSTANCE;
    }
}
