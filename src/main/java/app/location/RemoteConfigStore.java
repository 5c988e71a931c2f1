package app.location;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteConfigStore {
  /**
   * Resolved once during class initialization. A failure here makes the class unusable.
   */
  public static final FirebaseRemoteConfig remoteConfig;

  static {
    Object object = FirebaseRemoteConfig.getInstance();
    Intrinsics.checkNotNullExpressionValue(object, "apply(...)");
    remoteConfig = (FirebaseRemoteConfig)object;
  }

  /**
   * Reads the active value first, then the default. Returns "" and logs a warning when neither has
   * the key.
   */
  public static String getString(String key) {
	return remoteConfig.getString(key);
  }
}
