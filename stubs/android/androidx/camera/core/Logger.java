// Stand-in for CameraX's Logger: writes each message to Android's log under its tag.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        // Always logs here; CameraX's Logger first checks its minimum log level.
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
