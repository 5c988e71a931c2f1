/*
 * Describes one navigation drawer entry by title, destination id and icon resource. It also
 * carries mutable selection state and an optional subtitle that are kept apart from its identity.
 */
package app.addresses;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerItem {
    public final String title;
    public final int destination;
    public final int iconRes;
    /**
     * selected and subtitle are left out of equals, hashCode and toString, so changing them never
     * alters how an item compares or hashes.
     */
    public boolean selected;
    public String subtitle;

    public DrawerItem(String str, int i, int i2) {
        this.title = str;
        this.destination = i;
        this.iconRes = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawerItem)) {
            return false;
        }
        DrawerItem item = (DrawerItem) other;
        String title = item.title;
        if (!Intrinsics.areEqual(this.title, title)) {
            return false;
        }
        if (this.destination != item.destination) {
            return false;
        }
        // The two ids are plain ints, so they are compared with == and need no null handling.
        return this.iconRes == item.iconRes;
    }

    @Override
    public final int hashCode() {
        // Example: a title hash of 1, destination 2 and icon 3 give ((1*31)+2)*31+3 = 1026.
        return (((this.title.hashCode() * 31) + this.destination) * 31) + this.iconRes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawerItem(title=");
        sb.append(this.title);
        sb.append(", destination=");
        sb.append(this.destination);
        sb.append(", iconRes=");
        return sb.append(this.iconRes).append(')').toString();
    }
}
