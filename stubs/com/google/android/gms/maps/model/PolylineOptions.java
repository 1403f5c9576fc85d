// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps for Android).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    float width = 10.0f;
    int color = 0xff000000;

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    /** width */
    public PolylineOptions K(float width) {
        this.width = width;
        return this;
    }

    /** color */
    public PolylineOptions x(int color) {
        this.color = color;
        return this;
    }
}
