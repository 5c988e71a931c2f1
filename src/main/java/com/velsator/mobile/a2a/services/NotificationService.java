/*
 * Turns each incoming push message into a notification. The url, notificationId and azienda data
 * values are copied into an intent that opens MainActivity in a fresh task. The notification uses
 * the PULIAMO_CHANNEL channel, with the title and the body as big text. The parsed notification
 * part and data map are stored back on the message when absent, so each is built at most once. A
 * fixed id is used, so a new notification replaces the previous one.
 */
package com.velsator.mobile.a2a.services;

import notifications.NotificationBuilder;
import notifications.NotificationPoster;
import notifications.NotificationStyle;
import notifications.PendingNotification;
import notifications.SideChannelHandler;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;

import params.Holder;

import common.MessageNotification;

import timber.log.Timber;

public final class NotificationService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // The notification part is built only when the bundle carries one; otherwise it stays
        // null, and the title and body become empty strings.
        if (message.d == null) {
            Bundle bundle = message.b;
            if (Holder.isNotification(bundle)) {
                message.d = new MessageNotification(new Holder(bundle));
            }
        }
        MessageNotification messageNotification = message.d;
        if (message.c == null) {
            ArrayMap dataMap = new ArrayMap(0);
            BaseBundle bundle = message.b;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Only String values are kept, and keys starting with google. or gcm., as well
                    // as from, message_type and collapse_key, are dropped.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            message.c = dataMap;
        }
        SimpleArrayMap data = message.c;
        String urlValue = (String) data.get("url");
        // Missing keys become empty strings, so MainActivity receives all three extras with
        // non-null values.
        String url = urlValue == null ? "" : urlValue;
        String notificationIdValue = (String) data.get("notificationId");
        String notificationId = notificationIdValue == null ? "" : notificationIdValue;
        String aziendaValue = (String) data.get("azienda");
        String azienda = aziendaValue == null ? "" : aziendaValue;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("azienda", azienda);
        // Combined with NEW_TASK, CLEAR_TASK clears the activity's existing task, so a tap starts
        // MainActivity as that task's only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With request code 0 and UPDATE_CURRENT, each new notification updates the extras of the
        // single pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder builder = new NotificationBuilder(this, "PULIAMO_CHANNEL");
        String title;
        if (messageNotification == null || (title = (String) messageNotification.title) == null) {
            title = "";
        }
        builder.contentTitle = NotificationBuilder.text(title);
        NotificationStyle style = new NotificationStyle(3);
        String body;
        if (messageNotification == null || (body = (String) messageNotification.body) == null) {
            body = "";
        }
        style.bigText = NotificationBuilder.text(body);
        builder.setStyle(style);
        builder.contentIntent = pendingIntent;
        builder.setAutoCancel(true);
        // 0 is the default priority.
        builder.priority = 0;
        builder.notification.icon = R.drawable.ic_stat_puliamo;
        Notification notification = builder.build();
        Context applicationContext = getApplicationContext();
        NotificationPoster poster = new NotificationPoster(applicationContext);
        BaseBundle extras = notification.extras;
        // When the notification asks for the side channel, it is sent to a lazily created shared
        // handler under a lock. The directly posted notification with the same id is then
        // cancelled rather than posted.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            PendingNotification pendingNotification = new PendingNotification(applicationContext.getPackageName(),
                    notification);
            synchronized (NotificationPoster.sideChannelLock) {
                if (NotificationPoster.sideChannelHandler == null) {
                    NotificationPoster.sideChannelHandler = new SideChannelHandler(
                            applicationContext.getApplicationContext());
                }
                NotificationPoster.sideChannelHandler.handler.obtainMessage(0, pendingNotification).sendToTarget();
            }
            poster.manager.cancel(null, 4321);
        } else {
            poster.manager.notify(null, 4321, notification);
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token is only logged here.
        Timber.d("onNewToken received");
    }
}
