/*
 * Shows the details of one dealer demand record passed in through the launching Intent under the
 * key "item" and fills a set of text views from it. onCreate binds the views, sets up the toolbar
 * and back arrow, and then copies the model's fields into the views. The season, the rice variety
 * and the rice name are derived from the model rather than copied straight. The back button, the
 * toolbar Up arrow and the system back key all close the screen through the activity's back
 * handling.
 */
package com.calranex.cast.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.cast.R;
import com.calranex.cast.models.DealerDemandHistoryModel;

public class DealerDemandInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvDistrict)
    TextView tvDistrict;
    @BindView(R.id.tvBlock)
    TextView tvBlock;
    @BindView(R.id.tvRiceVariety)
    TextView tvRiceVariety;
    @BindView(R.id.riceName)
    TextView riceName;
    @BindView(R.id.tvQty)
    TextView tvQty;
    @BindView(R.id.tvCommitted)
    TextView tvCommitted;
    @BindView(R.id.tvSeason)
    TextView tvSeason;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvDateTime_d)
    TextView tvDateTime_d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_demand_info);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching Intent must carry extras holding a parcelable under "item"; a null model
        // skips the whole fill-in block.
        DealerDemandHistoryModel dealerDemandHistoryModel = getIntent().getExtras().getParcelable("item");

        String seasonName = "";
        if (dealerDemandHistoryModel != null) {
            try {
                // Season code 1 shows "Rabi", and every other value, including 0, shows "Kharif".
                if (dealerDemandHistoryModel.getSeason() == 1) {
                    seasonName = "Rabi";
                } else {
                    seasonName = "Kharif";
                }
                tvDateTime_d.setText(String.valueOf(dealerDemandHistoryModel.getDealer_name()));
                tvDateTime.setText(dealerDemandHistoryModel.getAdded_date().toString());
                tvDistrict.setText(dealerDemandHistoryModel.getDistrict_name().toString());
                tvBlock.setText(dealerDemandHistoryModel.getBlock_name().toString());

                // Categories hold two texts joined by '+'. For "A+B", English shows "A" (before
                // the first '+') and any other language shows "B" (after the last '+'). With no
                // '+', both show the whole string.
                if(LocaleManager.getLanguagePref(this).equalsIgnoreCase("en")){
                    tvRiceVariety.setText(dealerDemandHistoryModel.getCategories().split("\\+")[0]);
                }
                else{
                    tvRiceVariety.setText(dealerDemandHistoryModel.getCategories().substring(dealerDemandHistoryModel.getCategories().lastIndexOf('+')+1,dealerDemandHistoryModel.getCategories().length()));
                }
                // Only the part before the first '+' of the rice name is shown; "X+Y" shows "X".
                riceName.setText(dealerDemandHistoryModel.getRicename().toString().split("\\+")[0]);
                tvQty.setText(dealerDemandHistoryModel.getQtys().toString());
                tvCommitted.setText(dealerDemandHistoryModel.getQtys_mans().toString());
                tvSeason.setText(seasonName);
                tvYear.setText(dealerDemandHistoryModel.getYear().toString());
            } catch (Exception e) {
                e.getStackTrace();
            }

        }
    }

    @OnClick(R.id.btnBack)
    void btnBackClicked() {
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //setting onBackPressed on home Button
        // Respond to the action bar's Up button
        int id = item.getItemId();

        // The Up arrow goes back, and the item is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the Up navigation as handled after the back step.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
