/*
 * Gives typed static access to one private SharedPreferences file named by prefName. get and put
 * switch on PrefType to pick the matching getter or putter and cast the Object argument to that
 * type, so the value passed must match the type or a ClassCastException follows. Every write is
 * committed synchronously before the method returns.
 */
package com.cydevo.alldealership.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * Public and mutable; changing it sends every later call to a different preferences file.
     */
    public static String prefName = "dlfPref";

    public enum PrefType
    {
        BOOLEAN,
        INTEGER,
        STRING,
        FLOAT,
        LONG
    }

    public static void remove(Context context, String key){
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * For INTEGER, BOOLEAN, FLOAT and LONG a null default throws on unboxing, while STRING accepts
     * null, which callers use to detect a missing key; a key stored under another type throws
     * ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue, PrefType type){

        SharedPreferences preferences = getPreferences(context);
        switch (type)
        {
            case INTEGER:
                Integer intValue = (Integer)defaultValue;
                return preferences.getInt(key, intValue);
            case BOOLEAN:
                Boolean boolValue = (Boolean) defaultValue;
                return preferences.getBoolean(key, boolValue);
            case STRING:
                String stringValue = (String) defaultValue;
                return preferences.getString(key, stringValue);
            case FLOAT:
                Float floatValue = (Float) defaultValue;
                return preferences.getFloat(key, floatValue);
            case LONG:
                Long longValue = (Long) defaultValue;
                return preferences.getLong(key, longValue);
        }
        return new Object();
    }

    public static SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object, PrefType type){
        SharedPreferences.Editor editor = getPreferences(context).edit();

        switch (type)
        {
            case INTEGER:
                Integer intValue = (Integer)object;
                editor.putInt(key, intValue);
                break;
            case BOOLEAN:
                Boolean boolValue = (Boolean) object;
                editor.putBoolean(key, boolValue);
                break;
            case STRING:
                String stringValue = (String)object;
                // A null string removes the key, since SharedPreferences treats putString with
                // null like remove.
                editor.putString(key, stringValue);
                break;
            case FLOAT:
                Float floatValue = (Float) object;
                editor.putFloat(key, floatValue);
                break;
            case LONG:
                Long longValue = (Long) object;
                editor.putLong(key, longValue);
                break;
        }

        editor.commit();
    }
}
