/*
 * Shows one stock history entry as a mixed list of header rows, bound from a
 * DealerStockHistoryModel, and detail rows that each host a nested RecyclerView fed by a
 * StockDealerHistoryAdapter. Callers add each row with add(object, viewType), which records the
 * type at the same index in a parallel list, and getItemViewType reads it from there. The type
 * picks the holder, and the holder picks how the row object is cast. A VIEW_TYPE_HEADER row must
 * therefore hold a DealerStockHistoryModel, and a row of any other type must hold an ArrayList.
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
import com.calranex.cast.models.DealerStockHistoryModel;
import com.calranex.cast.viewholders.ViewHolderDealerHistoryStockInfo;
import com.calranex.cast.viewholders.ViewHolderStockDetailsList;

import java.util.ArrayList;

public class DealerHistoryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes for callers to pass to add; a code that is neither gets the detail layout.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_TYPE = 1;
    private ArrayList<Object> arrayList;
    /**
     * Index i holds the type of row i in arrayList, so every row has to go through add or
     * getItemViewType has no entry for it.
     */
    private ArrayList<Integer> arrayListViewTypes;
    private Activity activity;
    private Context context;


    public DealerHistoryInfoAdapter(ArrayList<Object> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.activity = activity;
        arrayListViewTypes = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_dealer_stock_history_info, parent, false);
                return new ViewHolderDealerHistoryStockInfo(view);
            }
            case VIEW_TYPE_TYPE: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_stockdealers, parent, false);
                return new ViewHolderStockDetailsList(view);
            }
            default: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_stockdealers, parent, false);
                return new ViewHolderStockDetailsList(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderDealerHistoryStockInfo) {
            final ViewHolderDealerHistoryStockInfo headerHolder = (ViewHolderDealerHistoryStockInfo) holder;
            // The cast matches the header type given to add, and item_dealer_stock_history_info
            // must supply the date/time TextView.
            DealerStockHistoryModel item = (DealerStockHistoryModel) arrayList.get(position);
            headerHolder.getTvDateTime().setText("Date and Time: " + item.getDate_fts());
        } else if (holder instanceof ViewHolderStockDetailsList) {
            final ViewHolderStockDetailsList viewHolderStockDetailsList = (ViewHolderStockDetailsList) holder;
            // The row object is handed to the nested adapter as a raw ArrayList of that adapter's
            // item type.
            ArrayList stockInfoArrayList = (ArrayList) arrayList.get(position);
            // A new inner adapter and layout manager are built on every bind, so a recycled holder
            // always shows the current row's list.
            StockDealerHistoryAdapter adapter = new StockDealerHistoryAdapter(stockInfoArrayList, activity);
            viewHolderStockDetailsList.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            viewHolderStockDetailsList.getRecyclerView().setAdapter(adapter);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return arrayListViewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * The type is recorded before the row, and the whole list is refreshed rather than a single
     * insert.
     */
    public void add(Object object, int viewType) {
        arrayListViewTypes.add(viewType);
        arrayList.add(object);
        notifyDataSetChanged();
    }
}
