// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps for Android).
// A polyline belongs to the map stand-in that made it; remove takes it off that map.
package com.google.android.gms.maps.model;

public final class Polyline {

    /** What a polyline tells its map when it is removed. */
    public interface Owner {
        void onPolylineRemoved(Polyline polyline);
    }

    private final Owner owner;
    private boolean removed;

    public Polyline(Owner owner) {
        this.owner = owner;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.onPolylineRemoved(this);
        }
    }
}
