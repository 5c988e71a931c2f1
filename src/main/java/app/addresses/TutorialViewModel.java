package app.addresses;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state; the screen it is built for keeps its data in the shared view models.
 */
public final class TutorialViewModel extends ViewModel {
}
