/*
 * Holds the four navigation arguments of the barcode scanner reporting screen and rebuilds them
 * from a Bundle. fromBundle reads title, barcode, istatCode and reportingType in that order. It
 * fails on the first key that is missing or holds null, and only then calls the constructor, so an
 * instance built that way has no null field. equals, hashCode and toString compare, combine and
 * print the same four fields, so two instances built from bundles with equal values are equal and
 * hash alike.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.velsator.mobile.a2a.viewmodels.ScannerReportingType;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScannerReportingFragmentArgs implements NavArgs {
    public final String barcode;
    public final String istatCode;
    public final ScannerReportingType reportingType;
    public final String title;

    public BarcodeScannerReportingFragmentArgs(
            String title, String barcode, String istatCode, ScannerReportingType reportingType) {
        this.title = title;
        this.barcode = barcode;
        this.istatCode = istatCode;
        this.reportingType = reportingType;
    }

    public static final BarcodeScannerReportingFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the Bundle rebuild values stored as Parcelable with
        // the app's own classes when reportingType is read at the end.
        bundle.setClassLoader(BarcodeScannerReportingFragmentArgs.class.getClassLoader());
        // An absent key and a key that is present but maps to null get different messages, so the
        // exception text tells which of the two happened for each argument.
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("barcode")) {
            throw new IllegalArgumentException(
                    "Required argument \"barcode\" is missing and does not have an android:defaultValue");
        }
        String barcode = bundle.getString("barcode");
        if (barcode == null) {
            throw new IllegalArgumentException(
                    "Argument \"barcode\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("istatCode")) {
            throw new IllegalArgumentException(
                    "Required argument \"istatCode\" is missing and does not have an android:defaultValue");
        }
        String istatCode = bundle.getString("istatCode");
        if (istatCode == null) {
            throw new IllegalArgumentException(
                    "Argument \"istatCode\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("reportingType")) {
            throw new IllegalArgumentException(
                    "Required argument \"reportingType\" is missing and does not have an android:defaultValue");
        }
        // Enums are Serializable in Java, so an enum type passes this check. A type that is
        // neither Parcelable nor Serializable skips the read and reaches the
        // UnsupportedOperationException at the end.
        if (Parcelable.class.isAssignableFrom(ScannerReportingType.class)
                || Serializable.class.isAssignableFrom(ScannerReportingType.class)) {
            // bundle.get returns the raw stored object, so a value of another type under this key
            // fails the cast with ClassCastException rather than the IllegalArgumentException used
            // for null.
            ScannerReportingType scannerReportingType =
                    (ScannerReportingType) bundle.get("reportingType");
            if (scannerReportingType != null) {
                return new BarcodeScannerReportingFragmentArgs(
                        title, barcode, istatCode, scannerReportingType);
            }
            throw new IllegalArgumentException(
                    "Argument \"reportingType\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(
                ScannerReportingType.class
                        .getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeScannerReportingFragmentArgs)) {
            return false;
        }
        BarcodeScannerReportingFragmentArgs barcodeScannerReportingFragmentArgs =
                (BarcodeScannerReportingFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.title, barcodeScannerReportingFragmentArgs.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, barcodeScannerReportingFragmentArgs.barcode)) {
            return false;
        }
        // reportingType is compared by reference with ==, which for enum constants gives the same
        // result as equals.
        if (Intrinsics.areEqual(this.istatCode, barcodeScannerReportingFragmentArgs.istatCode)) {
            return this.reportingType == barcodeScannerReportingFragmentArgs.reportingType;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the fields as ((title*31 + barcode)*31 + istatCode)*31 + reportingType with int
        // wrap-around. Field hashes 1, 2, 3 and 4 give 33, then 1026, then 31810. Every field is
        // dereferenced, so this relies on the non-null values that fromBundle guarantees.
        return this.reportingType.hashCode()
                + (this.istatCode.hashCode()
                        + (this.barcode.hashCode() + this.title.hashCode() * 31) * 31) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("BarcodeScannerReportingFragmentArgs(title=");
        sb.append(this.title);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", istatCode=");
        sb.append(this.istatCode);
        sb.append(", reportingType=");
        sb.append(this.reportingType);
        sb.append(')');
        return sb.toString();
    }
}
