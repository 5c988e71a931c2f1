/*
 * Stores the GoogleMap delivered by the maps SDK on its MapCameraController, turns off the map
 * toolbar, then runs the supplied onMapReady callback. A null map is still stored, but it then
 * throws an uninitialized-property exception before any setting changes or the callback runs.
 */
package app.location;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.OnMapReadyCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyCallback {
  public final MapCameraController owner;
  public final Function0 callback;

  public MapReadyCallback(MapCameraController owner, Function0 callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onMapReady(GoogleMap googleMap) {
    MapCameraController controller = this.owner;
    Intrinsics.checkNotNullParameter(controller, "this$0");
    Function0 onMapReady = this.callback;
    Intrinsics.checkNotNullParameter(onMapReady, "$onMapReady");
    controller.map = googleMap;
    if (googleMap == null) {
      Intrinsics.throwUninitializedPropertyAccessException("map");
      throw null;
    }
    googleMap.getUiSettings().setMapToolbarEnabled(false);
    onMapReady.invoke();
  }
}
