/*
 * Wraps a main-looper Handler whose callback turns each message into a notify call.
 */
package notifications;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

/**
 * Hands each PendingNotification sent to its handler to androidx's NotificationManagerCompat, which
 * queues it to the side-channel services of the device.
 */
public final class SideChannelHandler {
    public final Handler handler;

    public SideChannelHandler(Context context) {
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            // message.obj must be a PendingNotification; any other object fails the cast.
            PendingNotification pending = (PendingNotification) message.obj;
            NotificationManagerCompat.from(context).notify(null, PendingNotification.ID, pending.notification);
            // Returning true marks the message as handled.
            return true;
        });
    }
}
