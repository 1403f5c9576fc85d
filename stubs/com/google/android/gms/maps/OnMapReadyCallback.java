// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps for Android).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
