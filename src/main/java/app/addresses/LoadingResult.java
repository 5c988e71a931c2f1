/*
 * Loading case of Result2 that may carry data. getData returns that data, and equality, hashing
 * and toString depend on it alone.
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingResult extends Result2 {
    public final Object data3;

    public LoadingResult(Object obj) {
        // The same object goes to both Result2.data and data3, so the two fields always agree.
        super(obj);
        this.data3 = obj;
    }

    @Override // app.addresses.Result2
    public final Object getData() {
        return this.data3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data3, ((LoadingResult) other).data3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data3;
        // Null data hashes to 0, so every LoadingResult built with null is equal to the others and
        // hashes the same.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(data=" + this.data3 + ')';
    }
}
