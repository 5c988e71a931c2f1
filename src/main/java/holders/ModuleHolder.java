package holders;

import java.util.Map;

/**
 * The value that ModuleUtils.wrapInMap hands back: a read-only copy of the store it was given,
 * and the flags.
 */
public final class ModuleHolder {
    public final Map values;
    public final int flags;

    public ModuleHolder(Map values, int flags) {
        this.values = values;
        this.flags = flags;
    }
}
