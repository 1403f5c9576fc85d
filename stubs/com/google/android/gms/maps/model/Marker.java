// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps for Android).
// A marker belongs to the map stand-in that made it; remove and showInfoWindow act on that map.
package com.google.android.gms.maps.model;

public final class Marker {

    /** What a marker tells its map: it was removed, or its info window is to be shown. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);

        void onShowInfoWindow(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final float anchorU;
    private final float anchorV;
    private final BitmapDescriptor icon;
    private boolean removed;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /** getPosition */
    public LatLng a() {
        return position;
    }

    /** getTitle */
    public String b() {
        return title;
    }

    /** remove */
    public void c() {
        if (!removed) {
            removed = true;
            owner.onMarkerRemoved(this);
        }
    }

    /** showInfoWindow */
    public void d() {
        if (!removed) {
            owner.onShowInfoWindow(this);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    /** The image given with icon(), or null for the default pin. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "Marker{title=" + title + ", snippet=" + snippet + ", position=" + position + "}";
    }
}
