// Stand-in for Firebase Cloud Messaging's message, read from the Bundle it is built from.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import common.MessageNotification;
import params.Holder;

import java.util.Map;

/**
 * The data payload is every String entry of the bundle except the transport keys (google.*, gcm.*,
 * from, message_type, collapse_key). The notification part, when there is one, is read from the
 * gcm.notification.* (or gcm.n.*) keys. Both are read once and kept in c and d, the fields the
 * app's service reads directly.
 */
public final class RemoteMessage {
    /** The message's bundle. */
    public final Bundle b;
    /** The data payload once read, else null. */
    public SimpleArrayMap<String, String> c;
    /** The notification part once read, else null. */
    public MessageNotification d;

    public RemoteMessage(Bundle bundle) {
        this.b = new Bundle(bundle);
    }

    public Map<String, String> getData() {
        if (c == null) {
            ArrayMap<String, String> data = new ArrayMap<>(0);
            for (String key : b.keySet()) {
                Object value = b.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
            c = data;
        }
        return (ArrayMap<String, String>) c;
    }

    public MessageNotification getNotification() {
        if (d == null && Holder.isNotification(b)) {
            d = new MessageNotification(new Holder(b));
        }
        return d;
    }
}
