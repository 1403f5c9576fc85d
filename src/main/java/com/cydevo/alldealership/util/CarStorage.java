package com.cydevo.alldealership.util;

import android.content.Context;

import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.model.AppSpecificData;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The customer's saved cars: a JSON array of CarDetailsData (keys as in the sign-in response,
 * e.g. "VIN") in the pref MY_CAR_LIST_<appId>. Other code reads that pref raw.
 */
public class CarStorage {

    private static String key(Context context) {
        AppSpecificData config = AppConfig.config != null ? AppConfig.config : ConfigLoader.loadAppSpecificData(context);
        return "MY_CAR_LIST_" + (config != null ? config.getAppSpecificId() : 0);
    }

    /**
     * The saved cars; an empty list when none were saved.
     */
    public static ArrayList<CarDetailsData> getCars(Context context) {
        String json = (String) PreferenceStore.get(context, key(context), null, PrefType.STRING);
        ArrayList<CarDetailsData> cars = null;
        if (ListUtils.isNotEmpty(json)) {
            cars = new Gson().fromJson(json, new TypeToken<ArrayList<CarDetailsData>>(){}.getType());
        }
        return cars != null ? cars : new ArrayList<>();
    }

    /**
     * Replaces the saved cars with the given list.
     */
    public static void saveCarList(Context context, ArrayList<CarDetailsData> cars) {
        PreferenceStore.put(context, key(context), new Gson().toJson(cars), PrefType.STRING);
    }

    /**
     * The VIN of the first saved car, used as the vehicle id (&v=) of requests; null without cars.
     */
    public static String getVehicleId(Context context) {
        return getDefaultVin(context);
    }

    /**
     * The VIN of the first saved car, or null when no car is saved.
     */
    public static String getDefaultVin(Context context) {
        ArrayList<CarDetailsData> cars = getCars(context);
        if (ListUtils.isNotEmpty(cars)) {
            return cars.get(0).getVin();
        }
        return null;
    }

    public static void clear(Context context) {
        PreferenceStore.remove(context, key(context));
    }
}
