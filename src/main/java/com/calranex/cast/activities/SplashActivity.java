/*
 * Loads the app's lookup data before any other screen is shown, by chaining five GET requests:
 * districts, languages, blocks by district, rice variety categories and varieties by category.
 * Each callback parses the response's data array with Gson into models and stores them in static
 * collections on App. Only on success does it start the next request, so any failed step shows an
 * alert and ends the chain there. After the last step, the saved login flag picks MainActivity or
 * IntroductionActivity, and the splash screen finishes.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.BlockResponseModel;
import com.calranex.cast.models.DistrictModel;
import com.calranex.cast.models.LanguageModel;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.models.RiceCategoryModel;
import com.calranex.cast.models.RiceNameResponse;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Set in onCreate and used for the connectivity check and for starting the next activity.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        // Starts the request chain; every later step is launched from the previous step's
        // callback.
        districtApi();
    }

    public void districtApi() {

        // Connectivity is checked here, before the first request; the later steps go straight to
        // the network.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showAlert(getString(R.string.noInternet), getString(R.string.error));
            return;
        }
        // The progress bar shown here is hidden only in the last callback, once all five steps
        // succeed.
        showProgressBar();
        String url = Constants.BASE_URL + "/irri_seed/api/district?token=" + Constants.TOKEN;
        JSONObject jsonObject = new JSONObject();
        AsyncRequest asyncRequest = new AsyncRequest(url, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {

                Log.d(TAG, "" + response);
                // A null response counts as a failed request: the alert is shown and languageApi
                // is never reached.
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                } else {
                    try {
                        // status_code arrives as a string. "1" means success and continues, "0"
                        // shows the server's message, and a non-numeric value throws and lands in
                        // the catch with the generic message.
                        if (Integer.valueOf(response.getStatus_code()) == 1) {
                            JSONArray jsonArray = response.getData();
                            Log.d(TAG, "Json Response------->" + jsonArray.toString());
                            // Cleared first so a repeated run replaces the districts instead of
                            // appending duplicates.
                            App.districtModelArrayList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is turned back into JSON text and parsed by
                                // Gson into a model; a malformed element aborts the loop, leaving
                                // the rows before it already added.
                                DistrictModel districtModel = new Gson().fromJson(jsonArray.get(i).toString(), DistrictModel.class);
                                App.districtModelArrayList.add(districtModel);
                            }
                        } else {
                            showAlert(response.getMessage(), getString(R.string.error));
                            return;
                        }
                    } catch (Exception e) {
                        showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                        e.printStackTrace();
                        return;
                    }
                }
                // Reached only after a successful parse, because every failure branch above
                // returns.
                languageApi();

            }
        }, SplashActivity.this, null);

        asyncRequest.execute();
    }

    public void languageApi() {
        String url = Constants.BASE_URL + "/irri_seed/api/lang?token=" + Constants.TOKEN;
        JSONObject jsonObject = new JSONObject();
        AsyncRequest asyncRequest = new AsyncRequest(url, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {

                Log.d(TAG, "" + response);
                // The list is cleared before the response is checked, so a failed request leaves
                // it empty.
                App.languageModelArrayList.clear();
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                } else {
                    try {
                        if (Integer.valueOf(response.getStatus_code()) == 1) {
                            JSONArray jsonArray = response.getData();
                            Log.d(TAG, "Json Response------->" + jsonArray.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                LanguageModel languageModel = new Gson().fromJson(jsonArray.get(i).toString(), LanguageModel.class);
                                App.languageModelArrayList.add(languageModel);
                            }
                            // Called inside the try, so an exception thrown while blockApi sets up
                            // its request is caught here and shown as the generic error.
                            blockApi();
                        } else {
                            showAlert(response.getMessage(), getString(R.string.error));
                            return;
                        }
                    } catch (Exception e) {
                        showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                        e.printStackTrace();
                    }
                }
            }
        }, SplashActivity.this, null);

        asyncRequest.execute();
    }

    public void blockApi() {
        showProgressBar();
        String url = Constants.BASE_URL + "/irri_seed/api/allblocks?token=" + Constants.TOKEN;
        JSONObject jsonObject = new JSONObject();
        AsyncRequest asyncRequest = new AsyncRequest(url, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {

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
                                BlockResponseModel blockResponseModel = new Gson().fromJson(jsonArray.get(i).toString(), BlockResponseModel.class);
                                // Blocks are stored per district id. The map is not cleared first,
                                // so a later run overwrites the keys it sees again and keeps the
                                // others, and a duplicate id within one response keeps the last
                                // entry.
                                App.hashMapBlock.put(blockResponseModel.getDesct_id(), blockResponseModel.getBlocks());

                            }
                        } else {
                            showAlert(response.getMessage(), getString(R.string.error));
                            return;
                        }
                    } catch (Exception e) {
                        showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                        e.printStackTrace();
                        return;
                    }
                }
                riceCategoryApi();

            }
        }, SplashActivity.this, null);

        asyncRequest.execute();
    }

    public void riceCategoryApi() {

        // lang=eng is fixed in the URL, so the category names come back in English whatever
        // languages were fetched earlier.
        String url = Constants.BASE_URL + "/irri_seed/api/varietycate?token=" + Constants.TOKEN + "&lang=eng";
        JSONObject jsonObject = new JSONObject();
        AsyncRequest asyncRequest = new AsyncRequest(url, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {

                Log.d(TAG, "" + response);
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                } else {
                    try {
                        if (Integer.valueOf(response.getStatus_code()) == 1) {
                            JSONArray jsonArray = response.getData();
                            Log.d(TAG, "Json Response------->" + jsonArray.toString());
                            // Cleared before filling so a repeated run does not duplicate
                            // categories.
                            App.riceCategoryModelArrayList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                RiceCategoryModel categoryModel = new Gson().fromJson(jsonArray.get(i).toString(), RiceCategoryModel.class);
                                App.riceCategoryModelArrayList.add(categoryModel);
                            }
                            // As in languageApi, the next step starts inside the try, so only a
                            // fully parsed category list leads on to the varieties request.
                            riceNameApi();
                        } else {
                            showAlert(response.getMessage(), getString(R.string.error));
                            return;
                        }
                    } catch (Exception e) {
                        showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                        e.printStackTrace();
                    }
                }
            }
        }, SplashActivity.this, null);

        asyncRequest.execute();
    }

    public void riceNameApi() {
        // Also requests English names through the fixed lang=eng parameter.
        String url = Constants.BASE_URL + "/irri_seed/api/Allvarieties?token=" + Constants.TOKEN + "&lang=eng";
        JSONObject jsonObject = new JSONObject();
        AsyncRequest asyncRequest = new AsyncRequest(url, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {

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
                                RiceNameResponse riceNameResponse = new Gson().fromJson(jsonArray.get(i).toString(), RiceNameResponse.class);
                                // Varieties are grouped by category id, so App.hashMapRice maps
                                // each category to its variety list; like the block map, it is not
                                // cleared first.
                                App.hashMapRice.put(riceNameResponse.getCate_id(), riceNameResponse.getRiceNameModel());
                            }


                        } else {
                            showAlert(response.getMessage(), getString(R.string.error));
                            return;
                        }
                    } catch (Exception e) {
                        showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                        e.printStackTrace();
                        return;
                    }


                }
                // Reached only when every step succeeded, so this is the one place the progress
                // bar is hidden.
                hideProgressBar();
                // The loginStatus preference picks the next screen: true opens MainActivity,
                // otherwise IntroductionActivity opens.
                boolean loginKey = getReadPref().getBooleanValue("loginStatus");
                if (loginKey) {
                    callActivity(SplashActivity.this.context, MainActivity.class);
                } else {
                    callActivity(SplashActivity.this.context, IntroductionActivity.class);
                }
                // finish removes the splash screen so Back from the next screen does not return to
                // it.
                finish();
            }
        }, SplashActivity.this, null);

        asyncRequest.execute();

    }
}
