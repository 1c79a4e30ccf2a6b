package com.calranex.cast.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * A class name "SavePref" stores values in the app's preference file, where ReadPref reads them
 */
public class SavePref {

    private SharedPreferences sharedPreferences;

    public SavePref(Context context) {
        sharedPreferences = context.getSharedPreferences(ReadPref.PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the object as its Gson JSON text; ReadPref.getObjectValue gives the text back.
     */
    public void saveObject(String key, Object value) {
        sharedPreferences.edit().putString(key, new Gson().toJson(value)).apply();
    }

    /**
     * Clears every saved value, the chosen language included (logout).
     */
    public void removeAll() {
        sharedPreferences.edit().clear().apply();
    }
}
