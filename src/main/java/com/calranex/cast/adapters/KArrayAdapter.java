package com.calranex.cast.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/**
 * Dropdown adapter for AutoCompleteTextViews that always lists every item, whatever text the
 * field holds.
 */
public class KArrayAdapter<T> extends ArrayAdapter<T> {

    private List<T> items;

    public KArrayAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
        this.items = items;
    }

    /**
     * The filter ignores the typed text and publishes the full list.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
