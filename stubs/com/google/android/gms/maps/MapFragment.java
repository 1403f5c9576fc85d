// Stand-in for com.google.android.gms.maps.MapFragment (Google Maps for Android; a framework Fragment).
// It works in a layout's <fragment android:name="com.google.android.gms.maps.MapFragment"> and through
// getFragmentManager().findFragmentById. Its view is a plain view; getMapAsync hands the GoogleMap
// stand-in to the callback on the main thread.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
