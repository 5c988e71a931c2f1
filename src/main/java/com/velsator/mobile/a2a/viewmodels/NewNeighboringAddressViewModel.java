/*
 * Holds the street, city and society a user enters for a neighbouring address and starts a
 * geocoding lookup. reverseGeocodeAddress copies city and society, posts an EditAddressIntent to
 * loadingState, and hands them with this view model to a coroutine helper on the main dispatcher.
 * neighboringAddress starts null and is not set in this class.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.utils.CityGeocoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.screens.ScreenTracker;
import app.addresses.EditAddressIntent;
import app.addresses.AddressEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class NewNeighboringAddressViewModel extends ViewModel {
    @NotNull
    public String enteredStreet;
    @NotNull
    public String enteredCity;
    @NotNull
    public String enteredSociety;
    public final AddressRepository repository;
    /**
     * Kept from the constructor; the lookup shown here does not read it.
     */
    public final ScreenTracker neighboringAddressService;
    public final MutableLiveData<AddressEvent> loadingState;
    @Nullable
    public Address neighboringAddress;

    public NewNeighboringAddressViewModel(@NotNull AddressRepository repository, @NotNull ScreenTracker neighboringAddressService) {
        this.repository = repository;
        this.neighboringAddressService = neighboringAddressService;
        this.loadingState = new MutableLiveData<>();
        // All three text fields start empty rather than null, as their @NotNull annotations
        // require.
        this.enteredStreet = "";
        this.enteredCity = "";
        this.enteredSociety = "";
    }


    public final void reverseGeocodeAddress() {
        // Only city and society are passed to the lookup; enteredStreet is not part of the call.
        // The values are copied so later edits do not affect a running lookup.
        String city = this.enteredCity;
        String society = this.enteredSociety;
        CityGeocoder service = new CityGeocoder();
        // Posted before the launch, so observers see loading first. The call must be made on the
        // main thread.
        this.loadingState.setValue(new EditAddressIntent());
        // Launched on GlobalScope rather than viewModelScope. Nothing in this class cancels
        // the job when the ViewModel is cleared, so it can finish after the screen is gone.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> NewNeighboringAddressReverseGeocodeKt.reverseGeocodeAddress(this, service, city, society, continuation));
    }

}
