package com.calranex.cast.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

/**
 * A class name "NetworkUtils" shows the status of internet connectivity
 */
public class NetworkUtils {


    /**
     * Counts the device as connected whenever an active network exists. That network may not yet
     * carry traffic.
     */
    public static boolean isNetworkConnected(@NonNull Context context) {
        // Throws NullPointerException if context is null, despite the @NonNull hint.
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
}
