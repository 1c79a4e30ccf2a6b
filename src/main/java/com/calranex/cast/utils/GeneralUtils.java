package com.calranex.cast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;

import com.calranex.cast.R;

/**
 * A class name "GeneralUtils" holds small helpers that screens share
 */
public class GeneralUtils {

    /**
     * Asks whether to leave; Yes finishes the activity, No only closes the dialog.
     */
    public static void exitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exitMessage)
                .setPositiveButton(R.string.exitYes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.exitNo, null)
                .show();
    }

    /**
     * Hides the soft keyboard of the activity's window, whichever view has the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
