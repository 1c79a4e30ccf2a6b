/*
 * Wraps a divider item for a RecyclerView, keeping the inflated view itself without looking up any
 * children.
 */
package com.calranex.cast.viewholders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolderDivider extends RecyclerView.ViewHolder {

    private static String TAG = ViewHolderDivider.class.getSimpleName();
    private Activity activity;
    View view;

    public ViewHolderDivider(View view) {
        super(view);
        // The whole item view is stored, since this row has no child views to find.
        this.view = view;
    }
}
