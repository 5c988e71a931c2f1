// Stand-in for the Maps SDK's OnMapReadyCallback.
package com.google.android.m4b.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
