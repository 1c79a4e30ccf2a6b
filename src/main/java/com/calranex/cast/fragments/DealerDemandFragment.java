/*
 * Collects a dealer's seed demand through a form of dropdown fields and two quantity boxes, then
 * sends it to the server as one GET request. District and rice variety lists come from App's
 * shared collections. Picking a district fills the block list from App.hashMapBlock, and picking a
 * variety fills the rice name list from App.hashMapRice. Each pick stores an id in a field, and
 * the submit check and the request use those ids rather than the visible text; quantity and year
 * are the exceptions and are read as text. A success reply clears the form and resets every id.
 */
package com.calranex.cast.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.adapters.BlocksAdapter;
import com.calranex.cast.adapters.DistrictAdapter;
import com.calranex.cast.adapters.KArrayAdapter;
import com.calranex.cast.adapters.RiceCategoryAdapter;
import com.calranex.cast.adapters.RiceNameAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.BlockModel;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.models.RiceNameModel;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Also serves as the shared click listener for all six dropdown fields, so a tap on any of them
 * toggles that field's popup in onClick.
 */
public class DealerDemandFragment extends BaseFragment implements View.OnClickListener {

    public String TAG = "DealerDemandFragment";


    public static DealerDemandFragment newInstance() {
        return new DealerDemandFragment();
    }

    @BindView(R.id.etDistrict)
    AutoCompleteTextView etDistrict;

    @BindView(R.id.etBlock)
    AutoCompleteTextView etBlock;

    @BindView(R.id.etRiceVariety)
    AutoCompleteTextView etRiceVariety;

    @BindView(R.id.etRiceName)
    AutoCompleteTextView etRiceName;

    @BindView(R.id.etSeason)
    AutoCompleteTextView etSeason;

    @BindView(R.id.etYear)
    AutoCompleteTextView etYear;

    @BindView(R.id.etQuantity)
    EditText etQuantity;

    @BindView(R.id.etQuantityBuy)
    EditText etQuantityBuy;

    DistrictAdapter districtAdapter;
    BlocksAdapter blockAdapter;
    RiceCategoryAdapter riceCategoryAdapter;
    RiceNameAdapter riceNameAdapter;
    ArrayAdapter<String> yearAdapter;
    ArrayAdapter<String> seasonAdapter;

    /**
     * Zero means nothing picked yet. Submit refuses any of these at zero, and the block and rice
     * name dropdowns stay closed while their parent id is zero.
     */
    private int districtId = 0, blockId = 0, riceCategoryId = 0, riceId = 0;
    /**
     * Holds the season's position in the season array, so -1 marks none picked because 0 is the
     * first season. Typing a season without picking it from the list leaves this at -1.
     */
    private int seasonId = -1;

    ArrayList<BlockModel> blockModelArrayList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dealer_demand, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setBlock and setRiceName create the adapters that the district and variety pick
        // listeners refresh. All six calls run here, before any pick can happen.
        setDistrict();
        setBlock();
        setRiceVariety();
        setRiceName();
        setSeason();
        setYear();
    }

    public void setDistrict() {
        districtAdapter = new DistrictAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line,
                App.districtModelArrayList);
        etDistrict.setAdapter(districtAdapter);
        // Tapping the field calls this fragment's onClick, which opens the full list without any
        // typing.
        etDistrict.setOnClickListener(this);
        etDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing a new district clears the block text and id, since the old block may
                // not belong to it, then loads that district's blocks into the block adapter.
                etDistrict.setText(districtAdapter.getNameItem(position));
                etBlock.setText("");
                blockId = 0;
                districtId = districtAdapter.getDistrictId(position);
                ArrayList<BlockModel> list = App.hashMapBlock.get(districtId);
                blockAdapter.refreshList(list);
            }
        });

    }

    public void setBlock() {
        // Starts empty and only gets rows once a district is picked.
        blockAdapter = new BlocksAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<BlockModel>());
        etBlock.setAdapter(blockAdapter);
        etBlock.setOnClickListener(this);
        etBlock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                etBlock.setText(blockAdapter.getNameItem(position));
                blockId = blockAdapter.getBlockId(position);
            }
        });


    }

    public void setRiceVariety() {
        riceCategoryAdapter = new RiceCategoryAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line,
                App.riceCategoryModelArrayList);
        etRiceVariety.setAdapter(riceCategoryAdapter);
        etRiceVariety.setOnClickListener(this);
        etRiceVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // In English the text is the part before the first '+', otherwise the part after the
            // last '+'. For 'A+B' that gives 'A' or 'B', and a name with no '+' is shown whole
            // either way.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Names hold both languages separated by "+": English before it, local language after it
                if (LocaleManager.getLanguagePref(getActivity()).equalsIgnoreCase("en"))
                    etRiceVariety.setText(riceCategoryAdapter.getNameItem(position).split("\\+")[0]);
                else
                    etRiceVariety.setText(riceCategoryAdapter.getNameItem(position).
                            substring(riceCategoryAdapter.getNameItem(position).lastIndexOf("+") + 1, riceCategoryAdapter.getNameItem(position).length()));
                // Same reset as for districts: a new variety clears the rice name and its id, then
                // loads only the names under that category.
                riceCategoryId = riceCategoryAdapter.getCategoryId(position);
                etRiceName.setText("");
                riceId = 0;
                ArrayList<RiceNameModel> list = App.hashMapRice.get(riceCategoryId);
                riceNameAdapter.refreshList(list);
            }
        });
    }

    public void setRiceName() {
        riceNameAdapter = new RiceNameAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, new ArrayList<RiceNameModel>());
        etRiceName.setAdapter(riceNameAdapter);
        etRiceName.setOnClickListener(this);
        etRiceName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                etRiceName.setText(riceNameAdapter.getNameItem(position));
                riceId = riceNameAdapter.getRiceId(position);
            }
        });
    }

    public void setSeason() {
        List<String> seasonList = Arrays.asList(getResources().getStringArray(R.array.season));
        seasonAdapter = new KArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, seasonList);
        etSeason.setAdapter(seasonAdapter);
        etSeason.setOnClickListener(this);
        etSeason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position in the season string array is what gets sent as the season value,
                // so the array's order decides what the server receives.
                seasonId = position;
            }
        });


    }

    public void setYear() {
        // Only the year field's text is sent and no position is kept, so any non-empty text, typed
        // or picked, passes the submit check.
        List<String> yearList = Arrays.asList(getResources().getStringArray(R.array.year));
        yearAdapter = new KArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, yearList);
        etYear.setAdapter(yearAdapter);
        etYear.setOnClickListener(this);
        etYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case toggles its field's popup, showing it if hidden and dismissing it otherwise.
        // The dismissal is posted so it runs after the current click event has finished on the UI
        // thread.
        switch (v.getId()) {
            case R.id.etRiceName:
                // Rice names open only after a variety is picked, since before that the adapter
                // holds no rows.
                if (riceNameAdapter != null && riceCategoryId != 0) {
                    if (!etRiceName.isPopupShowing()) {
                        etRiceName.showDropDown();
                    } else {
                        etRiceName.post(new Runnable() {
                            @Override
                            public void run() {
                                etRiceName.dismissDropDown();
                            }
                        });
                    }
                }
                break;
            case R.id.etRiceVariety:
                if (riceCategoryAdapter != null) {
                    if (!etRiceVariety.isPopupShowing()) {
                        etRiceVariety.showDropDown();
                    } else {
                        etRiceVariety.post(new Runnable() {
                            @Override
                            public void run() {
                                etRiceVariety.dismissDropDown();
                            }
                        });
                    }
                }
                break;
            case R.id.etSeason:
                if (seasonAdapter != null) {
                    if (!etSeason.isPopupShowing()) {
                        etSeason.showDropDown();
                    } else {
                        etSeason.post(new Runnable() {
                            @Override
                            public void run() {
                                etSeason.dismissDropDown();
                            }
                        });
                    }
                }
                break;
            case R.id.etYear:
                if (yearAdapter != null) {
                    if (!etYear.isPopupShowing()) {
                        etYear.showDropDown();
                    } else {
                        etYear.post(new Runnable() {
                            @Override
                            public void run() {
                                etYear.dismissDropDown();
                            }
                        });
                    }
                }
                break;
            case R.id.etDistrict:
                if (districtAdapter != null) {
                    if (!etDistrict.isPopupShowing()) {
                        etDistrict.showDropDown();
                    } else {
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
                // Blocks likewise open only once a district is picked.
                if (blockAdapter != null && districtId != 0) {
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

    @OnClick(R.id.mainLayout)
    public void mainLayout() {
        // Tapping the background layout hides the soft keyboard.
        GeneralUtils.hideSoftKeyboard(getActivity());
    }

    @OnClick(R.id.btnSubmit)
    void btnSubmitClicked() {
        // Checks run in form order and stop at the first failure, so only one alert shows. For
        // example, with district and block picked but no variety, the variety error appears even
        // if both quantities are also empty. Quantities are only checked for being non-empty.
        if (districtId == 0) {
            showAlert(getString(R.string.noDistrictError), getString(R.string.error));
            return;
        } else if (blockId == 0) {
            showAlert(getString(R.string.noBlockError), getString(R.string.error));
            return;
        } else if (riceCategoryId == 0) {
            showAlert(getString(R.string.noRiceVarietyError), getString(R.string.error));
            return;
        } else if (riceId == 0) {
            showAlert(getString(R.string.noRiceNameError), getString(R.string.error));
            return;
        } else if (etQuantity.getText().toString().isEmpty()) {
            showAlert(getString(R.string.noQtyError), getString(R.string.error));
            return;
        } else if (etQuantityBuy.getText().toString().isEmpty()) {
            showAlert(getString(R.string.noQtyBuyError), getString(R.string.error));
            return;
        } else if (seasonId == -1) {
            showAlert(getString(R.string.noSeasonError), getString(R.string.error));
            return;
        } else if (etYear.getText().toString().isEmpty()) {
            showAlert(getString(R.string.noYearError), getString(R.string.error));
            return;
        } else {
            dealerDemand();
        }
    }

    private void dealerDemand() {
        // The progress bar shown here is hidden at the start of the callback, whatever the
        // outcome.
        showProgressBar();
        String userId = getReadPref().getStringValue("userId");
        // Ids and season go in as plain integers. The free-text quantities, the year and the
        // stored user id are URI-encoded, so spaces or '&' in them cannot split the query.
        String url = Constants.BASE_URL + "/irri_seed/api/demandadd?token=" + Constants.TOKEN +
                "&district=" + String.valueOf(districtId) +
                "&block=" + String.valueOf(blockId) +
                "&rice_variety=" + String.valueOf(riceCategoryId) +
                "&rice_name=" + String.valueOf(riceId) +
                "&qtys=" + Uri.encode(etQuantity.getText().toString()) +
                "&qtys_mans=" + Uri.encode(etQuantityBuy.getText().toString()) +
                "&season=" + String.valueOf(seasonId) +
                "&year=" + Uri.encode(etYear.getText().toString()) +
                "&dealerid=" + Uri.encode(userId);
        // The token part of the URL is left out of the log
        Log.d(TAG, "Dealer Demand Api----------> : " + url.substring(url.indexOf("&district=")));

        // The request is sent with an empty JSON body and the GET method name, and the callback
        // below handles the reply.
        AsyncRequest asyncRequest = new AsyncRequest(url, new JSONObject(),
                Constants.REQUESTS.GET.name(),
                new AsyncRequest.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(ResponseModel responseModel) {
                        Log.d(TAG, "" + responseModel);
                        hideProgressBar();
                        // A null reply means no usable response arrived, so the generic error is
                        // shown.
                        if (responseModel == null) {
                            showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                            return;
                        }
                        try {
                            // A status code other than 1 shows the server's message as an error. A
                            // code that is not a number makes Integer.valueOf throw, and the catch
                            // turns that into the generic error.
                            if (Integer.valueOf(responseModel.getStatus_code()) != 1) {
                                showAlert(responseModel.getMessage(), getString(R.string.error));
                                return;
                            }
                            if (Integer.valueOf(responseModel.getStatus_code()) == 1) {
                                showAlert(responseModel.getMessage(), getString(R.string.success));
                                // Only a success clears the form, so after a failure the user can
                                // correct the entries and resubmit without re-entering everything.
                                updateUI();
                            }
                        } catch (Exception e) {
                            showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                            e.printStackTrace();
                        }
                    }
                }, getActivity(), null);
        // execute starts the request and returns at once; the fragment reacts only in the
        // callback.
        asyncRequest.execute();
    }

    private void updateUI() {
        etDistrict.setText("");
        etBlock.setText("");
        etRiceVariety.setText("");
        etRiceName.setText("");
        etQuantity.setText("");
        etQuantityBuy.setText("");
        etSeason.setText("");
        etYear.setText("");
        // Resetting the ids as well as the text matters because the submit check reads the ids, so
        // leftover ids would let an emptied form pass.
        districtId = blockId = riceCategoryId = riceId = 0;
        seasonId = -1;
    }

}
