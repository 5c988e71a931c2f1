package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
            }
        }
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

    enum class ReportingStatus {
        LOADING,
        CITY_CODE_ERROR,
        ADDRESS_SET,
        SUCCESS,
        GENERIC_ERROR
    }
}
