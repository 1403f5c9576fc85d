// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps for Android): the map's controls.
// No control is drawn, so the settings change nothing.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /** setMapToolbarEnabled */
    public void a(boolean enabled) {
    }

    /** setMyLocationButtonEnabled */
    public void b(boolean enabled) {
    }

    /** setZoomControlsEnabled */
    public void c(boolean enabled) {
    }
}
