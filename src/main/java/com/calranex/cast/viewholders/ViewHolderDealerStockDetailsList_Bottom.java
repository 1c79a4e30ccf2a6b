package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calranex.cast.R;

public class ViewHolderDealerStockDetailsList_Bottom extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    /**
     * Holds only the nested list; its adapter and layout manager are set by whoever binds it.
     */
    public ViewHolderDealerStockDetailsList_Bottom(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
