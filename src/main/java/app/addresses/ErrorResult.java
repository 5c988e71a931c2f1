/*
 * Error case of Result2 holding the exception and any data available alongside it. getData returns
 * that data, so Result2.dataOrNull can still extract LocationData from an error.
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends Result2 {
    public final Exception exception;
    public final Object data2;

    public ErrorResult(Exception th, Object obj) {
        // The same data is passed to the superclass, so Result2.data and data2 refer to one
        // object.
        super(obj);
        this.exception = th;
        this.data2 = obj;
    }

    @Override // app.addresses.Result2
    public final Object getData() {
        return this.data2;
    }

    /**
     * Returns null rather than throwing when no exception is stored.
     */
    public final String getMessage() {
        return this.exception == null ? null : this.exception.getMessage();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other2 = (ErrorResult) other;
        Exception ex = other2.exception;
        if (!Intrinsics.areEqual(this.exception, ex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data2, other2.data2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int exceptionHash = this.exception.hashCode() * 31;
        Object obj = this.data2;
        // Null data adds 0, so the hash is then just the exception's hash times 31.
        return exceptionHash + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ", data=" + this.data2 + ')';
    }
}
