package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velsator.mobile.a2a.data.repositories.AddressRepository;

import org.jetbrains.annotations.NotNull;

import domain.Destination;

public final class OnboardingViewModel extends ViewModel {
    public final AddressRepository repository;
    public final MutableLiveData<Destination> _destination;

    public OnboardingViewModel(@NotNull AddressRepository repository) {
        this.repository = repository;
        this._destination = new MutableLiveData<>();
    }

    /**
     * commit writes the walkthrough flag synchronously on the calling thread, so the flag is
     * stored before the destination is published.
     */
    public final void loadDestination() {
        this.repository.storage.preferences.edit().putBoolean("WALKTHROUGH_NEW", true).commit();
        // Observers receive WALKTHROUGH before the job below starts.
        this._destination.setValue(Destination.WALKTHROUGH);
        kotlinx.coroutines.a_2.c(ViewModelKt.getViewModelScope(this), null, null, new OnboardingViewModel$loadDestination$1(this, null), 3);
    }

}
