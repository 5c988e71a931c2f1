/*
 * Selects one stored address by index and publishes it on selectedAddress. When the address
 * exists, it also marks addressLoaded and launches InfoSostaDetailLoadAddressKt.loadAddress for it
 * on GlobalScope with the main dispatcher.
 */
package com.velsator.mobile.a2a.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;
import com.velsator.mobile.a2a.utils.Destination;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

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
        // The instanceof test is also false for null, so storage without a value yields no
        // address. getOrNull returns null for a negative index or one past the end, for example
        // index 2 in a two-item list.
        if (currentList instanceof List) {
            currentAddress = (Address)CollectionsKt.getOrNull(currentList, index);
        }

        // 2. Aggiorna UI
        this.selectedAddress.setValue(currentAddress);

        // selectedAddress was set even for null, which clears an earlier selection; only a found
        // address sets addressLoaded and starts the detail load.
        if (currentAddress != null) {
            Address address = currentAddress;
            this.addressLoaded.setValue(Destination.INSTANCE);

            // Carica i dettagli dell'indirizzo in background
            BuildersKt.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> InfoSostaDetailLoadAddressKt.loadAddress(this, address, continuation));
        }
    }
}
