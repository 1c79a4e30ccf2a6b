/*
 * Lists seed-stock entries in a RecyclerView, followed by one extra footer row that asks the
 * fragment for the next page. getItemCount adds the footer slot and getItemViewType gives it
 * LOADING_TYPE, so onCreateViewHolder and onBindViewHolder branch between an entry row and the
 * footer. Tapping an entry opens StockInfoActivity with that model. Tapping the footer's load-more
 * view calls fragment.toLoadMore, and new entries reach the list through loadMore or addAll.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.activities.StockInfoActivity;
import com.calranex.cast.fragments.SeedAvailabilityFragment;
import com.calranex.cast.models.SeedAvailabilityModel;
import com.calranex.cast.viewholders.ItemSeedAvailablityViewHolder;
import com.calranex.cast.viewholders.LoadMoreViewHolder;

import java.util.ArrayList;

public class SeedAvailabilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SeedAvailabilityModel> arrayList;
    private Activity activity;
    /**
     * These are view-type codes; onCreateViewHolder treats any value other than ITEM_VIEW_TYPE as
     * the footer.
     */
    public int ITEM_VIEW_TYPE = 0;
    public int LOADING_TYPE = 1;
    SeedAvailabilityFragment fragment;

    public SeedAvailabilityAdapter(ArrayList<SeedAvailabilityModel> arrayList, Activity activity,
                                   SeedAvailabilityFragment fragment) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        if (viewType == ITEM_VIEW_TYPE) {

            View itemView = LayoutInflater.from(activity).
                    inflate(R.layout.item_seed_availablity_list, parent, false);
            vh = new ItemSeedAvailablityViewHolder(itemView);
            return vh;
        } else {
            View itemView = LayoutInflater.from(activity).
                    inflate(R.layout.item_load_more, parent, false);
            vh = new LoadMoreViewHolder(itemView);
            return vh;

        }
    }

    /**
     * With 3 entries getItemCount is 4, so positions 0 to 2 are entries and position 3 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        // the last position holds the load-more view
        return position == getItemCount() - 1 ? LOADING_TYPE : ITEM_VIEW_TYPE;
    }

    /**
     * A null list gives 0 rows and so no footer; an empty list gives 1 row, the footer alone.
     */
    @Override
    public int getItemCount() {
        //+1 for the load-more view
        return arrayList == null ? 0 : arrayList.size() + 1;
    }

    public void loadMore(final ArrayList<SeedAvailabilityModel> items) {
        // The addition is posted to the activity's UI thread, so loadMore can be called from a
        // background callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrayList.addAll(items);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemSeedAvailablityViewHolder) {
            final SeedAvailabilityModel item = arrayList.get(position);

            ItemSeedAvailablityViewHolder itemSeedAvailablityViewHolder = (ItemSeedAvailablityViewHolder) holder;

            // The language preference picks which part of the "+"-separated category is shown: for
            // "en" the text before the first "+", otherwise the text after the last "+". With
            // "A+B" that is "A" or "B". With no "+", both branches show the whole string, because
            // lastIndexOf gives -1 and the substring starts at 0.
            if (LocaleManager.getLanguagePref(activity).equalsIgnoreCase("en")) {
                itemSeedAvailablityViewHolder.getTvName().setText(item.getCategory().split("\\+")[0]);
            } else {
                itemSeedAvailablityViewHolder.getTvName().setText(item.getCategory().substring(item.getCategory().lastIndexOf("+") + 1,
                        item.getCategory().length()));
            }
            // The variety always shows the part before the first "+", whatever the language.
            itemSeedAvailablityViewHolder.getTvVariety().setText(item.getVariety().split("\\+")[0]);
            itemSeedAvailablityViewHolder.getTvQty().setText(item.getTotalamt() + " " + "(Kgs)");
            itemSeedAvailablityViewHolder.getTvArea().setText(item.getDistrict() + ", " + item.getBlock());

            itemSeedAvailablityViewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, StockInfoActivity.class)
                            .putExtra("item", item));
                }
            });
        }

        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;

            // Subtracting the footer makes this test the entry count. 20 entries give 21 - 1 = 20,
            // and 20 % 10 is 0, so the footer shows. 13 entries give 3, so it is hidden. 0 entries
            // also give 0, so an empty list shows the footer.
            if (((getItemCount() - 1) % 10) == 0) { // show load-more only when the item count is a multiple of 10
                loadMoreViewHolder.getParentView().setVisibility(View.VISIBLE);
                loadMoreViewHolder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                loadMoreViewHolder.getParentView().setVisibility(View.GONE);
                // Besides GONE, the holder gets zero-size layout params so the hidden footer takes
                // no space. The visible branch restores MATCH_PARENT by WRAP_CONTENT because
                // RecyclerView can reuse a hidden holder.
                loadMoreViewHolder.getParentView().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }

            loadMoreViewHolder.getLoadMoreView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.toLoadMore();
                }
            });

        }

    }

    /**
     * Unlike loadMore, addAll and add call notifyDataSetChanged directly, so they must be called
     * on the UI thread.
     */
    public void addAll(ArrayList<SeedAvailabilityModel> seedAvailabilityModels) {
        arrayList.addAll(seedAvailabilityModels);
        notifyDataSetChanged();
    }


    public void add(SeedAvailabilityModel seedAvailabilityModel) {
        arrayList.add(seedAvailabilityModel);
        notifyDataSetChanged();
    }

    public SeedAvailabilityModel getItem(int position) {
        return arrayList.get(position);
    }

    /**
     * This is posted to the UI thread; a null list stays null, so getItemCount stays 0 and no
     * footer appears.
     */
    public void removeAll() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (arrayList != null) {
                    arrayList.clear();
                }
                notifyDataSetChanged();
            }
        });
    }


    public void remove(final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Positions count entries only; passing the footer position, which equals the
                // entry count, makes ArrayList.remove throw.
                arrayList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public void refreshList(ArrayList<SeedAvailabilityModel> arrayList) {
        // Swapping the list also changes the footer's position and its visibility test on the next
        // bind.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }


}
