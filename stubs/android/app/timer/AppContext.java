// Stands in for the Google Play services measurement library's service context (not served here), which DelayedTask is given.
package app.timer;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.util.Clock;

/** The application context, clock and log that the library's tasks share. */
public interface AppContext {
    Context getContext();

    Clock getClock();

    Logger getLogger();

    /** The library's log, by level. */
    final class Logger {
        public final Level warning = new Level(Log.WARN);
    }

    /** One level of the log: a message with the value it is about. */
    final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void warn(long value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
