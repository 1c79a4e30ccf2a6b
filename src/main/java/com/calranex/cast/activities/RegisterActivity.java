/*
 * Collects a farmer's registration details and sends them to the register endpoint. onCreate binds
 * the views, sets up the toolbar with an up button and limits the answer field to 12 characters.
 * It then prepares three dropdowns: ID card type from a string array, district from
 * App.districtModelArrayList, and block, which starts empty and is refilled from App.hashMapBlock
 * whenever a district is picked. The chosen district and block IDs live in fields, with 0 meaning
 * none chosen. The register button saves a login category, checks each field in turn, sends a GET
 * with the values in the query string, and clears the form on success.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.adapters.BlocksAdapter;
import com.calranex.cast.adapters.DistrictAdapter;
import com.calranex.cast.adapters.KArrayAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.models.BlockModel;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.GeneralUtils;
import com.calranex.cast.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles taps on the three dropdown fields so each one opens or closes its list.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhoneNo)
    EditText etPhoneNo;
    @BindView(R.id.etIdCard)
    AutoCompleteTextView etIdCard;
    @BindView(R.id.etDistrict)
    AutoCompleteTextView etDistrict;
    @BindView(R.id.etBlock)
    AutoCompleteTextView etBlock;
    @BindView(R.id.etAns)
    EditText etAns;
    Context context;

    private static final String TAG = "RegisterActivity";

    /**
     * setIdCard replaces this with a fixed-size list backed by the string array; index 0 is the
     * default ID type.
     */
    List<String> arrayIdCard=new ArrayList<>();
    ArrayAdapter<String> idAdapter;

    DistrictAdapter districtAdapter;
    BlocksAdapter blockAdapter;
    /**
     * 0 means no district is selected. registerApi refuses to send while either ID is 0, and
     * picking a district resets blockId to 0.
     */
    private int districtId=0;
    private int blockId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        context=this;

        setSupportActionBar(toolbar);
        toolbarTitle.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This sets the maximum length that can be set dynamically in Edittext
        InputFilter[] filters = new InputFilter[1];
        // 12 is the limit used for the first ID type, and picking that type sets the same filter
        // again.
        filters[0] = new InputFilter.LengthFilter(12);
        etAns.setFilters(filters);
        // setBlock runs here, before any district can be picked, so blockAdapter exists by the
        // time the district listener refreshes it.
        setIdCard();
        setDistrict();
        setBlock();
    }

    public void setIdCard(){
        arrayIdCard=Arrays.asList(getResources().getStringArray(R.array.id_card_array));
        idAdapter = new KArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, arrayIdCard);
        etIdCard.setAdapter(idAdapter);
        // The first entry is shown by default, which matches the 12-character limit set in
        // onCreate and the hint that updateUI restores.
        etIdCard.setText(arrayIdCard.get(0));
        etIdCard.setOnClickListener(this);

        etIdCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position follows the string array's order, and positions 0, 1 and 2 each set
                // their own hint. Only position 0 sets a length filter; the others change the hint
                // and leave the current filter as it is.
                if(position==0){
                    etAns.setHint(R.string.hint_aadhar_card);
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(12);
                    etAns.setFilters(filters);

                }else if(position==1){
                    etAns.setHint(R.string.hint_voter_card);
                }else if(position==2){
                    etAns.setHint(R.string.hint_kisan_card);
                }
            }
        });
    }

    public void setDistrict() {
        districtAdapter = new DistrictAdapter(context, android.R.layout.simple_dropdown_item_1line, App.districtModelArrayList);
        etDistrict.setAdapter(districtAdapter);
        etDistrict.setOnClickListener(this);

        etDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen district's name, then clears the block text and ID, since they
                // belonged to the previous district.
                etDistrict.setText(districtAdapter.getNameItem(position));

                etBlock.setText("");
                blockId=0;
                districtId=districtAdapter.getDistrictId(position);
                // Blocks are looked up by district ID and handed to the block adapter, so the
                // block dropdown offers only that district's blocks.
                ArrayList<BlockModel> list=App.hashMapBlock.get(districtId);
                blockAdapter.refreshList(list);

            }
        });
    }

    public void setBlock(){
        // Starts with an empty list, so nothing is offered until a district is chosen.
        blockAdapter=new BlocksAdapter(context, android.R.layout.simple_dropdown_item_1line,new ArrayList<BlockModel>());
        etBlock.setAdapter(blockAdapter);
        etBlock.setOnClickListener(this);

        etBlock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etBlock.setText(blockAdapter.getNameItem(position));
                // The adapter gives the block ID for the clicked row, and registerApi sends that
                // ID.
                blockId=blockAdapter.getBlockId(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each of the three dropdown fields toggles its list on a tap: shown when closed, and
        // dismissed through post when open.
        switch (v.getId()){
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
            case R.id.etIdCard:
                if(idAdapter!=null){
                    if (!etIdCard.isPopupShowing()) {
                        etIdCard.showDropDown();
                    } else {
                        etIdCard.post(new Runnable() {
                            @Override
                            public void run() {
                                etIdCard.dismissDropDown();
                            }
                        });
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btnRegister)
    void btnRegisterClicked() {
        // The "farmer" category is saved before any check, so it is stored even if registerApi
        // then stops on an error.
        getSavePref().saveString("LoginCategory", "farmer");
        registerApi();
    }

    public void registerApi(){
        // Checks run in a fixed order, and the first failure shows its alert and returns; for
        // example, an empty name is reported before a missing phone number.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showAlert(getString(R.string.noInternet), getString(R.string.error));
            return;
        }
        if (etName.getText().toString().isEmpty()) {
            showAlert(getString(R.string.nameError), getString(R.string.error));
            return;
        }
        if (etPhoneNo.getText().toString().isEmpty()) {
            showAlert(getString(R.string.phoneNoError), getString(R.string.error));
            return;
        }
        // Only the length is checked: 9 characters fail, while 10 or more pass whatever the
        // content.
        if (etPhoneNo.getText().toString().length() <10 ) {
            showAlert(getString(R.string.phoneNoValidationError), getString(R.string.error));
            return;
        }
        if (etIdCard.getText().toString().isEmpty()) {
            showAlert(getString(R.string.idCardError), getString(R.string.error));
            return;
        }
        if (etAns.getText().toString().isEmpty()) {
            showAlert(getString(R.string.idCardAnsError), getString(R.string.error));
            return;
        }
        // District and block are checked by their IDs, not their text, so text typed without
        // picking from a list still counts as missing.
        if (districtId==0) {
            showAlert(getString(R.string.districtError), getString(R.string.error));
            return;
        }
        if (blockId==0) {
            showAlert(getString(R.string.blockError), getString(R.string.error));
            return;
        }

        showProgressBar();

        // Text fields are URL-encoded, while district and block are numeric IDs added as they are.
        // The ID card type goes in quest and the answer in anspac.
        String url = Constants.BASE_URL + "/seed/api/register?token="+Constants.TOKEN
                +"&full_name="+Uri.encode(etName.getText().toString())
                +"&mob_num="+Uri.encode(etPhoneNo.getText().toString())
                +"&quest="+Uri.encode(etIdCard.getText().toString())
                +"&anspac="+Uri.encode(etAns.getText().toString())
                +"&district="+String.valueOf(districtId)
                +"&block="+String.valueOf(blockId);

        // Only the endpoint is logged; the query holds the token and personal data
        Log.d(TAG,"Register Api----------> : "+url.substring(0, url.indexOf('?')));
        new AsyncRequest(url, new JSONObject(), Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {

            @Override
            public void onTaskCompleted(ResponseModel model) {
                Log.d(TAG, "" + model);
                hideProgressBar();
                if (model == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                }
                try {
                    // getData() is called before the status check, so a response without data ends
                    // in the catch block's generic alert.
                    Log.d(TAG,"Json Response------->"+model.getData().toString());
                    // Any status other than 1 shows the server's message as an error; status 1
                    // shows it as a success and resets the form.
                    if (Integer.valueOf(model.getStatus_code()) != 1) {
                        showAlert(model.getMessage(), getString(R.string.error));
                        return;
                    }else if(Integer.valueOf(model.getStatus_code()) ==1){
                        showAlert(model.getMessage(), getString(R.string.success));
                        updateUI();
                    }


                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                }
            }
        }, context, null).execute();
    }

    /**
     * The View parameter matches Android's click-handler signature; the method only hides the soft
     * keyboard.
     */
    public void mainLayout(View view){
        GeneralUtils.hideSoftKeyboard(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button triggers the normal back behavior, and the superclass still supplies the
        // return value.
        if(item.getItemId()==android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the form back to its starting state: the first ID type's text and hint, empty fields,
     * and both IDs back to 0 so the next submit needs a new choice. The block adapter keeps the
     * last district's list.
     */
    private void updateUI() {
        etName.setText("");
        etPhoneNo.setText("");
        etIdCard.setText(idAdapter.getItem(0));
        etAns.setText("");
        etAns.setHint(R.string.hint_aadhar_card);

        etBlock.setText("");
        etDistrict.setText("");
        districtId=0;
        blockId=0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
