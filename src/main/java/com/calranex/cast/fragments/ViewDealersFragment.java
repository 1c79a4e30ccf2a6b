/*
 * Lists dealers in a RecyclerView and lets the user filter them by district and block. Picking a
 * district writes Constants.filterDistrictId and reloads the block dropdown from App.hashMapBlock, and
 * picking a block writes Constants.filterBlockId. btnFilter asks MainActivity for the next filtered page
 * using those two ids. The public displayData and displayError update the list, the count and the
 * error text. callIntent dials a dealer's phone, and onRequestPermissionsResult resumes the call
 * once permission is granted.
 */
package com.calranex.cast.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.adapters.BlocksAdapter;
import com.calranex.cast.adapters.DealersAdapter;
import com.calranex.cast.adapters.DistrictAdapter;
import com.calranex.cast.models.BlockModel;
import com.calranex.cast.models.DealersModel;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.PermissionUtility;

import java.util.ArrayList;

public class ViewDealersFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DealersAdapter dealersAdapter;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.viewLayout)
    View viewLayout;
    @BindView(R.id.layoutOrderFilter)
    View layoutOrderFilter;
    @BindView(R.id.btnFilter)
    Button btnFilter;
    @BindView(R.id.btnClear)
    Button btnClear;
    DistrictAdapter districtAdapter;
    @BindView(R.id.etDistrict)
    AutoCompleteTextView etDistrict;
    @BindView(R.id.etBlock)
    AutoCompleteTextView etBlock;

    /**
     * Passed to the adapters of filtered lists, so their load-more asks for the next filtered page.
     */
    String status_Search = "";
    /**
     * Loaded from the "userId" preference each time the view is created.
     */
    String userId = "";
    /**
     * page counts unfiltered pages for toLoadMore and starts at 1, so the first call requests page
     * 2. filterPage counts filtered pages for toLoadMorefilter and starts at 0, so the first filter
     * requests page 1; it is reset to 0 whenever a filter is applied or a load returns no rows.
     */
    int page = 1;
    int filterPage = 0;
    BlocksAdapter blockAdapter;
    /**
     * Remembered by callIntent so that dialDealer can still dial this dealer after the permission
     * result arrives.
     */
    DealersModel dealersModel;
    public static ViewDealersFragment newInstance() {
        return new ViewDealersFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_dealers, container, false);
        ButterKnife.bind(this, view);
        userId = getReadPref().getStringValue("userId");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setBlock runs after setDistrict, but the district listener only touches blockAdapter
        // when a district is picked, and by then both have run.
        setDistrict();
        setBlock();


        // Starts with an empty list; rows arrive later through displayData. Its load-more asks for
        // the next unfiltered page ("search").
        dealersAdapter = new DealersAdapter(new ArrayList<DealersModel>(), getActivity(), this, "search");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dealersAdapter);

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page request is issued before the adapter is replaced, so any rows that
                // reach displayData after this handler returns go into the new empty adapter
                // instead of being appended to the old list. Each applied filter starts at page 1.
                filterPage = 0;
                toLoadMorefilter();
                dealersAdapter = new DealersAdapter(new ArrayList<DealersModel>(), getActivity(), ViewDealersFragment.this, status_Search);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(dealersAdapter);
                layoutOrderFilter.setVisibility(View.GONE);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the visible text. Constants.filterDistrictId and Constants.filterBlockId keep their
                // last values, so the next filter still sends the previous ids unless new items
                // are picked.
                etDistrict.setText("");
                etBlock.setText("");
            }
        });
    }

    /**
     * With isLoadMore the rows are appended to the current list; otherwise they replace it. In
     * either case an empty result leaves the list as it was, shows a toast, and resets both filter
     * ids and filterPage to 0, so the next filter starts again at page 1 with district and block "0".
     * dataModels must not be null, and the count is recomputed at the end in every case.
     */
    public void displayData(ArrayList<DealersModel> dataModels, boolean isLoadMore) {
        tvCount.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (isLoadMore) {
            if (dataModels.size() != 0) {
                dealersAdapter.addAll(dataModels);
            } else {
                Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                Constants.filterDistrictId = 0;
                Constants.filterBlockId = 0;
                filterPage = 0;

            }
        } else {
            if (dataModels.size() != 0) {
                dealersAdapter.refreshList(dataModels);
            } else {
                Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                Constants.filterDistrictId = 0;
                Constants.filterBlockId = 0;
                filterPage = 0;
            }
        }
        setCounts();
    }

    /**
     * Shows the error text and hides the progress indicator, leaving the list and the count
     * unchanged.
     */
    public void displayError() {
        tvError.setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    /**
     * The shown count is one less than the adapter's item count. With 11 items it shows 10 and is
     * visible; with 1 or 0 items it is hidden.
     */
    public void setCounts() {
        tvCount.setVisibility(dealersAdapter.getItemCount() - 1 > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(getString(R.string.noOfRecords, dealersAdapter.getItemCount() - 1));
    }

    /**
     * Increments page before the request, so page 1 itself is never requested here; the first call
     * asks for page 2 with every filter argument empty.
     */
    public void toLoadMore() {
        page++;
        ((MainActivity) getActivity()).fetchDealersData(String.valueOf(page), "", "", "", "", "", true);
    }

    @OnClick(R.id.btnIcFilter)
    void btnIcFilterClicked() {
        layoutOrderFilter.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btnBack, R.id.layoutOrderFilter})
    void layoutOrderFilterClicked() {
        layoutOrderFilter.setVisibility(View.GONE);
    }

    /**
     * When checkPermissionPhone returns false, no call starts here. The stored dealer is dialled
     * later from onRequestPermissionsResult if request 127 is granted.
     */
    public void callIntent(DealersModel dealersModel) {
        this.dealersModel = dealersModel;
        if (PermissionUtility.checkPermissionPhone(getActivity())) {
            dialDealer();
        }
    }

    private void dialDealer() {
        // ACTION_CALL dials straight away rather than opening the dialer, which is why both paths
        // into this method first check the phone permission.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + dealersModel.getPhone()));
        startActivity(callIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PermissionUtility.MY_PERMISSIONS_REQUEST_PHONE) {
            // An empty grantResults counts as a denial and shows the snackbar anchored on
            // viewLayout.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialDealer();
            } else {
                showSnackBar(getString(R.string.permission_denied), viewLayout);
            }
        }
    }

    public void setDistrict() {
        districtAdapter = new DistrictAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, App.districtModelArrayList);
        etDistrict.setAdapter(districtAdapter);
        etDistrict.setOnClickListener(this);
        etDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etDistrict.setText(districtAdapter.getNameItem(position));
                etBlock.setText("");
                // The chosen district's id is stored globally and used as the key into
                // App.hashMapBlock. The block is cleared, text and id, so that a block from the
                // previous district is neither shown nor sent.
                Constants.filterBlockId = 0;
                Constants.filterDistrictId = districtAdapter.getDistrictId(position);
                ArrayList<BlockModel> blockList = App.hashMapBlock.get(Constants.filterDistrictId);
                blockAdapter.refreshList(blockList);
            }
        });
    }

    public void setBlock() {
        // The block dropdown starts empty and only gets entries once a district is chosen.
        blockAdapter = new BlocksAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<BlockModel>());
        etBlock.setAdapter(blockAdapter);
        etBlock.setOnClickListener(this);
        etBlock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etBlock.setText(blockAdapter.getNameItem(position));
                Constants.filterBlockId = blockAdapter.getBlockId(position);
            }
        });

    }

    /**
     * Both dropdown fields route here. Each toggles its own popup, and nothing happens while the
     * matching adapter is still null.
     */
    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.etDistrict:
                if (districtAdapter != null) {
                    if (!etDistrict.isPopupShowing()) {
                        etDistrict.showDropDown();
                    } else {
                        // Dismissal is posted to run on a later pass of the UI thread instead of
                        // inside the click callback.
                        etDistrict.post(new Runnable() {
                            @Override
                            public void run() {
                                etDistrict.dismissDropDown();
                            }
                        });
                    }
                }
                break;
            case R.id.etBlock:
                if (blockAdapter != null) {
                    if (!etBlock.isPopupShowing()) {
                        etBlock.showDropDown();
                    } else {
                        etBlock.post(new Runnable() {
                            @Override
                            public void run() {
                                etBlock.dismissDropDown();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Sends the page number and the current Constants.filterDistrictId and Constants.filterBlockId as strings.
     * For example, with filterPage at 0, district 5 picked and filterBlockId at 0, it sends "1", "5" and "0".
     */
    public void toLoadMorefilter() {
        filterPage++;
        ((MainActivity) getActivity()).fetchFilteredDealersData(String.valueOf(filterPage), "", "", "", String.valueOf(Constants.filterDistrictId), String.valueOf(Constants.filterBlockId), true);
    }
}
