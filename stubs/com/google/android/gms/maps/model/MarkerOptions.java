// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps for Android).
// The callers use position() and icon() under their names and the rest under short names.
// Position and title are kept; snippet, anchor and icon only concern drawing.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latlng;
        return this;
    }

    /** position */
    public MarkerOptions N(LatLng latlng) {
        return position(latlng);
    }

    /** snippet */
    public MarkerOptions P(String snippet) {
        return this;
    }

    /** title */
    public MarkerOptions Q(String title) {
        this.title = title;
        return this;
    }

    /** anchor */
    public MarkerOptions w(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
