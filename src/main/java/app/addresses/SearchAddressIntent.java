package app.addresses;

import java.util.ArrayList;

/**
 * AddressEvent that carries a list of addresses, kept in its addresses field.
 */
public final class SearchAddressIntent extends AddressEvent {
    public final ArrayList addresses;

    public SearchAddressIntent(String str, ArrayList arrayList) {
        super();
        this.addresses = arrayList;
    }
}
