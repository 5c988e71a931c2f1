/*
 * A view model whose only content is the ScreenTracker passed to its constructor, kept in a public
 * final field.
 */
package app.addresses;

import androidx.lifecycle.ViewModel;
import app.screens.ScreenTracker;

/**
 * Exposes the ScreenTracker it was given, for screens that only log their views.
 */
public final class ScreenTrackedViewModel extends ViewModel {
    public final ScreenTracker tracker;

    public ScreenTrackedViewModel(ScreenTracker screenTracker) {
        this.tracker = screenTracker;
    }
}
