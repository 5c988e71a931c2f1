package app.addresses;

import java.util.ArrayList;

/**
 * AddressEvent that carries a list of addresses in its addresses field.
 */
public final class LoadAddressesIntent extends AddressEvent {
    public final ArrayList addresses;

    public LoadAddressesIntent(ArrayList arrayList) {
        this.addresses = arrayList;
    }
}
