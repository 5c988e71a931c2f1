/*
 * Drives a damage report form: it fills its contact fields from encrypted preferences, turns a GPS
 * fix into an address, validates the fields and sends the report through apiService, publishing
 * each outcome on formState. A fix flows from requestLocation or requestCurrentLocation into
 * handleLocation. That either posts the raw address to gpsAddress or, for Milano, converts it into
 * savedAddress through initCityFromGpsAddress. sendReport then checks the fields and the house
 * number and, when all pass and type is a key of damageTypes, hands off to the extension
 * sendReport, which posts the request, logs it and stores or clears the contact data.
 */
package com.velsator.mobile.a2a.viewmodels

import android.content.Context
import android.location.Address
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addresses.AddressLabel
import app.addresses.EmptySuccessResult
import app.addresses.GenericErrorResult
import app.addresses.IdleResult
import app.addresses.LoadingLocationResult
import app.addresses.LocationErrorResult
import app.addresses.LocationResult
import app.addresses.PermissionRequiredResult
import app.addresses.ReadyResult
import app.analytics.logEvent
import app.location.LocationHelper
import app.screens.ScreenTracker
import app.storage.AddressPrefs
import com.velsator.mobile.a2a.api.ApiReportingManager
import com.velsator.mobile.a2a.helper.LocationProviderImpl
import com.velsator.mobile.a2a.utils.CityGeocoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import text.sanitize

class BiciclamiViewModel(
    val apiService: ApiReportingManager,
    val geocoder: LocationProviderImpl,
    val preferences: AddressPrefs,
    val cityGeocoder: CityGeocoder,
    val repository: ScreenTracker
) : ViewModel() {
    // LiveData per il risultato del form
    @JvmField
    val formState = MutableLiveData<LocationResult?>()

    // LiveData per gli indirizzi e per gli errori di ogni campo
    @JvmField
    val savedAddress = MutableLiveData<com.velsator.mobile.a2a.data.models.Address?>()
    /**
     * Raw platform address from a fix that was not converted; in sendReport it supplies the
     * coordinates when savedAddress is null.
     */
    @JvmField
    val gpsAddress = MutableLiveData<Address?>()
    /**
     * Wherever both are read, this takes precedence over savedAddress for the house number and the
     * address fields that are sent.
     */
    @JvmField
    val selectedAddress = MutableLiveData<com.velsator.mobile.a2a.data.models.Address?>()
    val typeError = MutableLiveData<AddressLabel?>()
    val nameError = MutableLiveData<AddressLabel?>()
    val surnameError = MutableLiveData<AddressLabel?>()
    val emailError = MutableLiveData<AddressLabel?>()
    val phoneError = MutableLiveData<AddressLabel?>()
    /**
     * Set by sendReport when the house number is missing or fails its pattern, and reset at the
     * start of each sendReport call.
     */
    @JvmField
    var numberInvalid = false

    // Valori per ogni campo
    @JvmField
    var type: String = ""
    /**
     * Contact fields start from what the last successful send stored; these keys must match the
     * ones written in the extension sendReport, including the email key spelled as it is.
     */
    @JvmField
    var name: String = preferences.encryptedPreferences.getString("USER_BICICLAMI_NAME", "") ?: ""
    @JvmField
    var surname: String = preferences.encryptedPreferences.getString("USER_BICICLAMI_SURNAME", "") ?: ""
    @JvmField
    var email: String = preferences.encryptedPreferences.getString("USER_BICLAMI_EMAIL", "") ?: ""
    @JvmField
    var phone: String = preferences.encryptedPreferences.getString("USER_BICICLAMI_PHONE", "") ?: ""
    /**
     * Read once at construction, so later writes to this preference do not change it.
     */
    val rememberMe = preferences.encryptedPreferences.getBoolean("USER_BICICLAMI_REMEMBERME", false)
    @JvmField
    var notes: String = ""

    /**
     * Last conversion launched by handleLocation; a new Milano fix cancels it first, so only the
     * latest fix can write savedAddress.
     */
    private var job: Job? = null

    suspend fun handleLocation(
        locationHelperGPS: LocationProviderImpl,
        location: Location
    ){
        // The helper reverse-geocodes the fix; a null result ends the flow with a
        // LocationErrorResult and leaves the address LiveData untouched.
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
        // A null locality counts as not Milano, while "MILANO" or "milano" both match.
        val milanoIgnoreCase =
            adminArea?.equals("Milano", ignoreCase = true) ?: false
        if (milanoIgnoreCase) {
            job?.cancel()
            job = viewModelScope.launch { getConvertedAddress(gpsItem) }
        } else {
            // Clearing savedAddress makes sendReport fall back to selectedAddress, with the
            // coordinates taken from this GPS address.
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
        // Set before the check, so the flag is stored even when the conversion later fails.
        preferences.setBicilamiHasBeenOffered(true)
        // When the check reports a change against the stored GPS address JSON (an empty string if
        // none is stored), the fix is converted into savedAddress; otherwise the raw address is
        // posted unconverted.
        if (InputMinimumSteps.inputForGeocodingWasChanged(
                gpsItem.toString(),
                preferences.getGPSAddressJsonForReportList().orEmpty(),
                false
            )
        )
            initCityFromGpsAddress(gpsItem)
        else
            gpsAddress.postValue(gpsItem)
        // The fix's locality is injected as the city name only when the preference allows it,
        // whichever branch ran above.
        if (preferences.getIsNetSuiteCityGeocodingAllowed())
            preferences.injectCityName(gpsItem.locality)

    }

    /**
     * Each validator posts "Campo obbligatorio" for an empty value and null otherwise, so the
     * error clears once the field is filled, and returns whether the value is non-empty; postValue
     * lets them run off the main thread.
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

    /**
     * All five validators run before any early return, so every field error shows at once. The
     * number check then comes first, so an invalid number stops the send with ReadyResult even if
     * other fields are also wrong.
     */
    fun sendReport(
        isConnected: Boolean,
        rememberContact: Boolean) {
        // reset variabili
        numberInvalid = false

        // check validità campi
        val typeValid = validateType(type)
        val nameValid = validateName(name)
        val surnameValid = validateSurname(surname)
        val emailValid = validateEmail(email)
        val phoneValid = validatePhone(phone)

        // selectedAddress wins over savedAddress; with neither set the number is null and counts
        // as invalid.
        val inputNumber = (selectedAddress.value ?: savedAddress.value)?.number

        // Accepts digits with an optional capital letter and an optional "/digits" or "/letter"
        // suffix, or a "digits-digits" range: "12", "12B", "12/3", "12B/C" and "12-14" pass, while
        // "12b", "12 B" and "" fail.
        if (inputNumber == null || !Regex("^\\d+([A-Z])?(\\/\\d+|\\/[A-Z])?$|^\\d+-\\d+$").matches(inputNumber)) {
            numberInvalid = true
            formState.postValue(ReadyResult.INSTANCE)
            return
        }

        // && binds tighter than ||, so the address part fails only when savedAddress is null and
        // either gpsAddress or selectedAddress is missing; empty notes, any invalid field or no
        // connection also fail, with no error posted for notes.
        if (savedAddress.value == null && (gpsAddress.value == null || selectedAddress.value == null) ||
            notes.isEmpty() || !emailValid || !nameValid || !phoneValid || !surnameValid || !typeValid || !isConnected) {
            formState.postValue(GenericErrorResult(null))
            return
        } else
            formState.postValue(LoadingLocationResult.INSTANCE)
        // Recupera il valore corrispondente dalla mappa
        val damageType = damageTypes[type]
        // Tipo non presente nella mappa: nessun invio
        if (damageType == null) return
        // procede con la postReport per reportare la segnalazione
        GlobalScope.launch(Dispatchers.Main) { postReport(rememberContact, damageType, isConnected) }
    }

    /**
     * Resolves to the three-argument extension sendReport below, since the member overload takes
     * only two parameters.
     */
    private suspend fun postReport(rememberContact: Boolean, damageType:String, isConnected: Boolean) {
        sendReport(isConnected, damageType, rememberContact)
    }

    fun requestLocation(
        context: Context,
        isLocationEnabled: Boolean,
        isConnected: Boolean,
        locationHelper: LocationHelper,
    ) {
        // Uses setValue rather than postValue, so this must be called on the main thread.
        if (!isLocationEnabled) {
            formState.value = PermissionRequiredResult
            return
        }
        if (isConnected) {
            formState.value = IdleResult.INSTANCE
            return
        }
        // The first callback is left empty; a fix is handled in viewModelScope with this view
        // model's geocoder, and a failure is posted as LocationErrorResult.
        locationHelper.getCurrentLocation(
            { },
            { location: Location -> viewModelScope.launch { handleLocation(geocoder, location) } },
            { error: Exception -> formState.postValue(LocationErrorResult(error)) }
        )
    }

    /**
     * Keys are the exact type strings the form sets into type, so type must match one exactly for
     * a report to go out; the two-digit value is what the API receives as tipo.
     */
    val damageTypes: Map<String, String> = mapOf(
        "Assenza di entrambe le ruote" to "01",
        "Assenza del manubrio" to "02",
        "Assenza di catena o altre parti necessarie al funzionamento" to "03",
        "Deformazione totale o parziale del telaio" to "04"
    )
}

/**
 * Converts one platform address, using its own locality as the city, and keeps only the first
 * result; setting value here relies on the caller running on the main thread, as viewModelScope
 * does.
 */
suspend fun BiciclamiViewModel.initCityFromGpsAddress(addr: android.location.Address) {
    try {
        val address = cityGeocoder.convertAddresses(addr.locality, listOf(addr)).firstOrNull()
        // an address without a street number is still used, but the form is told about it
        if (address?.number.isNullOrEmpty()) {
            formState.value = ReadyResult.INSTANCE
        }
        savedAddress.value = address
    } catch (e: Exception) {
        // A conversion error only leaves savedAddress null, without posting anything to formState.
        savedAddress.value = null
    }
}

/**
 * context is not used; this is a direct entry into handleLocation with the view model's geocoder.
 */
suspend fun BiciclamiViewModel.requestCurrentLocation(context: Context, location: Location) {
    handleLocation(geocoder, location)
}

/**
 * Sends the report and maps the reply onto formState. With no savedAddress, the address fields
 * come from selectedAddress and the coordinates from gpsAddress. Otherwise selectedAddress still
 * wins for the fields, but the coordinates always come from savedAddress. Missing coordinates are
 * sent as 0.0, and if the chosen address is null no request is made.
 */
suspend fun BiciclamiViewModel.sendReport(
    consent: Boolean,
    damageType: String,
    rememberData: Boolean,
) {
    val response = if (savedAddress.value == null) {
        selectedAddress.value?.let { address ->
            apiService.sendBiciclami(
                controlla = address.society,
                comune = address.city,
                indirizzo = address.addressLine,
                lat = gpsAddress.value?.latitude ?: 0.0,
                lng = gpsAddress.value?.longitude ?: 0.0,
                nome = name,
                cognome = surname,
                mail = email,
                tel = phone,
                consenso = if (consent) "1" else "0",
                tipo = damageType,
                note = notes,
            )
        }
    } else {
        (selectedAddress.value ?: savedAddress.value)?.let { address ->
            apiService.sendBiciclami(
                controlla = address.society,
                comune = address.city,
                indirizzo = address.addressLine,
                lat = savedAddress.value?.lat ?: 0.0,
                lng = savedAddress.value?.lng ?: 0.0,
                nome = name,
                cognome = surname,
                mail = email,
                tel = phone,
                consenso = if (consent) "1" else "0",
                tipo = damageType,
                note = notes,
            )
        }
    }
    // A null response or body still gets logged below, then falls through to the final run block
    // and is reported as an error.
    val responseBody = response?.body()

    (selectedAddress.value ?: savedAddress.value)?.let { address ->
        repository.logEvent(
            event = "addBiciclami",
            comune = address.city,
            indirizzo = address.addressLine,
            motivazioneSegnalazione = type,
            recapitoTelefonico = notes.isNotEmpty(),
            responseCode = response?.code()?.toString(),
            codiceRisposta = responseBody?.codice,
            messaggio = responseBody?.messaggio,
            note = responseBody?.messaggio.sanitize(),
            tipo = damageTypes[type],
        )
    }

    responseBody?.let {
        // Only reply code "00" counts as success; any other code, like a missing body, posts
        // GenericErrorResult.
        if (it.codice == "00") {
            with(preferences) {
                // On success the contact fields are kept for the next form when rememberData is
                // true and blanked otherwise, with the remember flag written to match.
                if (rememberData) {
                    encryptedPreferences.edit().putString("USER_BICICLAMI_NAME", name).apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_SURNAME", surname).apply()
                    encryptedPreferences.edit().putString("USER_BICLAMI_EMAIL", email).apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_PHONE", phone).apply()
                    encryptedPreferences.edit().putBoolean("USER_BICICLAMI_REMEMBERME", true).apply()
                } else {
                    encryptedPreferences.edit().putString("USER_BICICLAMI_NAME", "").apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_SURNAME", "").apply()
                    encryptedPreferences.edit().putString("USER_BICLAMI_EMAIL", "").apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_PHONE", "").apply()
                    encryptedPreferences.edit().putBoolean("USER_BICICLAMI_REMEMBERME", false).apply()
                }
            }
            // Setting value needs the main thread, which the Dispatchers.Main launch in sendReport
            // provides.
            formState.value = EmptySuccessResult()
        } else formState.value = GenericErrorResult(Exception("Report send error"))
    } ?: run { formState.value = GenericErrorResult(Exception("Report send error")) }
}
