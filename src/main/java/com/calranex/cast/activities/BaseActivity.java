package com.calranex.cast.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.calranex.cast.R;
import com.calranex.cast.utils.Progressbar;
import com.calranex.cast.utils.ReadPref;
import com.calranex.cast.utils.SavePref;

/**
 * Holds the helpers that every activity shares, and gives each activity the saved language.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The loader on screen, if any. Only one is shown at a time.
     */
    private Progressbar progressbar;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /**
     * replace fragment
     */
    public void replaceFragment(Fragment fragment, boolean isPop) {
        if (isPop) {
            getSupportFragmentManager().popBackStack();
        }

        // Not added to the back stack, as in BaseFragment.replaceFragment.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.content, fragment).
                setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                commitAllowingStateLoss();
    }

    /**
     * Returns a new wrapper on every call.
     */
    public ReadPref getReadPref() {
        return new ReadPref(this);
    }

    public SavePref getSavePref() {
        return new SavePref(this);
    }

    /**
     * show alert message
     */
    public void showAlert(final String message, final String title) {
        try {
            // Posts to the UI thread, so this can be called from a background callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this).create();
                    alertDialog.setTitle(title);
                    alertDialog.setMessage(message);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            });
        } catch (Exception ex) {
            Log.e("showAlert", "Exception --- > " + ex.getMessage());
        }
    }

    /**
     *Call activity miscellaneous
     * */
    public void callActivity(Context context, Class cls) {
        Intent i = new Intent(context, cls);
        startActivity(i);
    }

    /**
     * show progress; does nothing while a loader is already showing
     */
    public void showProgressBar() {
        try {
            if (progressbar == null || !progressbar.isShowing()) {
                progressbar = Progressbar.show(this);
            }
        } catch (Exception ex) {
            Log.e("showProgressBar", "Exception --- > " + ex.getMessage());
        }
    }

    public void hideProgressBar() {
        try {
            if (progressbar != null && progressbar.isShowing()) {
                progressbar.dismiss();
            }
        } catch (Exception ex) {
            Log.e("hideProgressBar", "Exception --- > " + ex.getMessage());
        }
    }
}
