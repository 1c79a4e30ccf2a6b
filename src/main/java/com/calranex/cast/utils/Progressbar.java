/*
 * A full-screen loading dialog built from the progress_hud layout. Callers get it from a show
 * method and must dismiss it themselves, since it cannot be cancelled.
 */
package com.calranex.cast.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calranex.cast.R;

/**
 * A class name "Progressbar" work as a loader in app. App use this to show loading screen in app
 */
public class Progressbar extends Dialog {

    public Progressbar(Context context) {
        super(context);
    }

    public Progressbar(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Leaves tvMessage with whatever text the layout gives it.
     */
    public static Progressbar show(Context context) {
        Progressbar dialog = new Progressbar(context, R.style.Theme_MyprogressDialog);


        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        // A back press or a tap outside does not close it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dims the screen behind the dialog at 20 percent; 0 would leave it undimmed and 1 fully
        // black.
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.show();
        return dialog;
    }

    public static Progressbar show(Context context, String Messages) {
        Progressbar dialog = new Progressbar(context, R.style.Theme_MyprogressDialog);
        dialog.setTitle("");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated here rather than set by id, so the view is in hand for finding tvMessage.
        View view = layoutInflater.inflate(R.layout.progress_hud, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // If progress_hud has no view with this id, the next line throws NullPointerException.
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(Messages);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.show();
        return dialog;
    }

    /**
     * Adds nothing beyond the Dialog behaviour.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
