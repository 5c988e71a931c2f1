/*
 * Acts as a Consumer in one of two modes set by kind. Mode 0 logs, then releases the target
 * Releasable; it skips the release when the target is null and ignores the consumed value. Any
 * other kind treats the target as a Completer and completes it with the consumed
 * SurfaceRequest.Result.
 */
package preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;
import disposal.Releasable;
import androidx.camera.core.Logger;

public final class ReleaseCallback implements Consumer {
    public final int kind;
    public final Object target;

    public ReleaseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Logger.d("SurfaceViewImpl", "Safe to release surface.");
                Releasable releasable = (Releasable) this.target;
                if (releasable != null) {
                    releasable.release();
                    break;
                }
                break;
            default:
                ((CallbackToFutureAdapter.Completer) this.target).set((SurfaceRequest.Result) obj);
                break;
        }
    }
}
