/*
 * Runs barcode searches on viewModelScope. Each searchBarcode call cancels the previous search's
 * Job, stores the new Job in searchJob and launches BarcodeScannerViewModelKt.searchBarcode with
 * this view model, the query and the barcode. Work on viewModelScope is cancelled when the view
 * model is cleared. getAnalytics exposes the ScreenTracker held in addressRepository.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.screens.ScreenTracker;
import app.storage.AddressPrefs;

import com.velsator.mobile.a2a.api.ApiJunkerManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BarcodeScannerViewModel extends ViewModel {
    public final ApiJunkerManager apiService;
    public final AddressPrefs barcodeRepository;
    public final ScreenTracker addressRepository;
    public final MutableLiveData searchResult;
    /**
     * Null until the first search. It keeps the last launched Job even after that Job completes,
     * and cancelling a completed Job has no effect.
     */
    public Job searchJob;

    public BarcodeScannerViewModel(ApiJunkerManager apiService, AddressPrefs barcodeRepository, ScreenTracker addressRepository) {
        super();
        this.apiService = apiService;
        this.barcodeRepository = barcodeRepository;
        this.addressRepository = addressRepository;
        this.searchResult = new MutableLiveData();
    }

    /**
     * The tracker the scanner screen logs its views with.
     */
    public final ScreenTracker getAnalytics() {
        return this.addressRepository;
    }

    public final void searchBarcode(String query, String barcode) {
        // annulla la ricerca precedente ancora in corso
        if (this.searchJob != null) {
            Job cancelable = this.searchJob;

            cancelable.cancel(null);
        }

        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope((ViewModel)this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BarcodeScannerViewModelKt.searchBarcode(this, query, barcode, continuation));
    }
}
