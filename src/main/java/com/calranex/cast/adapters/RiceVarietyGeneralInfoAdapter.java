/*
 * Shows a list of rice names in a RecyclerView, one inflated row per RiceNameModel, and opens
 * RiceVarietyInfoActivity for the tapped model. The adapter keeps the list reference it was given,
 * so add, remove, removeAll and refreshList all change what getItemCount and onBindViewHolder
 * read. removeAll and remove post their change to the activity's UI thread, while add and
 * refreshList run on the caller's thread.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.activities.RiceVarietyInfoActivity;
import com.calranex.cast.models.RiceNameModel;
import com.calranex.cast.viewholders.ItemRiceVarirtyViewHolder;

import java.util.ArrayList;

public class RiceVarietyGeneralInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<RiceNameModel> arrayList;
    private Activity activity;

    public RiceVarietyGeneralInfoAdapter(ArrayList<RiceNameModel> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View itemView = LayoutInflater.from(activity).
                inflate(R.layout.item_rice_variety_list, parent, false);
        vh = new ItemRiceVarirtyViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than throwing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemRiceVarirtyViewHolder) {
            final RiceNameModel item = arrayList.get(position);

            ItemRiceVarirtyViewHolder itemRiceVarirtyViewHolder = (ItemRiceVarirtyViewHolder) holder;
            // Any exception from filling in the name is caught and ignored, so the row still gets
            // its click handler.
            try {
                itemRiceVarirtyViewHolder.getTvType().setText(item.getName());
            } catch (Exception e) {
                e.getStackTrace();
            }

            // The model is captured at bind time, so a tap opens the item that was at this
            // position when the row was last bound.
            itemRiceVarirtyViewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped model travels to the next screen under the extra key "item".
                    activity.startActivity(new Intent(activity, RiceVarietyInfoActivity.class)
                            .putExtra("item", item));
                }
            });
        }
    }

    public void add(RiceNameModel riceNameModel) {
        arrayList.add(riceNameModel);
        notifyDataSetChanged();
    }

    public RiceNameModel getItem(int position) {
        return arrayList.get(position);
    }

    public void removeAll() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check only guards clear; notifyDataSetChanged still runs, so the view
                // redraws either way.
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
                // The position is not checked when the runnable runs; one outside the list makes
                // ArrayList.remove throw on the UI thread.
                arrayList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public void refreshList(ArrayList<RiceNameModel> arrayList){
        // The new list replaces the old reference outright, so later add and remove calls change
        // this passed-in list.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }
}
