/*
 * Carries the single required "screenView" navigation argument for the calendar screen. fromBundle
 * rejects a bundle where the key is missing or holds null, so any instance built through it has a
 * non-null value. Equality, hashing and the string form all depend on that one value.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class CalendarFragmentArgs implements NavArgs {
    public final String screenView;

    public CalendarFragmentArgs(String screenView) {
        this.screenView = screenView;
    }

    public static final CalendarFragmentArgs fromBundle(Bundle bundle) {
        String str;
        // The class loader is set before any read so the bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(CalendarFragmentArgs.class.getClassLoader());
        // containsKey tells "absent" apart from "present but null", and each case gets its own
        // error message.
        if (bundle.containsKey("screenView")) {
            str = bundle.getString("screenView");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"screenView\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"screenView\" is missing and does not have an android:defaultValue");
        }
        return new CalendarFragmentArgs(str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.screenView, ((CalendarFragmentArgs) obj).screenView);
    }

    @Override
    public int hashCode() {
        // This relies on screenView being non-null, which fromBundle guarantees; an instance built
        // directly with null would throw here.
        return this.screenView.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("CalendarFragmentArgs(screenView=").append(this.screenView).append(')').toString();
    }
}
