// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps for Android).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    /** What a polyline tells its map when it is removed. */
    public interface Owner {
        void onPolylineRemoved(Polyline polyline);
    }

    private final Owner owner;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private boolean removed;

    public Polyline(Owner owner, PolylineOptions options) {
        this.owner = owner;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.width = options.width;
        this.color = options.color;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.onPolylineRemoved(this);
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
