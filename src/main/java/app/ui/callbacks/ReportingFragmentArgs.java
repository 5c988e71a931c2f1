/*
 * Navigation argument holder for the reporting screen, carrying one boolean. It is read from a
 * Bundle with a default of true when the isStandardReport key is absent. Equality, hash code and
 * text form all depend on that boolean alone.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportingFragmentArgs implements NavArgs {
    public final boolean isStandardReport;

    public ReportingFragmentArgs(boolean isStandardReport) {
        this.isStandardReport = isStandardReport;
    }

    @NotNull
    public static final ReportingFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(ReportingFragmentArgs.class.getClassLoader());
        // A missing key yields true. A present key yields its stored value, and Bundle.getBoolean
        // returns false when the key holds another type.
        boolean isStandardReportValue = bundle.containsKey("isStandardReport") ? bundle.getBoolean("isStandardReport") : true;
        return new ReportingFragmentArgs(isStandardReportValue);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportingFragmentArgs)) {
            return false;
        }
        ReportingFragmentArgs args2 = (ReportingFragmentArgs) other;
        // Two instances are equal exactly when their isStandardReport values match.
        if (this.isStandardReport == args2.isStandardReport) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal
        // instances hash alike.
        return this.isStandardReport ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces for example "ReportingFragmentArgs(isStandardReport=true)".
        StringBuilder result = new StringBuilder("ReportingFragmentArgs(isStandardReport=");
        return result.append(this.isStandardReport).append(')').toString();
    }
}
