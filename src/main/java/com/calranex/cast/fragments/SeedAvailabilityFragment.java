/*
 * Lets the user filter seed availability by district, block, rice category and rice name through
 * four autocomplete dropdowns, and shows the results in a RecyclerView. The dropdowns are chained:
 * picking a district passes its blocks from App.hashMapBlock to the block adapter, and picking a
 * category passes its rice names from App.hashMapRice to the rice-name adapter. Each of these
 * picks also clears the dependent field and sets its id to 0. The chosen ids sit in four int
 * fields, where 0 means nothing chosen, and toLoadMorefilter and toLoadMore send them with the
 * page number to MainActivity.fetchSeedAvailabilityData. displayData takes result lists and either
 * appends them to the adapter or hands them over as a whole list.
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
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.adapters.BlocksAdapter;
import com.calranex.cast.adapters.DistrictAdapter;
import com.calranex.cast.adapters.RiceCategoryAdapter;
import com.calranex.cast.adapters.RiceNameAdapter;
import com.calranex.cast.adapters.SeedAvailabilityAdapter;
import com.calranex.cast.models.BlockModel;
import com.calranex.cast.models.RiceNameModel;
import com.calranex.cast.models.SeedAvailabilityModel;
import com.calranex.cast.utils.App;

import java.util.ArrayList;

public class SeedAvailabilityFragment extends BaseFragment implements View.OnClickListener
{

    public String TAG=SeedAvailabilityFragment.class.getSimpleName();
    @BindView(R.id.etRiceName) AutoCompleteTextView etRiceName;
    @BindView(R.id.etDistrict)
    AutoCompleteTextView etDistrict;
    @BindView(R.id.etBlock)
    AutoCompleteTextView etBlock;
    @BindView(R.id.etRiceVariety) AutoCompleteTextView etRiceVariety;
    /**
     * Replaced with a new empty adapter each time Filter is pressed.
     */
    SeedAvailabilityAdapter seedAvailabilityAdapter;

    /**
     * Ids picked in the four dropdowns; each stays 0 until a choice is made and is sent as the
     * string "0" in that case.
     */
    private int districtId=0;
    private int blockId=0;
    private int riceCategoryId=0;
    private int riceId=0;
    DistrictAdapter districtAdapter;
    BlocksAdapter blockAdapter;
    RiceCategoryAdapter riceCategoryAdapter;
    RiceNameAdapter riceNameAdapter;

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutOrderFilter) View layoutOrderFilter;
    @BindView(R.id.btnFilter) Button btnFilter;
    @BindView(R.id.btnClear) Button btnClear;

    /**
     * Page passed to fetchSeedAvailabilityData: toLoadMorefilter sets it to 1 and toLoadMore
     * raises it by one.
     */
    int page=1;

    public static SeedAvailabilityFragment newInstance() {
        SeedAvailabilityFragment fragment = new SeedAvailabilityFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_seed_availability, container, false);
        // Fills the @BindView fields and wires the @OnClick handlers; onViewCreated relies on
        // these fields being set.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The district and category click handlers use blockAdapter and riceNameAdapter, which
        // setBlock and setRiceName create right after; all four run before any pick can happen.
        setDistrict();
        setBlock();
        setRiceVariety();
        setRiceName();
        // Starts with an empty list so displayData always has an adapter to fill.
        seedAvailabilityAdapter=  new SeedAvailabilityAdapter(new ArrayList<>(), getActivity(), SeedAvailabilityFragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(seedAvailabilityAdapter);

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page-1 request is started first, then the old results are replaced by a new
                // empty adapter and the filter panel is hidden; displayData fills whichever
                // adapter the field holds when it runs.
                toLoadMorefilter();
                seedAvailabilityAdapter=  new SeedAvailabilityAdapter(new ArrayList<>(), getActivity(), SeedAvailabilityFragment.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(seedAvailabilityAdapter);
                layoutOrderFilter.setVisibility(View.GONE);
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the four filter texts, then opens MainActivity through the inherited
                // callActivity.
                etDistrict.setText("");
                etBlock.setText("");
                etRiceVariety.setText("");
                etRiceName.setText("");
                callActivity(getActivity(), MainActivity.class);
            }
        });
    }

    /**
     * Hides the count and error texts and shows the list, then passes the models to addAll when
     * loadmore is true and to refreshList otherwise. An empty batch shows a "No Data Found" toast
     * in both cases, and setCounts then decides again whether the count is visible.
     */
    public void displayData(ArrayList<SeedAvailabilityModel> seedAvailabilityModels, boolean loadmore) {
        tvCount.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if(loadmore){
            seedAvailabilityAdapter.addAll(seedAvailabilityModels);
            if (seedAvailabilityModels.isEmpty()){
                Toast.makeText(getActivity(),"No Data Found",Toast.LENGTH_SHORT).show();
            }
        }else{
            seedAvailabilityAdapter.refreshList(seedAvailabilityModels);
            if (seedAvailabilityModels.isEmpty()){
                Toast.makeText(getActivity(),"No Data Found",Toast.LENGTH_SHORT).show();
            }
        }
        setCounts();

    }

    public void setDistrict(){
        districtAdapter=new DistrictAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, App.districtModelArrayList);
        etDistrict.setAdapter(districtAdapter);
        etDistrict.setOnClickListener(this);
        etDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A district pick clears the block text and blockId first, so a block id from the
                // previous district is not sent with the new district id.
                etDistrict.setText(districtAdapter.getNameItem(position));
                etBlock.setText("");
                blockId=0;

                districtId=districtAdapter.getDistrictId(position);
                // The district id is the key into App.hashMapBlock, and that district's list goes
                // to the block adapter.
                ArrayList<BlockModel> arrayList=App.hashMapBlock.get(districtId);
                blockAdapter.refreshList(arrayList);
            }
        });
    }

    public void setBlock(){
        // The block list starts empty, and only a district pick gives it entries.
        blockAdapter=new BlocksAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        etBlock.setAdapter(blockAdapter);
        etBlock.setOnClickListener(this);
        etBlock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                etBlock.setText(blockAdapter.getNameItem(position));
                blockId=blockAdapter.getBlockId(position);

            }
        });

    }

    public void setRiceVariety(){
        riceCategoryAdapter=new RiceCategoryAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, App.riceCategoryModelArrayList);
        etRiceVariety.setAdapter(riceCategoryAdapter);
        etRiceVariety.setOnClickListener(this);

        etRiceVariety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // English keeps the text before the first '+' and other languages the text after
                // the last one; a name without '+' is shown whole.
                if(LocaleManager.getLanguagePref(getActivity()).equalsIgnoreCase("en"))
                {
                    String value = riceCategoryAdapter.getNameItem(position).split("\\+")[0];
                    etRiceVariety.setText(value);
                }else{
                    String value = riceCategoryAdapter.getNameItem(position).substring(riceCategoryAdapter.getNameItem(position).lastIndexOf("+")+1,riceCategoryAdapter.getNameItem(position).length());
                    etRiceVariety.setText(value);
                }

                riceCategoryId=riceCategoryAdapter.getCategoryId(position);
                // A category pick clears the rice name and riceId, then passes the category's list
                // from App.hashMapRice to the rice-name adapter.
                etRiceName.setText("");
                riceId=0;
                ArrayList<RiceNameModel> arrayList=App.hashMapRice.get(riceCategoryId);
                riceNameAdapter.refreshList(arrayList);
            }
        });


    }

    public void setRiceName(){
        // Rice names start empty and get entries only from a category pick.
        riceNameAdapter=new RiceNameAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        etRiceName.setAdapter(riceNameAdapter);
        etRiceName.setOnClickListener(this);

        etRiceName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                etRiceName.setText(riceNameAdapter.getNameItem(position));
                riceId=riceNameAdapter.getRiceId(position);

            }
        });
    }

    /**
     * Shows the error text and hides the progress bar; the list and count stay as they are.
     */
    public void displayError() {
        tvError.setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    public void setCounts() {
        // The number shown is the adapter's item count minus one: 11 items shows 10 and makes the
        // line visible, while 1 item gives 0 and hides it.
        tvCount.setVisibility(seedAvailabilityAdapter.getItemCount() - 1 > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(getString(R.string.noOfRecords, seedAvailabilityAdapter.getItemCount() - 1));
    }
    /**
     * Requests the next page with the current ids; with only district 5 picked, they go as
     * category "0", district "5", block "0" and rice "0". The second and third arguments are
     * always empty strings here.
     */
    public void toLoadMore() {
        page++;
        ((MainActivity)getActivity()).fetchSeedAvailabilityData(page+"","","",
                String.valueOf(riceCategoryId),String.valueOf(districtId),String.valueOf(blockId),String.valueOf(riceId),true);
    }

    /**
     * Same request as toLoadMore, but starting again at page 1; the Filter button uses it for a
     * new search.
     */
    public void toLoadMorefilter() {
        page=1;
        ((MainActivity)getActivity()).fetchSeedAvailabilityData(page+"","","",
                String.valueOf(riceCategoryId),String.valueOf(districtId),String.valueOf(blockId),String.valueOf(riceId),true);
    }


    /**
     * The filter icon opens the panel; pressing Filter or tapping either background layout closes
     * it again.
     */
    @OnClick(R.id.btnIcFilter)
    void btnIcFilterClicked(){

        layoutOrderFilter.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.layoutOrderFilter, R.id.layoutFilter})
    void layoutOrderFilterClicked(){
        layoutOrderFilter.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        // Each dropdown field toggles its own list: a tap opens it when closed, and when open it
        // posts a dismiss to the view's queue so the list closes after the current click is
        // handled. The adapter null checks skip the toggle if the matching setup method has not
        // run.
        switch (v.getId()){
            case R.id.etRiceName:
                if(riceNameAdapter!=null) {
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

            case R.id.etBlock:
                if(blockAdapter!=null) {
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

            case R.id.etDistrict:
                if(districtAdapter!=null) {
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

            case R.id.etRiceVariety:
                if(riceCategoryAdapter!=null) {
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
        }

    }
}
