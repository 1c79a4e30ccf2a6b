/*
 * Shows the details of one rice variety passed in by the caller. The toolbar's back arrow and a
 * separate back button both leave the screen. The variety arrives as a Parcelable extra named
 * "item", and its fields fill seven text views after ButterKnife binds them.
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
import com.calranex.cast.models.RiceNameModel;

public class RiceVarietyInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvSuitableLand)
    TextView tvSuitableLand;
    @BindView(R.id.tvGrainType)
    TextView tvGrainType;
    @BindView(R.id.tvPlantHeight)
    TextView tvPlantHeight;
    @BindView(R.id.tvYieldPotential)
    TextView tvYieldPotential;
    @BindView(R.id.tvSeason)
    TextView tvSeason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rice_variety_info);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(R.string.menu_rice_general_info);
        // The title goes in the custom toolbar_title view, so the built-in title is hidden to keep
        // it from showing twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With no extras at all, getExtras() returns null and this line throws. With extras but no
        // "item" key, the model is null and the text views keep their layout values.
        RiceNameModel riceNameModel = getIntent().getExtras().getParcelable("item");

        if (riceNameModel != null) {
            tvName.setText(riceNameModel.getName());
            tvDuration.setText(riceNameModel.getDuration());
            tvSuitableLand.setText(riceNameModel.getSuitable());
            tvGrainType.setText(riceNameModel.getGrain());
            tvPlantHeight.setText(riceNameModel.getHeight());
            tvYieldPotential.setText(riceNameModel.getPotential());
            tvSeason.setText(riceNameModel.getSeason());
        }
    }

    @OnClick(R.id.btnBack)
    void btnBackClicked() {
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
