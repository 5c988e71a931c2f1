package app.addresses;

/**
 * Base for results carrying data; subclasses return their own field from getData.
 */
public abstract class Result2 {
    public final Object data;

    public Result2(Object data) {
        this.data = data;
    }

    public abstract Object getData();

    /**
     * The notifications screen's data, or null when there is none yet.
     */
    public final LocationData dataOrNull() {
        Object value = getData();
        return value instanceof LocationData ? (LocationData) value : null;
    }
}
