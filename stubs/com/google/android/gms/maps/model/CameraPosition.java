// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps for Android).
// The callers read the target both as target and under the short name c.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    /** target */
    public final LatLng c;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) {
            throw new NullPointerException("camera target must not be null.");
        }
        this.target = target;
        this.c = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        /** build */
        public CameraPosition b() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }

        /** target */
        public Builder c(LatLng target) {
            this.target = target;
            return this;
        }

        /** tilt */
        public Builder d(float tilt) {
            this.tilt = tilt;
            return this;
        }

        /** zoom */
        public Builder e(float zoom) {
            this.zoom = zoom;
            return this;
        }
    }
}
