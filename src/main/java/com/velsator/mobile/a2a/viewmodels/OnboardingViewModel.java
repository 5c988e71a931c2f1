/*
 * Decides where onboarding goes next. loadDestination marks the new walkthrough as seen, publishes
 * WALKTHROUGH at once, then runs a helper on viewModelScope that can publish a different
 * destination.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.utils.ViewState;

import org.jetbrains.annotations.NotNull;

import domain.Destination;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnboardingViewModel extends ViewModel {
    public final AddressRepository repository;
    public final MutableLiveData<Destination> _destination;
    /**
     * A separate LiveData of ViewState, not derived from _destination.
     */
    public final MutableLiveData<ViewState> destination = new MutableLiveData<>();

    public OnboardingViewModel(@NotNull AddressRepository repository) {
        this.repository = repository;
        this._destination = new MutableLiveData<>();
    }

    public final void loadDestination() {
        // commit writes synchronously, so the flag is saved before the destination is published.
        this.repository.storage.preferences.edit().putBoolean("WALKTHROUGH_NEW", true).commit();
        // Published before the helper runs, so observers get WALKTHROUGH first. The call must be
        // made on the main thread.
        this._destination.setValue(Destination.WALKTHROUGH);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            OnboardingDestinationKt.loadDestination(this);
            return Unit.INSTANCE;
        });
    }

}
