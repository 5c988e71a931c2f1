package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.EmailValidation
import com.velsator.mobile.a2a.api.ApiFuaManager
import com.velsator.mobile.a2a.api.models.VademecumReportingAttachment
import com.velsator.mobile.a2a.data.models.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportingVademecumViewModel() : ViewModel() {
    constructor(reportingApi: ApiFuaManager) : this() {
        this.reportingApi = reportingApi
    }

    /**
     * Must be assigned before getCityCode or sendReport runs, or the lateinit access throws.
     */
    lateinit var reportingApi: ApiFuaManager

    var requestJob: Job? = null

    @JvmField var address: Address? = null
    @JvmField var email: String = ""
    @JvmField var emailConfirmation: String = ""
    @JvmField var name: String = ""
    @JvmField var surname: String = ""
    @JvmField var itemToReport: String = ""
    @JvmField var policyAccepted: Boolean = false

    // Private so that its getter does not clash with getCityCode()
    private var cityCode: String = ""

    @JvmField val submitState = MutableLiveData<ReportingStatus>()

    /** The wrong fields of the last [submitReport]. */
    @JvmField val errorsState = MutableLiveData<FormErrors>()

    /** The photo taken for the report, a JPEG in Base64; null without one. */
    @JvmField var encodedImage: String? = null

    /** [getCityCode], under the name the form's callbacks call it by. */
    fun loadCityCode() = getCityCode()

    fun getCityCode() = viewModelScope.launch {
        withContext(Dispatchers.Main) {
            submitState.value = ReportingStatus.LOADING
        }

        val currentAddress = address ?: run {
            // viewModelScope runs on the main dispatcher, so setting LiveData.value directly here
            // is allowed.
            submitState.value = ReportingStatus.CITY_CODE_ERROR
            return@launch
        }

        val societyCode = currentAddress.society

        // Interroga l'API
        val result = reportingApi.getCityInfoCode(societyCode)

        val cities = result?.body()
        if (cities != null) {
            // Cerca la città
            val matchedCity = cities.find { currentAddress.city.equals(it.descComune, ignoreCase = true) }

            if (matchedCity != null) {
                // sendReport reads this value, so getCityCode has to complete with ADDRESS_SET
                // before a report is sent.
                cityCode = matchedCity.codComune
                submitState.value = ReportingStatus.ADDRESS_SET
                return@launch
            }
        }
        submitState.value = ReportingStatus.CITY_CODE_ERROR
    }

    fun sendReport(attachment: VademecumReportingAttachment?) = viewModelScope.launch {
        withContext(Dispatchers.Main) {
            submitState.value = ReportingStatus.LOADING
        }

        val result = reportingApi.sendVademecumReporting(
            cityCode = cityCode,
            reporterEmail = email,
            name = name,
            surname = surname,
            subject = "Non ho trovato: $itemToReport",
            attachments = if (attachment != null) listOf(attachment) else emptyList()
        )

        if (result != null) {
            // Any non-2xx response becomes GENERIC_ERROR.
            if (result.isSuccessful) {
                submitState.value = ReportingStatus.SUCCESS
            } else {
                submitState.value = ReportingStatus.GENERIC_ERROR
            }
        }
    }

    /**
     * The form's own checks, then the report: the fields found wrong go to [errorsState] and stop
     * it; with none, the report goes out with the photo, if one was taken.
     */
    fun submitReport() {
        val errors = FormErrors(listOfNotNull(
            ReportingStatus.EMAIL_ERROR.takeUnless { EmailValidation.EMAIL_PATTERN.matcher(email).matches() },
            ReportingStatus.EMAIL_CONFIRMATION_ERROR.takeUnless { emailConfirmation.isNotEmpty() && emailConfirmation == email },
            ReportingStatus.NAME_ERROR.takeIf { name.isEmpty() },
            ReportingStatus.SURNAME_ERROR.takeIf { surname.isEmpty() },
            ReportingStatus.ITEM_TO_REPORT_ERROR.takeIf { itemToReport.isEmpty() },
            ReportingStatus.POLICY_ERROR.takeUnless { policyAccepted },
        ))
        if (errors.isNotEmpty()) {
            errorsState.value = errors
            return
        }
        sendReport(encodedImage?.let { VademecumReportingAttachment("foto.jpg", it, "image/jpeg") })
    }

    /** The statuses of the fields [submitReport] found wrong, read as the form's error flags. */
    class FormErrors(statuses: List<ReportingStatus>) : List<ReportingStatus> by statuses {
        val emailInvalid get() = ReportingStatus.EMAIL_ERROR in this
        val emailNotMatching get() = ReportingStatus.EMAIL_CONFIRMATION_ERROR in this
        val firstNameInvalid get() = ReportingStatus.NAME_ERROR in this
        val lastNameInvalid get() = ReportingStatus.SURNAME_ERROR in this
        val flagEmpty get() = ReportingStatus.ITEM_TO_REPORT_ERROR in this
        val flagPolicyUnchecked get() = ReportingStatus.POLICY_ERROR in this
        val flagNotCompleted get() = any { it != ReportingStatus.POLICY_ERROR }
    }

    /**
     * In the order ReportingVademecumObserver switches on: each field's check passed, then failed;
     * then the outcomes of the report and of the city-code lookup.
     */
    enum class ReportingStatus {
        EMAIL_CORRECT,
        EMAIL_ERROR,
        EMAIL_CONFIRMATION_CORRECT,
        EMAIL_CONFIRMATION_ERROR,
        NAME_CORRECT,
        NAME_ERROR,
        SURNAME_CORRECT,
        SURNAME_ERROR,
        ITEM_TO_REPORT_CORRECT,
        ITEM_TO_REPORT_ERROR,
        POLICY_CORRECT,
        POLICY_ERROR,
        SUCCESS,
        GENERIC_ERROR,
        LOADING,
        ADDRESS_SET,
        CITY_CODE_ERROR,
    }
}

/** True while the city code is looked up or the report is sent: the form is locked meanwhile. */
val ReportingVademecumViewModel.ReportingStatus.loading get() = this == ReportingVademecumViewModel.ReportingStatus.LOADING
