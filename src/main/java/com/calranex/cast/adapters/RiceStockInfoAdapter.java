/*
 * Lists rice varieties by name through an ArrayAdapter, reading each row from its own data list.
 * Callers can ask for the name or variety id at a position, and can swap in a new list with
 * refreshList.
 */
package com.calranex.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calranex.cast.models.RiceStockModel;

import java.util.ArrayList;

public class RiceStockInfoAdapter extends ArrayAdapter<RiceStockModel> {
    final String TAG = "RiceNameAdapter";
    int layoutResourceId;
    Context mContext;
    /**
     * Holds the list given to the constructor; the count, the items and the rows all read this
     * field.
     */
    ArrayList<RiceStockModel> data = new ArrayList<RiceStockModel>();

    public RiceStockInfoAdapter(Context context, int layoutResourceId,
            ArrayList<RiceStockModel> riceNameModelArrayList) {
        super(context, layoutResourceId, riceNameModelArrayList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.data = riceNameModelArrayList;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RiceStockModel getItem(int position) {
        return data.get(position);
    }

    public String getNameItem(int position) {
        return data.get(position).getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }
            RiceStockModel riceNameModel = data.get(position);
            // The row layout must hold a TextView with the id android.R.id.text1. Otherwise the
            // NullPointerException is caught and logged, and the row comes back without a name.
            TextView tv_name = convertView.findViewById(android.R.id.text1);
            tv_name.setText(riceNameModel.getName());
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    public int getRiceId(int position){
        return data.get(position).getVer_id();
    }

    /**
     * Only this class's list is replaced. Methods not overridden here still read the list given to
     * the ArrayAdapter constructor, so they keep seeing the earlier items.
     */
    public void refreshList(ArrayList<RiceStockModel> arrayList) {
        this.data = arrayList;
        notifyDataSetChanged();
    }
}
