package com.velsator.mobile.a2a.services;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Map;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;

import timber.log.Timber;

/**
 * Turns every incoming message into one local notification that opens MainActivity with the url,
 * notificationId and azienda data values.
 */
public final class NotificationService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // The notification part stays null when the message carries none.
        RemoteMessage.Notification messageNotification = message.getNotification();
        // Only String values are kept, and keys for transport metadata (google., gcm., from,
        // message_type, collapse_key) are skipped.
        Map<String, String> data = message.getData();
        String urlValue = data.get("url");
        // A missing key becomes an empty string, so MainActivity always receives all three extras.
        String url = urlValue == null ? "" : urlValue;
        String notificationIdValue = data.get("notificationId");
        String notificationId = notificationIdValue == null ? "" : notificationIdValue;
        String aziendaValue = data.get("azienda");
        String azienda = aziendaValue == null ? "" : aziendaValue;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("azienda", azienda);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK drops any
        // existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "PULIAMO_CHANNEL");
        String title;
        // A missing notification part or title gives an empty title rather than null. The body
        // below works the same way.
        if (messageNotification == null || (title = messageNotification.getTitle()) == null) {
            title = "";
        }
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        String body;
        if (messageNotification == null || (body = messageNotification.getBody()) == null) {
            body = "";
        }
        style.bigText(body);
        builder.setStyle(style);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setSmallIcon(R.drawable.ic_stat_puliamo);
        Notification notification = builder.build();
        Context applicationContext = getApplicationContext();
        // Every message reuses id 4321, so each new notification replaces the previous one.
        NotificationManagerCompat.from(applicationContext).notify(4321, notification);
    }

    @Override
    public final void onNewToken(String token) {
        Timber.d("onNewToken received");
    }
}
