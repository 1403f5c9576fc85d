package com.cydevo.alldealership.util;

import android.content.Context;

import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * What the user keeps on the device: the favourite scanned QR pages (JSON in the pref
 * QR_FAVOURITES, one entry per URL) and the parked car (address, coordinates, photo as Base64
 * and note, each in its own pref; setting null removes it).
 */
public class FavouritesStore {

    private static final String FAVOURITES = "QR_FAVOURITES";

    /**
     * The saved favourites, newest last; an empty list when none were saved.
     */
    public static ArrayList<ScannerData> getFavourites(Context context) {
        String json = (String) PreferenceStore.get(context, FAVOURITES, null, PrefType.STRING);
        ArrayList<ScannerData> items = null;
        if (ListUtils.isNotEmpty(json)) {
            items = new Gson().fromJson(json, new TypeToken<ArrayList<ScannerData>>(){}.getType());
        }
        return items != null ? items : new ArrayList<>();
    }

    /**
     * Adds the page, replacing a saved entry with the same URL.
     */
    public static void addFavourite(Context context, ScannerData data) {
        ArrayList<ScannerData> items = getFavourites(context);
        removeByUrl(items, data);
        items.add(data);
        PreferenceStore.put(context, FAVOURITES, new Gson().toJson(items), PrefType.STRING);
    }

    /**
     * Removes every saved entry with the page's URL.
     */
    public static void removeFavourite(Context context, ScannerData data) {
        ArrayList<ScannerData> items = getFavourites(context);
        removeByUrl(items, data);
        PreferenceStore.put(context, FAVOURITES, new Gson().toJson(items), PrefType.STRING);
    }

    public static boolean isFavourite(Context context, ScannerData data) {
        for (ScannerData item : getFavourites(context)) {
            if (sameUrl(item, data)) {
                return true;
            }
        }
        return false;
    }

    private static void removeByUrl(ArrayList<ScannerData> items, ScannerData data) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (sameUrl(items.get(i), data)) {
                items.remove(i);
            }
        }
    }

    private static boolean sameUrl(ScannerData a, ScannerData b) {
        return a.getUrl() == null ? b.getUrl() == null : a.getUrl().equals(b.getUrl());
    }

    public static String getParkingAddress(Context context) {
        return getString(context, "PARKING_ADDRESS");
    }

    public static void setParkingAddress(Context context, String address) {
        putString(context, "PARKING_ADDRESS", address);
    }

    public static String getParkingLatitude(Context context) {
        return getString(context, "PARKING_LATITUDE");
    }

    public static void setParkingLatitude(Context context, String latitude) {
        putString(context, "PARKING_LATITUDE", latitude);
    }

    public static String getParkingLongitude(Context context) {
        return getString(context, "PARKING_LONGITUDE");
    }

    public static void setParkingLongitude(Context context, String longitude) {
        putString(context, "PARKING_LONGITUDE", longitude);
    }

    /** The parking photo as Base64 text. */
    public static String getParkingImage(Context context) {
        return getString(context, "PARKING_IMAGE");
    }

    public static void setParkingImage(Context context, String imageBase64) {
        putString(context, "PARKING_IMAGE", imageBase64);
    }

    public static String getParkingNote(Context context) {
        return getString(context, "PARKING_NOTE");
    }

    public static void setParkingNote(Context context, String note) {
        putString(context, "PARKING_NOTE", note);
    }

    private static String getString(Context context, String key) {
        return (String) PreferenceStore.get(context, key, null, PrefType.STRING);
    }

    private static void putString(Context context, String key, String value) {
        if (value == null) {
            PreferenceStore.remove(context, key);
        } else {
            PreferenceStore.put(context, key, value, PrefType.STRING);
        }
    }
}
