/*
 * Caches the title, image and clickable container of one menu row for a RecyclerView. The getters
 * return these cached views, so the code binding a row can set the text and image and attach a
 * click listener.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderMenu extends RecyclerView.ViewHolder {

    /**
     * Looks up the title, image and clickable menu view once.
     */
    public ViewHolderMenu(View view) {
        super(view);

        menuTitle = view.findViewById(R.id.menuTitle);
        menuImage = view.findViewById(R.id.menuImage);
        menuView = view.findViewById(R.id.menuView);
    }

    public View getMenuView() {
        return menuView;
    }

    /**
     * The fields are declared after the constructor, which is legal in Java: they start as null
     * and are assigned when the constructor body runs.
     */
    View menuView;
    public TextView getMenuTitle() {
        return menuTitle;
    }

    public ImageView getMenuImage() {
        return menuImage;
    }

    TextView menuTitle;
    ImageView menuImage;
}
