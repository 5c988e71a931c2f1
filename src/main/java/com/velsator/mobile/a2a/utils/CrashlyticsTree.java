package com.velsator.mobile.a2a.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Records logs above WARN level as non-fatal exceptions; when no throwable is given,
 * the logged [message] is wrapped and the logging classes are removed from its stack trace.
 */
public final class CrashlyticsTree extends Timber.Tree {
    @Override
    public final void log(int logLevel, String tag, String message, Throwable throwable) {
        // Levels 2 to 5 (verbose, debug, info, warn in android.util.Log numbering) are dropped.
        // Error, assert and any other value are reported.
        if (logLevel != 2 && logLevel != 3 && logLevel != 4 && logLevel != 5) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // A missing crash component throws rather than silently dropping the log.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            if (throwable == null) {
                // The wrapper's trace is captured here, inside the logging call, so it starts with
                // logging frames.
                throwable = new CrashTree$ExceptionForLogging(message);
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                ArrayList<StackTraceElement> list = new ArrayList<>();
                for (StackTraceElement element : stackTrace) {
                    String className = element.getClassName();
                    // Frames from Timber, CrashlyticsTree and Timber.Tree, as judged by this name
                    // check, are removed so the report points at the calling code.
                    if (!kotlin.text.StringsKt.startsWith(className, Timber.class.getName(), false)) {
                        String className1 = element.getClassName();
                        if (!kotlin.text.StringsKt.startsWith(className1, CrashlyticsTree.class.getName(), false)) {
                            String className2 = element.getClassName();
                            if (!kotlin.text.StringsKt.startsWith(className2, Timber.Tree.class.getName(), false)) {
                                list.add(element);
                            }
                        }
                    }
                }
                throwable.setStackTrace((StackTraceElement[]) list.toArray(new StackTraceElement[0]));
            }
            crashlytics.recordException(throwable);
        }
    }
}
