package com.cydevo.alldealership.util;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Runtime permission checks and requests. The request methods need an Activity as context; the
 * answer arrives in its onRequestPermissionsResult with the given request code.
 */
public class PermissionHelper {

    public static boolean hasCameraPermission(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    public static void requestCameraPermission(Context context, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    /** Fine or coarse location. */
    public static boolean hasLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestLocationPermission(Context context, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }

    /** Reading the user's pictures: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    public static boolean hasStoragePermission(Context context) {
        return granted(context, storagePermission());
    }

    public static void requestStoragePermission(Context context, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{storagePermission()}, requestCode);
    }

    /**
     * Checks that the device's location is switched on for the request and reports it to the
     * callback: status 0 when a GPS or network provider is enabled, otherwise 6 (resolution
     * required) with a resolution that opens the location settings.
     */
    public static void requestLocationUpdates(ResultCallback<LocationSettingsResult> callback, GoogleApiClient client,
                                              LocationRequest request) {
        Context context = client.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        Status status;
        if (enabled) {
            status = new Status(Status.SUCCESS);
        } else {
            PendingIntent settings = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            status = new Status(Status.RESOLUTION_REQUIRED, settings);
        }
        callback.onResult(new LocationSettingsResult(status));
    }

    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
