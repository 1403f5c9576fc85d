package com.cydevo.alldealership.util;

import android.content.Context;

import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The customer's loyalty points entries, kept as JSON in the pref MY_POINT_LIST.
 */
public class PointsStore {

    private static final String KEY = "MY_POINT_LIST";

    /**
     * The saved entries; an empty list when nothing (or "") was saved.
     */
    public static ArrayList<PointsDetailsData> getPointsList(Context context) {
        String json = (String) PreferenceStore.get(context, KEY, null, PrefType.STRING);
        ArrayList<PointsDetailsData> points = null;
        if (ListUtils.isNotEmpty(json)) {
            points = new Gson().fromJson(json, new TypeToken<ArrayList<PointsDetailsData>>(){}.getType());
        }
        return points != null ? points : new ArrayList<>();
    }

    /**
     * Replaces the saved entries with the given list.
     */
    public static void savePointsList(Context context, ArrayList<PointsDetailsData> points) {
        PreferenceStore.put(context, KEY, new Gson().toJson(points), PrefType.STRING);
    }
}
