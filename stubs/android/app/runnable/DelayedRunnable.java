// Stands in for the Google Play services measurement library's runnable of a delayed task (not served here), which DelayedTask posts.
package app.runnable;

import app.timer.AppContext;
import app.timer.DelayedTask;

/**
 * Runs its task once the delay is over, if the task is still scheduled (a cancel sets its start
 * time to 0); the task is then no longer scheduled. kind and flag are the shrinker's numbers for
 * the merged class.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final DelayedTask task;
    public final AppContext context;
    public final boolean flag;

    public DelayedRunnable(int kind, DelayedTask task, AppContext context, boolean flag) {
        this.kind = kind;
        this.task = task;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void run() {
        boolean scheduled = task.startTime != 0L;
        task.startTime = 0L;
        if (scheduled) {
            task.run();
        }
    }
}
