/*
 * Exposes the repository's address list and main label LiveData as fields and merges them into
 * state, a MediatorLiveData of AddressListState. One AddressListStateHandler is registered per
 * source, type 0 for the list and type 1 for the label. Each publishes a new state when its value
 * arrives non-null and the other side's current value is also non-null.
 */
package app.addresses;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.screens.ScreenTracker;
import com.velsator.mobile.a2a.data.repositories.AddressRepository;

public final class AddressStateViewModel extends ViewModel {
    public final AddressRepository repository;
    public final ScreenTracker session;
    public final MutableLiveData addresses;
    public final MutableLiveData labels;
    public final MediatorLiveData state;

    public AddressStateViewModel(AddressRepository addressRepository, ScreenTracker screenTracker) {
        this.repository = addressRepository;
        this.session = screenTracker;
        MutableLiveData addressesLiveData = addressRepository.addressesLiveData;
        // The fields hold the repository's own LiveData objects, so values the repository sets
        // reach state with no extra forwarding step.
        this.addresses = addressesLiveData;
        MutableLiveData mainAddressLiveData = addressRepository.mainAddressLiveData;
        this.labels = mainAddressLiveData;
        this.state = new MediatorLiveData();
        AddressListStateHandler addressListStateHandler = new AddressListStateHandler(this, 0);
        // MediatorLiveData observes its sources only while state itself has an active observer, so
        // no AddressListState is built before then.
        this.state.addSource(this.addresses, addressListStateHandler::invoke);
        AddressListStateHandler addressListStateHandler2 = new AddressListStateHandler(this, 1);
        this.state.addSource(this.labels, addressListStateHandler2::invoke);
    }

}
