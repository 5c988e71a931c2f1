/*
 * Binds a loading overlay: a FrameLayout root holding a Lottie animation view, both passed in by
 * the caller, with the FrameLayout returned as the root.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingBinding implements ViewBinding {
    public final FrameLayout container;
    public final LottieAnimationView animation;

    public LoadingBinding(FrameLayout frameLayout, LottieAnimationView lottieAnimationView) {
        this.container = frameLayout;
        this.animation = lottieAnimationView;
    }

    @Override
    public final View getRoot() {
        return container;
    }
}
