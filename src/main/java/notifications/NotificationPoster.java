/*
 * Holds the system NotificationManager, looked up once in the constructor, plus static state
 * shared by every instance.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system's NotificationManager. A notification that asks for the
 * support side channel goes to the one shared SideChannelHandler, made under sideChannelLock.
 */
public final class NotificationPoster {
    public static final Object sideChannelLock = new Object();
    /**
     * Static and not final, so once it is set one handler serves all instances.
     */
    public static SideChannelHandler sideChannelHandler;

    public final NotificationManager manager;

    public NotificationPoster(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
