// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps for Android).
// Points, width and colour only concern drawing; nothing is drawn.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
