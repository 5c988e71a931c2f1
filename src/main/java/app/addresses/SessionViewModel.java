package app.addresses;

import androidx.lifecycle.ViewModel;
import app.screens.ScreenTracker;

/**
 * ViewModel whose only state is the ScreenTracker passed at construction, exposed as session.
 */
public final class SessionViewModel extends ViewModel {
    public final ScreenTracker session;

    public SessionViewModel(ScreenTracker screenTracker) {
        this.session = screenTracker;
    }

}
