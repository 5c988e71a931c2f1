/*
 * LocationResult error case wrapping an exception that may be null. Equality and hashing depend on
 * that exception alone. Two results are equal when their exceptions are equal by equals, or when
 * both are null.
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class GenericErrorResult extends LocationResult {
    public final Exception exception;

    public GenericErrorResult(Exception exception2) {
        this.exception = exception2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenericErrorResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((GenericErrorResult) other).exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Exception exception2 = this.exception;
        // A null exception hashes to 0, which keeps hashCode consistent with the null-tolerant
        // equals.
        if (exception2 == null) {
            return 0;
        }
        return exception2.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ')';
    }
}
