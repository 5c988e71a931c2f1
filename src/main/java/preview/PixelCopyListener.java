/*
 * Logs the outcome of a PixelCopy request, then releases the semaphore given at construction.
 */
package preview;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

import androidx.camera.core.Logger;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final Semaphore copyDone;

    public PixelCopyListener(Semaphore semaphore) {
        this.copyDone = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Semaphore semaphore = this.copyDone;
        if (copyResult == 0) {
            Logger.d("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        } else {
            Logger.e("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + copyResult);
        }
        // Release runs on success and failure alike, so a thread waiting on the semaphore is
        // always woken.
        semaphore.release();
    }
}
