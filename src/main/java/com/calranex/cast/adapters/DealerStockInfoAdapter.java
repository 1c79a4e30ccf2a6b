/*
 * Shows a dealer's stock screen as a RecyclerView of mixed rows: a header built from a
 * DealersModel and rows that each hold a nested list of stock entries. The caller fills it only
 * through add(item, type), which stores each item's view type in a second list kept in step with
 * the item list, so getItemViewType can read the type by position. onCreateViewHolder picks a
 * layout and holder from that type, and onBindViewHolder then casts the item according to the
 * holder class it gets back.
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
import com.calranex.cast.models.DealersModel;
import com.calranex.cast.viewholders.ViewHolderDealerStockDetailsList_Bottom;
import com.calranex.cast.viewholders.ViewHolderDealerDetailsStockInfo_Header;

import java.util.ArrayList;

public class DealerStockInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    private ArrayList<Object> arrayList;
    /**
     * Parallel to arrayList: index i holds the view type of item i, so both lists must grow
     * together through add.
     */
    private ArrayList<Integer> arrayListViewTypes;


    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_TYPE = 1;

    /**
     * The list is kept as passed. It should start empty, because view types are recorded only in
     * add and a position with no recorded type cannot be looked up.
     */
    public DealerStockInfoAdapter(ArrayList<Object> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.activity = activity;
        arrayListViewTypes = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = LayoutInflater.from(activity).inflate(R.layout.dealer_stock_header_list, parent, false);
                return new ViewHolderDealerDetailsStockInfo_Header(v);
            case VIEW_TYPE_TYPE:
                v = LayoutInflater.from(activity).inflate(R.layout.dealer_stock_info_bottom_list, parent, false);
                return new ViewHolderDealerStockDetailsList_Bottom(v);
            default:
                // Unknown types use another layout but the same bottom holder, so onBindViewHolder
                // will still cast their item to an ArrayList.
                v = LayoutInflater.from(activity).inflate(R.layout.dealer_stock_view, parent, false);
                return new ViewHolderDealerStockDetailsList_Bottom(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderDealerDetailsStockInfo_Header) {
            ViewHolderDealerDetailsStockInfo_Header headerViewHolder = (ViewHolderDealerDetailsStockInfo_Header) holder;
            // Only items added with VIEW_TYPE_HEADER reach this branch, and they must be
            // DealersModel instances or the cast throws.
            DealersModel model = (DealersModel) arrayList.get(position);
            headerViewHolder.getDealer_name().setText(model.getName());
            headerViewHolder.getTtl_qty().setText("Total Qty: " + model.getTotalamt() + " (Kgs)");
            headerViewHolder.getFirm_name().setText("Firm Name: " + model.getFirmname());
            headerViewHolder.getLocation().setText("Location: " + model.getVillage() + "," + model.getDistrict()
                    + "," + model.getBlock() + "," + model.getGp_name());
        } else if (holder instanceof ViewHolderDealerStockDetailsList_Bottom) {
            ViewHolderDealerStockDetailsList_Bottom holder2 = (ViewHolderDealerStockDetailsList_Bottom) holder;
            // Raw cast: the item for a bottom row must be an ArrayList, whose elements are handed
            // unchecked to the nested adapter.
            ArrayList stocklists = (ArrayList) arrayList.get(position);
            // A new nested adapter and layout manager are built on every bind, so a recycled
            // holder always shows the list for its current position.
            final StockDealerInfoListAdapter stockListAdapterNew = new StockDealerInfoListAdapter(stocklists, activity);
            holder2.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            holder2.getRecyclerView().setAdapter(stockListAdapterNew);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return arrayListViewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return (arrayList == null) ? 0 : arrayList.size();
    }

    /**
     * The type is appended before the item, so both lists hold the same number of entries when the
     * full refresh runs.
     */
    public void add(Object item, int type) {
        this.arrayListViewTypes.add(type);
        this.arrayList.add(item);
        notifyDataSetChanged();
    }
}
