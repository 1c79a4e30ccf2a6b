/*
 * Supplies DistrictModel entries to an Android list or spinner widget, showing each district's
 * name in one TextView and exposing the district's id by position. The list passed in is shared
 * with ArrayAdapter, and the count, item and view methods here all read it directly. getView
 * inflates the given layout only when no recycled view is supplied, and any exception while
 * binding is printed and the view returned as is.
 */
package com.calranex.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calranex.cast.models.DistrictModel;

import java.util.ArrayList;

public class DistrictAdapter extends ArrayAdapter<DistrictModel> {

    final String TAG = "DistrictAdapter";
    ArrayList<DistrictModel> data = new ArrayList<>();
    int layoutResourceId;
    Context mContext;

    public DistrictAdapter(Context context, int layoutResourceId, ArrayList<DistrictModel> data) {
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
    public DistrictModel getItem(int position) {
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
            if (convertView == null) {
                // A recycled convertView is reused as it is; inflation only happens for a new row.
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }

            DistrictModel item = data.get(position);

            // The supplied layout must contain a TextView with the id android.R.id.text1, or name
            // is null and the catch below swallows the failure.
            TextView name = convertView.findViewById(android.R.id.text1);
            name.setText(item.getName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception exl) {
            exl.printStackTrace();
        }
        // If inflation failed, this can return null.
        return convertView;
    }

    /**
     * Lets callers map a selected position back to the district's id.
     */
    public Integer getDistrictId(int position) {
        return data.get(position).getDesct_id();
    }
}
