// Stand-in for Firebase Crashlytics: keeps the recorded exceptions in memory instead of reporting them.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    /** Every recorded non-fatal exception, oldest first. */
    public static final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            recordedExceptions.add(throwable);
        }
    }
}
