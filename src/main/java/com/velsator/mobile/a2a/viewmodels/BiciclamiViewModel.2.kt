package com.velsator.mobile.a2a.viewmodels

import android.content.Context
import android.location.Address
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addresses.AddressLabel
import app.addresses.GenericErrorResult
import app.addresses.IdleResult
import app.addresses.ReadyResult as InvalidNumberResult
import app.addresses.LoadingLocationResult
import app.addresses.PermissionRequiredResult as LocationDisabledResult
import app.addresses.LocationErrorResult
import app.location.LocationHelper
import app.storage.AddressPrefs
import app.screens.ScreenTracker
import com.velsator.mobile.a2a.api.ApiReportingManager
import com.velsator.mobile.a2a.helper.LocationProviderImpl
import com.velsator.mobile.a2a.utils.CityGeocoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BiciclamiViewModel(
    private val apiService: ApiReportingManager,
    private val geocoder: LocationProviderImpl,
    private val preferences: AddressPrefs,
    private val utils: CityGeocoder,
    private val repository: ScreenTracker
) : ViewModel() {
    // LiveData per il risultato del form
    val formState = MutableLiveData<ResultToComposable>()

    // LiveData per gli indirizzi e per gli errori di ogni campo
    private val savedAddress = MutableLiveData<com.velsator.mobile.a2a.data.models.Address?>()
    private val gpsAddress = MutableLiveData<Address?>()
    private val selectedAddress = MutableLiveData<com.velsator.mobile.a2a.data.models.Address?>()
    val typeError = MutableLiveData<ResultToComposable?>()
    val nameError = MutableLiveData<ResultToComposable?>()
    val surnameError = MutableLiveData<ResultToComposable?>()
    val emailError = MutableLiveData<ResultToComposable?>()
    val phoneError = MutableLiveData<ResultToComposable?>()
    private var numberInvalid = false

    // Valori per ogni campo
    private var type: String = ""
    /**
     * Contact fields are prefilled from shared preferences. A missing key or a null stored value
     * gives an empty string.
     */
    private var name: String = preferences.sharedPreferences.getString("USER_BICICLAMI_NAME", "") ?: ""
    private var surname: String = preferences.sharedPreferences.getString("USER_BICICLAMI_SURNAME", "") ?: ""
    private var email: String = preferences.sharedPreferences.getString("USER_BICLAMI_EMAIL", "") ?: ""
    private var phone: String = preferences.sharedPreferences.getString("USER_BICICLAMI_PHONE", "") ?: ""
    private val rememberMe = preferences.sharedPreferences.getBoolean("USER_BICICLAMI_REMEMBERME", false)
    private var notes: String = ""

    private var job: Job? = null

    /**
     * With no resolvable address, a LocationErrorResult is posted. Only a locality equal to
     * "Milano", ignoring case, goes through conversion. A null locality counts as not Milano,
     * which clears the saved address and posts the raw GPS address.
     */
    suspend fun handleLocation(
        locationHelperGPS: LocationProviderImpl,
        location: Location
    ){
        val gpsItem = locationHelperGPS.getLastKnowLocationAddress(location)
        if (gpsItem == null) {
            formState.postValue(
                LocationErrorResult(
                    Exception("lastGpsAddress is null")
                )
            )
            return
        }
        val adminArea = gpsItem.locality
        val milanoIgnoreCase =
            adminArea?.equals("Milano", ignoreCase = true) ?: false
        if (milanoIgnoreCase) {
            // Cancels any pending conversion so only the one for the latest location runs.
            job?.cancel()
            job = viewModelScope.launch { getConvertedAddress(gpsItem) }
        } else {
            savedAddress.postValue(null)
            gpsAddress.postValue((gpsItem))
        }
    }

    /**
     * Converte l'indirizzo ottenuto dal GPS quando la località è Milano.
     */
    private suspend fun getConvertedAddress(
        gpsItem: Address,
    ){
        preferences.setBicilamiHasBeenOffered(true)
        // If the helper reports a change against the stored GPS JSON (empty when none is stored),
        // the city is initialised from this address. Otherwise the raw GPS address is posted.
        if (InputMinimumSteps.inputForGeocodingWasChanged(
                gpsItem.toString(),
                preferences.getGPSAddressJsonForReportList().orEmpty(),
                false
            )
        )
            initCityFromGpsAddress(gpsItem)
        else
            gpsAddress.postValue(gpsItem)
        // The city name is injected only when the preference allows it.
        if (preferences.getIsNetSuiteCityGeocodingAllowed())
            preferences.injectCityName(gpsItem.locality)

    }

    /**
     * Posting null clears an earlier error. Only the empty string fails, so whitespace passes.
     */
    fun validateType(type: String): Boolean {
        if (type.isEmpty()) typeError.postValue(AddressLabel("Campo obbligatorio"))
        else typeError.postValue(null)
        return type.isNotEmpty()
    }

    fun validateName(name: String): Boolean {
        if (name.isEmpty()) nameError.postValue(AddressLabel("Campo obbligatorio"))
        else nameError.postValue(null)
        return name.isNotEmpty()
    }

    fun validateSurname(surname: String): Boolean {
        if (surname.isEmpty()) surnameError.postValue(AddressLabel("Campo obbligatorio"))
        else surnameError.postValue(null)
        return surname.isNotEmpty()
    }

    fun validateEmail(email: String): Boolean {
        if (email.isEmpty()) emailError.postValue(AddressLabel("Campo obbligatorio"))
        else emailError.postValue(null)
        return email.isNotEmpty()
    }

    fun validatePhone(phone: String): Boolean {
        if (phone.isEmpty()) phoneError.postValue(AddressLabel("Campo obbligatorio"))
        else phoneError.postValue(null)
        return phone.isNotEmpty()
    }

    fun sendReport(
        isConnected: Boolean,
        rememberContact: Boolean) {
        // reset variabili
        numberInvalid = false

        // check validità campi
        val typeValid = validateType(type)
        // All five validators run before any early return, so every field shows its error even
        // when the house number then fails.
        val nameValid = validateName(name)
        val surnameValid = validateSurname(surname)
        val emailValid = validateEmail(email)
        val phoneValid = validatePhone(phone)

        // The selected address takes precedence over the saved one.
        val inputNumber = (selectedAddress.value ?: savedAddress.value)?.number

        // Accepts "12", "12A", "12/3", "12A/B" and "10-14". Rejects "12a", "12-" and a null
        // number.
        if (inputNumber == null || !Regex("^\\d+([A-Z])?(\\/\\d+|\\/[A-Z])?$|^\\d+-\\d+$").matches(inputNumber)) {
            numberInvalid = true
            formState.postValue(InvalidNumberResult)
            return
        }

        // && binds tighter than ||, so this fails when there is no saved address and either the
        // GPS or the selected address is missing. It also fails for empty notes, any invalid
        // field, or no connection.
        if (savedAddress.value == null && (gpsAddress.value == null || selectedAddress.value == null) ||
            notes.isEmpty() || !emailValid || !nameValid || !phoneValid || !surnameValid || !typeValid || !isConnected) {
            formState.postValue(GenericErrorResult(null))
            return
        } else
            formState.postValue(LoadingLocationResult)
        // Recupera il valore corrispondente dalla mappa
        val damageType = damageTypes[type]
        // Tipo non presente nella mappa: nessun invio
        if (damageType == null) return
        // procede con la postReport per reportare la segnalazione
        GlobalScope.launch { postReport(rememberContact, damageType, isConnected) }
    }

    private suspend fun postReport(rememberContact: Boolean, damageType:String, isConnected: Boolean) {

    }

    fun requestLocation(
        context: Context,
        isLocationEnabled: Boolean,
        isConnected: Boolean,
        locationHelper: LocationHelper,
    ) {
        // Sets value directly, so this must run on the main thread. A location is requested only
        // when isConnected is false. When it is true, IdleResult is set and nothing is requested.
        if (!isLocationEnabled) {
            formState.value = LocationDisabledResult
            return
        }
        if (isConnected) {
            formState.value = IdleResult
            return
        }
        locationHelper.getCurrentLocation(
            { },
            { location: Location -> viewModelScope.launch { handleLocation(geocoder, location) } },
            { error: Exception -> formState.postValue(LocationErrorResult(error)) }
        )
    }

    /**
     * Codes sent for each damage type. type must match a key exactly, including case and
     * punctuation, or sendReport stops after posting LoadingLocationResult.
     */
    val damageTypes: Map<String, String> = mapOf(
        "Assenza di entrambe le ruote" to "01",
        "Assenza del manubrio" to "02",
        "Assenza di catena o altre parti necessarie al funzionamento" to "03",
        "Deformazione totale o parziale del telaio" to "04"
    )
}
