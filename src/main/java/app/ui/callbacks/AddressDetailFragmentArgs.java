/*
 * Typed navigation arguments for the address detail screen, holding one required int index.
 * fromBundle rebuilds it from a Bundle, and equality, hash code and string form all depend on that
 * index alone.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class AddressDetailFragmentArgs implements NavArgs {
    public final int addressIndex;

    public AddressDetailFragmentArgs(int addressIndex) {
        this.addressIndex = addressIndex;
    }

    public static final AddressDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AddressDetailFragmentArgs.class.getClassLoader());
        // getInt would silently return 0 for an absent key, so presence is checked first and an
        // absent key throws instead of yielding index 0.
        if (bundle.containsKey("addressIndex")) {
            return new AddressDetailFragmentArgs(bundle.getInt("addressIndex"));
        }
        throw new IllegalArgumentException("Required argument \"addressIndex\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressDetailFragmentArgs)) {
            return false;
        }
        return this.addressIndex == ((AddressDetailFragmentArgs) obj).addressIndex;
    }

    public int hashCode() {
        // The index itself is the hash, which stays consistent with equals comparing only the
        // index.
        return this.addressIndex;
    }

    public String toString() {
        return new StringBuilder("AddressDetailFragmentArgs(addressIndex=").append(this.addressIndex).append(')').toString();
    }
}
