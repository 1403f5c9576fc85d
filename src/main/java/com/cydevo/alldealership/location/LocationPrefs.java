/*
 * Reads the last stored location update from the default SharedPreferences as strings: longitude,
 * latitude and a result text. Each getter returns an empty string when its key was never written.
 */
package com.cydevo.alldealership.location;

import android.content.Context;
import android.preference.PreferenceManager;

public class LocationPrefs {

    public static String getLongitude(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("location-update-longitude","");
    }

    public static String getLatitude(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("location-update-latitude","");
    }

    public static String getUpdateResult(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("location-update-result","");
    }
}
