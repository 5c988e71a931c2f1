package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.storage.AddressPrefs;

import com.velsator.mobile.a2a.api.ApiJunkerManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BarcodeScannerReportingViewModel extends ViewModel {
    public final ApiJunkerManager apiService;
    public final AddressPrefs barcodeRepository;
    public final MutableLiveData reportStatus;
    public String reportBarcode;
    public String barcode;
    public String istatCode;

    public BarcodeScannerReportingViewModel(ApiJunkerManager apiService, AddressPrefs barcodeRepository) {
        super();

        this.apiService = apiService;
        this.barcodeRepository = barcodeRepository;
        this.reportStatus = new MutableLiveData();
    }

    /**
     * Only the stored reportBarcode field decides whether a report is sent; the coroutine is given
     * the description and the argument.
     */
    public final void sendReport(String description, String reportBarcode) {
        CharSequence currentBarcode = (CharSequence)this.reportBarcode;
        if (currentBarcode != null && currentBarcode.length() != 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope((ViewModel)this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BarcodeScannerReportingViewModelKt.sendReport(this, description, reportBarcode, continuation));
        } else {
            // Null or empty field: no request is made, only the error status is posted.
            this.reportStatus.setValue(ScannerReportingStatus.MESSAGE_ERROR);
        }

    }

    /**
     * Keeps the user's message, which a retry sends again, and sends the report about barcode.
     */
    public final void submit(String barcode, String message) {
        this.reportBarcode = message;
        sendReport(message, barcode);
    }

    /**
     * Sends the report about barcode again with the kept message. The type only chose the form's
     * texts: the request carries the barcode, the message and the photo.
     */
    public final void sendReport(String barcode, ScannerReportingType type) {
        sendReport(this.reportBarcode, barcode);
    }
}
