// Stands in for the Google Play services measurement library's main-looper handler, which the shrinker named in the app (not served here); DelayedTask posts its runs on it.
package app.handler;

import android.os.Handler;
import android.os.Looper;

/** A handler of the given looper; kind is the shrinker's number for the merged class. */
public final class TaskHandler extends Handler {
    public final int kind;

    public TaskHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
