/*
 * Typed navigation arguments for the new-neighboring-address screen, carrying one required
 * non-null string: the JSON-encoded parent address that AddressDetailActions puts in the bundle.
 * fromBundle rejects both an absent key and a key mapped to null, each with its own message.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class NewNeighboringAddressFragmentArgs implements NavArgs {
    public final String parentAddress;

    public NewNeighboringAddressFragmentArgs(String str) {
        this.parentAddress = str;
    }

    public static final NewNeighboringAddressFragmentArgs fromBundle(Bundle bundle) {
        String string;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(NewNeighboringAddressFragmentArgs.class.getClassLoader());
        // A key that is present but null throws here; an absent key leaves string null and throws
        // at the end with the missing-argument message.
        if (bundle.containsKey("parentAddress")) {
            string = bundle.getString("parentAddress");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"parentAddress\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = null;
        }
        if (string != null) {
            return new NewNeighboringAddressFragmentArgs(string);
        }
        throw new IllegalArgumentException("Required argument \"parentAddress\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewNeighboringAddressFragmentArgs)) {
            return false;
        }
        NewNeighboringAddressFragmentArgs newNeighboringAddressFragmentArgs = (NewNeighboringAddressFragmentArgs) obj;
        // Equality compares the JSON text, so two equal addresses encoded with different field
        // order or formatting would not be equal.
        return Intrinsics.areEqual(this.parentAddress, newNeighboringAddressFragmentArgs.parentAddress);
    }

    public int hashCode() {
        // This relies on parentAddress being non-null, which fromBundle ensures; a null passed to
        // the public constructor would throw here.
        return this.parentAddress.hashCode();
    }

    public String toString() {
        return new StringBuilder("NewNeighboringAddressFragmentArgs(parentAddress=").append(this.parentAddress).append(')').toString();
    }
}
