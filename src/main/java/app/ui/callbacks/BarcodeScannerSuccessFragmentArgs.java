/*
 * Carries the single istatCode argument of the barcode scan success screen, rebuilt from a Bundle
 * by fromBundle. It throws IllegalArgumentException with one message when the key is missing and
 * another when the key maps to null. equals and hashCode depend only on istatCode, so two
 * instances with the same code are interchangeable as map or set keys.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScannerSuccessFragmentArgs implements NavArgs {
    public final String istatCode;

    public BarcodeScannerSuccessFragmentArgs(String istatCode) {
        this.istatCode = istatCode;
    }

    public static final BarcodeScannerSuccessFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(BarcodeScannerSuccessFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("istatCode")) {
            throw new IllegalArgumentException(
                    "Required argument \"istatCode\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("istatCode");
        if (string != null) {
            return new BarcodeScannerSuccessFragmentArgs(string);
        }
        throw new IllegalArgumentException(
                "Argument \"istatCode\" is marked as non-null but was passed a null value.");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same object returns true at once; otherwise only another instance of this class with
        // an equal istatCode counts as equal.
        if (this != obj) {
            if (!(obj instanceof BarcodeScannerSuccessFragmentArgs)) {
                return false;
            }
            if (!Intrinsics.areEqual(
                    this.istatCode, ((BarcodeScannerSuccessFragmentArgs) obj).istatCode)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Dereferences istatCode directly, relying on the non-null value that fromBundle ensures.
        return this.istatCode.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return
                new StringBuilder("BarcodeScannerSuccessFragmentArgs(istatCode=").append(this.istatCode).append(')').toString();
    }
}
