/*
 * Caches the dealer name, total quantity, firm name and location labels of a dealer-details header
 * row. The constructor finds them once, and the getters above it return them for filling.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderDealerDetailsStockInfo_Header extends RecyclerView.ViewHolder {
    TextView dealer_name, ttl_qty, firm_name, location;

    public TextView getDealer_name() {
        return dealer_name;
    }

    public TextView getTtl_qty() {
        return ttl_qty;
    }

    public TextView getFirm_name() {
        return firm_name;
    }

    public TextView getLocation() {
        return location;
    }

    public ViewHolderDealerDetailsStockInfo_Header(View view) {
        super(view);

        // The ids use underscores, matching the field and getter names of this header.
        dealer_name = view.findViewById(R.id.dealer_name);
        ttl_qty = view.findViewById(R.id.ttl_qty);
        firm_name = view.findViewById(R.id.firm_name);
        location = view.findViewById(R.id.location);
    }
}
