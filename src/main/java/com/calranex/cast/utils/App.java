/*
 * An Application subclass that keeps shared state in static fields: a context set in onCreate,
 * lists and maps of location, rice and language data, and one lazily built Volley queue. Any class
 * can read or fill the collections directly; nothing here loads or clears them.
 */
package com.calranex.cast.utils;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.calranex.cast.models.BlockModel;
import com.calranex.cast.models.DistrictModel;
import com.calranex.cast.models.LanguageModel;
import com.calranex.cast.models.RiceCategoryModel;
import com.calranex.cast.models.RiceStockModel;
import com.calranex.cast.models.RiceNameModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A class name "App" stores global variable which can accessible across all the classes
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so getContext called before then returns null.
     */
    public static Context mContext;

    public static ArrayList<DistrictModel> districtModelArrayList = new ArrayList<>();
    public static HashMap<Integer, String> hashMapDistrict = new HashMap<>();

    public static HashMap<Integer, ArrayList<BlockModel>> hashMapBlock = new HashMap<>();

    public static ArrayList<RiceCategoryModel> riceCategoryModelArrayList = new ArrayList<>();

    public static ArrayList<RiceStockModel> stock_verietyModelArrayList = new ArrayList<>();

    public static ArrayList<LanguageModel> languageModelArrayList = new ArrayList<>();

    public static HashMap<Integer, ArrayList<RiceNameModel>> hashMapRice = new HashMap<>();

    /**
     * The one Volley queue of the app, made on first use; its threads live as long as the app.
     */
    private RequestQueue requestQueue;


    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public static RequestQueue getRequestQueue(Context context) {
        // Casts the application context, so the manifest must name App as the application class or
        // this throws ClassCastException.
        App app = (App) context.getApplicationContext();
        // Built on the first call and reused after that, so every caller shares one queue.
        if (app.requestQueue == null) {
            app.requestQueue = Volley.newRequestQueue(app);
        }
        return app.requestQueue;
    }
}
