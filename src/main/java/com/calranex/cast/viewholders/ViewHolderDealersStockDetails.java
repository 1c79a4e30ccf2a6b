/*
 * Caches the name, quantity and two further labels of one dealer stock-details row. The
 * constructor finds them once, and the getters return them whenever the row is rebound.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderDealersStockDetails extends RecyclerView.ViewHolder {
    TextView tvName, tvQty,tvOssc,tv_private;

    public ViewHolderDealersStockDetails(View view) {
        super(view);
        this.tvName = view.findViewById(R.id.tvName);
        this.tvQty = view.findViewById(R.id.tvQty);
        // The private label's id and field use an underscore, tv_private, unlike the other
        // camel-case ids.
        tv_private=view.findViewById(R.id.tv_private);
        tvOssc=view.findViewById(R.id.tvOssc);
    }

    public TextView getTvOssc() {
        return tvOssc;
    }

    public TextView getTv_private() {
        return tv_private;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvQty() {
        return tvQty;
    }
}
