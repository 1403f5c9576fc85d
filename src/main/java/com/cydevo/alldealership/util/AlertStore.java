/*
 * Stores the alert list as a single Gson JSON string under ALERT_LIST in PreferenceStore;
 * getAlerts returns null when nothing is stored.
 */
package com.cydevo.alldealership.util;

import android.content.Context;

import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AlertStore {


    public static ArrayList<AlertsData> getAlerts(Context context){

        String json = (String) PreferenceStore.get(context, "ALERT_LIST", null, PrefType.STRING);

        if (json != null) {
            return new Gson().fromJson(json, new TypeToken<ArrayList<AlertsData>>(){}.getType());
        }

        return null;
    }

    public static void saveAlerts(Context context, ArrayList<AlertsData> datas){

        ArrayList<AlertsData> existingData = getAlerts(context);

        if(ListUtils.isNotEmpty(existingData)) {
            // Adds the stored alerts after the new ones in the caller's list, which must be
            // non-null, so the newest come first: stored [A] plus new [B] saves [B, A].
            datas.addAll(existingData);
        }
        PreferenceStore.put(context, "ALERT_LIST", new Gson().toJson(datas), PrefType.STRING);
    }
}
