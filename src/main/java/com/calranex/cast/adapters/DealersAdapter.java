/*
 * Lists dealers in a RecyclerView with one extra footer row that asks the owning
 * ViewDealersFragment for more data. getItemCount adds the footer, getItemViewType gives the last
 * position the loading type, and onBindViewHolder fills dealer rows or sets the footer's
 * visibility and click handler. Dealer rows open DealerStockInfoActivity with the model, or hand
 * it to the fragment to place a call. Some mutators post their change to the UI thread and others
 * apply it at once; each ends with a full notifyDataSetChanged.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.activities.DealerStockInfoActivity;
import com.calranex.cast.fragments.ViewDealersFragment;
import com.calranex.cast.models.DealersModel;
import com.calranex.cast.viewholders.ItemDealersViewHolder;
import com.calranex.cast.viewholders.LoadMoreViewHolder;

import java.util.ArrayList;

public class DealersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, non-final row-type codes; onCreateViewHolder and getItemViewType both compare
     * against them, so they must differ.
     */
    public int ITEM_VIEW_TYPE = 0;
    public int LOADING_TYPE = 1;
    private ArrayList<DealersModel> arrayList;
    /**
     * Chooses which fragment method the footer calls: "search" (any case) calls toLoadMore,
     * anything else calls toLoadMorefilter.
     */
    String status_Search = "";
    ViewDealersFragment fragment;
    private Activity activity;


    public DealersAdapter(ArrayList<DealersModel> arrayList, Activity activity, ViewDealersFragment fragment, String status_Search) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.fragment = fragment;
        this.status_Search = status_Search;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_dealers, parent, false);
            return new ItemDealersViewHolder(v);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_load_more, parent, false);
            return new LoadMoreViewHolder(v);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 5 dealers the count is 6, so positions 0 to 4
        // are dealers and 5 is the footer; an empty list still yields the footer alone at position
        // 0.
        return position != getItemCount() - 1 ? ITEM_VIEW_TYPE : LOADING_TYPE;
    }


    @Override
    public int getItemCount() {
        //One extra row for the load-more footer
        return (arrayList == null) ? 0 : arrayList.size() + 1;
    }

    /**
     * The change and its refresh are both posted to the UI thread.
     */
    public void loadMore(final ArrayList<DealersModel> models) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrayList.addAll(models);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemDealersViewHolder) {
            // Safe to index here because item rows stop one before the footer, so position is
            // always below arrayList.size().
            final DealersModel dealersModel = arrayList.get(position);
            ItemDealersViewHolder dealersViewholder = (ItemDealersViewHolder) holder;
            dealersViewholder.getTvName().setText(dealersModel.getName());
            dealersViewholder.getTvFirmName().setText(dealersModel.getFirmname());
            dealersViewholder.getTvLicenceNo().setText(dealersModel.getLicence());

            dealersViewholder.getBtnViewStock().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The whole model travels as the "item" extra, so DealersModel must be
                        // Serializable or Parcelable for this putExtra overload.
                        activity.startActivity(new Intent(activity, DealerStockInfoActivity.class).putExtra("item", dealersModel));

                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            });
            dealersViewholder.getBtnCall().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The fragment decides how to act on the call button for this dealer.
                    fragment.callIntent(dealersModel);
                }
            });

        }

        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder viewHolder = (LoadMoreViewHolder) holder;
            // getItemCount() - 1 is the dealer count, and the footer shows only when it is a
            // multiple of 10. For example, 20 dealers show it and 23 hide it; 0 dealers also shows
            // it, since 0 % 10 is 0.
            if ((getItemCount() - 1) % 10 == 0) {
                //Show the load-more row
                viewHolder.getParentView().setVisibility(View.VISIBLE);
                // Layout params are reset on both paths because recycled footers may carry the
                // zero size from an earlier hidden bind.
                viewHolder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                //Hide the load-more row
                viewHolder.getParentView().setVisibility(View.GONE);
                //Collapse it to zero size
                viewHolder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(0, 0));

            }
            viewHolder.getLoadMoreView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status_Search.equalsIgnoreCase("search")) {

                        fragment.toLoadMore();
                    } else {
                        fragment.toLoadMorefilter();

                    }
                }
            });
        }
    }

    /**
     * Unlike loadMore, this changes the list on the caller's thread, so call it from the UI
     * thread.
     */
    public void add(DealersModel item) {
        arrayList.add(item);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<DealersModel> items) {
        this.arrayList.addAll(items);
        notifyDataSetChanged();
    }

    public DealersModel getItem(int position) {
        return arrayList.get(position);
    }

    /**
     * The null check covers a list cleared before any data was set; the refresh runs either way.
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

    public void remove(final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes by index, not by object, because position is an int; the index counts
                // dealers only, not the footer.
                arrayList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public void refreshList(ArrayList<DealersModel> arr) {
        // Swaps in the caller's list itself, so later add/loadMore calls change that list too.
        this.arrayList = arr;
        notifyDataSetChanged();
    }

}
