/*
 * Holds a delayed job whose schedule method cancels any pending post, records the start time and
 * posts a runnable to a handler on the main looper; cancel resets startTime to 0 and removes that
 * post. Subclasses supply run, and all instances share one static handler.
 */
package app.timer;

import android.os.Handler;

import app.handler.TaskHandler;
import app.runnable.DelayedRunnable;
import com.google.android.gms.common.util.Clock;

public abstract class DelayedTask {

	public final DelayedRunnable runnable;
	public volatile long startTime;
	public final AppContext context;
	public static volatile TaskHandler handler;

	public DelayedTask(final AppContext context) {
		com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
		this.context = context;
		runnable = new DelayedRunnable(2, this, context, false);
	}

	public abstract void run();

	public final void cancel() {
		startTime = 0L;
		getHandler().removeCallbacks(runnable);
	}

	public final void schedule(final long time) {
		// Cancelling first means at most one post is pending, and a negative time only cancels,
		// leaving startTime at 0.
		cancel();
		if (time >= 0L) {
			((Clock) context.getClock()).getClass();
			startTime = System.currentTimeMillis();
			if (!getHandler().postDelayed(
					runnable, time)) {
				// postDelayed returns false when the looper is quitting; only a warning is logged
				// and startTime stays set.
				context.getLogger().warning.warn(time,
						"Failed to schedule delayed post. time");
			}
		}
	}

	// Lazily creates one main-looper handler shared by all tasks
	public final Handler getHandler() {
		if (handler != null) {
			return handler;
		}
		synchronized (DelayedTask.class) {
			// Rechecked under the lock so two threads passing the unlocked check together still
			// create one handler.
			if (handler == null) {
				handler = new TaskHandler(context.getContext().getMainLooper(), 1);
			}
			return handler;
		}
	}
}
