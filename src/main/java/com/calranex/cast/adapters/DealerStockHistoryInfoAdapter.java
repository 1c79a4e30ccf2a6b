/*
 * Shows the per-dealer rows of one stock history entry, one row per StockInfoModel, with the
 * dealer name and the total quantity in kilograms. Every row uses the item_dealers_stock_details
 * layout and the same holder, so there is one view type and no type bookkeeping. The list passed
 * to the constructor is read directly for the count and on each bind.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.models.StockInfoModel;
import com.calranex.cast.viewholders.ViewHolderDealersStockDetails;

import java.util.ArrayList;

public class DealerStockHistoryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<StockInfoModel> arrayList;
    private Activity activity;

    public DealerStockHistoryInfoAdapter(ArrayList<StockInfoModel> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dealers_stock_details, parent, false);
        return new ViewHolderDealersStockDetails(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        // onCreateViewHolder only creates this holder type, so this check passes for every row.
        if (viewholder instanceof ViewHolderDealersStockDetails) {
            final StockInfoModel item = arrayList.get(position);
            final ViewHolderDealersStockDetails holder = (ViewHolderDealersStockDetails) viewholder;
            holder.getTvName().setText(item.getDlrname());
            // Same " (Kgs)" suffix format as the quantity in DealerStockHistoryAdapter.
            holder.getTvQty().setText(item.getTotalamt() + " (Kgs)");
        }
    }

    /**
     * Indexes the list directly, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public StockInfoModel getItem(int position) {
        return this.arrayList.get(position);
    }
}
