/*
 * Immutable holder of one int, set only in the constructor.
 */
package holders;

/**
 * The value that ModuleUtils.wrapInMap hands back: the flags it was given.
 */
public final class ModuleHolder {
    public final int flags;

    public ModuleHolder(int flags) {
        this.flags = flags;
    }
}
