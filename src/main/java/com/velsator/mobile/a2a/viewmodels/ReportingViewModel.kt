/*
 * Backs a report form. At construction it restores name, surname, email and the remember-me flag
 * from encrypted preferences. requestCurrentLocation starts a location lookup, and handleLocation
 * turns a Location into either a converted address, when the locality is in the given list, or a
 * raw GPS address. sendReport validates every field and then submits. Loading, location,
 * validation and error states reach the screen through submitResult, while per-field messages go
 * to the error LiveData. reportingType decides whether house number and description are checked
 * (environmental) or the phone is required (generic).
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.ErrorState
import app.addresses.AddressLabel as InputErrorState
import app.addresses.InvalidHouseNumberState
import app.addresses.LoadingState
import app.addresses.LocationBlockedState
import app.addresses.LocationOffState
import app.addresses.MissingDescriptionState
import app.addresses.UiEvent as UiState
import android.content.Context
import android.location.Address
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationHelper
import app.screens.ScreenTracker
import com.velsator.mobile.a2a.api.ServiceSegnalazioni
import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoResponse
import com.velsator.mobile.a2a.data.repositories.CityRepository
import com.velsator.mobile.a2a.helper.LocationProviderImpl
import com.velsator.mobile.a2a.utils.CityGeocoder
import app.storage.AddressPrefs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.text.Regex

class ReportingViewModel(
    val apiService: ServiceSegnalazioni,
    val geocoder: LocationProviderImpl,
    val reportRepository: CityRepository,
    val validationUtils: CityGeocoder,
    val sessionStore: AddressPrefs,
    val dispatcherProvider: ScreenTracker,
) : ViewModel() {

    /**
     * Reset to false at the start of every sendReport call and set to true only when an
     * environmental report reaches the house-number check, so after a generic report it stays
     * false.
     */
    @JvmField
    var isSubmitting = false
    enum class ReportingType { SEGNALAZIONI_AMBIENTE, SEGNALAZIONI_GENERICHE }

    @JvmField
    var reportingType: ReportingType = ReportingType.SEGNALAZIONI_AMBIENTE
    /**
     * Location fetching, address conversion and report submission all store their job here, and
     * each one cancels the current job before storing its own, so only one runs at a time.
     */
    private var locationJob: Job? = null

    /**
     * Screen-state channel: LoadingState, LocationOffState, LocationBlockedState,
     * MissingDescriptionState, InvalidHouseNumberState and ErrorState are all posted here.
     */
    @JvmField
    val submitResult = MutableLiveData<UiState>()
    @JvmField
    val convertedAddress = MutableLiveData<com.velsator.mobile.a2a.data.models.Address?>()
    /**
     * Raw platform Address, posted when the locality is not in the accepted list; sendReport
     * counts it only together with selectedAddress.
     */
    @JvmField
    val gpsAddress = MutableLiveData<Address?>()
    @JvmField
    val selectedAddress = MutableLiveData<com.velsator.mobile.a2a.data.models.Address?>()

    val descriptionError = MutableLiveData<List<ElencoServiziPuliamoResponse>?>()
    /**
     * Each error field holds null when its input is valid, or an InputErrorState (the AddressLabel
     * alias) with a message when the input is empty.
     */
    val subjectError = MutableLiveData<InputErrorState?>()

    val nameError = MutableLiveData<InputErrorState?>()
    val surnameError = MutableLiveData<InputErrorState?>()
    val emailError = MutableLiveData<InputErrorState?>()
    val phoneError = MutableLiveData<InputErrorState?>()

    @JvmField
    var subject: String? = null
    /**
     * These non-null fields have no initializer, so init must assign every one of them.
     */
    @JvmField
    var name: String
    @JvmField
    var surname: String
    @JvmField
    var email: String
    @JvmField
    var phone: String
    @JvmField
    var description: String
    var note: String? = null
    /**
     * Only read from preferences here; nothing in this class writes it back.
     */
    var rememberMe: Boolean

    private fun cancelJob(job: Job?) {
        job?.cancel()
    }

    init {
        // The ?: "" fallbacks keep the non-null fields from taking a null from the nullable
        // getString result.
        val prefs = sessionStore.encryptedPrefs
        name = prefs.getString("USER_REPORTING_NAME", "") ?: ""
        surname = prefs.getString("USER_REPORTING_SURNAME", "") ?: ""
        email = prefs.getString("USER_REPORTING_EMAIL", "") ?: ""
        rememberMe = prefs.getBoolean("USER_REPORTING_REMEMBERME", false)
        // Phone and description are never restored, so each new instance starts with them empty;
        // for an environmental report the empty description then stops sendReport.
        phone = ""
        description = ""
    }

    fun getReportAvailableTypes(city: String) {
        // Posted before the coroutine starts, so the screen shows loading before loadReportTypes
        // runs.
        submitResult.postValue(LoadingState)
        viewModelScope.launch {
            fetchReportTypes(city)
        }
    }

    fun requestCurrentLocation(
        context: Context,
        isLocationEnabled: Boolean,
        isPermissionDenied: Boolean,
        locationHelper: LocationHelper
    ) {
        // The order matters: if location is off and permission is also denied, only
        // LocationOffState is reported.
        when {
            !isLocationEnabled -> {
                // Assigned through value rather than postValue, so this method must run on the
                // main thread.
                submitResult.value = LocationOffState
                return
            }

            isPermissionDenied -> {
                submitResult.value = LocationBlockedState
                return
            }

            else -> {
                // Cancelling first means repeated requests leave only the newest lookup running.
                cancelJob(locationJob)
                locationJob = viewModelScope.launch {
                    fetchCurrentLocation(
                        locationHelper, context
                    )
                }
            }
        }
    }

    /**
     * All five validators run before any decision, so every field error is refreshed in one pass
     * even after an earlier failure; the locals shadow the fields of the same name.
     */
    fun sendReport(isLocationEnabled: Boolean, isPermissionDenied: Boolean) {
        isSubmitting = false
        val subject = validateSubject(subject)
        val name = validateName(name)
        val surname = validateSurname(surname)
        val email = validateEmail(email)
        val phone = validatePhone(phone)
        // A user-picked selectedAddress wins over convertedAddress; if both are null, the
        // house-number check below sees "" and fails.
        var addressToSend = selectedAddress.value ?: convertedAddress.value
        if (reportingType == ReportingType.SEGNALAZIONI_AMBIENTE) {
            isSubmitting = true
            // House number such as 12, 12A, 12/3, 12/B or 12-14
            val houseNumberPattern = Regex("""^\d+([A-Z])?(\/\d+|\/[A-Z])?$|^\d+-\d+$""")

            // Example: "12", "12A", "12/3", "12A/B" and "12-14" match; "12a", "12 A" and "" do
            // not, because letters must be uppercase and spaces are not allowed.
            val addressFormat = houseNumberPattern.matches(addressToSend?.number ?: "")

            // A bad house number is reported before a missing description, and either one returns
            // before the required-field check, so no ErrorState is posted in that case.
            if (addressFormat) {
                if (description.isEmpty()) {
                    submitResult.postValue(MissingDescriptionState)
                    return
                }
            } else {
                submitResult.postValue(InvalidHouseNumberState)
                return
            }
        }
        // Example: with convertedAddress null, gpsAddress set and selectedAddress null, this is
        // false, because a GPS address alone is not enough.
        val addressStatus =
            convertedAddress.value != null || (gpsAddress.value != null && selectedAddress.value != null)
        // isLocationEnabled is part of the requirement, so with location switched off this fails
        // with ErrorState(null) even when every field is filled.
        val allReqMetss   =
            (addressStatus && email && name && surname && subject && isLocationEnabled && phone)

        if (!allReqMetss) {
            submitResult.postValue(ErrorState(null))
            return
        }
        submitResult.postValue(LoadingState)
        // Submission reuses locationJob, so sending cancels any location lookup or address
        // conversion still running.
        cancelJob(locationJob)
        locationJob = viewModelScope.launch {
            submitReport(isPermissionDenied, isLocationEnabled)
        }
    }

    private suspend fun fetchReportTypes(city: String) {
        loadReportTypes(city)
    }

    private suspend fun fetchCurrentLocation(
        locationHelper: LocationHelper,
        context: Context
    ) {
        requestCurrentLocation(locationHelper, context)
    }

    /**
     * Localities are compared case-insensitively against list, so "Rome" matches "ROME". A known
     * locality starts conversion, an unknown one exposes the raw address in gpsAddress, and no
     * address at all yields an ErrorState.
     */
    suspend fun handleLocation(
        locationProvider: LocationProviderImpl,
        location: Location,
        list: List<String>
    ) {
        val lastGpsAddress = locationProvider.getLastKnowLocationAddress(location)
        if (lastGpsAddress != null) {
            val isLocalityInList =
                list.find { it.equals(lastGpsAddress.locality, ignoreCase = true) }
            if (isLocalityInList != null) {
                getConvertedAddress(lastGpsAddress)
            } else {
                // Clearing convertedAddress stops sendReport from relying on an earlier conversion
                // after this lookup.
                convertedAddress.postValue(null)
                gpsAddress.postValue(lastGpsAddress)
            }
        } else {
            this.submitResult.postValue(ErrorState(Exception("lastGpsAddress is null")))
        }
    }

    /**
     * Launched rather than awaited, so handleLocation returns before conversion finishes; it
     * replaces whatever locationJob held.
     */
    private fun getConvertedAddress(address: Address) {
        cancelJob(locationJob)
        locationJob = viewModelScope.launch {
            convertAddress(address)
        }
    }

    private suspend fun convertAddress(address: Address) {
        convertGpsAddress(address)
    }

    private suspend fun submitReport(
        isPermissionDenied: Boolean,
        isLocationEnabled: Boolean
    ) {
        postReport(isPermissionDenied, isLocationEnabled)
    }

    /**
     * The validators post rather than set their values, so they can run off the main thread;
     * posting null clears a message that was shown before.
     */
    fun validateSubject(value: String?): Boolean =
        when {
            !value.isNullOrEmpty() -> {
                subjectError.postValue(null)
                true
            }

            else -> {
                subjectError.postValue(InputErrorState("Campo obbligatorio"))
                false
            }
        }

    /**
     * Only the length is checked, so whitespace-only input counts as filled.
     */
    fun validateName(value: String): Boolean =
        when {
            value.isNotEmpty() -> {
                nameError.postValue(null)
                true
            }

            else -> {
                nameError.postValue(InputErrorState("Campo obbligatorio"))
                false
            }
        }

    fun validateSurname(value: String): Boolean =
        when {
            value.isNotEmpty() -> {
                surnameError.postValue(null)
                true
            }

            else -> {
                surnameError.postValue(InputErrorState("Campo obbligatorio"))
                false
            }
        }

    /**
     * Only emptiness is checked; any non-empty text, such as "abc", passes.
     */
    fun validateEmail(value: String): Boolean =
        when {
            value.isNotEmpty() -> {
                emailError.postValue(null)
                true
            }

            else -> {
                emailError.postValue(InputErrorState("Campo obbligatorio"))
                false
            }
        }

    /**
     * Phone is required only for SEGNALAZIONI_GENERICHE.
     */
    fun validatePhone(value: String?): Boolean {
        // This when covers every ReportingType, so adding a new type forces a branch here.
        return when (reportingType) {
            ReportingType.SEGNALAZIONI_GENERICHE -> {
                when {
                    !value.isNullOrEmpty() -> {
                        phoneError.postValue(null)
                        true
                    }

                    else -> {
                        phoneError.postValue(InputErrorState("Campo obbligatorio"))
                        false
                    }
                }
            }

            // Phone is not required for environmental reports
            ReportingType.SEGNALAZIONI_AMBIENTE -> true
        }
    }
}
