/*
 * Reuses the dealer stock row layout and holder, but fills them from DealersModel: the rice name
 * before its first "+" and the item value in kilograms. The list is read-only, with no click
 * handling.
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

public class StockDealerInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<DealersModel> arrayList;
    private Activity activity;

    public StockDealerInfoListAdapter(ArrayList<DealersModel> dealersModels, Activity activity) {
        this.arrayList = dealersModels;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View itemView = LayoutInflater.from(activity).
                inflate(R.layout.item_dealers_stock_details, parent, false);
        vh = new ViewHolderDealersStockDetails(itemView);
        return vh;

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderDealersStockDetails) {
            DealersModel item = arrayList.get(position);

            ViewHolderDealersStockDetails viewHolderDealersStockDetails = (ViewHolderDealersStockDetails) holder;
            // Splitting on the escaped "+" keeps only the first part, so "X+Y" shows "X"; a name
            // without "+" shows whole.
            viewHolderDealersStockDetails.getTvName().setText(item.getRicename().split("\\+")[0]);
            viewHolderDealersStockDetails.getTvQty().setText(item.getItemval() + " " + "(Kgs)");

        }

    }


    /**
     * There is no bounds check, so a position out of range throws IndexOutOfBoundsException.
     */
    public DealersModel getItem(int position) {
        return arrayList.get(position);
    }

}
