package com.calranex.cast.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A class name "ReadPref" reads the values that SavePref stores in the app's preference file
 */
public class ReadPref {

    public static final String PREF_NAME = "cast_pref";

    private SharedPreferences sharedPreferences;

    public ReadPref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False when the key was never saved.
     */
    public boolean getBooleanValue(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * An empty string, not null, when the key was never saved.
     */
    public String getStringValue(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * The JSON text that SavePref.saveObject stored; an empty string when the key was never saved.
     */
    public String getObjectValue(String key) {
        return sharedPreferences.getString(key, "");
    }
}
