package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the notification page: the url the notification links to.
 */
public final class NotificationWebViewFragmentArgs implements NavArgs {
    public final String url;

    public NotificationWebViewFragmentArgs(String url) {
        this.url = url;
    }

    public static NotificationWebViewFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(NotificationWebViewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return new NotificationWebViewFragmentArgs(bundle.getString("url"));
    }
}
