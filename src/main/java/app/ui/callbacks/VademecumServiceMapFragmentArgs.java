/*
 * Carries the six navigation arguments of the service-map screen, with equality, hashing and text
 * form over all of them. fromBundle rebuilds it from a navigation Bundle; it requires non-null
 * type and name and leaves the other four null when their keys are absent.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class VademecumServiceMapFragmentArgs implements NavArgs {
    /**
     * Non-null when built by fromBundle; hashCode calls hashCode on type and name without a null
     * check.
     */
    public final String type;
    public final String name;
    /**
     * info, url, society and textLink are optional and may be null.
     */
    public final String info;
    public final String url;
    public final String society;
    public final String textLink;

    public VademecumServiceMapFragmentArgs(String type, String name, String info, String url, String society, String textLink) {
        this.type = type;
        this.name = name;
        this.info = info;
        this.url = url;
        this.society = society;
        this.textLink = textLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VademecumServiceMapFragmentArgs)) {
            return false;
        }
        VademecumServiceMapFragmentArgs that = (VademecumServiceMapFragmentArgs) other;
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, that.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.society, that.society)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textLink, that.textLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, nulls counting as 0, in int
        // arithmetic that wraps. Example: type "a" (97) and name "b" (98) give 3105; with the four
        // optional fields null, four more multiplications by 31 give 2867532705, which wraps to
        // -1427434591.
        int result = this.type.hashCode();
        result = (result * 31) + this.name.hashCode();
        int result2 = (result * 31) + (this.info == null ? 0 : this.info.hashCode());
        return (((((result2 * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31) + (this.society == null ? 0 : this.society.hashCode())) * 31) + (this.textLink != null ? this.textLink.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder r = new StringBuilder("VademecumServiceMapFragmentArgs(type=");
        r.append(this.type);
        r.append(", name=");
        r.append(this.name);
        r.append(", info=");
        r.append(this.info);
        r.append(", url=");
        r.append(this.url);
        r.append(", society=");
        r.append(this.society);
        r.append(", textLink=");
        r.append(this.textLink);
        r.append(')');
        return r.toString();
    }

    public static final VademecumServiceMapFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(VademecumServiceMapFragmentArgs.class.getClassLoader());
        // A missing or null type throws IllegalArgumentException; name is checked the same way
        // below.
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("type");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        // An absent optional key yields null, and so does a key that is present with a null value.
        String info = bundle.containsKey("info") ? bundle.getString("info") : null;
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        String url = bundle.containsKey("url") ? bundle.getString("url") : null;
        String society = bundle.containsKey("society") ? bundle.getString("society") : null;
        // The bundle key is "text_link" while the field is textLink.
        String textLink = bundle.containsKey("text_link") ? bundle.getString("text_link") : null;
        return new VademecumServiceMapFragmentArgs(string, name, info, url, society, textLink);
    }
}
