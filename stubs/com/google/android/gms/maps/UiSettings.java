// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps for Android): the map's controls.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    /** setMapToolbarEnabled */
    public void a(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    /** setMyLocationButtonEnabled */
    public void b(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    /** setZoomControlsEnabled */
    public void c(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
