// Stand-in for the Maps SDK's CameraUpdate: a move of the camera to a target, with or without a new zoom.
package com.google.android.m4b.maps;

import com.google.android.m4b.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    /** null keeps the current zoom */
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
