package app.addresses;

/**
 * Success case of Result2 holding LocationData. getData returns that data, so dataOrNull yields
 * it, and equality, hashing and toString use it alone.
 */
public final class SuccessResult extends Result2 {
    public final LocationData data4;

    public SuccessResult(LocationData data) {
        // Passing the data up makes Result2.data and data4 the same reference.
        super(data);
        this.data4 = data;
    }

    @Override // app.addresses.Result2
    public final Object getData() {
        return this.data4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult success = (SuccessResult) other;
        if (!this.data4.equals(success.data4)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data4.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data4 + ')';
    }
}
