// Stand-in for the Maps SDK's SupportMapFragment: an empty view whose GoogleMap stand-in is handed out on the main thread.
package com.google.android.m4b.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliverLater();
    }

    /**
     * Like the real map, the callback runs later on the main thread, never inside this call, and only
     * while the map's view exists: a callback waits for the view, and none runs once it is gone.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no thread check here, where the Maps SDK throws IllegalStateException when this
        // is called off the main thread.
        pending.add(callback);
        deliverLater();
    }

    private void deliverLater() {
        new Handler(Looper.getMainLooper()).post(() -> {
            while (getView() != null && !pending.isEmpty()) {
                pending.remove(0).onMapReady(map);
            }
        });
    }
}
