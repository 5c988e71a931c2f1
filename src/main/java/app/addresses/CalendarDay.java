/*
 * Value type for one calendar day: a date plus the icons shown for it. Equality and hashing cover
 * both fields, so days with the same date and equal icon lists are interchangeable as set or map
 * keys.
 */
package app.addresses;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDay {
    public final Date date;
    public final ArrayList icons;

    public CalendarDay(Date date, ArrayList arrayList) {
        this.date = date;
        this.icons = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other2 = (CalendarDay) other;
        Date date2 = other2.date;
        if (!Intrinsics.areEqual(this.date, date2)) {
            return false;
        }
        // ArrayList.equals compares elements in order, so the same icons in a different order make
        // two days unequal.
        if (!this.icons.equals(other2.icons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int dateHash = this.date.hashCode() * 31;
        return this.icons.hashCode() + dateHash;
    }

    @Override
    public final String toString() {
        return "CalendarDay(date=" + this.date + ", icons=" + this.icons + ')';
    }
}
