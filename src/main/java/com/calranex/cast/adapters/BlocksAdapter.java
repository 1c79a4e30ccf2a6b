/*
 * Supplies BlockModel rows to an AdapterView and shows each block's name in the android.R.id.text1
 * TextView of the layout given to the constructor. getCount, getItem, getNameItem, getBlockId and
 * getView all read the adapter's own data reference, so refreshList swapping that reference
 * changes what every one of them returns. A row layout is inflated only when no recycled view is
 * handed in.
 */
package com.calranex.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calranex.cast.models.BlockModel;

import java.util.ArrayList;

public class BlocksAdapter extends ArrayAdapter<BlockModel> {

    final String TAG = "DistrictAdapter";

    /**
     * Every override here reads this reference, and refreshList replaces it.
     */
    ArrayList<BlockModel> data = new ArrayList<>();
    int layoutResourceId;
    Context mContext;

    public BlocksAdapter(Context context, int resource, ArrayList<BlockModel> objects) {
        super(context, resource, objects);

        layoutResourceId = resource;
        mContext = context;
        data = objects;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BlockModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a given id can point to a different block after
        // refreshList.
        return position;
    }

    public String getNameItem(int position) {
        return data.get(position).getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A recycled view is reused as is, and only its text is overwritten below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }

            BlockModel item = data.get(position);

            // The inflated layout must contain a TextView with the framework id text1, or name is
            // null and the catch below swallows the failure.
            TextView name = convertView.findViewById(android.R.id.text1);
            name.setText(item.getName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public Integer getBlockId(int position) {
        return data.get(position).getBlock_id();
    }

    /**
     * Swaps the reference rather than copying into the old list, then asks the view to redraw
     * every row.
     */
    public void refreshList(ArrayList<BlockModel> arrayList) {
        data = arrayList;
        notifyDataSetChanged();
    }

}
