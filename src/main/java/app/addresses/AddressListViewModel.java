/*
 * Holds the selected address and an address list, and derives mainAddressState, a Boolean telling
 * whether the selected address's label equals the repository's main label. One
 * AddressStateObserver serves each of the mediator's two sources. When either source changes, the
 * flag is recomputed against the current value of the other.
 */
package app.addresses;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;

public final class AddressListViewModel extends ViewModel {
    public final AddressRepository repository;
    public final MutableLiveData selectedAddress;
    public final MutableLiveData addresses;
    public final MediatorLiveData mainAddressState;

    public AddressListViewModel(AddressRepository addressRepository) {
        this.repository = addressRepository;
        this.selectedAddress = new MutableLiveData();
        this.addresses = new MutableLiveData();
        this.mainAddressState = new MediatorLiveData();
        // Re-evaluate the main-address flag whenever the selection or the main label changes.
        AddressStateObserver selectedObserver = new AddressStateObserver(this, 0);
        this.mainAddressState.addSource(this.selectedAddress, selectedObserver::invoke);
        // The repository's LiveData is observed directly, so a main-label change made elsewhere
        // also updates the flag while the mediator has active observers.
        MutableLiveData mainLabel = addressRepository.mainAddressLiveData;
        AddressStateObserver mainLabelObserver = new AddressStateObserver(this, 1);
        this.mainAddressState.addSource(mainLabel, mainLabelObserver::invoke);
    }

}
