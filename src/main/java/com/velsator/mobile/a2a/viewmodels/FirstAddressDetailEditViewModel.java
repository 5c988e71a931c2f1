/*
 * Keeps street, city, postal code and label as public fields. On submitAddress, it sends the
 * current street, city and postal code straight to geocoding with no validation. City retrieval,
 * started from the constructor, and geocoding both run on GlobalScope with the main dispatcher
 * through FirstAddressDetailEditViewModelKt helpers.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.addresses.EditAddressIntent;

import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.data.repositories.CityRepository;
import com.velsator.mobile.a2a.utils.CityGeocoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class FirstAddressDetailEditViewModel extends ViewModel {
    public final AddressRepository addressRepository;
    public final CityRepository cityRepository;
    /**
     * Initialised at declaration, so both LiveData exist before the constructor body launches
     * retrieveCityInfo.
     */
    public final MutableLiveData cityInfo = new MutableLiveData<>();
    public final MutableLiveData addressSaved = new MutableLiveData<>();

    public String street = "";
    public String city = "";
    public String postalCode = "";
    public String label = "";

    public FirstAddressDetailEditViewModel(
            AddressRepository addressRepository,
            CityRepository cityRepository
    ) {
        this.addressRepository = addressRepository;
        this.cityRepository = cityRepository;
        retrieveCityInfo();
    }

    public final void retrieveCityInfo() {
        BuildersKt.launch(
            GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
            (scope, continuation) -> FirstAddressDetailEditViewModelKt.retrieveCityInfo(this, continuation));
    }

    public final void submitAddress() {
        // Empty fields go on as "", since nothing checks them here; label is not passed.
        reverseGeocodeAddress(this.street, this.city, this.postalCode);
    }

    private void reverseGeocodeAddress(String street, String city, String postalCode) {
        CityGeocoder geocoder = new CityGeocoder();
        // addressSaved receives an EditAddressIntent on the calling thread before the launch.
        this.addressSaved.setValue(new EditAddressIntent());
        BuildersKt.launch(
            GlobalScope.INSTANCE,
            Dispatchers.getMain(),
            CoroutineStart.DEFAULT,
            (scope, continuation) -> FirstAddressDetailEditViewModelKt.reverseGeocodeAddress(this, geocoder, street, city, postalCode, continuation));
    }
}
