/*
 * Lists dealer demand history rows in a RecyclerView, followed by one "load more" footer row.
 * getItemCount reports the list size plus one, and getItemViewType marks that last position as the
 * footer, so onCreateViewHolder and onBindViewHolder choose the layout and the binding by that
 * type. Tapping a row opens DealerDemandInfoActivity with the model as the "item" extra, and
 * tapping the footer calls the fragment's toLoadMore. loadMore, removeAll and remove post their
 * changes through the activity to the UI thread, while add, addAll and refreshList change the list
 * on the calling thread.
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
import com.calranex.cast.activities.DealerDemandInfoActivity;
import com.calranex.cast.fragments.DealerDemandHistoryFragment;
import com.calranex.cast.models.DealerDemandHistoryModel;
import com.calranex.cast.viewholders.ItemDemandHistoryViewHolder;
import com.calranex.cast.viewholders.LoadMoreViewHolder;

import java.util.ArrayList;

public class DealerDemandHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; any code other than ITEM_VIEW_TYPE gets the footer layout in
     * onCreateViewHolder.
     */
    public int ITEM_VIEW_TYPE = 0, LOADING_TYPE = 1;
    private Activity activity;
    private ArrayList<DealerDemandHistoryModel> arrayList;
    DealerDemandHistoryFragment fragment;


    public DealerDemandHistoryAdapter(ArrayList<DealerDemandHistoryModel> arrayList, Activity activity, DealerDemandHistoryFragment fragment) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.item_demand_history_list, parent, false);
            return new ItemDemandHistoryViewHolder(view);
        } else {
            final View view = LayoutInflater.from(activity).inflate(R.layout.item_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 rows the count is 4, so position 3 is the footer and positions 0 to 2
        // are rows; with an empty list, position 0 is the footer alone.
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
     * Rows are appended, not replaced; the change and its notification are posted to the UI
     * thread so this can be called from a network callback.
     */
    public void loadMore(final ArrayList<DealerDemandHistoryModel> list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrayList.addAll(list);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {


        if (viewholder instanceof ItemDemandHistoryViewHolder) {
            // Only positions before the footer reach this branch, so position indexes arrayList
            // directly.
            final DealerDemandHistoryModel item = arrayList.get(position);
            final ItemDemandHistoryViewHolder holder = (ItemDemandHistoryViewHolder) viewholder;
            // Shows the text before the first "+" in the rice name; a name without "+" shows whole.
            holder.getTvVariety().setText(item.getRicename().split("\\+")[0]);

            try {
                // The serial number is 1-based, so position 0 shows "1".
                holder.getTvcount().setText(String.valueOf(position + 1));

            } catch (Exception e) {
                e.getStackTrace();
            }

            try {
                // Season code 0 shows "Kharif", and any other value shows "Rabi".
                holder.getTvSeason().setText(item.getSeason() == 0 ? "Kharif" : "Rabi");
            } catch (Exception e) {
                e.getStackTrace();
            }


            holder.getTvYear().setText(item.getYear());
            holder.getTvQty().setText(item.getQtys() + " Kgs");
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model goes along as the extra, so it must be Serializable or Parcelable
                    // for this putExtra call to compile.
                    activity.startActivity(new Intent(activity, DealerDemandInfoActivity.class).putExtra("item", item));
                }
            });
        }

        if (viewholder instanceof LoadMoreViewHolder) {
            final LoadMoreViewHolder holder = (LoadMoreViewHolder) viewholder;

            // show the footer only when the last page came back full
            if ((getItemCount() - 1) % 10 == 0) {
                // getItemCount() - 1 is the row count: 20 rows give remainder 0 and show the
                // footer, 13 rows give 3 and hide it, and an empty list also gives 0 and shows it.
                holder.getParentView().setVisibility(View.VISIBLE);
                holder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                holder.getParentView().setVisibility(View.GONE);
                // Zero-size layout params along with GONE keep the hidden footer from taking any
                // space in the list.
                holder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }

            // The listener is set on every bind, even while the footer is hidden.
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
    public void add(DealerDemandHistoryModel model) {
        arrayList.add(model);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<DealerDemandHistoryModel> list) {
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    public DealerDemandHistoryModel getItem(int position) {
        return arrayList.get(position);
    }

    /**
     * Clears the list in place, so the list object passed to the constructor or to refreshList is
     * emptied too.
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
     * The index is captured when remove is called and used when the posted runnable runs.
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
     * Swaps the reference, so later add, addAll and loadMore calls append to the new list.
     */
    public void refreshList(ArrayList<DealerDemandHistoryModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

}
