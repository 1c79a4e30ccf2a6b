/*
 * Supplies LanguageModel entries to an Android list or spinner widget, showing each language's
 * name in one TextView. The list given to the constructor is shared with ArrayAdapter, and
 * getCount, getItem and getView all read it. getNameItem returns the name by position without
 * going through a view. Binding errors are printed, and whatever view exists at that point is
 * returned.
 */
package com.calranex.cast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calranex.cast.models.LanguageModel;

import java.util.ArrayList;

public class LanguageAdapter extends ArrayAdapter<LanguageModel> {

    final String TAG = "AutocompleteCustomArrayAdapter.java";
    ArrayList<LanguageModel> data = new ArrayList<>();
    int layoutResourceId;
    Context mContext;

    public LanguageAdapter(Context context, int layoutResourceId, ArrayList<LanguageModel> data) {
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
    public LanguageModel getItem(int position) {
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
                // Inflation happens only when the widget passes no recycled row.
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layoutResourceId, parent, false);
            }

            LanguageModel item = data.get(position);

            // The layout must contain a TextView with the id android.R.id.text1; without it
            // setText throws, and the catch below prints and swallows it.
            TextView name = convertView.findViewById(android.R.id.text1);
            name.setText(item.getName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception exl) {
            exl.printStackTrace();
        }
        // This may be null if inflation itself failed.
        return convertView;
    }
}
