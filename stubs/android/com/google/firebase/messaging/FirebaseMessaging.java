// Stand-in for Firebase Cloud Messaging's topic client: keeps the subscribed topics in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FirebaseMessaging {
    /** The topics this device is subscribed to. */
    public static final Set<String> topics = new CopyOnWriteArraySet<>();

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The returned task is already complete here, while the real client's task finishes only once
     * the server has answered.
     */
    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
