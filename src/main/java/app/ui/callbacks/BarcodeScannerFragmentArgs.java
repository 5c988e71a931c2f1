/*
 * Holds the single istatCode navigation argument for the barcode scanner screen and rebuilds it
 * from a Bundle. Equality, hashing and the text form all depend only on that string, so two
 * instances with the same code are interchangeable.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScannerFragmentArgs implements NavArgs {
    public final String istatCode;

    public BarcodeScannerFragmentArgs(String istatCode) {
        this.istatCode = istatCode;
    }

    /**
     * Sets the class loader first so the bundle can unparcel its contents. It then throws
     * IllegalArgumentException when the key is absent or maps to null, so an instance built here
     * never carries a null code.
     */
    public static final BarcodeScannerFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(BarcodeScannerFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("istatCode")) {
            throw new IllegalArgumentException("Required argument \"istatCode\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("istatCode");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"istatCode\" is marked as non-null but was passed a null value.");
        }
        return new BarcodeScannerFragmentArgs(string);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BarcodeScannerFragmentArgs) && Intrinsics.areEqual(this.istatCode, ((BarcodeScannerFragmentArgs) obj).istatCode);
        }
        return true;
    }

    public final int hashCode() {
        // Requires a non-null istatCode. fromBundle guarantees that, while the public constructor
        // leaves it to the caller.
        return this.istatCode.hashCode();
    }

    public final String toString() {
        return new StringBuilder("BarcodeScannerFragmentArgs(istatCode=").append(this.istatCode).append(')').toString();
    }
}
