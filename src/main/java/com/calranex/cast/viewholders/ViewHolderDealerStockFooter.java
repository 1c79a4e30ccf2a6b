/*
 * Caches the add-field button of a dealer-stock footer row, so that a click listener can be
 * attached through its getter.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.calranex.cast.R;

public class ViewHolderDealerStockFooter extends RecyclerView.ViewHolder {

    Button btnAddField;

    public ViewHolderDealerStockFooter(View view) {
        super(view);
        btnAddField = view.findViewById(R.id.btnAddField);
    }

    public Button getBtnAddField() {
        return btnAddField;
    }
}
