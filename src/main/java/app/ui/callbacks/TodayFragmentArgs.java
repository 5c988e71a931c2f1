/*
 * Holds the optional "notificationId" navigation argument for the today screen. fromBundle never
 * throws: a missing key gives null. equals, hashCode and toString all accept that null.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class TodayFragmentArgs implements NavArgs {
    public final String notificationId;

    public TodayFragmentArgs(String notificationId) {
        this.notificationId = notificationId;
    }

    public static final TodayFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(TodayFragmentArgs.class.getClassLoader());
        // A key present with a null value also yields null, so callers cannot tell that case from
        // an absent key.
        return new TodayFragmentArgs((!bundle.containsKey("notificationId") ? null : bundle.getString("notificationId")));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TodayFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.notificationId, ((TodayFragmentArgs) obj).notificationId);
    }

    @Override
    public int hashCode() {
        String str = this.notificationId;
        if (str == null) {
            // A null id hashes to 0, so two instances without an id hash alike, which matches
            // areEqual treating them as equal.
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        // A null id is appended as the text "null".
        return new StringBuilder("TodayFragmentArgs(notificationId=").append(this.notificationId).append(')').toString();
    }
}
