// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps for Android): a marker image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
