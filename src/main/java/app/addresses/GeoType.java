/*
 * Value type describing a kind of geographic item by name, icon and colour strings, any of which
 * may be null. Equality, hashing and toString cover all three fields in that order.
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class GeoType {
    public final String typeName;
    public final String icon;
    public final String color;

    public GeoType(String str, String str2, String str3) {
        this.typeName = str;
        this.icon = str2;
        this.color = str3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoType)) {
            return false;
        }
        GeoType other2 = (GeoType) other;
        String str = other2.typeName;
        // Each field goes through Intrinsics.areEqual, so a null field matches only null in the
        // other instance.
        if (!Intrinsics.areEqual(this.typeName, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other2.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, other2.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.typeName;
        // Fields fold in with the 31 multiplier and a null field adds 0: field hashes 1, 2 and 3
        // give (1*31+2)*31+3 = 1026, and all three null give 0.
        int strHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.icon;
        int iconHash = (strHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.color;
        return iconHash + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeoType(typeName=");
        sb.append(this.typeName);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", color=");
        return sb.append(this.color).append(')').toString();
    }
}
