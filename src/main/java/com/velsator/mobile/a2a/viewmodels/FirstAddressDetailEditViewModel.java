package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.addresses.EditAddressIntent;
import coroutines.IoDispatcher;

import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.data.repositories.CityRepository;
import com.velsator.mobile.a2a.utils.CityGeocoder;

import kotlinx.coroutines.BuildersKt;

public final class FirstAddressDetailEditViewModel extends ViewModel {
    public final AddressRepository addressRepository;
    public final CityRepository cityRepository;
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
        // Field initializers have already run, so cityInfo exists when the city load starts.
        retrieveCityInfo();
    }

    public final void retrieveCityInfo() {
        BuildersKt.launch$default(
            IoDispatcher.INSTANCE, null, null,
            new FirstAddressDetailEditViewModel$retrieveCityInfo$1(this, null), 3, null);
    }

    /**
     * No field checks here: empty strings go straight to geocoding, unlike
     * AddressDetailEditViewModel.
     */
    public final void submitAddress() {
        reverseGeocodeAddress(this.street, this.city, this.postalCode);
    }

    private void reverseGeocodeAddress(String street, String city, String postalCode) {
        CityGeocoder geocoder = new CityGeocoder();
        // Set on the calling thread before the IO coroutine starts, so observers see it before any
        // result.
        this.addressSaved.setValue(new EditAddressIntent());
        BuildersKt.launch$default(
            IoDispatcher.INSTANCE,
            null,
            null,
            new FirstAddressDetailEditViewModel$reverseGeocodeAddress$1(geocoder, street, city, postalCode, this, null),
            3,
            null);
    }
}
