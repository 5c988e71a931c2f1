package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import collections.ListUtils;
import coroutines.IoDispatcher;
import com.velsator.mobile.a2a.utils.Destination;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

// ================= VIEWMODEL =================
public final class InfoSostaDetailViewModel extends ViewModel {
    public final AddressRepository addressRepository;
    public final MutableLiveData selectedAddress;
    public final MutableLiveData addressLoaded;

    public InfoSostaDetailViewModel(AddressRepository addressRepository) {
        this.addressRepository = addressRepository;
        this.selectedAddress = new MutableLiveData<Address>();
        this.addressLoaded = new MutableLiveData<>();
    }

    public final void loadAddress(int index) {
        // 1. Leggi la lista in modo sicuro
        List currentList = addressRepository.storage.getValue();
        Address currentAddress = null;
        // Also false when storage holds null, which leaves currentAddress null.
        if (currentList instanceof List) {
            currentAddress = (Address)ListUtils.getOrNull(index, currentList);
        }

        // 2. Aggiorna UI
        this.selectedAddress.setValue(currentAddress);

        // Loading state and detail load happen only when an address was found at index.
        if (currentAddress != null) {
            this.addressLoaded.setValue(Destination.INSTANCE);

            // Carica i dettagli dell'indirizzo in background
            BuildersKt.launch$default(
                IoDispatcher.INSTANCE,
                null,
                null,
                new InfoSostaDetailViewModel$loadAddress$1$1(this, currentAddress, null),
                3,
                null
            );
        }
    }
}
