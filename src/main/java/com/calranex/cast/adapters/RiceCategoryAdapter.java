/*
 * Supplies RiceCategoryModel entries to an Android list or spinner widget, showing each category
 * name in the user's chosen language. A name holds the English and local text joined by "+", and
 * getView picks one part from the language preference held by LocaleManager. Category ids are read
 * by position, and refreshList swaps in a new data list.
 */
package com.calranex.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.models.RiceCategoryModel;

import java.util.ArrayList;

public class RiceCategoryAdapter extends ArrayAdapter<RiceCategoryModel> {

    final String TAG = "DistrictAdapter";
    ArrayList<RiceCategoryModel> data = new ArrayList<>();
    /**
     * The layout id is used both for super and for inflating rows in getView.
     */
    int layoutResourceId;
    Context mContext;

    public RiceCategoryAdapter(Context context, int layoutResourceId, ArrayList<RiceCategoryModel> data) {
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
    public RiceCategoryModel getItem(int position) {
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
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }

            RiceCategoryModel item = data.get(position);

            TextView name = convertView.findViewById(android.R.id.text1);
            // Names are stored as "english+local"; show the part matching the language
            String language = LocaleManager.getLanguagePref(mContext);
            // Only the code "en" (any case) picks the English part; every other language takes the
            // text after the last "+".
            if (language.equalsIgnoreCase("en")) {
                // English takes the text before the first "+": "Fine+X" gives "Fine". A name with
                // no "+" shows whole.
                String name1 = item.getName().split("\\+")[0];

                name.setText(name1);
            } else {
                // The text after the last "+" is used, so "A+B+C" gives "C". With no "+",
                // lastIndexOf returns -1, the start becomes 0, and the whole name shows.
                String cat_name = item.getName().substring(item.getName().lastIndexOf("+") + 1, item.getName().length());

                name.setText(cat_name);

            }


        } catch (NullPointerException e) {
            // A null language preference or name ends up here, leaving the row's earlier text in
            // place.
            e.printStackTrace();
        } catch (Exception exl) {
            exl.printStackTrace();
        }
        return convertView;
    }

    /**
     * Returns the category id for the chosen position, so a selection can be mapped back to its
     * record.
     */
    public Integer getCategoryId(int position) {
        return data.get(position).getCate_id();
    }

    public void refreshList(ArrayList<RiceCategoryModel> arr) {
        // getCount, getItem and getView read data, so they follow the new list, but the list held
        // by the ArrayAdapter superclass is not replaced.
        this.data = arr;
        notifyDataSetChanged();
    }
}
