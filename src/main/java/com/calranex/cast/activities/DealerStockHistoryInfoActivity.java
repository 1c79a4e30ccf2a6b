/*
 * Shows stock history for one dealer entry. A header row comes from the model passed in under
 * "item", and detail rows come from the getverity_history endpoint. onCreate sets up the toolbar
 * and the list, starts the request, and adds the header straight away. The rows are added later by
 * the request callback. The request, keyed by the model's user id and group set, returns a JSON
 * array. Each element is parsed into a DealersModel, and the results are added to the shared
 * adapter on the UI thread. A null response, a status other than 1, or any parse error shows an
 * alert instead.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.adapters.DealerHistoryInfoAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.DealerStockHistoryModel;
import com.calranex.cast.models.DealersModel;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealerStockHistoryInfoActivity extends BaseActivity {

    private static String TAG = DealerStockHistoryInfoActivity.class.getSimpleName();
    Context context;
    /**
     * The record passed in by the launching screen; its user id and group set drive the request,
     * and it also fills the header row.
     */
    DealerStockHistoryModel dealerStockHistoryModel;
    /**
     * The one adapter both the header and the fetched rows are added to, each with its own view
     * type.
     */
    DealerHistoryInfoAdapter dealerHistoryInfoAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_stock_history_info);
        ButterKnife.bind(this);
        context = this;
        setSupportActionBar(toolbar);
        toolbarTitle.setText("DEALER STOCK INFO");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Getting data from previous activity
        dealerStockHistoryModel = getIntent().getExtras().getParcelable("item");
        //setting adapter
        dealerHistoryInfoAdapter = new DealerHistoryInfoAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dealerHistoryInfoAdapter);
        //calling http request
        fetchStockInfoData(dealerStockHistoryModel.getUser_id(), dealerStockHistoryModel.getGrp_set());
        setAdapter(dealerStockHistoryModel);
    }

    private void setAdapter(DealerStockHistoryModel dealerStockHistoryModel) {
        dealerHistoryInfoAdapter.add(dealerStockHistoryModel, DealerHistoryInfoAdapter.VIEW_TYPE_HEADER);
    }

    //calling http request
    private void fetchStockInfoData(String userId, String grpset) {

        // The values are concatenated into the query string as they are, without URL encoding.
        String httpURLFetch = Constants.BASE_URL + "/irri_seed/api/getverity_history?token=" + Constants.TOKEN + "&ids=" + userId + "&grp_set=" + grpset;
        showProgressBar();
        AsyncRequest request = new AsyncRequest(httpURLFetch, new JSONObject(), Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {

            @Override
            public void onTaskCompleted(ResponseModel responseModel) {
                // The spinner is hidden first so the early returns below never leave it showing.
                hideProgressBar();
                Log.d(TAG, "" + responseModel);
                if (responseModel == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                }
                try {
                    // Status 1 means success; a non-numeric code throws NumberFormatException,
                    // which the catch turns into the generic alert.
                    int statusCode = Integer.valueOf(responseModel.getStatus_code());
                    if (statusCode != 1) {
                        showAlert(responseModel.getMessage(), getString(R.string.error));
                        return;
                    }
                    //Data fetching from JSON Response
                    JSONArray data = responseModel.getData();

                    Log.d(TAG, "Json Response------->" + data.toString());
                    final ArrayList<DealersModel> dealerModelArrayList = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        // Each array element is turned back into text and mapped by Gson onto
                        // DealersModel fields; an empty array adds no rows.
                        DealersModel dealerModel = new Gson().fromJson(data.get(i).toString(), DealersModel.class);
                        dealerModelArrayList.add(dealerModel);
                    }


                    // Changes to the adapter are posted to the UI thread, whichever thread runs
                    // the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dealerHistoryInfoAdapter.add(dealerModelArrayList, DealerHistoryInfoAdapter.VIEW_TYPE_TYPE);
                        }
                    });

                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                }
                // Reached after a success or a caught error; hiding the spinner again repeats the
                // call at the top.
                hideProgressBar();

            }
        }, context, null);
        request.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //setting onBackPressed on home Button
        // Respond to the action bar's Up button
        int id = item.getItemId();

        // The Up arrow goes back, and the item still goes on to the superclass.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
