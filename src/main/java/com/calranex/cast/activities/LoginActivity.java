/*
 * Shows a login screen with two tabbed login fragments and a language picker, and sends the
 * mobile-number login request. onCreate binds the views, builds both fragments, puts them in a
 * ViewPager with tabs, and fills the language dropdown from App.languageModelArrayList, keeping
 * the choice in the "app_lang" preference. Picking a language saves it, sets a locale and
 * recreates the activity so the screen reloads. login takes a mobile number and an expected user
 * type. When the status code is 1 and the user type matches, it saves the user's details to
 * preferences and opens MainActivity; otherwise it shows an alert.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.adapters.LanguageAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.fragments.BaseFragment;
import com.calranex.cast.fragments.DealerLoginFragment;
import com.calranex.cast.fragments.FarmerLoginFragment;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.models.UserInfoModel;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the listener for its fragments' interaction callback and as the click handler for the
 * language field.
 */
public class LoginActivity extends BaseActivity implements BaseFragment.OnFragmentInteractionListener, View.OnClickListener {
    private static String TAG = "LoginActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.container)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.editLanguage)
    AutoCompleteTextView editLanguage;

    /**
     * Set to this activity in onCreate and used for the adapter, the network check and intents.
     */
    Context context;
    /**
     * Built on each onCreate and handed to the pager adapter: the dealer fragment becomes tab 0
     * and the farmer fragment tab 1.
     */
    DealerLoginFragment dealerLoginFragment;
    FarmerLoginFragment farmerLoginFragment;

    List<String> arrayListLanguage = new ArrayList<>();
    /**
     * Wraps App.languageModelArrayList and maps a clicked row position back to a language name.
     */
    LanguageAdapter languageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come after setContentView so the annotated view fields can be found; every later
        // line in onCreate uses them.
        ButterKnife.bind(this);
        context = this;
        setSupportActionBar(toolbar);
        // The toolbar's own title is copied into the custom title view, and the built-in title is
        // hidden, so the text appears only once.
        toolbarTitle.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Both fragments must exist before setupViewPager, which reads these fields.
        dealerLoginFragment = DealerLoginFragment.newInstance();
        farmerLoginFragment = FarmerLoginFragment.newInstance();
        setupViewPager(viewPager);
        // Tab labels come from the adapter's getPageTitle, so this must follow setAdapter in
        // setupViewPager.
        tabLayout.setupWithViewPager(viewPager);

        languageAdapter = new LanguageAdapter(context, android.R.layout.simple_dropdown_item_1line, App.languageModelArrayList);
        editLanguage.setAdapter(languageAdapter);
        String appLang = getReadPref().getStringValue("app_lang");
        // A stored name wins. When the preference is empty, as on first launch, the first language
        // in the list is shown, so that list needs at least one entry or get(0) throws.
        editLanguage.setText(appLang.isEmpty() ? App.languageModelArrayList.get(0).getName() : appLang);
        // A tap toggles the dropdown through onClick instead of waiting for typed text.
        editLanguage.setOnClickListener(this);

        // Writes the shown name back at once, so the default chosen above is saved even if the
        // user never picks a language.
        getSavePref().saveString("app_lang", editLanguage.getText().toString());
        editLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's name for the row replaces any text the filter left, and that name
                // becomes the saved preference.
                editLanguage.setText(languageAdapter.getNameItem(position));
                getSavePref().saveString("app_lang", editLanguage.getText().toString());
                // Only a name equal to "Odiya", ignoring case, selects the "or" tag; every other
                // language gets "en". Both branches recreate the activity, and the new onCreate
                // reads back the name just saved.
                if (languageAdapter.getItem(position).getName().equalsIgnoreCase("Odiya")) {
                    LocaleManager.setNewLocale(LoginActivity.this, "or");
                    LoginActivity.this.recreate();
                } else {
                    LocaleManager.setNewLocale(LoginActivity.this, "en");
                    LoginActivity.this.recreate();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the language field is handled. It opens the dropdown when closed and closes it when
        // open; the dismiss is posted so it runs on a later pass of the main thread's queue rather
        // than inside this click.
        switch (v.getId()) {
            case R.id.editLanguage:
                if (languageAdapter != null) {
                    if (!editLanguage.isPopupShowing()) {
                        editLanguage.showDropDown();
                    } else {
                        editLanguage.post(new Runnable() {
                            @Override
                            public void run() {
                                editLanguage.dismissDropDown();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * The order of addFragment calls sets the tab order: dealer at position 0, farmer at 1. An
     * offscreen limit of 2 keeps both pages retained while the user switches tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(dealerLoginFragment, getString(R.string.dealer));
        adapter.addFragment(farmerLoginFragment, getString(R.string.farmer));
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
    }

    /**
     * Required by BaseFragment.OnFragmentInteractionListener; it does nothing here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills together, so index i
     * in each list refers to the same page.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * With no network it shows an alert and returns before the progress bar appears, so there is
     * nothing to hide.
     */
    public void login(String mobileNumber, int userType) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showAlert(getString(R.string.noInternet), getString(R.string.error));
            return;
        }
        showProgressBar();

        // The number is URL-encoded, and the base and token come from Constants. The request is
        // sent as GET with an empty JSON body.
        String url = Constants.BASE_URL + "/seed/api/login?token=" + Constants.TOKEN + "&mob_num=" + Uri.encode(mobileNumber);
        new AsyncRequest(url, new JSONObject(), Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {

            @Override
            public void onTaskCompleted(ResponseModel model) {
                Log.d(TAG, "" + model);
                hideProgressBar();
                // A null model means no parsed response came back; the progress bar is already
                // hidden before this check.
                if (model == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    return;
                }
                try {
                    // status_code is parsed from text. A non-numeric value throws and ends in the
                    // catch block's generic alert.
                    if (Integer.valueOf(model.getStatus_code()) == 1) {

                        JSONArray jsonArray = model.getData();
                        // Only the first element of the data array is read; an empty array throws
                        // in get(0) and is reported as a generic error.
                        UserInfoModel userInfoModel = new Gson().fromJson(jsonArray.get(0).toString(), UserInfoModel.class);

                        // The account must match the user type the caller passed. For example, a
                        // number registered as type 2, logged in from a tab that passes 1, gets
                        // the registration-type error and nothing is saved.
                        if (userInfoModel.getUser_type() == userType) {

                            // The user object and selected fields are saved, with loginStatus set
                            // to true, before MainActivity starts.
                            getSavePref().saveObject("userInfo", userInfoModel);
                            getSavePref().saveString("userId", userInfoModel.getUser_id());
                            getSavePref().saveString("disct", userInfoModel.getDisct());
                            getSavePref().saveString("block", userInfoModel.getBlock());
                            getSavePref().saveBoolean("loginStatus", true);

                            LoginActivity.this.startActivity(new Intent(context, MainActivity.class));
                            // finish removes the login screen from the back stack, so Back from
                            // MainActivity does not return here.
                            LoginActivity.this.finish();

                        } else {
                            showAlert(getString(R.string.noRegistrationTypeError), getString(R.string.error));
                        }
                    } else {
                        // Any status other than 1 shows the server's own message.
                        showAlert(model.getMessage(), getString(R.string.error));
                    }
                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                }
            }
        }, context, null).execute();
    }

}
