/*
 * Checks a street, postal code and city entered for a report and, when all three are present,
 * starts geocoding them. The constructor launches AddressEditReportingViewModelKt.retrieveCityInfo
 * on GlobalScope with the main dispatcher. submit runs each validator, which writes null or an
 * AddressLabel to its error LiveData, then calls reverseGeocodeAddress. That method posts an
 * EditAddressIntent to submitResult and launches the matching helper with the captured values.
 */
package com.velsator.mobile.a2a.viewmodels;

import app.addresses.AddressLabel;
import app.addresses.EditAddressIntent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velsator.mobile.a2a.data.repositories.CityRepository;
import com.velsator.mobile.a2a.utils.CityGeocoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AddressEditReportingViewModel extends ViewModel {
    public final CityRepository apiService;
    public final MutableLiveData cities;
    public final MutableLiveData submitResult;
    public final MutableLiveData streetError;
    public final MutableLiveData cityError;
    public final MutableLiveData postalCodeError;
    /**
     * These start as empty strings, so calling submit before any input fails all three checks and
     * sets all three errors.
     */
    public String city;
    public String street;
    public String postalCode;

    public AddressEditReportingViewModel(CityRepository apiService) {
        super();

        this.apiService = apiService;
        this.cities = new MutableLiveData();
        this.submitResult = new MutableLiveData();
        this.streetError = new MutableLiveData();
        this.cityError = new MutableLiveData();
        this.postalCodeError = new MutableLiveData();
        this.city = "";
        this.street = "";
        this.postalCode = "";
        // Launched on GlobalScope rather than viewModelScope, so this work is not cancelled when
        // the view model is cleared.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AddressEditReportingViewModelKt.retrieveCityInfo(this, continuation));
    }

    public final void submit() {
        // Each validator is called on its own line, so all three errors refresh even when the
        // first check fails.
        boolean isStreetValid = this.validateStreet(this.street);
        boolean isPostalCodeValid = this.validatePostalCode(this.postalCode);
        boolean isCityValid = this.validateCity(this.city);
        if (isStreetValid && isPostalCodeValid && isCityValid) {
            // Arguments go in street, postal code, city order, matching this class's
            // reverseGeocodeAddress; AddressDetailEditViewModel uses street, city, postal code
            // instead.
            this.reverseGeocodeAddress(this.street, this.postalCode, this.city);
        }

    }

    public final boolean validateStreet(String street) {
        MutableLiveData error = this.streetError;
        // Whitespace counts as present: only null or "" fails.
        if (street != null && street.length() != 0) {
            error.setValue((Object)null);
        } else {
            error.setValue(new AddressLabel("Campo obbligatorio"));
        }

        return !(street == null || street.length() == 0);
    }

    public final boolean validatePostalCode(String postalCode) {
        MutableLiveData error = this.postalCodeError;
        if (postalCode != null && postalCode.length() != 0) {
            error.setValue((Object)null);
        } else {
            error.setValue(new AddressLabel("Campo obbligatorio"));
        }

        return !(postalCode == null || postalCode.length() == 0);
    }

    public final boolean validateCity(String city) {
        MutableLiveData error = this.cityError;
        if (city != null && city.length() != 0) {
            error.setValue((Object)null);
        } else {
            error.setValue(new AddressLabel("Campo obbligatorio"));
        }

        return !(city == null || city.length() == 0);
    }

    private void reverseGeocodeAddress(String street, String postalCode, String city) {
        CityGeocoder geocoder = new CityGeocoder();
        // Posted on the calling thread before the launch; setValue must be called from the main
        // thread.
        this.submitResult.setValue(new EditAddressIntent());
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AddressEditReportingViewModelKt.reverseGeocodeAddress(this, geocoder, street, postalCode, city, continuation));
    }
}
