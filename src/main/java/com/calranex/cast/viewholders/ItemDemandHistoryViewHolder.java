/*
 * Caches the labels and the marker view of one demand-history row for a RecyclerView. The
 * constructor finds them once, and the getters return them to whatever fills the row.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ItemDemandHistoryViewHolder extends RecyclerView.ViewHolder {
    TextView tvVariety,tvYear,tvQty,tvSeason,tvCount;
    View view;
    public ItemDemandHistoryViewHolder(View view) {
        super(view);
        tvVariety=view.findViewById(R.id.tvVariety);
        tvSeason=view.findViewById(R.id.tvSeason);
        // The count label is bound to the layout's tvDate id, so getTvcount returns the view with
        // that id.
        tvCount=view.findViewById(R.id.tvDate);
        tvYear=view.findViewById(R.id.tvYear);
        tvQty=view.findViewById(R.id.tvQty);
        // The parameter shadows the field, so this.view holds the child whose id is view, not the
        // row passed to super.
        this.view=view.findViewById(R.id.view);

    }
    public TextView getTvcount() {
        return tvCount;
    }

    public TextView getTvVariety() {
        return tvVariety;
    }

    public TextView getTvYear() {
        return tvYear;
    }

    public TextView getTvSeason() {
        return tvSeason;
    }

    public TextView getTvQty() {
        return tvQty;
    }

    public View getView() {
        return view;
    }
}
