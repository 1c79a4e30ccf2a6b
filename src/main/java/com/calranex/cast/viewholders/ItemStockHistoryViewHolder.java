/*
 * Caches the serial-number, date and quantity labels of one stock-history row and a child view,
 * looked up once in the constructor and read back through getters.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ItemStockHistoryViewHolder extends RecyclerView.ViewHolder {

    TextView sno,tvDate,tvQty;
    View view;
    public ItemStockHistoryViewHolder(View view) {
        super(view);
        // The serial-number label comes back from getSnO, whose casing differs from the field name
        // sno.
        sno=view.findViewById(R.id.sno);
        tvDate=view.findViewById(R.id.tvDate);
        tvQty=view.findViewById(R.id.tvQty);
        this.view=view.findViewById(R.id.view);
    }

    public TextView getSnO() {
        return sno;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvQty() {
        return tvQty;
    }

    public View getView() {
        return view;
    }

}
