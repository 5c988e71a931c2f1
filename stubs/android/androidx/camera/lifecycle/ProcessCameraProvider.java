// Stand-in for CameraX's ProcessCameraProvider: a camera that sees only the picture a test or the start shows it.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bound use cases run while their lifecycle is started. Each ImageAnalysis gets the picture as a
 * frame when it starts running and each time the picture changes. The picture is the image file
 * named by the system property {@code camera.picture} at start, then what {@link #showToCamera} sets.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static volatile Bitmap picture =
            System.getProperty("camera.picture") == null ? null : BitmapFactory.decodeFile(System.getProperty("camera.picture"));

    /** The use cases bound now, with the lifecycle each is bound to. */
    public final Map<UseCase, LifecycleOwner> bound = new ConcurrentHashMap<>();
    private final List<LifecycleOwner> watched = new CopyOnWriteArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Completes at once with the one instance, where CameraX's future completes only after the
        // camera system has initialized.
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    /** What the camera sees from now on; null for nothing. */
    public static void showToCamera(Bitmap picture) {
        ProcessCameraProvider.picture = picture;
        for (Map.Entry<UseCase, LifecycleOwner> entry : INSTANCE.bound.entrySet()) {
            INSTANCE.deliver(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The selector is ignored and nothing is returned, where CameraX returns the bound Camera and
     * throws when no camera matches the selector or a use case is already bound to another
     * lifecycle.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.put(useCase, owner);
            // a lifecycle seen for the first time is started below, through its observer
            if (watched.contains(owner)) deliver(useCase, owner);
        }
        if (!watched.contains(owner)) {
            watched.add(owner);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    for (Map.Entry<UseCase, LifecycleOwner> entry : bound.entrySet()) {
                        if (entry.getValue() == source) deliver(entry.getKey(), source);
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    bound.values().removeIf(o -> o == source);
                    watched.remove(source);
                }
            });
        }
    }

    public void unbindAll() {
        bound.clear();
    }

    private void deliver(UseCase useCase, LifecycleOwner owner) {
        Bitmap frame = picture;
        if (frame != null && useCase instanceof ImageAnalysis
                && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((ImageAnalysis) useCase).deliver(frame);
        }
    }
}
