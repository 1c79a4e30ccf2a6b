/*
 * Lists a dealer's stock history entries with a serial number, update date and total quantity,
 * followed by one "load more" footer row. getItemCount adds one for the footer and getItemViewType
 * gives the footer type to the last position, so binding either fills an entry row from arrayList
 * or sets up the footer. Tapping an entry opens DealerStockHistoryInfoActivity with the model as
 * the "item" extra, and tapping the footer calls the fragment's toLoadMore. loadMore, removeAll
 * and remove post their changes through the activity to the UI thread, while add, addAll and
 * refreshList apply them on the calling thread.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.activities.DealerStockHistoryInfoActivity;
import com.calranex.cast.fragments.DealerStockHistoryFragment;
import com.calranex.cast.models.DealerStockHistoryModel;
import com.calranex.cast.viewholders.ItemStockHistoryViewHolder;
import com.calranex.cast.viewholders.LoadMoreViewHolder;

import java.util.ArrayList;

public class DealerStockHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; onCreateViewHolder treats every code other than ITEM_VIEW_TYPE as the
     * footer.
     */
    public int ITEM_VIEW_TYPE = 0, LOADING_TYPE = 1;
    private Activity activity;
    private ArrayList<DealerStockHistoryModel> arrayList;
    private DealerStockHistoryFragment fragment;


    public DealerStockHistoryAdapter(ArrayList<DealerStockHistoryModel> arrayList, Activity activity, DealerStockHistoryFragment fragment) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.item_stock_history_list, parent, false);
            return new ItemStockHistoryViewHolder(view);
        } else {
            final View view = LayoutInflater.from(activity).inflate(R.layout.item_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 entries the count is 11, so position 10 is the footer; with an empty
        // list, position 0 is the footer alone.
        if (position == getItemCount() - 1)
            return LOADING_TYPE;
        else
            return ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // one extra row for the "load more" footer
        return arrayList == null ? 0 : arrayList.size() + 1;
    }

    /**
     * Appends a page and refreshes, both posted to the UI thread, so network callbacks can call it
     * directly.
     */
    public void loadMore(final ArrayList<DealerStockHistoryModel> list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrayList.addAll(list);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ItemStockHistoryViewHolder) {
            // Only positions before the footer reach this branch, so position indexes arrayList
            // directly.
            final DealerStockHistoryModel item = arrayList.get(position);
            final ItemStockHistoryViewHolder holder = (ItemStockHistoryViewHolder) viewHolder;
            // The serial number is 1-based.
            holder.getSnO().setText(String.valueOf(position + 1));
            holder.getTvDate().setText(item.getDate_update());
            // The total amount is shown with a " (Kgs)" suffix.
            holder.getTvQty().setText(item.getTotalamt() + " (Kgs)");
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model goes along as the extra, so it must be Serializable or Parcelable
                    // for this putExtra call to compile.
                    activity.startActivity(new Intent(activity, DealerStockHistoryInfoActivity.class).putExtra("item",item));
                }
            });
        }

        if (viewHolder instanceof LoadMoreViewHolder) {
            final LoadMoreViewHolder holder = (LoadMoreViewHolder) viewHolder;

            // show the footer only when the last page came back full
            if ((getItemCount() - 1) % 10 == 0) {
                // getItemCount() - 1 is the entry count: 30 entries give remainder 0 and show the
                // footer, 27 give 7 and hide it, and an empty list also shows it.
                holder.getParentView().setVisibility(View.VISIBLE);
                holder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                holder.getParentView().setVisibility(View.GONE);
                // GONE alone would still leave layout params, so zero size is set too and the
                // hidden footer takes no space.
                holder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }

            // The fragment is asked for the next page; this adapter does not fetch anything
            // itself.
            holder.getLoadMoreView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.toLoadMore();
                }
            });
        }
    }

    /**
     * Runs on the caller's thread, unlike loadMore, so it must be called from the UI thread.
     */
    public void addAll(ArrayList<DealerStockHistoryModel> list) {
        this.arrayList.addAll(list);
        notifyDataSetChanged();
    }

    public void add(DealerStockHistoryModel model) {
        arrayList.add(model);
        notifyDataSetChanged();
    }

    public DealerStockHistoryModel getItem(int position) {
        return arrayList.get(position);
    }

    /**
     * Clears the shared list object in place, so the caller's list is emptied as well.
     */
    public void removeAll() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (arrayList != null)
                    arrayList.clear();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The index is fixed when remove is called and applied later on the UI thread.
     */
    public void remove(final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrayList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the reference, so later appends go to the new list, not the old one.
     */
    public void refreshList(ArrayList<DealerStockHistoryModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

}
