/*
 * Holds the two optional string arguments of a navigation destination read from a Bundle. It has
 * value equality, so instances carrying the same strings compare and hash alike.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class NotificationsFragmentArgs implements NavArgs {
    public final String notificationId;
    public final String azienda;

    public NotificationsFragmentArgs(String str, String str2) {
        this.notificationId = str;
        this.azienda = str2;
    }

    /**
     * Neither key is required: an absent key yields null rather than an error.
     */
    public static final NotificationsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle is given this class's loader before any read, so its contents unmarshal with
        // that loader.
        bundle.setClassLoader(NotificationsFragmentArgs.class.getClassLoader());
        String string = bundle.containsKey("notificationId") ? bundle.getString("notificationId") : null;
        return new NotificationsFragmentArgs(string, bundle.containsKey("azienda") ? bundle.getString("azienda") : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationsFragmentArgs)) {
            return false;
        }
        NotificationsFragmentArgs notificationsFragmentArgs = (NotificationsFragmentArgs) other;
        // Both fields may be null, and Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.notificationId, notificationsFragmentArgs.notificationId)) {
            return false;
        }
        return Intrinsics.areEqual(this.azienda, notificationsFragmentArgs.azienda);
    }

    @Override
    public final int hashCode() {
        String str = this.notificationId;
        // The hash is hash(notificationId) * 31 + hash(azienda), with null counting as 0. For
        // example, two null fields give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.azienda;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NotificationsFragmentArgs(notificationId=");
        sb2.append(this.notificationId);
        sb2.append(", azienda=");
        return sb2.append(this.azienda).append(')').toString();
    }
}
