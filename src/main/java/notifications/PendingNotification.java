/*
 * Immutable pair of a package name and a built Notification, carried as a Message object.
 */
package notifications;

import android.app.Notification;

/** A notification of this package waiting for the side channel, posted under NotificationService's id. */
public final class PendingNotification {
    /**
     * Every queued notification uses this one id, so a newer one replaces the older.
     */
    public static final int ID = 4321;

    public final String packageName;
    public final Notification notification;

    public PendingNotification(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
