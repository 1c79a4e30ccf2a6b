/*
 * Builds an editable list of stock entry rows for DealerStockFragment, together with a footer row
 * that holds an add-field button. Rows are added with add(object, viewType), which keeps
 * arrayListViewTypes matched to arrayList index for index. getItemViewType reads that list to
 * choose between the stock row layout (the header and type codes, plus any unknown code) and the
 * footer layout. Each stock row after the first shows a remove button that deletes its entry and
 * its type together, then notifies the RecyclerView.
 */
package com.calranex.cast.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calranex.cast.R;
import com.calranex.cast.fragments.DealerStockFragment;
import com.calranex.cast.viewholders.ViewHolderDealerStockFooter;
import com.calranex.cast.viewholders.ViewHolderDealerStockHeader;

import java.util.ArrayList;

public class DealerStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and type codes both inflate item_dealer_stock with ViewHolderDealerStockHeader, so
     * they differ only in the stored code; the footer code selects item_dealers_stock_footer.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_TYPE = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    private ArrayList<Object> arrayList;
    /**
     * Parallel to arrayList: entry i is the view type of row i, and both lists must always be
     * changed together.
     */
    private ArrayList<Integer> arrayListViewTypes;
    private Activity activity;
    private Context context;
    private DealerStockFragment fragment;


    public DealerStockAdapter(ArrayList<Object> arrayList, Activity activity, DealerStockFragment fragment) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.fragment = fragment;
        arrayListViewTypes = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_dealer_stock, parent, false);
                return new ViewHolderDealerStockHeader(view);
            }
            case VIEW_TYPE_TYPE: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_dealer_stock, parent, false);
                return new ViewHolderDealerStockHeader(view);
            }
            case VIEW_TYPE_FOOTER: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_dealers_stock_footer, parent, false);
                return new ViewHolderDealerStockFooter(view);
            }
            default: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_dealer_stock, parent, false);
                return new ViewHolderDealerStockHeader(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Header-type and type-coded rows both arrive here, because both are built with the same
        // holder class.
        if (holder instanceof ViewHolderDealerStockHeader) {
            final ViewHolderDealerStockHeader headerHolder = (ViewHolderDealerStockHeader) holder;

            // the first row cannot be removed
            if (position == 0)
                headerHolder.getBtnRemove().setVisibility(View.GONE);
            else
                headerHolder.getBtnRemove().setVisibility(View.VISIBLE);



            // The listener is reset on each bind, so it always holds the position from the latest
            // bind of this holder.
            headerHolder.getBtnRemove().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; after the range-changed notify,
                    // rows rebind so later clicks see updated positions. The types list is
                    // shortened with it, so later rows keep their own types.
                    arrayList.remove(position);
                    arrayListViewTypes.remove(position);
                    notifyItemRemoved(position);
                    // Example: with 5 rows, removing position 2 leaves 4 and marks rows from
                    // position 2 onward as changed, so the shifted rows rebind and capture their
                    // new positions.
                    notifyItemRangeChanged(position, arrayList.size());
                }
            });
        } else if (holder instanceof ViewHolderDealerStockFooter) {
            final ViewHolderDealerStockFooter footerHolder = (ViewHolderDealerStockFooter) holder;
            footerHolder.getBtnAddField().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Reads the parallel list, so a row that was not added through add has no type here.
        return arrayListViewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Both lists grow by one in step, and the whole list is refreshed.
     */
    public void add(Object object, int viewType) {
        arrayListViewTypes.add(viewType);
        arrayList.add(object);
        notifyDataSetChanged();
    }

    /**
     * Unlike the row button, this notifies only the removal itself, with no range change for the
     * rows after it.
     */
    public void remove(int position) {
        arrayList.remove(position);
        arrayListViewTypes.remove(position);
        notifyItemRemoved(position);
    }
}
