/*
 * Caches the name, total quantity, firm name and location labels of a stock-details header row.
 * The constructor finds them once, and the getters return them for filling.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderStockDetailsHeader extends RecyclerView.ViewHolder {

    TextView tvName,tvTotalQty,tvFirmName,tvLocation;

    public ViewHolderStockDetailsHeader(View view) {
        super(view);
        // Unlike the similar dealer-info header, this one uses the tvName id for the name label,
        // not a dealer-specific id.
        tvName=view.findViewById(R.id.tvName);
        tvTotalQty=view.findViewById(R.id.tvTotalQty);
        tvFirmName=view.findViewById(R.id.tvFirmName);
        tvLocation=view.findViewById(R.id.tvLocation);

    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvTotalQty() {
        return tvTotalQty;
    }

    public TextView getTvFirmName() {
        return tvFirmName;
    }

    public TextView getTvLocation() {
        return tvLocation;
    }
}
