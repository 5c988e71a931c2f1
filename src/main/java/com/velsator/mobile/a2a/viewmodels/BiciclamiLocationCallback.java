/*
 * A Kotlin Function1 used as a location callback. Each Location it receives launches
 * BiciclamiViewModelKt.requestCurrentLocation on the view model's viewModelScope, with the view
 * model, the stored Context and that Location. Because viewModelScope is used, the launched work
 * is cancelled when the view model is cleared.
 */
package com.velsator.mobile.a2a.viewmodels;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BiciclamiLocationCallback implements Function1 {
    public final BiciclamiViewModel viewModel;
    public final Context context;

    public BiciclamiLocationCallback(BiciclamiViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        Location location = (Location) value;
        BiciclamiViewModel viewModel = this.viewModel;
        Context context = this.context;

        BuildersKt.launch( ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BiciclamiViewModelKt.requestCurrentLocation(viewModel, context, location, continuation));
        // Unit is returned to satisfy Function1's Object return type.
        return Unit.INSTANCE;
    }
}
