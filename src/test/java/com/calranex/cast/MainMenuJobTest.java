/*
 * Drives the main screen after a login through Robolectric: it opens the drawer, checks the menu
 * entries shown to a dealer and to a farmer, selects each entry and each dashboard button, and
 * checks which fragment lands in R.id.content and what the toolbar title says. The helpers follow
 * one pattern: move the main looper's clock forward, then check. settleScreen runs before any
 * newly opened screen is checked, so its loading dialog has already closed. The back and logout
 * tests read dialogs through ShadowDialog and started activities through the activity's shadow.
 */
package com.calranex.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.calranex.cast.activities.IntroductionActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.activities.RegisterActivity;
import com.calranex.cast.activities.SplashActivity;
import com.calranex.cast.fragments.AboutFragment;
import com.calranex.cast.fragments.DashboardFragment;
import com.calranex.cast.fragments.DealerDemandFragment;
import com.calranex.cast.fragments.DealerDemandHistoryFragment;
import com.calranex.cast.fragments.DealerLoginFragment;
import com.calranex.cast.fragments.DealerStockFragment;
import com.calranex.cast.fragments.DealerStockHistoryFragment;
import com.calranex.cast.fragments.FarmerLoginFragment;
import com.calranex.cast.fragments.HelpFragment;
import com.calranex.cast.fragments.RiceVarietyFragment;
import com.calranex.cast.fragments.SeedAvailabilityFragment;
import com.calranex.cast.fragments.SettingFragment;
import com.calranex.cast.fragments.ViewDealersFragment;
import com.calranex.cast.fragments.partner_Fragment;
import com.calranex.cast.utils.Progressbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Job: the main screen's drawer menu, dashboard, back and logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuJobTest extends AppTestBase {

    /** Lets a screen's delayed fetch run and waits until its loader is gone. */
    static void settleScreen() {
        // Moving the main looper forward by 500 ms runs tasks posted with delays up to that time,
        // so the fetch has begun before the wait below starts polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> {
            // The check fails while any shown dialog is a Progressbar that is still showing; a
            // Progressbar that was dismissed stays in the shown list but no longer blocks.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof Progressbar && d.isShowing()) return false;
            return true;
        }, 20000);
    }

    /** Draws a second of frames, which is what moves the drawer's slide. */
    static void frames(MainActivity main) {
        // The bitmap is only a drawing target. Each pass adds 50 ms of looper time and then draws
        // the decor view, so 20 passes cover 1000 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Settles first, then checks both the fragment and the title. The title is a string resource
     * id and need not be the menu label: the rice entry's label and its title use different
     * resources.
     */
    static void opens(MainActivity main, Class<? extends Fragment> screen, int title) {
        settleScreen();
        assertTrue(screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void dealerMenuAndDashboardOpenEachScreen() throws Exception {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Two calls give two seconds of drawn frames before the screenshot and the header check.
        frames(main);
        frames(main);
        screenshot(main, "menu_dealer_drawer");
        // 9000000001 is Dealer One in SeedServer's data set, which is why the header greets that
        // name.
        assertEquals("Hello, Dealer One", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // menu(main, null) gives the entry titles compared here. The dealer sees four demand and
        // stock entries that the farmer test below does not.
        assertEquals(Arrays.asList("Dashboard", "Dealer Demand", "Dealer Demand History", "Dealer Stock",
                "Dealer Stock History", "Rice General Info", "Seed Availability", "View Dealers", "Settings",
                "Help Center", "Logout"), menu(main, null));

        // Each row holds the menu label resource, the fragment class expected and the toolbar
        // title resource. Dashboard comes last, so the loop ends on the dashboard.
        Object[][] entries = {
                {R.string.menu_dealer_demand, DealerDemandFragment.class, R.string.menu_dealer_demand},
                {R.string.menu_dealer_demand_history, DealerDemandHistoryFragment.class, R.string.menu_dealer_demand_history},
                {R.string.menu_dealer_stock, DealerStockFragment.class, R.string.menu_dealer_stock},
                {R.string.menu_dealer_stock_history, DealerStockHistoryFragment.class, R.string.menu_dealer_stock_history},
                {R.string.menu_rice_general_info, RiceVarietyFragment.class, R.string.menu_rice_general_infoo},
                {R.string.menu_seed_availability, SeedAvailabilityFragment.class, R.string.menu_seed_availability},
                {R.string.menu_view_dealers, ViewDealersFragment.class, R.string.menu_view_dealers},
                {R.string.menu_setting, SettingFragment.class, R.string.menu_setting},
                {R.string.menu_help_center, HelpFragment.class, R.string.menu_help_center},
                {R.string.menu_dashboard, DashboardFragment.class, R.string.menu_dashboard}};
        for (Object[] entry : entries) {
            menu(main, main.getString((Integer) entry[0]));
            opens(main, (Class<? extends Fragment>) entry[1], (Integer) entry[2]);
        }
        // Each pair holds a dashboard button id and its expected title. screens holds the matching
        // fragment at the same index, so the two arrays must keep the same length and order.
        int[][] buttons = {{R.id.btnDealers, R.string.menu_view_dealers}, {R.id.about_us, R.string.menu_about_seed_cast},
                {R.id.partner, R.string.partners}, {R.id.rice_veriety, R.string.menu_rice_general_infoo}};
        Class<?>[] screens = {ViewDealersFragment.class, AboutFragment.class, partner_Fragment.class, RiceVarietyFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // Every button click replaces the dashboard, so it is reopened before each click, and
            // settleScreen lets it load before the button is looked up.
            main.menuItemClicked(main.getString(R.string.menu_dashboard));
            settleScreen();
            click(main.findViewById(buttons[i][0]));
            opens(main, (Class<? extends Fragment>) screens[i], buttons[i][1]);
        }
    }

    @Test
    public void farmerMenuHasNoDealerEntries() {
        // 9000000004 is the farmer in SeedServer's data set; the list lacks the four Dealer Demand
        // and Dealer Stock entries.
        MainActivity main = logIn("9000000004", FarmerLoginFragment.class);
        assertEquals(Arrays.asList("Dashboard", "Rice General Info", "Seed Availability", "View Dealers",
                "Settings", "Help Center", "Logout"), menu(main, null));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        MainActivity main = logIn("9000000004", FarmerLoginFragment.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back only closes it: after a second of frames the drawer
        // is shut and the latest dialog is not an AlertDialog.
        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The second back asks before leaving. The negative button dismisses the question and the
        // activity keeps running.
        main.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(main.getString(R.string.exitMessage)));
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
        // A third back brings a new dialog, again taken as the latest one, and its positive button
        // finishes the activity.
        main.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutForgetsTheUserAndRestarts() {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        menu(main, main.getString(R.string.menu_Logout));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Running the splash again leads to IntroductionActivity, and a new RegisterActivity lists
        // 3 districts, the same count as SeedServer's data set.
        assertEquals(IntroductionActivity.class.getName(), runSplash().getComponent().getClassName());
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(3, ((AutoCompleteTextView) form.findViewById(R.id.etDistrict)).getAdapter().getCount());
    }
}
