/*
 * Caches the single date-time label of one dealer stock-history row, found once so that rebinding
 * only sets its text.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ViewHolderDealerHistoryStockInfo extends RecyclerView.ViewHolder {

    TextView tvDateTime;
    public ViewHolderDealerHistoryStockInfo(View view) {
        super(view);
        tvDateTime=view.findViewById(R.id.tvDateTime);
    }

    public TextView getTvDateTime() {
        return tvDateTime;
    }
}
