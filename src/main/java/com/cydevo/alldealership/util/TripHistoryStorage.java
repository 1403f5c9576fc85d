package com.cydevo.alldealership.util;

import android.content.Context;

import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The connected car's trips as last fetched, kept as JSON in the pref TRIP_HISTORY_LIST.
 */
public class TripHistoryStorage {

    private static final String KEY = "TRIP_HISTORY_LIST";

    /**
     * The saved trips; an empty list when nothing (or "") was saved.
     */
    public static ArrayList<TripHistoryData> getTripHistory(Context context) {
        String json = (String) PreferenceStore.get(context, KEY, null, PrefType.STRING);
        ArrayList<TripHistoryData> trips = null;
        if (ListUtils.isNotEmpty(json)) {
            trips = new Gson().fromJson(json, new TypeToken<ArrayList<TripHistoryData>>(){}.getType());
        }
        return trips != null ? trips : new ArrayList<>();
    }

    /**
     * Replaces the saved trips with the given list.
     */
    public static void save(Context context, ArrayList<TripHistoryData> trips) {
        PreferenceStore.put(context, KEY, new Gson().toJson(trips), PrefType.STRING);
    }
}
