/*
 * Caches the type label and a child view of one rice-variety row, so that the code filling a
 * recycled row reuses them without looking them up again.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ItemRiceVarirtyViewHolder extends RecyclerView.ViewHolder {
    TextView tvType;
    View view;
    public ItemRiceVarirtyViewHolder(View v) {
        super(v);
        tvType=v.findViewById(R.id.tvType);
        // The field gets the child with id view, not the row itself that was passed to super.
        this.view=v.findViewById(R.id.view);
    }

    public TextView getTvType() {
        return tvType;
    }

    public View getView() {
        return view;
    }
}
