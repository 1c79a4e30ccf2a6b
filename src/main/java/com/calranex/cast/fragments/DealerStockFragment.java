/*
 * Dealer screen that lists the dealer's current seed stock and adds new stock entries. Creating
 * the view starts two loads. Varieties come through AsyncRequest into the shared
 * App.stock_verietyModelArrayList. The dealer's stock comes through Volley into add_stock_Info,
 * which feeds a new StockDealerUpdateAdapter that is given this fragment as its Refreshable. The
 * add button opens a form whose drop-down reads the shared variety list and records riceId. Upload
 * checks the form and sends the entry, and a "Success" reply clears and hides the form and reloads
 * the stock list. userId, disct and block are read from preferences during the stock load and kept
 * for the upload.
 */
package com.calranex.cast.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.adapters.DealerStockAdapter;
import com.calranex.cast.adapters.RiceStockInfoAdapter;
import com.calranex.cast.adapters.StockDealerUpdateAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.models.RiceStockModel;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.Refreshable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealerStockFragment extends BaseFragment implements Refreshable{

    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * The add-stock form views inside content, looked up with findViewById in onCreateView rather
     * than through the ButterKnife bindings.
     */
    AutoCompleteTextView auto_varieties;
    EditText et_qty,et_ossc,et_type;
    Button upload;

    ImageView close;
    RiceStockInfoAdapter riceNameAdapter;
    StockDealerUpdateAdapter stockDealerUpdateAdapter;
    /**
     * One map per stock row with keys ver_id, itemval, ossc, st_id, ricename and type. It is
     * cleared and refilled on each stock response and handed to the list adapter.
     */
    ArrayList<HashMap<String, String>> add_stock_Info=new ArrayList<HashMap<String, String>>();
    /**
     * True while the add form is hidden. btnAddFieldClicked only sets the form up when this is
     * true, so tapping add again while the form is open does nothing.
     */
    Boolean addFormClosed=true;
    public String TAG = "DealerStockFragment";
    /**
     * userId is set at the start of every stock fetch, but disct and block are set only when a
     * stock response is parsed. Until then, an upload sends them as empty strings.
     */
    String userId="";
    String disct="";
    String block="";
    /**
     * Set only when a drop-down item is picked. Typing a variety name by hand leaves the earlier
     * value, or null if no item has been picked yet.
     */
    String riceId;
    DealerStockAdapter dealerStockAdapter;
    /**
     * Points to this fragment. The stock adapter gets it so rows can trigger a reload, and a
     * successful upload calls it too.
     */
    Refreshable refreshInterface;


    public DealerStockFragment() {

    }


    public static DealerStockFragment newInstance() {

        return new DealerStockFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer_stock, container, false);
        ButterKnife.bind(this, view);
        auto_varieties=view.findViewById(R.id.auto_varieties);
        et_qty=view.findViewById(R.id.et_qty);
        et_ossc=view.findViewById(R.id.et_ossc);
        et_type=view.findViewById(R.id.et_type);
        upload=view.findViewById(R.id.upload);
        close=view.findViewById(R.id.close);
        // Both loads start again on every view creation. The variety drop-down is built from the
        // shared list when the form opens, so it is empty if the variety load has not finished by
        // then.
        refreshInterface=this;
        addFormClosed=true;
        fetchVarietydata();
        fetchDealerStockData();
        // Hides the form and reloads the stock list. The typed values are not cleared, so they
        // show again when the form is reopened.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFormClosed=true;
                content.setVisibility(View.GONE);
                onRefresh();
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload.setFocusable(true);
                upload.setClickable(true);
                // Fields are checked in this order: variety, quantity, ossc, private. The first
                // empty one shows its own toast and stops the check. Only the variety text is
                // checked, not riceId.
                if(!auto_varieties.getText().toString().equalsIgnoreCase("")) {
                    if(!et_qty.getText().toString().equalsIgnoreCase("")) {
                        if(!et_ossc.getText().toString().equalsIgnoreCase("")) {
                            if(!et_type.getText().toString().equalsIgnoreCase("")) {
                                // calc adds ossc and private as ints and returns the sum as a
                                // decimal string, which is compared as text with the quantity.
                                // Example: ossc "30", private "20", qty "50" matches, but qty
                                // "050" does not.
                                if(calc(et_ossc.getText().toString(),et_type.getText().toString(),et_qty.getText().toString()).equalsIgnoreCase(et_qty.getText().toString()))
                                {

                                    // Upload_Update builds its URL from the riceId argument, the
                                    // form text and the instance fields userId, disct and block.
                                    Upload_Update(riceId,userId,disct,block);

                                }else{
                                    Toast.makeText(getActivity(),"Please enter ossc and private equal to qty !",Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(getActivity(),"Please enter private !",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(getActivity(),"Please enter ossc !",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getActivity(),"Please enter quantity !",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(),"Please select varaities !",Toast.LENGTH_SHORT).show();
                }


            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.btnAddField)
    void btnAddFieldClicked() {

        if (addFormClosed) {
            addFormClosed=false;
            content.setVisibility(View.VISIBLE);
            try {

                // The adapter is rebuilt from the shared variety list each time the form opens, so
                // closing and reopening the form picks up varieties that loaded later.
                riceNameAdapter = new RiceStockInfoAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, App.stock_verietyModelArrayList);
                auto_varieties.setAdapter(riceNameAdapter);
                // Tapping the field toggles the drop-down. Dismissal is posted to the view's queue
                // so it runs after the current click has been handled.
                auto_varieties.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (riceNameAdapter != null) {

                            if (!auto_varieties.isPopupShowing()) {
                                auto_varieties.showDropDown();
                            } else {
                                auto_varieties.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        auto_varieties.dismissDropDown();

                                    }
                                });

                            }
                        }
                    }
                });
                auto_varieties.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int id, long l) {

                        // The int parameter is the tapped position, which is used for both the
                        // name shown and the rice id kept for upload.
                        auto_varieties.setText(riceNameAdapter.getNameItem(id));
                        riceId=String.valueOf(riceNameAdapter.getRiceId(id));
                    }
                });

            } catch (Exception e) {
              // getStackTrace only returns the trace, so a failure in the setup above is not
              // printed or logged.
              e.getStackTrace();
            }
        }
    }

    @OnClick(R.id.btnSubmit)
    void btnSubmitClicked() {
        // Only shows a confirmation toast. No request is sent from here.
        Toast.makeText(getActivity(),"All Stock are updated!",Toast.LENGTH_SHORT).show();

    }



    public void fetchDealerStockData() {

        userId = getReadPref().getStringValue("userId");

        // GET request carrying the token and the URL-encoded user id as ids.
        String url= Constants.BASE_URL + "/seed/api/dealersstock?token="+Constants.TOKEN+"&ids="+encodeParam(userId);
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // The list is cleared before parsing so that a refresh replaces the rows
                    // instead of appending to them.
                    add_stock_Info.clear();
                    System.out.print(response);
                    JSONObject obj = new JSONObject(response);
                    // message and status are read but not used afterwards. A missing key throws,
                    // which sends control to the catch below and skips the adapter setup.
                    String message = obj.getString("message");
                    String status = obj.getString("status");


                    JSONArray jsonArray = obj.getJSONArray("data");


                    for (int i = 0; i < jsonArray.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Every data element must have all six keys. A missing one throws, and the
                        // elements after it are never read.
                        String ver_id = jsonObject1.getString("ver_id");
                        String itemval = jsonObject1.getString("itemval");
                        String ossc = jsonObject1.getString("ossc");
                        String privateQty = jsonObject1.getString("private");
                        String st_id = jsonObject1.getString("st_id");
                        String ricename = jsonObject1.getString("ricename");


                        map.put("ver_id", ver_id);
                        map.put("itemval", itemval);
                        map.put("ossc", ossc);
                        map.put("st_id", st_id);
                        map.put("ricename", ricename);
                        // The "private" value is stored under the key "type".
                        map.put("type", privateQty);
                        add_stock_Info.add(map);

                    }

                    userId = getReadPref().getStringValue("userId");
                    disct = getReadPref().getStringValue("disct");
                    block = getReadPref().getStringValue("block");
                    // A new adapter is built for every response and given refreshInterface so its
                    // rows can call onRefresh.
                    stockDealerUpdateAdapter = new StockDealerUpdateAdapter(getActivity(), add_stock_Info, userId, disct, block,refreshInterface);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(stockDealerUpdateAdapter);
                } catch (Exception e) {
                  e.getStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error [" + error + "]");
                Log.e("response Errorhome", "" + error);

                // NoConnectionError is a subclass of NetworkError in Volley, so it has to be
                // tested first or it would be logged as NetworkError. Errors are only logged and
                // the user is shown nothing.
                if (error instanceof NoConnectionError) {

                    Log.d("NoConnectionError>>>>>>>>>", "NoConnectionError.......");

                } else if (error instanceof AuthFailureError) {
                    Log.d("AuthFailureError>>>>>>>>>", "AuthFailureError.......");

                } else if (error instanceof ServerError) {
                    Log.d("ServerError>>>>>>>>>", "ServerError.......");

                } else if (error instanceof NetworkError) {
                    Log.d("NetworkError>>>>>>>>>", "NetworkError.......");

                } else if (error instanceof ParseError) {
                    Log.d("ParseError>>>>>>>>>", "ParseError.......");
                } else if (error instanceof TimeoutError) {
                    Log.d("TimeoutError>>>>>>>>>", "TimeoutError.......");

                }
            }
        });

        // Queued on the app-wide Volley queue, which delivers the listeners on the main thread.
        App.getRequestQueue(getActivity()).add(sr);
    }



    public void fetchVarietydata() {
        JSONObject postDataParams = new JSONObject();

        String url = Constants.BASE_URL + "/seed/api/varieties?token="+ Constants.TOKEN + "&lang=eng";
        AsyncRequest asyncRequest = new AsyncRequest(url, postDataParams, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel responseModel) {

                Log.d(TAG, "" + responseModel);
                // The screen may have been left before the answer came
                if (!isAdded()) {
                    return;
                }

                // A null response model means no usable reply came back, and the user gets the
                // generic error alert.
                if (responseModel == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                }

                try {
                    // A non-numeric status code throws and falls into the generic alert below.
                    // Only 1 is treated as success.
                    int statusCode = Integer.valueOf(responseModel.getStatus_code());


                    if (statusCode == 1) {
                        RiceStockModel riceStockModel;
                        JSONArray jsonArray = responseModel.getData();
                        Log.d(TAG, "Json Response------->" + jsonArray.toString());
                        // The shared list is cleared only on success, so a failed load keeps the
                        // varieties from the previous load. Each element is decoded by Gson into a
                        // RiceStockModel.
                        App.stock_verietyModelArrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            riceStockModel = new Gson().fromJson(jsonArray.get(i).toString(), RiceStockModel.class);
                            App.stock_verietyModelArrayList.add(riceStockModel);
                        }
                    } else {


                        showAlert(responseModel.getMessage(), getString(R.string.error));
                    }
                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                }
            }
        }, getActivity(), null);

        // Starts the request. The callback above runs when it completes.
        asyncRequest.execute();
    }

    @Override
    public void onRefresh() {
        // Reloads only the stock list, not the varieties.
        fetchDealerStockData();
    }

    /**
     * Has no body, so calls do nothing.
     */
    public void updatecartrequest(String etBatchNumber,String etLoanWeaved){


    }

    private void Upload_Update(String riceId,String userId,String disct,String block){

        // The URL sends upids, district, block, ver_id, itemval (quantity), ossc and private, each
        // value percent-encoded, with st_id left empty.
        String url= Constants.BASE_URL + "/seed/api/adddealerstock?token="+Constants.TOKEN+"&upids="+encodeParam(this.userId)+"&district="+encodeParam(this.disct)+"&block="+encodeParam(this.block)+"&ver_id="+encodeParam(riceId)+"&itemval="+encodeParam(et_qty.getText().toString())+"&ossc="+encodeParam(et_ossc.getText().toString())+"&private="+encodeParam(et_type.getText().toString())+"&st_id=";
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {


                    System.out.print(response);
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // Only a status of "Success" (case ignored) resets the form and reloads. Any
                    // other status is silently ignored.
                    if(status.equalsIgnoreCase("Success")){
                        Toast.makeText(getActivity(),"Updated Succesfully!",Toast.LENGTH_SHORT).show();
                        auto_varieties.setText("");
                        et_qty.setText("");
                        et_ossc.setText("");
                        et_type.setText("");
                        content.setVisibility(View.GONE);
                        addFormClosed=true;
                        refreshInterface.onRefresh();

                    }

                } catch (Exception e) {
                  e.getStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error [" + error + "]");
                Log.e("response Errorhome", "" + error);

                // Same handling as the stock fetch: NoConnectionError is tested before its
                // superclass NetworkError, and nothing is shown to the user.
                if (error instanceof NoConnectionError) {

                    Log.d("NoConnectionError>>>>>>>>>", "NoConnectionError.......");

                } else if (error instanceof AuthFailureError) {
                    Log.d("AuthFailureError>>>>>>>>>", "AuthFailureError.......");

                } else if (error instanceof ServerError) {
                    Log.d("ServerError>>>>>>>>>", "ServerError.......");

                } else if (error instanceof NetworkError) {
                    Log.d("NetworkError>>>>>>>>>", "NetworkError.......");

                } else if (error instanceof ParseError) {
                    Log.d("ParseError>>>>>>>>>", "ParseError.......");
                } else if (error instanceof TimeoutError) {
                    Log.d("TimeoutError>>>>>>>>>", "TimeoutError.......");

                }
            }
        });

        App.getRequestQueue(getActivity()).add(sr);
    }

    /**
     * String.valueOf turns null into "null", and the result is then form-encoded, so "a b&c"
     * becomes "a+b%26c". Java requires UTF-8 support, so the catch should not be reached.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The third parameter is unused. The result is ossc plus private as a string, for example "30"
     * and "20" give "50", and the caller compares it with the quantity text.
     */
    public String calc(String ossc,String pri,String total){
        int ossc_int=Integer.parseInt(ossc);
        int pri_int=Integer.parseInt(pri);

        int add=ossc_int+pri_int;
        return String.valueOf(add);
    }

}
