// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps for Android).
// The callers use newLatLngZoom and newLatLngBounds under their names, and a/c for
// newCameraPosition/newLatLngZoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** newCameraPosition */
    public static CameraUpdate a(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return position;
            }
        });
    }

    /** newLatLngZoom */
    public static CameraUpdate c(LatLng latLng, float zoom) {
        return newLatLngZoom(latLng, zoom);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        });
    }

    /** Fits the bounds in the map's view, less padding pixels on each side (tilt and bearing 0). */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                double west = GoogleMap.worldX(bounds.southwest.longitude);
                double east = GoogleMap.worldX(bounds.northeast.longitude);
                if (east < west) {
                    east += 1.0;
                }
                double north = GoogleMap.worldY(bounds.northeast.latitude);
                double south = GoogleMap.worldY(bounds.southwest.latitude);
                double width = map.viewWidthDp() - 2.0 * padding / map.density();
                double height = map.viewHeightDp() - 2.0 * padding / map.density();
                double zoom = GoogleMap.MAX_ZOOM;
                if (east - west > 0) {
                    zoom = Math.min(zoom, log2(width / (GoogleMap.TILE_DP * (east - west))));
                }
                if (south - north > 0) {
                    zoom = Math.min(zoom, log2(height / (GoogleMap.TILE_DP * (south - north))));
                }
                zoom = Math.max(GoogleMap.MIN_ZOOM, zoom);
                LatLng center = new LatLng(GoogleMap.latitudeOf((north + south) / 2.0), GoogleMap.longitudeOf((west + east) / 2.0));
                return new CameraPosition(center, (float) zoom, 0f, 0f);
            }
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
