/*
 * A Function1 that receives a list of addresses and posts Destination.INSTANCE to the view model's
 * loadingState. It then launches InfoSostaListLoaderKt.loadSostaList with that list on
 * GlobalScope, using the main dispatcher.
 */
package com.velsator.mobile.a2a.viewmodels;

import com.velsator.mobile.a2a.utils.Destination;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

// Ricarica i dati a ogni nuova lista di indirizzi
public final class InfoSostaListObserver implements Function1 {
    public final InfoSostaListViewModel viewModel;

    public InfoSostaListObserver(InfoSostaListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        List addresses = (List)value;
        InfoSostaListViewModel viewModel = this.viewModel;
        // Posted on the calling thread before the launch, so observers see this value first;
        // setValue requires the main thread.
        viewModel.loadingState.setValue(Destination.INSTANCE);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> InfoSostaListLoaderKt.loadSostaList(viewModel, addresses, continuation));
        return Unit.INSTANCE;
    }
}
