/*
 * Holds a single static two-element int array shared by every caller.
 */
package preview;

public abstract class PreviewAttributes {
    public static final int[] attributes = {2130969161, 2130969594};
}
