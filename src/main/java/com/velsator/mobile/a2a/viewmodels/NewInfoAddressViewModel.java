/*
 * Holds the city and society a user enters for a new address and starts a geocoding lookup for
 * them. reverseGeocodeAddress takes a copy of both fields, posts an EditAddressIntent to
 * loadingState, and hands the copies to a coroutine helper on the main dispatcher.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.utils.CityGeocoder;

import org.jetbrains.annotations.NotNull;

import app.addresses.EditAddressIntent;
import app.addresses.AddressEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class NewInfoAddressViewModel extends ViewModel {
    @NotNull
    public final String defaultCity = "Brescia";
    @NotNull
    public String enteredCity;
    @NotNull
    public String enteredSociety;
    public final AddressRepository repository;
    /**
     * Gets an EditAddressIntent as soon as a lookup starts; the helper receives this view model
     * and can post later states.
     */
    public final MutableLiveData<AddressEvent> loadingState;

    public NewInfoAddressViewModel(@NotNull AddressRepository repository) {
        this.repository = repository;
        this.loadingState = new MutableLiveData<>();
        // Both fields start empty rather than null, as their @NotNull annotations require.
        this.enteredCity = "";
        this.enteredSociety = "";
    }


    public final void reverseGeocodeAddress() {
        // Copied before the launch, so edits made while the lookup runs do not change the values
        // it uses.
        String city = this.enteredCity;
        String society = this.enteredSociety;
        CityGeocoder service = new CityGeocoder();
        // Posted synchronously before the coroutine starts, so observers see the loading state
        // first. The call must come from the main thread.
        this.loadingState.setValue(new EditAddressIntent());
        // Launched on GlobalScope rather than viewModelScope. Nothing in this class cancels
        // the job when the ViewModel is cleared.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> NewInfoAddressReverseGeocodeKt.reverseGeocodeAddress(this, service, city, society, continuation));
    }

}
