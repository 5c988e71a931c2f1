/*
 * Subclass of NotificationCompat.Builder whose public fields are copied into the builder only when
 * build() runs. The fields must therefore be set before build(), and later changes need another
 * build().
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * androidx's NotificationCompat.Builder as NotificationService fills it: the title, the tap's
 * intent, the priority and the small icon are fields, which build() hands to the builder.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public int priority;
    /** Holds the small icon that build() sets. */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** The text cut to the length a notification keeps. */
    public static CharSequence text(CharSequence text) {
        // Exposes the builder's limitCharSequenceLength as a public static method.
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentIntent(contentIntent);
        setPriority(priority);
        // Only the icon of notification is read; if nothing set it, the value is 0.
        setSmallIcon(notification.icon);
        return super.build();
    }
}
