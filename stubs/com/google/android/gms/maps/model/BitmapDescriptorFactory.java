// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps for Android).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** fromBitmap */
    public static BitmapDescriptor a(Bitmap image) {
        return new BitmapDescriptor();
    }
}
