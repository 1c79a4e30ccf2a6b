/*
 * Shows one dealer's stock. A header row is built from the DealersModel passed in under "item",
 * and the stock rows are fetched from the getverity endpoint. onCreate sets up the toolbar and the
 * RecyclerView, starts the request keyed by the dealer's dl_id, and adds the header at once. The
 * callback checks the response, parses each JSON element with Gson into a DealersModel, and adds
 * the list on the UI thread. A null response shows a generic alert. A status other than 1 shows
 * the server's message, and a parse failure falls back to the generic alert.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.adapters.DealerStockInfoAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.DealersModel;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealerStockInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Context context;
    /**
     * Holds the header row and the fetched stock rows; the view type given to add tells them
     * apart.
     */
    DealerStockInfoAdapter dealerStockInfoAdapter;
    DealersModel dealersModel;
    private static final String TAG = DealerStockInfoActivity.class.getSimpleName();
    /**
     * Initialised to an empty string; nothing below reads or changes it.
     */
    String user_name = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dealer_stock_view);
        ButterKnife.bind(this);

        context = this;
        setSupportActionBar(toolbar);
        toolbarTitle.setText(R.string.title_dealer);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //getting the DealersModel from the Previous Activity.
        try {
            // Any failure reading the extras is swallowed and leaves dealersModel null.
            dealersModel = getIntent().getExtras().getParcelable("item");
        } catch (Exception e) {
            e.getStackTrace();
        }
        //Setting the adapter.
        dealerStockInfoAdapter = new DealerStockInfoAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(dealerStockInfoAdapter);
        //calling http request
        fetchStockInfoData(dealersModel.getDl_id());
        setAdapter(dealersModel);
    }

    /*
     * Setting the data of adapter.
     */
    private void setAdapter(DealersModel dealersModel) {
        // The header is added right after the request starts, while the stock rows arrive later
        // through the callback.
        dealerStockInfoAdapter.add(dealersModel, DealerStockInfoAdapter.VIEW_TYPE_HEADER);
    }

    //calling http request
    private void fetchStockInfoData(String dlId) {

        // The dealer id goes into the ids query parameter as is, without URL encoding.
        String httpURLFetch = Constants.BASE_URL + "/irri_seed/api/getverity?token=" + Constants.TOKEN + "&ids=" + dlId;
        showProgressBar();
        AsyncRequest request = new AsyncRequest(httpURLFetch, new JSONObject(), Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {

            @Override
            public void onTaskCompleted(ResponseModel responseModel) {
                // Hiding the spinner before any check keeps the early returns from leaving it
                // visible.
                hideProgressBar();
                Log.d(TAG, "" + responseModel);
                if (responseModel == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                }
                try {
                    // The status arrives as text; only 1 counts as success, and a non-numeric code
                    // lands in the catch.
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
                        // A fresh Gson maps each array element's JSON text onto a DealersModel,
                        // one row per element.
                        DealersModel dealerModel = new Gson().fromJson(data.get(i).toString(), DealersModel.class);
                        dealerModelArrayList.add(dealerModel);
                    }

                    // Posting to the UI thread keeps the adapter change on the thread that owns
                    // the RecyclerView.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dealerStockInfoAdapter.add(dealerModelArrayList, DealerStockInfoAdapter.VIEW_TYPE_TYPE);
                        }
                    });

                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                }
                // Runs after a success or a caught error, repeating the hide from the top of the
                // callback.
                hideProgressBar();

            }
        }, context, null);
        request.execute();
    }

    //on click of back button.
    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like the system back key and returns true to mark it handled.
        onBackPressed();
        return true;
    }


}
