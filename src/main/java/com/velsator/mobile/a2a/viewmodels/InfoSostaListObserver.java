package com.velsator.mobile.a2a.viewmodels;

import app.addresses.SostaListState;
import coroutines.IoDispatcher;
import com.velsator.mobile.a2a.utils.Destination;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

// Ricarica i dati a ogni nuova lista di indirizzi
public final class InfoSostaListObserver implements Function1 {
    public final SostaListState viewModel;

    public InfoSostaListObserver(SostaListState viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        List addresses = (List)value;
        SostaListState viewModel = this.viewModel;
        // Loading is posted first so the UI shows it before the IO work finishes.
        viewModel.loadingState.setValue(Destination.INSTANCE);
        // Every new list starts a new load; earlier loads are not cancelled here, and a null list
        // is passed on as is.
        BuildersKt.launch$default(IoDispatcher.INSTANCE, null, null, new InfoSostaListViewModel$1$1(addresses, viewModel, null), 3, null);
        return Unit.INSTANCE;
    }
}
