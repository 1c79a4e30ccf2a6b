/*
 * Caches the variety, name, quantity and area labels of one seed-availability row, plus a child
 * view. The constructor finds each one once, and the getters return the cached references whenever
 * the row is rebound.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class ItemSeedAvailablityViewHolder extends RecyclerView.ViewHolder {
    TextView tvVariety,tvName,tvQty,tvArea;
    View view;
    public ItemSeedAvailablityViewHolder(View view) {
        super(view);
        tvVariety=view.findViewById(R.id.tvVariety);
        tvName=view.findViewById(R.id.tvName);
        tvQty=view.findViewById(R.id.tvQty);
        tvArea=view.findViewById(R.id.tvArea);
        // The row parameter shadows the field here, so this.view is the inner child with id view
        // rather than the whole row.
        this.view=view.findViewById(R.id.view);
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvVariety() {
        return tvVariety;
    }

    public TextView getTvQty() {
        return tvQty;
    }

    public TextView getTvArea() {
        return tvArea;
    }

    public View getView() {
        return view;
    }

}
