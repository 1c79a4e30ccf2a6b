/*
 * Binds a list of DealersModel rows to RecyclerView items that use the dealer stock-info layout,
 * with one ViewHolderDealersStockDetails per row. The adapter keeps the caller's list by
 * reference, so changes the caller makes to it appear only after the RecyclerView is told to
 * rebind.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.models.DealersModel;
import com.calranex.cast.viewholders.ViewHolderDealersStockDetails;

import java.util.ArrayList;

public class StockDealerHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<DealersModel> arrayList;
    private Activity activity;

    public StockDealerHistoryAdapter(ArrayList<DealersModel> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_dealer_stockinfo_details, parent, false);
        return new ViewHolderDealersStockDetails(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read from it.
        if (arrayList == null) return 0;
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderDealersStockDetails) {
            final ViewHolderDealersStockDetails viewHolder = (ViewHolderDealersStockDetails) holder;
            DealersModel dealersModel = arrayList.get(position);
            // Shows the rice name up to the first "+"; a name with no "+" shows whole.
            viewHolder.getTvName().setText(dealersModel.getRicename().split("\\+")[0]);
            // The quantity gets a fixed " (Kgs)" suffix by string concatenation, so an itemval of
            // 50 shows "50 (Kgs)" and a null one shows "null (Kgs)".
            viewHolder.getTvQty().setText(dealersModel.getItemval()+" (Kgs)");
            viewHolder.getTvOssc().setText(dealersModel.getOssc());
            viewHolder.getTv_private().setText(dealersModel.getPrivate_string());
        }
    }

    /**
     * Reads straight from the backing list, so a position outside 0..size-1 throws as
     * ArrayList.get does.
     */
    public DealersModel getItem(int position) {
        return arrayList.get(position);
    }
}
