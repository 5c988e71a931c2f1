package app.addresses;

import com.velsator.mobile.a2a.data.models.Address;

/**
 * AddressEvent naming one Address, held in its address field for whoever handles the selection.
 */
public final class SelectAddressIntent extends AddressEvent {
    public final Address address;

    public SelectAddressIntent(Address address) {
        super();
        this.address = address;
    }
}
