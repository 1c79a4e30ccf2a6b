/*
 * Page-by-page list of a dealer's stock history. Fetching is done by MainActivity, which passes
 * results to displayData or signals failure through displayError. onViewCreated resets the page to
 * 1 and attaches an empty DealerStockHistoryAdapter, which is also given this fragment. toLoadMore
 * asks MainActivity for the next page with isLoadMore set, and the results are then appended.
 */
package com.calranex.cast.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calranex.cast.R;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.adapters.DealerStockHistoryAdapter;
import com.calranex.cast.models.DealerStockHistoryModel;

import java.util.ArrayList;

public class DealerStockHistoryFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvCount)
    TextView tvCount;


    public String TAG = "DealerStockHistoryFragment";
    /**
     * The last page requested. It is reset to 1 on each onViewCreated, and toLoadMore moves it
     * forward.
     */
    int page = 1;
    DealerStockHistoryAdapter dealerStockHistoryAdapter;


    public DealerStockHistoryFragment() {

    }


    public static DealerStockHistoryFragment newInstance() {

        return new DealerStockHistoryFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer_stock_history, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page = 1;
        dealerStockHistoryAdapter = new DealerStockHistoryAdapter(new ArrayList<DealerStockHistoryModel>(), getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dealerStockHistoryAdapter);
    }

    public void displayData(ArrayList<DealerStockHistoryModel> dealerStockHistoryModelArrayList, boolean isLoadMore) {

        tvCount.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);

        recyclerView.setVisibility(View.VISIBLE);


        // A load-more result is appended. Any other result replaces the whole list.
        if (isLoadMore)
            dealerStockHistoryAdapter.addAll(dealerStockHistoryModelArrayList);
        else
            dealerStockHistoryAdapter.refreshList(dealerStockHistoryModelArrayList);

        setCounts();
    }

    public void displayError() {

        // Shows the error text but leaves the list as it is.
        tvError.setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    public void setCounts() {

        // The count shown is the adapter's item count minus one. Example: 11 items shows 10
        // records, and 1 or fewer hides the count.
        tvCount.setVisibility(dealerStockHistoryAdapter.getItemCount() - 1 > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(getString(R.string.noOfRecords, (dealerStockHistoryAdapter.getItemCount() - 1)));
    }


    public void toLoadMore() {
        // page is incremented before the request, so the first load-more asks for page 2. The cast
        // requires the host activity to be a MainActivity, and the other filters are sent as empty
        // strings.
        page++;
        ((MainActivity) getActivity()).fetchDealerStockHistoryData(String.valueOf(page), "", "", "", "", "", true);
    }
}
