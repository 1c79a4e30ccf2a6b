/*
 * Supplies RiceNameModel entries to an Android list or spinner widget, showing each rice variety's
 * name in one TextView. getRiceId maps a position to the variety's id for the caller's selection.
 * refreshList replaces the list that the count, item and view methods read.
 */
package com.calranex.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calranex.cast.models.RiceNameModel;

import java.util.ArrayList;

public class RiceNameAdapter extends ArrayAdapter<RiceNameModel> {

    final String TAG = "RiceNameAdapter";
    ArrayList<RiceNameModel> data = new ArrayList<>();
    int layoutResourceId;
    Context mContext;

    public RiceNameAdapter(Context context, int layoutResourceId, ArrayList<RiceNameModel> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RiceNameModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getNameItem(int position) {
        return data.get(position).getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A new row is inflated only when no recycled one is given.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }

            RiceNameModel item = data.get(position);

            // The row layout must hold a TextView with the id android.R.id.text1, or setText fails
            // and the catch below swallows the error.
            TextView name = convertView.findViewById(android.R.id.text1);
            name.setText(item.getName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception exl) {
            exl.printStackTrace();
        }
        return convertView;
    }

    /**
     * Returns the id from getVer_id for the given position; the position must be within the
     * current data list.
     */
    public int getRiceId(int position) {
        return data.get(position).getVer_id();
    }

    public void refreshList(ArrayList<RiceNameModel> arr) {
        // The list kept by the ArrayAdapter superclass stays the old one; only the methods here
        // that read data see the new list.
        this.data = arr;
        notifyDataSetChanged();
    }
}
