// Stand-in for Firebase Remote Config: fetches its values from a local JSON file (stubs/README.md).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * fetchAndActivate reads the file named by the system property {@code remoteconfig.file}, by default
 * {@code stubs/remote-config.json} under the working directory. Each top-level key is a parameter; a
 * string value is taken as it is, an object or array as its JSON text.
 */
public final class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Completes with true when the fetched values differ from the active ones, which they replace. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        try {
            // Reads the file on every call, on the calling thread, so the task is done on return;
            // the real client fetches over the network in the background and throttles fetches by
            // a minimum interval.
            File file = new File(System.getProperty(FILE_PROPERTY, "stubs/remote-config.json"));
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            boolean changed = !fetched.equals(active);
            active = Collections.unmodifiableMap(fetched);
            source.setResult(changed);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** The active value of key, or "" when it has none. */
    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }
}
