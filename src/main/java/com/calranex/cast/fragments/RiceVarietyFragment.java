/*
 * Shows rice varieties grouped by category. An autocomplete dropdown lists the categories from
 * App.riceCategoryModelArrayList, and picking one passes that category's varieties from the shared
 * App.hashMapRice map to the RecyclerView adapter and updates the record count. On first display
 * the list holds the category at dropdown position 0. The search button sets page back to 1 and
 * calls riceNameApi, which fetches varieties matching the search box and stores each category's
 * list in App.hashMapRice under its category id. It then rebuilds the list on the main thread.
 * setRiceVariety must run after onCreateView has bound the views, because it uses them and creates
 * the list adapter that the dropdown handler and setCounts rely on.
 */
package com.calranex.cast.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.adapters.RiceCategoryAdapter;
import com.calranex.cast.adapters.RiceVarietyGeneralInfoAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.models.RiceNameModel;
import com.calranex.cast.models.RiceNameResponse;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RiceVarietyFragment extends BaseFragment implements View.OnClickListener
{

    @BindView(R.id.etRiceVariety)
    AutoCompleteTextView etRiceVariety;
    /**
     * Log tag for the request and response logs in riceNameApi.
     */
    public String TAG=RiceVarietyFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvCount)
    TextView tvCount;
    RiceVarietyGeneralInfoAdapter riceVarietyGeneralInfoAdapter;
    RiceCategoryAdapter riceCategoryAdapter;
    /**
     * Page counter: it starts at 1, the search button sets it back to 1, and toLoadMore raises it
     * by one before each riceNameApi call.
     */
    public int page=1;
    @BindView(R.id.etSearch) EditText etSearch;

    public static RiceVarietyFragment newInstance() {
        RiceVarietyFragment fragment = new RiceVarietyFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rice_variety, container, false);
        // Fills the @BindView fields and wires the search-button click for this layout; the fields
        // stay null until this runs, which is why setup waits for onViewCreated.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRiceVariety();

    }

    @OnClick(R.id.btnSerach)
    void btnSearchClicked(){
        // A new search starts again from the first page.
        page=1;
        riceNameApi();
    }


    /**
     * Attaches the category dropdown and then calls setRiceName, which creates
     * riceVarietyGeneralInfoAdapter. The item-click handler below uses that adapter, which already
     * exists because a click can only arrive after this method returns.
     */
    public void setRiceVariety(){
        riceCategoryAdapter=new RiceCategoryAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, App.riceCategoryModelArrayList);

        // An exception while attaching the adapter is caught, so the listeners and the list are
        // still set up.
        try {
            etRiceVariety.setAdapter(riceCategoryAdapter);
        }catch (Exception e){
            e.getStackTrace();
        }
        // Tapping the field toggles its dropdown through onClick.
        etRiceVariety.setOnClickListener(this);
        etRiceVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Category names hold two labels joined by '+'. English keeps the text before the
                // first '+' and other languages keep the text after the last one, so "A+B" shows
                // "A" or "B". A name without '+' is shown whole either way, since lastIndexOf
                // gives -1 and the substring starts at 0.
                if(LocaleManager.getLanguagePref(getActivity()).equalsIgnoreCase("en"))
                {
                    String value = riceCategoryAdapter.getNameItem(position).split("\\+")[0];
                    etRiceVariety.setText(value);
                }else{
                    String value = riceCategoryAdapter.getNameItem(position).substring(riceCategoryAdapter.getNameItem(position).lastIndexOf("+")+1,riceCategoryAdapter.getNameItem(position).length());
                    etRiceVariety.setText(value);
                }

                // The category id, not the list position, is the key into App.hashMapRice, so the
                // rows shown are whatever list was last stored for that id, for example by
                // riceNameApi.
                int categoryID=riceCategoryAdapter.getCategoryId(position);
                ArrayList<RiceNameModel> arrayList=App.hashMapRice.get(categoryID);
                riceVarietyGeneralInfoAdapter.refreshList(arrayList);
                setCounts();
            }
        });

        setRiceName();

    }

    /**
     * Builds a new adapter from the varieties of the category at dropdown position 0 and replaces
     * any earlier one, then refreshes the count. After each search finishes, the list therefore
     * shows that first category, whichever one the dropdown currently names.
     */
    private void setRiceName() {

        final int categoryID=riceCategoryAdapter.getCategoryId(0);
        ArrayList<RiceNameModel> arrayList=App.hashMapRice.get(categoryID);

        try {
            // Any exception in these steps is caught, so setup stops at the failing step without
            // ending the screen.
            riceVarietyGeneralInfoAdapter=new RiceVarietyGeneralInfoAdapter(arrayList,getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(riceVarietyGeneralInfoAdapter);
            riceVarietyGeneralInfoAdapter.notifyDataSetChanged();
            setCounts();
        } catch (Exception e) {
            e.getStackTrace();
        }



    }

    /**
     * Shows the error text and hides the progress bar; the list and the count are left as they
     * are.
     */
    public void displayError() {

        tvError.setVisibility(View.VISIBLE);
            hideProgressBar();
    }
    /**
     * The count line is visible only when the adapter has at least one item, but its text is set
     * every time; with 7 items the noOfRecords string is formatted with 7.
     */
    public void setCounts() {
        tvCount.setVisibility(riceVarietyGeneralInfoAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(getString(R.string.noOfRecords, riceVarietyGeneralInfoAdapter.getItemCount()));
    }
    /**
     * Moves to the next page and requests again with the current search text.
     */
    public void toLoadMore() {
        page++;
        riceNameApi();
    }

    @Override
    public void onClick(View v) {

        // Only the category field registers this listener, so the switch has one case.
        switch (v.getId()){
            case R.id.etRiceVariety:
                if(riceCategoryAdapter!=null) {
                    if (!etRiceVariety.isPopupShowing()) {
                        etRiceVariety.showDropDown();
                    } else {
                        // Closing is posted to the view's queue, so dismissDropDown runs after the
                        // current click has been handled rather than inside it.
                        etRiceVariety.post(new Runnable() {
                            @Override
                            public void run() {
                                etRiceVariety.dismissDropDown();
                            }
                        });
                    }
                }
                break;
        }

    }

    public  void riceNameApi() {
        // Uri.encode percent-encodes the search text so spaces and symbols stay inside the key
        // parameter; an empty box sends an empty key, and lang is always eng.
        String url = Constants.BASE_URL + "/seed_app/api/Allvarieties"
                 +"?token="+Constants.TOKEN+"&lang=eng&key="+Uri.encode(etSearch.getText().toString());
        JSONObject jsonObject = new JSONObject();

        // GET request through AsyncRequest with an empty JSON object; the callback treats a null
        // ResponseModel as a failure.
        AsyncRequest asyncRequest = new AsyncRequest(url, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel responseModel) {
                Log.d(TAG,""+responseModel);
                // The screen may have been left before the answer came
                if(!isAdded()){
                    return;
                }
                if(responseModel==null){
                    showAlert(getString(R.string.somethingWentWrong),getString(R.string.error));
                    return;
                }

                try {
                    // Only status code 1 counts as success; any other code shows the server
                    // message and returns before the progress bar is hidden.
                    if (Integer.valueOf(responseModel.getStatus_code())==1)
                    {
                        JSONArray data = responseModel.getData();
                        Log.d(TAG,"Json Response------->"+data.toString());

                        // Gson maps each array element to a RiceNameResponse, and its list is
                        // stored in App.hashMapRice under its category id. A category absent from
                        // the answer keeps its old list, and if two elements share an id, the
                        // later one wins.
                        for (int i = 0; i < data.length(); i++) {
                            Gson g=new Gson();
                            RiceNameResponse riceNameResponse=g.fromJson(data.get(i).toString(),RiceNameResponse.class);
                            App.hashMapRice.put(riceNameResponse.getCate_id(),riceNameResponse.getRiceNameModel());
                        }

                    }
                    else {
                        showAlert(responseModel.getMessage(),getString(R.string.error));
                        return;
                    }
                }catch (Exception e){
                    // A parse failure also shows an alert, but unlike the non-success branch it
                    // falls through to hide the progress bar and rebuild the list.
                    showAlert(getString(R.string.somethingWentWrong),getString(R.string.error));
                    e.printStackTrace();
                }
                hideProgressBar();

                // setRiceName touches views, so it is posted to the main looper and runs on the UI
                // thread whichever thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setRiceName();
                    }
                });
            }
        }, getActivity(), null);
        // Starts the request; the results are handled only in onTaskCompleted above.
        asyncRequest.execute();

    }


}
