/*
 * Builds the warning page's arguments from a navigation bundle and requires the "url" key.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the warning page: the url of the page that explains an address warning.
 */
public final class WarningUrlState implements NavArgs {
    public final String url;

    public WarningUrlState(String url) {
        this.url = url;
    }

    public static WarningUrlState fromBundle(Bundle bundle) {
        bundle.setClassLoader(WarningUrlState.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        // Only the key's presence is checked. A null stored under "url", or a value that is not a
        // String, gives a null url.
        return new WarningUrlState(bundle.getString("url"));
    }
}
