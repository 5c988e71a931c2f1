/*
 * Holds the required integer address index passed to InfoSostaDetailFragment. fromBundle reads it
 * from a navigation Bundle, and equals, hashCode and toString compare and print it by value.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents the arguments used by InfoSostaDetailFragment.
 */
public final class InfoSostaDetailFragmentArgs implements NavArgs {
    public final int addressIndex;
    public InfoSostaDetailFragmentArgs(int addressIndex) {
        this.addressIndex = addressIndex;
    }
    public static final InfoSostaDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(InfoSostaDetailFragmentArgs.class.getClassLoader());
        // Unlike the address edit args, this key has no fallback. A missing key throws
        // IllegalArgumentException, and a present key is read with getInt.
        if (bundle.containsKey("addressIndex")) {
            return new InfoSostaDetailFragmentArgs(bundle.getInt("addressIndex"));
        }
        throw new IllegalArgumentException("Required argument \"addressIndex\" is missing and does not have an android:defaultValue");
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoSostaDetailFragmentArgs)) {
            return false;
        }
        InfoSostaDetailFragmentArgs other = (InfoSostaDetailFragmentArgs) obj;
        if (addressIndex != other.addressIndex) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // The index itself is the hash, so equal args hash equally. For index 3, hashCode gives 3
        // and toString gives InfoSostaDetailFragmentArgs(addressIndex=3).
        return addressIndex;
    }
    @Override
    public final String toString() {
        return new StringBuilder("InfoSostaDetailFragmentArgs(addressIndex=").append(addressIndex).append(')').toString();
    }
}
