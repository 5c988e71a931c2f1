// Stand-in for Firebase Analytics: keeps the logged events in memory instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    /** Every logged event, oldest first: its name and a copy of its parameters. */
    public static final List<Pair<String, Bundle>> loggedEvents = new CopyOnWriteArrayList<>();

    /** The user properties set, by name. */
    public static final Map<String, String> userProperties = new ConcurrentHashMap<>();

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Every name is kept here, where Firebase Analytics drops events whose names break its
        // rules, such as reserved prefixes or more than 40 characters.
        loggedEvents.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }

    /** A null value clears the property. */
    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
