/*
 * Caches the editable fields of one dealer-stock entry row. These are the title, name, quantity
 * and two further text inputs, plus an image used as the remove control. The constructor looks
 * each one up once, and the getters return the same EditText and ImageView objects, so text typed
 * into a recycled row stays on those views until it is rebound.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calranex.cast.R;

public class ViewHolderDealerStockHeader extends RecyclerView.ViewHolder {

    /**
     * These are EditText inputs rather than display-only labels, so the code reading the row can
     * take the user's entries from them.
     */
    EditText tvTitle,tvName,tvQty,tvOssc,tvPrivate;
    ImageView btnRemove;

    public ViewHolderDealerStockHeader(View view) {
        super(view);
        tvTitle=view.findViewById(R.id.tvTitle);
        tvName=view.findViewById(R.id.tvName);
        tvQty=view.findViewById(R.id.tvQty);
        tvOssc=view.findViewById(R.id.tvOssc);
        tvPrivate=view.findViewById(R.id.tvPrivate);
        // An ImageView acts as the remove button, so a click listener has to be set on it through
        // getBtnRemove.
        btnRemove=view.findViewById(R.id.btnRemove);
    }

    public EditText getTvTitle() {
        return tvTitle;
    }

    public EditText getTvName() {
        return tvName;
    }

    public EditText getTvQty() {
        return tvQty;
    }

    public EditText getTvOssc() {
        return tvOssc;
    }

    public EditText getTvPrivate() {
        return tvPrivate;
    }

    public ImageView getBtnRemove() {
        return btnRemove;
    }
}
