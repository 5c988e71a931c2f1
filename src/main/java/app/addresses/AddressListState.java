/*
 * Immutable value pairing an address list with the main address label. Equality covers both
 * fields, so two states built from equal inputs compare equal.
 */
package app.addresses;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AddressListState {
    public final List addresses;
    public final String mainLabel;

    public AddressListState(String mainLabel, List list) {
        this.addresses = list;
        this.mainLabel = mainLabel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressListState)) {
            return false;
        }
        AddressListState other2 = (AddressListState) other;
        List list = other2.addresses;
        // Intrinsics.areEqual tolerates null and otherwise defers to List.equals, which compares
        // elements in order.
        if (!Intrinsics.areEqual(this.addresses, list)) {
            return false;
        }
        if (!Intrinsics.areEqual(mainLabel, other2.mainLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold: a list hash of 2 and a label hash of 5 give 2*31+5 =
        // 67.
        int hashCode = addresses.hashCode() * 31;
        return mainLabel.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AddressListState(addresses=").append(addresses).append(", mainLabel=").append(mainLabel).append(')').toString();
    }
}
