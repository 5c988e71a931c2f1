/*
 * Rebuilds the notification page's argument from the navigation Bundle and fails at once when the
 * url key is absent.
 */
package ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the notification page: the url the notification links to.
 */
public final class NotificationWebViewArgs implements NavArgs {
    public final String url;

    public NotificationWebViewArgs(String url) {
        this.url = url;
    }

    public static NotificationWebViewArgs fromBundle(Bundle bundle) {
        // The loader is set before any read so the bundle unparcels its values with the app's
        // classes.
        bundle.setClassLoader(NotificationWebViewArgs.class.getClassLoader());
        // Only the key's presence is checked: a key stored with a null value passes and gives a
        // null url.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return new NotificationWebViewArgs(bundle.getString("url"));
    }
}
