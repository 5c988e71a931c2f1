// Stand-in for the Maps SDK's CameraUpdateFactory.
package com.google.android.m4b.maps;

import com.google.android.m4b.maps.model.LatLng;

/**
 * Needs no map initialization first, unlike the Maps SDK's factory.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
