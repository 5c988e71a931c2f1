/*
 * A LocationResult success case with no data. Every instance equals every other instance, hashes
 * to 0 and prints as Success(data=null).
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class EmptySuccessResult extends LocationResult {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptySuccessResult)) {
            return false;
        }
        ((EmptySuccessResult) obj).getClass();
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This constant 0 agrees with equals, which treats all instances as equal.
        return 0;
    }

    @Override
    public final String toString() {
        return "Success(data=null)";
    }
}
