/*
 * Carries the single address string passed to the address edit screen. fromBundle rebuilds it from
 * a navigation Bundle, and equals, hashCode and toString compare and print it by value; all three
 * read only that one field.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents the arguments used to navigate to AddressDetailEditFragment.
 */
public final class AddressDetailEditFragmentArgs implements NavArgs {
    public final String address;
    public AddressDetailEditFragmentArgs(String address) {
        this.address = address;
    }
    /**
     * Sets the Bundle's class loader before reading, then builds the args. A missing "address" key
     * leaves the four-character text "null" rather than a Java null. A present key can still yield
     * a Java null from getString.
     */
    public static final AddressDetailEditFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AddressDetailEditFragmentArgs.class.getClassLoader());
        String str = "null";
        if (bundle.containsKey("address")) {
            str = bundle.getString("address");
        }
        return new AddressDetailEditFragmentArgs(str);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressDetailEditFragmentArgs)) {
            return false;
        }
        AddressDetailEditFragmentArgs other = (AddressDetailEditFragmentArgs) obj;
        if (!Intrinsics.areEqual(address, other.address)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // A null address hashes to 0, which matches equals, where two null addresses compare
        // equal.
        String str = address;
        return str == null ? 0 : str.hashCode();
    }
    @Override
    public final String toString() {
        return new StringBuilder("AddressDetailEditFragmentArgs(address=").append(address).append(')').toString();
    }
}
