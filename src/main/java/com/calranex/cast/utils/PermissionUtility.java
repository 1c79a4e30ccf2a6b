/*
 * Checks the CALL_PHONE permission before a call, asking for it at run time on Android 6.0 and
 * later.
 */
package com.calranex.cast.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtility {
    public static final int MY_PERMISSIONS_REQUEST_PHONE = 127;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermissionPhone(Context mContext) {
        // Below Android 6.0, permissions are granted at install, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {

                try {
                    // Needs an Activity context; with any other context the cast throws, the catch
                    // drops the exception, and no dialog appears.
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_PHONE);
                } catch (Exception e) {

                }

                // Returns false while the request is pending; the answer arrives in
                // onRequestPermissionsResult with code 127.
                return false;
            } else {

                return true;
            }
        } else {

            return true;
        }
    }
}
