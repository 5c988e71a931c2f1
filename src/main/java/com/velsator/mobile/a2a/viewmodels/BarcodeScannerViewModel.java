package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.ActiveJob;
import coroutines.CancelableJob;
import app.storage.AddressPrefs;
import app.screens.ScreenTracker;

import com.velsator.mobile.a2a.api.ApiJunkerManager;

import kotlinx.coroutines.BuildersKt;

public final class BarcodeScannerViewModel extends ViewModel {
    public final ApiJunkerManager apiService;
    public final AddressPrefs barcodeRepository;
    public final ScreenTracker addressRepository;
    public final MutableLiveData searchResult;
    public ActiveJob searchJob;

    public BarcodeScannerViewModel(ApiJunkerManager apiService, AddressPrefs barcodeRepository, ScreenTracker addressRepository) {
        super();
        this.apiService = apiService;
        this.barcodeRepository = barcodeRepository;
        this.addressRepository = addressRepository;
        this.searchResult = new MutableLiveData();
    }

    /**
     * Each call replaces searchJob, so only the newest search can be cancelled by the next call.
     */
    public final void searchBarcode(String query, String barcode) {
        // annulla la ricerca precedente ancora in corso
        if (this.searchJob != null) {
            CancelableJob cancelable = this.searchJob;

            cancelable.cancel(null);
        }

        // viewModelScope also cancels the running search when the ViewModel is cleared.
        this.searchJob = (ActiveJob)BuildersKt.launch$default(ViewModelKt.getViewModelScope((ViewModel)this), null, null, new BarcodeScannerViewModel$searchBarcode$1(this, query, barcode, null), 3, null);
    }
}
