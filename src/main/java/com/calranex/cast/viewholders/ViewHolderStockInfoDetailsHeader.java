/*
 * Caches the variety, total quantity and category labels of a stock-info details header. The
 * constructor finds them once, and the getters return them when the header is bound.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderStockInfoDetailsHeader extends RecyclerView.ViewHolder {
    TextView tvVariety,tvTotalQty,tvCategory;
    public ViewHolderStockInfoDetailsHeader(View view) {
        super(view);
        tvVariety=view.findViewById(R.id.tvVariety);
        tvTotalQty=view.findViewById(R.id.tvTotalQty);
        tvCategory=view.findViewById(R.id.tvCategory);

    }

    public TextView getTvVariety() {
        return tvVariety;
    }

    public TextView getTvTotalQty() {
        return tvTotalQty;
    }

    public TextView getTvCategory() {
        return tvCategory;
    }
}
