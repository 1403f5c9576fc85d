// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps for Android).
// Points, width and colour only concern drawing; nothing is drawn.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions add(LatLng... points) {
        return this;
    }

    /** width */
    public PolylineOptions K(float width) {
        return this;
    }

    /** color */
    public PolylineOptions x(int color) {
        return this;
    }
}
