// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (LocationServices.FusedLocationApi).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /** The newest fix Android's LocationManager knows, or null. */
    public Location getLastLocation(GoogleApiClient client) {
        return LocationServices.lastKnownLocation(client.getContext());
    }
}
