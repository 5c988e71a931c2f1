// Stand-in for Firebase Cloud Messaging's service: a plain Service; messages reach it only from a test or caller.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, while the real FirebaseMessagingService returns its own binder from a
        // final onBind.
        return null;
    }
}
