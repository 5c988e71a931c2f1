/*
 * Value type pairing an optional drawable resource id with an optional colour string. Both fields
 * may be null, and equals, hashCode and toString all handle that.
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarIcon {
    public final Integer resourceId;
    public final String color;

    public CalendarIcon(Integer num, String str) {
        this.resourceId = num;
        this.color = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarIcon)) {
            return false;
        }
        CalendarIcon other2 = (CalendarIcon) other;
        Integer num = other2.resourceId;
        // Intrinsics.areEqual lets a null id match only another null id, and the colour check
        // below works the same way.
        if (!Intrinsics.areEqual(this.resourceId, num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, other2.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.resourceId;
        // A null field contributes 0: resource id 7 with a null colour hashes to 7*31+0 = 217.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.color;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("CalendarIcon(resourceId=").append(this.resourceId).append(", color=").append(this.color).append(')').toString();
    }
}
