/*
 * Adapts a PreviewStreamStateObserver to two mapping interfaces. apply returns the future for the
 * next frame of the view's preview implementation. map ignores its input, sets the stream state to
 * STREAMING and returns null.
 */
package preview;

import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;
import concurrent.ListenableFuture;
import futures.Mapper;
import transforms.StreamMapper;

public final class PreviewStreamStarter implements Mapper, StreamMapper {
    public final PreviewStreamStateObserver view;

    public PreviewStreamStarter(PreviewStreamStateObserver view) {
        this.view = view;
    }

    @Override
    public ListenableFuture apply(Object ignored) {
        return this.view.mPreviewViewImplementation.waitForNextFrame();
    }

    @Override
    public Object map(Object ignored) {
        this.view.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
        return null;
    }
}
