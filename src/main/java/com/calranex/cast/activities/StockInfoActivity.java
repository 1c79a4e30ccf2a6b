/*
 * Shows stock details for one seed variety in a single list. The SeedAvailabilityModel passed in
 * the launching intent becomes the header row, and the stock entries fetched by that variety's id
 * become rows below it. onCreate binds the views, sets up the toolbar for back navigation, reads
 * the extra, then starts the request and adds the header. The request's callback parses the data
 * array into StockInfoModel objects and adds them to the same adapter on the UI thread.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.adapters.StockInfoAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.models.SeedAvailabilityModel;
import com.calranex.cast.models.StockInfoModel;
import com.calranex.cast.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockInfoActivity extends BaseActivity {

    private static final String TAG = "StockInfoActivity";

    Context context;
    StockInfoAdapter stockInfoAdapter;
    /**
     * Passed in under the key "item"; its ver_id drives the request and the whole object becomes
     * the header row.
     */
    SeedAvailabilityModel seedAvailabilityModel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_info);
        ButterKnife.bind(this);
        this.context = this;

        setSupportActionBar(toolbar);
        // The toolbar's own title is copied into the custom title view and the built-in title is
        // hidden, so the title appears only once.
        toolbarTitle.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tapping anywhere on the toolbar, not just the up arrow, goes back.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without extras or an "item" parcelable, the model stays null and the getVer_id call
        // below throws, so callers must always pass it.
        try {
            Bundle bundle = getIntent().getExtras();
            seedAvailabilityModel = bundle.getParcelable("item");

        } catch (Exception e) {
            e.getStackTrace();
        }

        // Starts empty; the header and the stock rows are both added to this one adapter later.
        stockInfoAdapter = new StockInfoAdapter(new ArrayList<>(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(stockInfoAdapter);

        fetchStockInfoData(seedAvailabilityModel.getVer_id());


        setAdapter(seedAvailabilityModel);
    }

    private void setAdapter(SeedAvailabilityModel seedAvailabilityModel) {
        // Added with the header view type, so the adapter renders it apart from the stock rows.
        stockInfoAdapter.add(seedAvailabilityModel, StockInfoAdapter.VIEW_TYPE_HEADER);
    }

    private void fetchStockInfoData(String id) {
        // A fresh list on each call, declared final so the callback can fill it.
        final ArrayList<StockInfoModel> stockInfoModelArrayList = new ArrayList<>();
        stockInfoModelArrayList.clear();

        // ids carries the variety id read from the header model.
        String url = Constants.BASE_URL + "/irri_seed/api/seedavaiabilitydelr?token=" + Constants.TOKEN + "&ids=" + id;
        showProgressBar();
        JSONObject jsonObject = new JSONObject();
        AsyncRequest asyncRequest = new AsyncRequest(url, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {
                // Hidden at the start of the callback so that no error path leaves the bar on
                // screen.
                hideProgressBar();
                Log.d(TAG, "" + response);
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                } else {
                    try {
                        if (Integer.valueOf(response.getStatus_code()) == 1) {
                            JSONArray jsonArray = response.getData();
                            Log.d(TAG, "Json Response------->" + jsonArray.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                StockInfoModel stockInfoModel = new Gson().fromJson(jsonArray.get(i).toString(), StockInfoModel.class);
                                stockInfoModelArrayList.add(stockInfoModel);
                            }
                            // The adapter is changed through runOnUiThread, which runs the update
                            // on the main thread whatever thread delivered the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stockInfoAdapter.add(stockInfoModelArrayList, StockInfoAdapter.VIEW_TYPE_TYPE);
                                }
                            });
                        } else {
                            showAlert(response.getMessage(), getString(R.string.error));
                            return;
                        }
                    } catch (Exception e) {
                        showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                        e.printStackTrace();
                    }
                    hideProgressBar();
                }
            }
        }, StockInfoActivity.this, null);

        asyncRequest.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow is handled the same as the Back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
