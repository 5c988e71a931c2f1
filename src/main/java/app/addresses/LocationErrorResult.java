/*
 * LocationResult error case holding an exception that may be null. Two instances are equal when
 * their exceptions are equal or both are null. toString labels it LocationError, which tells it
 * apart from GenericErrorResult's Error(...) in logs.
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class LocationErrorResult extends LocationResult {
    public final Exception exception;

    public LocationErrorResult(Exception th) {
        this.exception = th;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationErrorResult)) {
            return false;
        }
        LocationErrorResult loc = (LocationErrorResult) other;
        if (!Intrinsics.areEqual(this.exception, loc.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Exception ex = this.exception;
        // Null yields 0, consistent with equals treating two null exceptions as equal.
        if (ex == null) {
            return 0;
        }
        return ex.hashCode();
    }

    @Override
    public final String toString() {
        return "LocationError(exception=" + this.exception + ')';
    }
}
