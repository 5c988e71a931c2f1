// Stand-in for Firebase Cloud Messaging's NotificationParams, under the name the app's service calls it.
package params;

import android.os.Bundle;

/**
 * The notification keys of a message's bundle. Each key is read as gcm.n.KEY, else under the older
 * prefix gcm.notification.KEY.
 */
public final class Holder {
    private final Bundle bundle;

    public Holder(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** A message carries a notification part when its "e" flag is "1" or it has a title or a body. */
    public static boolean isNotification(Bundle bundle) {
        Holder holder = new Holder(bundle);
        // The real NotificationParams checks only the "e" flag under both prefixes; a title or
        // body alone does not make a notification there.
        return "1".equals(holder.getString("e")) || holder.getString("title") != null || holder.getString("body") != null;
    }

    public String getString(String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }
}
