// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps for Android): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image the marker is drawn with (read by the map stand-in and by tests). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
