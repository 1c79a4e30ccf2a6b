/*
 * Shows a dealer's past demands in a vertical list with a search box and a record count. Fetching
 * is done through MainActivity: both the search button and toLoadMore call its
 * fetchDealerDemandHistoryData with a page number, the search key and a load-more flag.
 * displayData takes a batch of rows and either replaces the list or appends them as a further
 * page. The page and searchKey fields carry the state from a search to its later pages.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.adapters.DealerDemandHistoryAdapter;
import com.calranex.cast.models.DealerDemandHistoryModel;

import java.util.ArrayList;

public class DealerDemandHistoryFragment extends BaseFragment {
    public String TAG = "DealerDemandHistoryFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page numbers start at 1. A new search resets the page to 1, and each load-more raises it by
     * one.
     */
    public int page = 1;
    // The searched name, kept for the next pages as the field is emptied once rows arrive
    String searchKey = "";
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.etSearch)
    EditText etSearch;

    DealerDemandHistoryAdapter demandHistoryAdapter;


    public static DealerDemandHistoryFragment newInstance() {
        return new DealerDemandHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dealer_demand_history, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page = 1;
        searchKey = "";
        demandHistoryAdapter = new DealerDemandHistoryAdapter(new ArrayList<DealerDemandHistoryModel>(),
                getActivity(), DealerDemandHistoryFragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(demandHistoryAdapter);

    }

    @OnClick(R.id.btnSerach)
    void btnSearchClicked() {

        // A search always restarts from page 1 with load-more set to false, so its result replaces
        // the list instead of adding to it.
        page = 1;
        searchKey = etSearch.getText().toString();
        ((MainActivity) getActivity()).fetchDealerDemandHistoryData("1",
                "", searchKey,"","","",false);
    }

    public void displayData(ArrayList<DealerDemandHistoryModel> list, boolean isLoadmore) {
        tvCount.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        if (isLoadmore) {
            demandHistoryAdapter.addAll(list);
        } else {
            demandHistoryAdapter.refreshList(list);
        }
        if (!etSearch.getText().toString().isEmpty())
            etSearch.setText("");
        setCounts();
    }

    /**
     * Only shows the error text and hides the progress bar; the list and the count stay as they
     * were.
     */
    public void displayError() {
        tvError.setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    public void setCounts() {
        // The shown count is one less than the adapter's item count, and the label stays hidden
        // unless that number is above zero. For example, 11 items read as 10 records, and 1 item
        // hides the label.
        tvCount.setVisibility(demandHistoryAdapter.getItemCount() - 1 > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(getString(R.string.noOfRecords,
                demandHistoryAdapter.getItemCount() - 1));
    }

    public void toLoadMore() {
        // The next page is requested with the stored searchKey and load-more set to true, so its
        // rows are appended.
        page = page + 1;
        ((MainActivity)getActivity()).fetchDealerDemandHistoryData(String.valueOf(page),
                "",searchKey,"","","",true);
    }
}
