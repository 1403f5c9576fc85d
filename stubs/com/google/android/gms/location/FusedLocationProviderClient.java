// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services location).
// It hands on what Android's LocationManager knows: the last known fix at once, then each update
// of the GPS and network providers (a Robolectric run sets them through ShadowLocationManager).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        // A null looper falls back to the main looper here, whereas Play services treats null as
        // the calling thread's looper.
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(callback, listener);
        for (String provider : PROVIDERS) {
            try {
                // Only the interval and smallest displacement reach LocationManager; priority,
                // fastest interval and max wait time have no effect here, though the fused
                // provider uses them.
                manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, listener, handler.getLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w("FusedLocation", "no updates from " + provider + ": " + e);
            }
        }
        final Location last = LocationServices.lastKnownLocation(context);
        if (last != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.containsKey(callback)) {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(last)));
                    }
                }
            });
        }
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(listener);
        }
        return Task.forResult(null);
    }
}
