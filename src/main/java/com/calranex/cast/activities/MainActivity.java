/*
 * Runs the app's main screen: a side drawer whose menu is drawn by a RecyclerView, one content
 * container whose fragment is swapped on each menu choice, and GET requests whose parsed results
 * are passed to the list fragments. onCreate binds the views, creates most fragments once, reads
 * the stored user, builds the menu and opens the dashboard. menuItemClicked maps a menu title to a
 * screen method. Each screen method sets the toolbar title, replaces the content and posts a task
 * 200 ms later, which for list screens fetches page "1". Each fetch parses the response's status
 * and data with Gson and hands a list or an error to a show method, which runs on the UI thread
 * and calls displayData or displayError on the fragment held in the matching field.
 */
package com.calranex.cast.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calranex.cast.R;
import com.calranex.cast.adapters.NavigationAdapter;
import com.calranex.cast.asynctask.AsyncRequest;
import com.calranex.cast.fragments.AboutFragment;
import com.calranex.cast.fragments.BaseFragment;
import com.calranex.cast.fragments.DashboardFragment;
import com.calranex.cast.fragments.DealerDemandFragment;
import com.calranex.cast.fragments.DealerDemandHistoryFragment;
import com.calranex.cast.fragments.DealerStockFragment;
import com.calranex.cast.fragments.DealerStockHistoryFragment;
import com.calranex.cast.fragments.HelpFragment;
import com.calranex.cast.fragments.RiceVarietyFragment;
import com.calranex.cast.fragments.SeedAvailabilityFragment;
import com.calranex.cast.fragments.SettingFragment;
import com.calranex.cast.fragments.ViewDealersFragment;
import com.calranex.cast.fragments.partner_Fragment;
import com.calranex.cast.models.DealerDemandHistoryModel;
import com.calranex.cast.models.DealerStockHistoryModel;
import com.calranex.cast.models.DealersModel;
import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.models.SeedAvailabilityModel;
import com.calranex.cast.models.UserInfoModel;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;
import com.calranex.cast.utils.GeneralUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both listener interfaces, but onNavigationItemSelected only closes the drawer and
 * onFragmentInteraction ignores its Uri, so picking a screen goes through menuItemClicked.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseFragment.OnFragmentInteractionListener {

    /**
     * Drawer that holds the menu; back handling and menu clicks open and close it at
     * GravityCompat.START.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    /**
     * Draws the navigation menu rows that navigationAdapter supplies.
     */
    @BindView(R.id.menuRecycler)
    RecyclerView menuRecycler;

    /**
     * Custom title view; every screen method writes its own title here because onCreate hides the
     * action bar's built-in title.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Set to this activity in onCreate and passed to the adapter, to every AsyncRequest and to
     * callActivity on logout.
     */
    Context context;
    NavigationAdapter navigationAdapter;
    /**
     * Most fragment instances are created once in onCreate and reused on each visit. The show
     * methods deliver fetch results into whichever instance these fields hold.
     */
    DashboardFragment dashboardFragment;
    /**
     * Stays null until dealerDemand() runs, which builds a new instance on every visit.
     */
    DealerDemandFragment dealerDemandFragment;
    DealerDemandHistoryFragment dealerDemandHistoryFragment;
    DealerStockFragment dealerStockFragment;
    DealerStockHistoryFragment dealerStockHistoryFragment;
    RiceVarietyFragment riceVarietyFragment;
    SeedAvailabilityFragment seedAvailabilityFragment;
    ViewDealersFragment viewDealersFragment;
    HelpFragment helpFragment;
    /**
     * Replaced by a new instance on every call to setting().
     */
    SettingFragment settingFragment;
    AboutFragment aboutFragment;
    partner_Fragment partner_fragment;
    Toolbar toolbar;
    /**
     * Parsed from the "userInfo" preference in onCreate; setUpNavigationView reads its name for
     * the header row, so it has to be non-null by then.
     */
    UserInfoModel userInfoModel;
    /**
     * Holds the result of the latest fetchFilteredDealersData call: it is emptied when a request
     * starts and replaced by a new list on success.
     */
    ArrayList<DealersModel> filteredDealersModelArrayList = new ArrayList<>();
    public static String TAG = "MainActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView, because the @BindView fields can only be
        // resolved once the layout is inflated; before that they are null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // Copies the toolbar's current title into the custom TextView, then the next line turns
        // off the built-in title so the two are not both shown.
        toolbarTitle.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Created up front so visits reuse the same fragment; dealerDemandFragment is left out on
        // purpose of this list and is built in dealerDemand().
        dashboardFragment = DashboardFragment.newInstance();
        dealerStockFragment = DealerStockFragment.newInstance();
        dealerDemandHistoryFragment = DealerDemandHistoryFragment.newInstance();
        dealerStockHistoryFragment = DealerStockHistoryFragment.newInstance();
        riceVarietyFragment = RiceVarietyFragment.newInstance();
        seedAvailabilityFragment = SeedAvailabilityFragment.newInstance();
        viewDealersFragment = ViewDealersFragment.newInstance();
        helpFragment = HelpFragment.newInstance();
        settingFragment = SettingFragment.newInstance();
        aboutFragment = AboutFragment.newInstance();
        partner_fragment = partner_Fragment.newInstance();
        context = this;
        // Gson.fromJson returns null when given a null string, so the stored "userInfo" value has
        // to be present for the header row to get a name.
        String user = getReadPref().getObjectValue("userInfo");

        userInfoModel = new Gson().fromJson(user, UserInfoModel.class);

        // The adapter starts with an empty list and setUpNavigationView appends the rows; it also
        // receives this activity.
        navigationAdapter = new NavigationAdapter(new ArrayList<Object>(), this, context);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        menuRecycler.setLayoutManager(linearLayoutManager);
        menuRecycler.setItemAnimator(new DefaultItemAnimator());
        menuRecycler.setAdapter(navigationAdapter);

        // Set up navigation menu
        setUpNavigationView();
        dashBoard();
    }

    /**
     * Appends the menu rows in on-screen order: a header with the user's name, Dashboard, four
     * dealer-only entries when the category is "dealer", then the shared entries. A divider row
     * sits between every two menu rows, and Logout is last with no divider after it. The method
     * then wires the drawer toggle and shows the dashboard.
     */
    private void setUpNavigationView() {
        // Header row; calls getName() on userInfoModel, so a missing stored user fails here.
        navigationAdapter.add(userInfoModel.getName(), NavigationAdapter.VIEW_TYPE_HEADER);
        navigationAdapter.add(getString(R.string.menu_dashboard), NavigationAdapter.VIEW_TYPE_MENU);
        // Divider rows carry a null title; only the view type tells the adapter what to draw.
        navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);

        // Exact, case-sensitive match on the stored "LoginCategory"; any other category sees only
        // Dashboard and the shared entries.
        if (getReadPref().getStringValue("LoginCategory").equals("dealer")) {
            navigationAdapter.add(getString(R.string.menu_dealer_demand), NavigationAdapter.VIEW_TYPE_MENU);
            navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
            navigationAdapter.add(getString(R.string.menu_dealer_demand_history), NavigationAdapter.VIEW_TYPE_MENU);
            navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
            navigationAdapter.add(getString(R.string.menu_dealer_stock), NavigationAdapter.VIEW_TYPE_MENU);
            navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
            navigationAdapter.add(getString(R.string.menu_dealer_stock_history), NavigationAdapter.VIEW_TYPE_MENU);
            navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
        }


        // Shared entries, added for every login category.
        navigationAdapter.add(getString(R.string.menu_rice_general_info), NavigationAdapter.VIEW_TYPE_MENU);
        navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
        navigationAdapter.add(getString(R.string.menu_seed_availability), NavigationAdapter.VIEW_TYPE_MENU);
        navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
        navigationAdapter.add(getString(R.string.menu_view_dealers), NavigationAdapter.VIEW_TYPE_MENU);
        navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
        navigationAdapter.add(getString(R.string.menu_setting), NavigationAdapter.VIEW_TYPE_MENU);
        navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
        navigationAdapter.add(getString(R.string.menu_help_center), NavigationAdapter.VIEW_TYPE_MENU);
        navigationAdapter.add(null, NavigationAdapter.VIEW_TYPE_DIVIDER);
        // menuItemClicked compares titles against these same string resources, so a row whose
        // label matches no branch there only closes the drawer.
        navigationAdapter.add(getString(R.string.menu_Logout), NavigationAdapter.VIEW_TYPE_MENU);

        // Ties the toolbar's navigation icon to the drawer; the two string resources are the
        // accessibility descriptions for the open and close actions.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.openDrawer,
                R.string.closeDrawer) {

            /**
             * Called when a drawer has settled in a completely closed
             * state.
             */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            /**
             * Called when a drawer has settled in a completely open
             * state.
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Setting the actionbarToggle to drawer layout
        drawer.setDrawerListener(actionBarDrawerToggle);

        // Sync the toggle indicator with the drawer state
        actionBarDrawerToggle.syncState();
        dashBoard();

    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            GeneralUtils.exitDialog(MainActivity.this);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Looks the drawer up again instead of using the bound field, closes it and returns true
        // to mark the item handled; it opens no screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Dispatches on the displayed title text. If the chosen screen's fragment is already in
     * R.id.content, the method returns at once and also skips the drawer close at the end. For
     * example, tapping Help while Help is shown returns at the HelpFragment check with the drawer
     * still open.
     */
    public void menuItemClicked(String title) {
        // Read before any replacement, so the instanceof checks below test the screen currently on
        // view.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (title.equals(getString(R.string.menu_dashboard))) {
            if (fragment instanceof DashboardFragment) {
                return;
            } else {
                dashBoard();
            }
        } else if (title.equals(getString(R.string.menu_dealer_demand))) {
            if (fragment instanceof DealerDemandFragment) {
                return;
            } else {
                dealerDemand();
            }
        } else if (title.equals(getString(R.string.menu_help_center))) {
            if (fragment instanceof HelpFragment) {
                return;
            } else {
                help();
            }
        } else if (title.equals(getString(R.string.menu_dealer_demand_history))) {
            if (fragment instanceof DealerDemandHistoryFragment) {
                return;
            } else {
                dealerDemandHistory();
            }
        } else if (title.equals(getString(R.string.menu_dealer_stock))) {
            if (fragment instanceof DealerStockFragment) {
                return;
            } else {
                dealerStock();
            }
        } else if (title.equals(getString(R.string.menu_dealer_stock_history))) {
            if (fragment instanceof DealerStockHistoryFragment) {
                return;
            } else {
                dealerStockHistory();
            }
        } else if (title.equals(getString(R.string.menu_rice_general_info))) {
            if (fragment instanceof RiceVarietyFragment) {
                return;
            } else {
                riceGeneralInfo();
            }
        } else if (title.equals(getString(R.string.menu_seed_availability))) {
            if (fragment instanceof SeedAvailabilityFragment) {
                return;
            } else {
                seedAvailability();
            }
        } else if (title.equals(getString(R.string.menu_view_dealers))) {
            if (fragment instanceof ViewDealersFragment) {
                return;
            } else {
                viewDealers();
            }
        } else if (title.equals(getString(R.string.menu_setting))) {
            if (fragment instanceof SettingFragment) {
                return;
            } else {
                setting();
            }
        } else if (title.equals(getString(R.string.menu_Logout))) {
            // Logout clears all saved preferences and both cached App lists, so the next login
            // starts empty, then opens SplashActivity.
            getSavePref().removeAll();
            App.riceCategoryModelArrayList.clear();
            App.stock_verietyModelArrayList.clear();
            callActivity(context, SplashActivity.class);
            // Finishing removes this activity, so back from the splash screen cannot return to it.
            finish();
        }

        // Reached after any screen switch and for titles that match no branch; the drawer is
        // closed only if it is open.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Sets the title, puts the reused dashboard fragment in the content area and posts a 200 ms
     * task that has nothing to do for this screen.
     */
    public void dashBoard() {
        toolbarTitle.setText(getString(R.string.menu_dashboard));
        replaceFragment(dashboardFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 200L);
    }

    /**
     * Builds a new fragment on each visit, so the field always points at the one on screen and the
     * previous one's state is dropped.
     */
    public void dealerDemand() {
        dealerDemandFragment = DealerDemandFragment.newInstance();
        toolbarTitle.setText(getString(R.string.menu_dealer_demand));
        replaceFragment(dealerDemandFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 200L);
    }

    /**
     * Shows the reused history fragment, then after 200 ms requests page "1" with every filter
     * empty and loadMore false.
     */
    public void dealerDemandHistory() {
        toolbarTitle.setText(getString(R.string.menu_dealer_demand_history));
        replaceFragment(dealerDemandHistoryFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchDealerDemandHistoryData("1", "", "", "", "", "", false);
            }
        }, 200L);
    }

    /**
     * Builds a GET URL from BASE_URL, the token, the page, the filters and the stored "userId"
     * sent as dealerid. variety_name goes through Uri.encode, so "Red Rice" is sent as
     * "key=Red%20Rice".
     */
    public void fetchDealerDemandHistoryData(String pagecount, String qty, String variety_name, String category, final String district, String block, final boolean loadMore) {

        String dealerid = getReadPref().getStringValue("userId");
        String apiUrl = Constants.BASE_URL + "/seed_service/api/demandall" + "?token=" + Constants.TOKEN + "&page=" + pagecount + "&qtys=" + qty
                + "&key=" + Uri.encode(variety_name) + "&cate=" + category + "&district=" + district + "&block=" + block + "&dealerid=" + dealerid;
        // The body is empty; this is a GET request, so all parameters travel in the URL.
        JSONObject jsonObject = new JSONObject();
        // Shown before the request; the callback hides it first thing, on every path.
        showProgressBar();
        new AsyncRequest(apiUrl, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {
                hideProgressBar();
                Log.d(TAG, "" + response);
                // A null response is reported as a generic error and switches the fragment to its
                // error state.
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    showDealerDemandHistoryData(true, null, loadMore);
                    return;
                }
                try {
                    // Integer.valueOf throws NumberFormatException for a null or non-numeric
                    // status, which the catch below handles. A status of "1" parses the data; any
                    // other number, such as "0", shows the server's message.
                    int responsecode = Integer.valueOf(response.getStatus_code());
                    if (responsecode == 1) {
                        JSONArray jsonArray = response.getData();
                        Log.d(TAG, "Json Response------->" + jsonArray.toString());
                        ArrayList<DealerDemandHistoryModel> dealerDemandHistoryModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into JSON text with toString and
                            // parsed into a model by a new Gson instance.
                            DealerDemandHistoryModel dealerDemandHistoryModel = new Gson().fromJson(jsonArray.get(i).toString(), DealerDemandHistoryModel.class);
                            dealerDemandHistoryModels.add(dealerDemandHistoryModel);
                        }
                        // An empty data array still counts as success and passes an empty list,
                        // not an error.
                        showDealerDemandHistoryData(false, dealerDemandHistoryModels, loadMore);
                    } else {
                        showAlert(response.getMessage(), getString(R.string.error));
                        showDealerDemandHistoryData(true, null, loadMore);
                        return;
                    }

                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                    showDealerDemandHistoryData(true, null, loadMore);
                }
                hideProgressBar();
            }
        }, context, null).execute();

    }

    /**
     * Moves delivery onto the UI thread with runOnUiThread. The field is read when the Runnable
     * runs, so the result goes to whichever fragment instance the field holds at that moment.
     */
    private void showDealerDemandHistoryData(final boolean isError, final ArrayList<DealerDemandHistoryModel> dealerDemandHistoryModels, final boolean loadMore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With isError set, the list argument is ignored and may be null.
                if (isError) {
                    dealerDemandHistoryFragment.displayError();
                } else {
                    dealerDemandHistoryFragment.displayData(dealerDemandHistoryModels, loadMore);
                }
            }
        });
    }

    /**
     * Reuses the stock fragment created in onCreate; the posted task does nothing for this screen.
     */
    public void dealerStock() {
        toolbarTitle.setText(getString(R.string.menu_dealer_stock));
        replaceFragment(dealerStockFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 200L);
    }

    /**
     * Same pattern as dealerDemandHistory: after 200 ms it requests page "1" of the stock history
     * with empty filters.
     */
    public void dealerStockHistory() {
        toolbarTitle.setText(getString(R.string.menu_dealer_stock_history));
        replaceFragment(dealerStockHistoryFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchDealerStockHistoryData("1", "", "", "", "", "", false);
            }
        }, 200L);
    }

    /**
     * Same request and parsing flow as the demand history, against the stockall path. key and cate
     * are inserted into the URL as given, and the stored "userId" goes out as dealerid.
     */
    public void fetchDealerStockHistoryData(String pagecount, String quantity, String key, String cate, String district, String block, final boolean loadMore) {
        String dealerid = getReadPref().getStringValue("userId");
        String apiUrl = Constants.BASE_URL + "/seed_service/api/stockall" + "?token=" + Constants.TOKEN + "&page=" + pagecount + "&qtys=" + quantity
                + "&key=" + key + "&cate=" + cate + "&district=" + district + "&block=" + block + "&dealerid=" + dealerid;
        JSONObject jsonObject = new JSONObject();
        showProgressBar();
        new AsyncRequest(apiUrl, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {
                hideProgressBar();
                Log.d(TAG, "" + response);
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    showDealerStockHistoryData(true, null, loadMore);
                    return;
                }
                try {
                    // A non-numeric or null status lands in the catch below, the same as in the
                    // other fetches.
                    int responsecode = Integer.valueOf(response.getStatus_code());
                    if (responsecode == 1) {
                        JSONArray jsonArray = response.getData();
                        Log.d(TAG, "Json Response------->" + jsonArray.toString());
                        ArrayList<DealerStockHistoryModel> dealerStockHistoryModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DealerStockHistoryModel dealerStockHistoryModel = new Gson().fromJson(jsonArray.get(i).toString(), DealerStockHistoryModel.class);
                            dealerStockHistoryModels.add(dealerStockHistoryModel);
                        }
                        // Success hands the whole parsed page to the stock history fragment, with
                        // loadMore passed through unchanged.
                        showDealerStockHistoryData(false, dealerStockHistoryModels, loadMore);
                    } else {
                        showAlert(response.getMessage(), getString(R.string.error));
                        showDealerStockHistoryData(true, null, loadMore);
                        return;
                    }

                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                    showDealerStockHistoryData(true, null, loadMore);
                }
                hideProgressBar();
            }
        }, context, null).execute();
    }

    /**
     * Same UI-thread delivery as the demand history, aimed at dealerStockHistoryFragment.
     */
    private void showDealerStockHistoryData(final boolean isError, final ArrayList<DealerStockHistoryModel> dealerStockHistoryModels, final boolean loadMore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isError) {
                    dealerStockHistoryFragment.displayError();
                } else {
                    dealerStockHistoryFragment.displayData(dealerStockHistoryModels, loadMore);
                }
            }
        });
    }

    /**
     * The title uses menu_rice_general_infoo, a different resource from the menu_rice_general_info
     * label that menuItemClicked matches, so the toolbar text can differ from the menu entry.
     */
    public void riceGeneralInfo() {
        toolbarTitle.setText(getString(R.string.menu_rice_general_infoo));
        replaceFragment(riceVarietyFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 200L);
    }

    /**
     * After 200 ms requests page "1" of seed availability with all seven filter values empty,
     * including varietyId.
     */
    public void seedAvailability() {
        toolbarTitle.setText(getString(R.string.menu_seed_availability));
        replaceFragment(seedAvailabilityFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchSeedAvailabilityData("1", "", "", "", "", "", "", false);
            }
        }, 200L);
    }

    /**
     * Same flow against the seedavaiability path; here the stored "userId" is sent as vendid, and
     * varietyId is sent as variety_type.
     */
    public void fetchSeedAvailabilityData(String pagecount, String quantity, String key, String cate, String district, String block, String varietyId, final boolean loadmore) {
        String dealerid = getReadPref().getStringValue("userId");
        String apiUrl = Constants.BASE_URL + "/seed_service/api/seedavaiability" + "?token=" + Constants.TOKEN + "&page=" + pagecount + "&qtys=" + quantity
                + "&key=" + key + "&cate=" + cate + "&district=" + district + "&block=" + block + "&vendid=" + dealerid + "&variety_type=" + varietyId;
        JSONObject jsonObject = new JSONObject();
        showProgressBar();
        new AsyncRequest(apiUrl, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {
                hideProgressBar();
                Log.d(TAG, "" + response);
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    showSeedAvailabilityData(true, null, loadmore);
                    return;
                }
                try {
                    int responsecode = Integer.valueOf(response.getStatus_code());
                    if (responsecode == 1) {
                        JSONArray jsonArray = response.getData();
                        Log.d(TAG, "Json Response------->" + jsonArray.toString());
                        ArrayList<SeedAvailabilityModel> seedAvailabilityModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SeedAvailabilityModel seedAvailabilityModel=new Gson().fromJson(jsonArray.get(i).toString(), SeedAvailabilityModel.class);
                            seedAvailabilityModels.add(seedAvailabilityModel);
                        }
                        // The parsed list, possibly empty, goes to the seed availability fragment.
                        showSeedAvailabilityData(false,seedAvailabilityModels,loadmore);
                    } else {
                        showAlert(response.getMessage(), getString(R.string.error));
                        showSeedAvailabilityData(true, null,loadmore);
                        return;
                    }

                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                    showSeedAvailabilityData(true, null,loadmore);
                }
                hideProgressBar();
            }
        }, context, null).execute();
    }

    /**
     * UI-thread delivery to seedAvailabilityFragment, read from the field when the Runnable runs.
     */
    private void showSeedAvailabilityData(final boolean isError, final ArrayList<SeedAvailabilityModel> seedAvailabilityModels, final boolean loadMore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isError) {
                    seedAvailabilityFragment.displayError();
                } else {
                    seedAvailabilityFragment.displayData(seedAvailabilityModels,loadMore);
                }
            }
        });
    }

    /**
     * The replace and the post run inside a try. An exception thrown later inside the delayed
     * Runnable happens outside this block and is not caught here.
     */
    public void viewDealers() {
        toolbarTitle.setText(getString(R.string.menu_view_dealers));
        try {
            replaceFragment(viewDealersFragment, false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // First dealers page: page "1", every filter empty, loadMore false.
                    fetchDealersData("1", "", "", "", "", "", false);
                }
            }, 200L);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Shows the About fragment with no delayed task and no fetch; no branch of menuItemClicked
     * leads here.
     */
    public void viewAbout() {
        toolbarTitle.setText(getString(R.string.menu_about_seed_cast));
        replaceFragment(aboutFragment, false);
    }

    /**
     * Like viewAbout, shows the reused partner fragment with no fetch; menuItemClicked has no
     * branch for it.
     */
    public void viewPartner() {
        toolbarTitle.setText(getString(R.string.partners));
        replaceFragment(partner_fragment, false);
    }

    /**
     * Reuses the help fragment; the posted task does nothing for this screen.
     */
    public void help() {
        toolbarTitle.setText(getString(R.string.menu_help_center));
        replaceFragment(helpFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 200L);
    }

    /**
     * Builds a new settings fragment on each visit, so settings state is not carried between
     * visits.
     */
    public void setting() {
        settingFragment = SettingFragment.newInstance();
        toolbarTitle.setText(getString(R.string.menu_setting));
        replaceFragment(settingFragment, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 200L);
    }

    /**
     * Requests one page from the dealers path, with the stored "userId" sent as vendid, and passes
     * the parsed list to showDealersData for viewDealersFragment.
     */
    public void fetchDealersData(String pagecount, String quantity, String key, String cate, String district, String block, final boolean loadmore) {
        String dealerid = getReadPref().getStringValue("userId");
        String apiUrl = Constants.BASE_URL + "/seed_service/api/dealers" + "?token=" + Constants.TOKEN + "&page=" + pagecount + "&qtys=" + quantity
                + "&key=" + key + "&cate=" + cate + "&district=" + district + "&block=" + block + "&vendid=" + dealerid;
        JSONObject jsonObject = new JSONObject();
        showProgressBar();
        new AsyncRequest(apiUrl, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {
                hideProgressBar();
                Log.d(TAG, "" + response);
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    showDealersData(true, null, loadmore);
                    return;
                }
                try {
                    int responsecode = Integer.valueOf(response.getStatus_code());
                    if (responsecode == 1) {
                        JSONArray jsonArray = response.getData();
                        Log.d(TAG, "Json Response------->" + jsonArray.toString());
                        ArrayList<DealersModel> dealersModelArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DealersModel dealersModel = new Gson().fromJson(jsonArray.get(i).toString(), DealersModel.class);
                            dealersModelArrayList.add(dealersModel);
                        }
                        showDealersData(false, dealersModelArrayList, loadmore);
                    } else {
                        showAlert(response.getMessage(), getString(R.string.error));
                        showDealersData(true, null, loadmore);
                        return;
                    }

                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                    showDealersData(true, null, loadmore);
                }
                hideProgressBar();
            }
        }, context, null).execute();
    }

    /**
     * Sends the same dealers request as fetchDealersData but keeps the result in
     * filteredDealersModelArrayList. The field is emptied before the request, so it reads as empty
     * while the request is in flight and after any failure.
     */
    public void fetchFilteredDealersData(String pagecount, String quantity, String key, String cate, String district, String block, final boolean loadmore) {
        filteredDealersModelArrayList.clear();
        String dealerid = getReadPref().getStringValue("userId");
        String apiUrl = Constants.BASE_URL + "/seed_service/api/dealers" + "?token=" + Constants.TOKEN + "&page=" + pagecount + "&qtys=" + quantity
                + "&key=" + key + "&cate=" + cate + "&district=" + district + "&block=" + block + "&vendid=" + dealerid;
        JSONObject jsonObject = new JSONObject();
        showProgressBar();
        new AsyncRequest(apiUrl, jsonObject, Constants.REQUESTS.GET.name(), new AsyncRequest.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(ResponseModel response) {
                hideProgressBar();
                Log.d(TAG, "" + response);
                if (response == null) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    showDealersData(true, null, loadmore);
                    return;
                }
                try {
                    int responsecode = Integer.valueOf(response.getStatus_code());
                    if (responsecode == 1) {
                        JSONArray jsonArray = response.getData();
                        Log.d(TAG, "Json Response------->" + jsonArray.toString());
                        // Assigns a new list instead of refilling the old one, so anything still
                        // holding the earlier list keeps the empty one cleared at the start.
                        filteredDealersModelArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DealersModel dealersModel = new Gson().fromJson(jsonArray.get(i).toString(), DealersModel.class);
                            filteredDealersModelArrayList.add(dealersModel);
                        }
                        // Both dealer fetches feed the same fragment through showDealersData, with
                        // the loadMore flag passed through.
                        showDealersData(false, filteredDealersModelArrayList, loadmore);
                    } else {
                        showAlert(response.getMessage(), getString(R.string.error));
                        showDealersData(true, null, loadmore);
                        return;
                    }

                } catch (Exception e) {
                    showAlert(getString(R.string.somethingWentWrong), getString(R.string.error));
                    e.printStackTrace();
                    showDealersData(true, null, loadmore);
                }
                hideProgressBar();
            }
        }, context, null).execute();
    }

    /**
     * Shared UI-thread delivery for both dealer fetches; errors call displayError and successes
     * call displayData on the fragment then held in viewDealersFragment.
     */
    private void showDealersData(final boolean isError, final ArrayList<DealersModel> dealersModelArrayList, final boolean loadmore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isError) {
                    viewDealersFragment.displayError();
                } else {
                    viewDealersFragment.displayData(dealersModelArrayList, loadmore);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtility asks through the activity: hand the answer to the fragment on screen.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // The container can be empty; if the screen changed while the permission dialog was open,
        // the fragment now shown receives the result.
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
