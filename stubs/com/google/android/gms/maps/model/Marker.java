// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps for Android).
// A marker belongs to the map stand-in that made it; remove takes it off that map.
package com.google.android.gms.maps.model;

public final class Marker {

    /** What a marker tells its map: it was removed. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;
    private boolean removed;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.onMarkerRemoved(this);
        }
    }

    /** No info window is drawn. */
    public void showInfoWindow() {
    }

    public String getTitle() {
        return title;
    }
}
