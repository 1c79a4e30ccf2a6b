package com.calranex.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calranex.cast.models.RiceModellStock;

import java.util.ArrayList;

public class RiceStockkInfoAdapter extends ArrayAdapter<RiceModellStock> {
    final String TAG = "RiceNameAdapter";
    int layoutResourceId;
    Context mContext;
    ArrayList<RiceModellStock> data = new ArrayList<RiceModellStock>();

    public RiceStockkInfoAdapter(Context context, int layoutResourceId,
            ArrayList<RiceModellStock> riceNameModelArrayList) {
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
    public RiceModellStock getItem(int position) {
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
            RiceModellStock riceNameModel = data.get(position);
            TextView tv_name = (TextView) convertView.findViewById(android.R.id.text1);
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

    public void refreshList(ArrayList<RiceModellStock> arrayList) {
        this.data = arrayList;
        notifyDataSetChanged();
    }
}
