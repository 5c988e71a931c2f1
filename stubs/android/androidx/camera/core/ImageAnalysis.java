// Stand-in for CameraX's ImageAnalysis use case: hands its analyzer the frames of the camera stand-in.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Called by the camera stand-in (ProcessCameraProvider) with each frame. */
    public void deliver(Bitmap frame) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (analyzer == null) return;
        // Rotation is always 0 in this stub, where CameraX reports each frame's rotation.
        ImageInfo info = () -> 0;
        // As in CameraX, a frame that the analyzer's executor refuses (it was shut down) is dropped.
        try {
            executor.execute(() -> analyzer.analyze(new ImageProxy() {
                @Override
                public ImageInfo getImageInfo() {
                    return info;
                }

                @Override
                public Bitmap toBitmap() {
                    return frame;
                }

                @Override
                public void close() {
                }
            }));
        } catch (RejectedExecutionException dropped) {
        }
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
