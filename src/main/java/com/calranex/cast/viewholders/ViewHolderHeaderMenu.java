/*
 * Caches the user-name label of a menu header row, found once so that binding only sets its text.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderHeaderMenu extends RecyclerView.ViewHolder {
    TextView userName;
    public ViewHolderHeaderMenu(View view) {
        super(view);
        userName=view.findViewById(R.id.userName);
    }

    public TextView getUserName() {
        return userName;
    }
}
