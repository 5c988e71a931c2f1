/*
 * Sends screen-view analytics events through a lazily created FirebaseAnalytics instance and
 * writes a debug log line for each one. logScreen adds the screen name and a derived class name to
 * the caller's parameters, passes the map through AnalyticsParams.normalize, turns the result into
 * a Bundle with toBundle and logs it as "screen_view".
 */
package app.screens;

import app.analytics.AnalyticsParams;

import kotlin.Lazy;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ScreenTracker {

    public final Context context;
    /**
     * Fetched on the first logScreen call.
     */
    public final Lazy firebaseLazy;

    public ScreenTracker(Context context) {
        this.context = context;
        this.firebaseLazy = LazyKt.lazy(() -> FirebaseAnalytics.getInstance(this.context));
    }

    /**
     * Copies each entry as a string extra, so any key or value that isn't a String throws
     * ClassCastException.
     */
    public static Bundle toBundle(LinkedHashMap linkedHashMap) {
        Bundle bundle = new Bundle();
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        return bundle;
    }

    public final void logScreen(Map params, String screenName) {
        Intrinsics.checkNotNullParameter(params, "params");
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.firebaseLazy.getValue();
        Pair pair = new Pair("screen_name", screenName);
        // The class parameter is the name with "Class" appended, for example "Home" gives
        // "HomeClass".
        String string = screenName.concat("Class");
        Pair pair2 = new Pair("screen_class", string);
        Pair[] pairArr = {pair, pair2};
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(2));
        MapsKt.putAll(linkedHashMap, pairArr);
        // Caller parameters are added after the two defaults, so a caller key "screen_name" or
        // "screen_class" replaces the default value.
        linkedHashMap.putAll(params);
        Bundle bundle = toBundle(AnalyticsParams.normalize(linkedHashMap));
        firebaseAnalytics.logEvent("screen_view", bundle);
        // The log shows the raw caller params, not the normalized map that was sent.
        Timber.d(StringsKt.trimIndent("\n                EVENT SCREEN NAME: " + screenName + "\n                EVENT DATA: " + params + "\n            "));
    }
}
