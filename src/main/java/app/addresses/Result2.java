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
}
