/*
 * Backs an address edit form. The UI writes street, city, postal code and label into the public
 * fields, then calls submitAddress. submitAddress runs four validators, and each posts either null
 * or an AddressLabel message to its own error LiveData. Only when all four pass does it hand the
 * current values to reverseGeocodeAddress, which posts an EditAddressIntent to geocodeResult and
 * launches AddressDetailEditViewModelKt.reverseGeocodeAddress on the main dispatcher. Label
 * uniqueness is checked against addressRepository.addressesLiveData, and editingAddress decides
 * which matching rule applies.
 */
package com.velsator.mobile.a2a.viewmodels;

import app.addresses.AddressLabel;
import app.addresses.EditAddressIntent;
import app.screens.ScreenTracker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.data.repositories.CityRepository;
import com.velsator.mobile.a2a.utils.CityGeocoder;

import java.util.List;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AddressDetailEditViewModel extends ViewModel {
    public boolean isEditing;
    public final AddressRepository addressRepository;
    public final CityRepository reportRepository;

    public final ScreenTracker calendarRepository;
    public final MutableLiveData cities;
    public final MutableLiveData geocodeResult;
    public final MutableLiveData cityInfo;
    public final MutableLiveData addressSaved;
    /**
     * Each error LiveData holds null while its field is valid and an AddressLabel with the message
     * after a failed check.
     */
    public final MutableLiveData labelError;
    public final MutableLiveData streetError;
    public final MutableLiveData cityError;
    public final MutableLiveData postalCodeError;

    /**
     * Form values start empty, so street, city and postal code fail validation until set, while an
     * empty label counts as valid.
     */
    public String street = "";
    public String city = "";
    public String postalCode = "";
    public String label = "";
    public Integer originalIndex;
    /**
     * When set, validateLabelUnique ignores any stored address whose label equals this address's
     * label, so keeping the same label while editing is not flagged.
     */
    public Address editingAddress; // salva l'indirizzo originale

    public AddressDetailEditViewModel(
            AddressRepository addressRepository,
            CityRepository reportRepository, ScreenTracker calendarRepository
    ) {
        this.addressRepository = addressRepository;
        this.reportRepository = reportRepository;
        this.calendarRepository = calendarRepository;

        this.cities = new MutableLiveData();
        this.geocodeResult = new MutableLiveData();
        this.cityInfo = new MutableLiveData();
        this.addressSaved = new MutableLiveData();


        this.labelError = new MutableLiveData();
        this.streetError = new MutableLiveData();
        this.cityError = new MutableLiveData();
        this.postalCodeError = new MutableLiveData();

        retrieveCityInfo();
    }
    public final void submitAddress() {
        // The four checks go into separate booleans rather than one short-circuit expression, so
        // every error LiveData is refreshed. With an empty street and a duplicate label, both
        // messages appear at once.
        boolean labelValid = validateLabelUnique(this.label);
        boolean cityValid = validateCity(this.city);
        boolean postalCodeValid = validatePostalCode(this.postalCode);
        boolean streetValid = validateStreet(this.street);

        if (labelValid && cityValid && postalCodeValid && streetValid) {
            // Geocoding starts only here, so any failed check leaves geocodeResult untouched.
            reverseGeocodeAddress(this.street, this.city, this.postalCode);
        }
    }
    private void reverseGeocodeAddress(String street, String city, String postalCode) {
        CityGeocoder geocoder = new CityGeocoder();
        // Posted on the calling thread before the launch; setValue must be called from the main
        // thread.
        this.geocodeResult.setValue(new EditAddressIntent());
        // Launched on GlobalScope, not viewModelScope; the coroutine gets the values passed in,
        // not the fields.
        BuildersKt.launch( GlobalScope.INSTANCE, Dispatchers.getMain(),
            CoroutineStart.DEFAULT,
            (scope, continuation) -> AddressDetailEditViewModelKt.reverseGeocodeAddress(this, geocoder, street, city, postalCode, continuation));
    }
    public final boolean validateStreet( String street) {
        MutableLiveData error =  this.streetError;
        // Only null or zero length fails: a street of spaces such as "  " has length 2 and passes.
        if (street != null && street.length() != 0) {
            error.setValue( null);
        } else {
            error.setValue( new AddressLabel("Campo obbligatorio"));
        }

        return street != null && street.length() != 0;
    }


    public final void retrieveCityInfo() {
        BuildersKt.launch( GlobalScope.INSTANCE, Dispatchers.getMain(),
            CoroutineStart.DEFAULT,
            (scope, continuation) -> AddressDetailEditViewModelKt.retrieveCityInfo(this, continuation));
    }

    public final boolean validateLabelUnique( String label) {
        // An empty label is optional and valid; label must not be null here, because length() is
        // called on it directly.
        if (label.length() == 0) {
            this.labelError.setValue( null);
            return true;
        } else {
            Address editing = this.editingAddress;
            Address duplicate = null;
            // With no address being edited, any stored address whose label equals the trimmed
            // input is a duplicate. StringsKt.equals with false compares case-sensitively.
            if (editing == null) {
                List addresses = (List)this.addressRepository.addressesLiveData.getValue();
                if (addresses != null) {
                    for (Object item : addresses) {
                        Address address = (Address) item;
                        // Only the input is trimmed: input " Casa " matches a stored "Casa", but a
                        // stored " Casa" would not match input "Casa".
                        if (StringsKt.equals(address.getLabel(), StringsKt.trim(label).toString(), false)) {
                            duplicate = address;
                            break;
                        }
                    }
                }
            } else {
                List addresses = (List)this.addressRepository.addressesLiveData.getValue();
                if (addresses != null) {
                    // l'indirizzo in modifica non conta come duplicato
                    for (Object item : addresses) {
                        Address address = (Address) item;
                        if (StringsKt.equals(address.getLabel(), StringsKt.trim(label).toString(), false)
                                && !StringsKt.equals(address.getLabel(), editing.getLabel(), false)) {
                            duplicate = address;
                            break;
                        }
                    }
                }
            }

            if (duplicate == null) {
                this.labelError.setValue( null);
            } else {
                this.labelError.setValue( new AddressLabel("Esiste già un indirizzo con questo nome"));
            }

            return duplicate == null;
        }
    }


    public final boolean validatePostalCode( String postalCode) {
        MutableLiveData error =  this.postalCodeError;
        if (postalCode != null && postalCode.length() != 0) {
            error.setValue( null);
        } else {
            error.setValue( new AddressLabel("Campo obbligatorio"));
        }

        return postalCode != null && postalCode.length() != 0;
    }

    public final boolean validateCity( String city) {
        MutableLiveData error =  this.cityError;
        if (city != null && city.length() != 0) {
            error.setValue( null);
        } else {
            error.setValue( new AddressLabel("Campo obbligatorio"));
        }

        return city != null && city.length() != 0;
    }
}
