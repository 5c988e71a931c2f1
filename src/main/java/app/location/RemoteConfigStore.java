package app.location;

import app.config.ConfigListener;
import app.config.RemoteConfig;
import app.config.RemoteConfigComponent;

import app.executor.AppComponents;

import app.storage.ConfigManager;
import app.storage.ConfigSnapshot;
import app.storage.ConfigUpdateTask;

import android.util.Log;

import java.util.HashSet;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteConfigStore {
  /**
   * Resolved once during class initialization. A failure here makes the class unusable.
   */
  public static final RemoteConfig config;

  static {
    Object object = ((RemoteConfigComponent) AppComponents.instance().get(RemoteConfigComponent.class)).getConfig();
    Intrinsics.checkNotNullExpressionValue(object, "apply(...)");
    config = (RemoteConfig)object;
  }

  /**
   * Reads the active value first, then the default. Returns "" and logs a warning when neither has
   * the key. A JSONException counts as a missing value.
   */
  public static String getString(String key) {
	String str = "";
	ConfigManager manager = config.manager;
	ConfigSnapshot snapshot = manager.activeStore.get();
	String string = null;
	if (snapshot != null) {
		try {
			string = snapshot.values.getString(key);
		} catch (JSONException jSONException) {
		}
	}
	if (string != null) {
		str = string;
		// Notify listeners that an active value was read.
		ConfigSnapshot activeSnapshot = manager.activeStore.get();
		if (activeSnapshot != null) {
			synchronized (manager.listeners) {
				for (ConfigListener listener : (HashSet<ConfigListener>) manager.listeners) {
					manager.executor.execute(new ConfigUpdateTask(listener, key, activeSnapshot, 0));
				}
			}
		}
	} else {
		// Fall back to the default values.
		ConfigSnapshot defaultSnapshot = manager.defaultStore.get();
		String string2 = null;
		if (defaultSnapshot != null) {
			try {
				string2 = defaultSnapshot.values.getString(key);
			} catch (JSONException jSONException2) {
			}
		}
		if (string2 != null) {
			str = string2;
		} else {
			Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key '".concat(key) + "'.");
		}
	}
	return str;
  }
}
