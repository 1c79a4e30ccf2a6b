/*
 * Shows stock as a mix of header rows and list rows. A header row binds a SeedAvailabilityModel's
 * category, variety and total. A list row holds a nested RecyclerView, fed by a
 * StockDealerInfoAdapter over an ArrayList<StockInfoModel>. Items go in through add, which stores
 * each object's view type in a parallel list that getItemViewType reads. The view type chosen at
 * add time decides which holder is created, and so how the object at that position is cast when
 * bound.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.models.StockInfoModel;
import com.calranex.cast.models.SeedAvailabilityModel;
import com.calranex.cast.viewholders.ViewHolderStockDetailsList;
import com.calranex.cast.viewholders.ViewHolderStockInfoDetailsHeader;

import java.util.ArrayList;

public class StockInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows expect a SeedAvailabilityModel at their position.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    /**
     * List rows expect an ArrayList<StockInfoModel> at their position.
     */
    public static final int VIEW_TYPE_TYPE = 1;

    private ArrayList<Object> arrayList;
    private Activity activity;
    private Context context;
    /**
     * Entry i is the view type of item i. Only add fills it, so positions line up only when the
     * list given to the constructor starts empty.
     */
    private ArrayList<Integer> arrayListViewTypes;
    public StockInfoAdapter(ArrayList<Object> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.activity = activity;
        arrayListViewTypes = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView, v;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_stock_info_details, parent, false);
                return new ViewHolderStockInfoDetailsHeader(itemView);
            case VIEW_TYPE_TYPE:
                v = LayoutInflater.from(activity).inflate(R.layout.item_dealers_stock_list, parent, false);
                return new ViewHolderStockDetailsList(v);
            // Any view type other than the two constants falls back to the list layout and holder.
            default:
                v = LayoutInflater.from(activity).inflate(R.layout.item_dealers_stock_list, parent, false);
                return new ViewHolderStockDetailsList(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding, such as a ClassCastException when the object does not match
        // the recorded type, is caught. That row is then left partly or wholly unbound.
        try {
            if (holder instanceof ViewHolderStockInfoDetailsHeader) {
               final ViewHolderStockInfoDetailsHeader viewHolder = (ViewHolderStockInfoDetailsHeader) holder;
                SeedAvailabilityModel seedAvailabilityModel = (SeedAvailabilityModel) arrayList.get(position);
                // Category holds two labels joined by "+". With "A+B", "en" shows "A" and any
                // other language shows "B". With no "+", both show the whole category.
                if (LocaleManager.getLanguagePref(activity).equalsIgnoreCase("en")) {
                    viewHolder.getTvCategory().setText(seedAvailabilityModel.getCategory().split("\\+")[0]);
                } else {
                    viewHolder.getTvCategory().setText(seedAvailabilityModel.getCategory().substring(seedAvailabilityModel.getCategory().lastIndexOf("+")+1,seedAvailabilityModel.getCategory().length()));
                }
                // Variety always shows only the part before the first "+", whatever the language.
                viewHolder.getTvVariety().setText(seedAvailabilityModel.getVariety().split("\\+")[0]);
                // A totalamt of 250 shows as "Total Qty: 250 (Kgs)".
                viewHolder.getTvTotalQty().setText("Total Qty: "+seedAvailabilityModel.getTotalamt()+" (Kgs)");
            } else if(holder instanceof ViewHolderStockDetailsList){
                ViewHolderStockDetailsList viewHolderStockDetailsList = (ViewHolderStockDetailsList) holder;
                // A list position must hold an ArrayList<StockInfoModel>. The cast is unchecked, so
                // a wrong element type only fails later, inside the nested adapter.
                ArrayList<StockInfoModel> arrayListDetails = (ArrayList<StockInfoModel>) arrayList.get(position);
                // A new nested adapter and layout manager are built on every bind, so a recycled
                // holder replaces the previous row's nested list entirely.
                StockDealerInfoAdapter stockDealerInfoAdapter = new StockDealerInfoAdapter(arrayListDetails, activity);
                viewHolderStockDetailsList.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                viewHolderStockDetailsList.getRecyclerView().setAdapter(stockDealerInfoAdapter);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IndexOutOfBoundsException for any position that has no recorded type.
        return arrayListViewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        if (arrayList == null) return 0;
        return arrayList.size();
    }

    /**
     * The type is recorded before the object is appended, so both lists grow together.
     * notifyDataSetChanged then rebinds every row, not just the new one.
     */
    public void add(Object object, int viewType) {
        arrayListViewTypes.add(viewType);
        arrayList.add(object);
        notifyDataSetChanged();
    }
}
