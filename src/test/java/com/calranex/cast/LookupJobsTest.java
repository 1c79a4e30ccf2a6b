/*
 * Checks the lookup screens any logged-in user can reach: rice varieties by category and by name,
 * seed availability with its filter and pages, and the about, help and partner pages. Each test
 * logs in, opens a screen from the dashboard or menu, waits for rows and compares the rendered
 * text, so quantities and counts are checked as the user sees them. The filter panel's fields keep
 * their values between applications until Clear empties them, which the seed filter test relies
 * on. Failure cases stop the server and look for the generic error in the latest dialog, read
 * through alertText.
 */
package com.calranex.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.activities.RiceVarietyInfoActivity;
import com.calranex.cast.activities.StockInfoActivity;
import com.calranex.cast.fragments.DealerLoginFragment;
import com.calranex.cast.fragments.FarmerLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** Jobs open to every user: rice varieties, seed availability, about, help and partners. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LookupJobsTest extends AppTestBase {

    /** Calls the field's item listener directly, without opening its dropdown. */
    static void pick(Activity activity, int field, int position) {
        ((AutoCompleteTextView) activity.findViewById(field)).getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /**
     * Gives empty text while no dialog has shown, so a wait for an error message keeps going until
     * a dialog appears.
     */
    static String alertText() {
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Opens seed availability from the menu and waits until the adapter holds more than one item,
     * taken as the first page having arrived.
     */
    RecyclerView showSeed(MainActivity main) {
        menu(main, main.getString(R.string.menu_seed_availability));
        settle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 1, 20000);
        settle();
        return list;
    }

    void applySeedFilter(MainActivity main, RecyclerView list) {
        // Counted before the tap so a no-match result, which leaves the list at one item, ends the
        // wait through its new toast.
        int toasts = ShadowToast.shownToastCount();
        click(main.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() > 1 || ShadowToast.shownToastCount() > toasts, 20000);
        settle();
    }

    @Test
    public void farmerPicksCategoryAndOpensVariety() throws Exception {
        MainActivity main = logIn("9000000004", FarmerLoginFragment.class);
        click(main.findViewById(R.id.rice_veriety));
        settle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Each row shows the English name and the local name joined by a plus sign.
        assertEquals("Early Pearl+ଆଗୁଆ ମୁକ୍ତା\nQuick Harvest+ଶୀଘ୍ର ଅମଳ\nDry Star+ଶୁଖିଲା ତାରା\n", texts(list));

        // Position 1 switches the category to Medium Duration and reloads the list with its three
        // varieties.
        pick(main, R.id.etRiceVariety, 1);
        settle();
        assertEquals("Medium Duration", text(main.getWindow().getDecorView(), R.id.etRiceVariety));
        assertEquals("Green Field+ସବୁଜ କ୍ଷେତ\nRiver Grain+ନଦୀ ଶସ୍ୟ\nFlood Guard+ବନ୍ୟା ରକ୍ଷୀ\n", texts(list));
        assertEquals("Records: 3", text(main.getWindow().getDecorView(), R.id.tvCount));
        screenshot(main, "rice_varieties");

        click(list.getChildAt(0).findViewById(R.id.view));
        // Built from the intent the row tap started.
        Activity info = Robolectric.buildActivity(RiceVarietyInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        String shown = texts(info.getWindow().getDecorView());
        // Every listed detail must appear somewhere on the info screen.
        for (String detail : new String[]{"Green Field", "125-130 days", "Irrigated medium land", "Long slender",
                "105-110 cm", "5.0-5.5 t/ha", "Kharif, Rabi"})
            assertTrue(shown, shown.contains(detail));
        screenshot(info, "rice_variety_info");
    }

    @Test
    public void searchByNameMatchesOrEmptiesAndFailureAlerts() {
        MainActivity main = logIn("9000000004", FarmerLoginFragment.class);
        main.riceGeneralInfo();
        settle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        EditText search = main.findViewById(R.id.etSearch);
        search.setText("Early Pearl"); // a name with a space
        click(main.findViewById(R.id.btnSerach));
        // The whole phrase must match exactly one variety.
        waitFor(() -> list.getAdapter().getItemCount() == 1, 20000);
        settle();
        assertEquals("Early Pearl+ଆଗୁଆ ମୁକ୍ତା\n", texts(list));
        assertEquals("Records: 1", text(main.getWindow().getDecorView(), R.id.tvCount));

        search.setText("Early Basmati"); // both words are looked for, not just the first
        click(main.findViewById(R.id.btnSerach));
        // An empty search result leaves no item at all, and the record count is hidden.
        waitFor(() -> list.getAdapter().getItemCount() == 0, 20000);
        assertFalse(main.findViewById(R.id.tvCount).isShown());

        // With the server stopped, the same search must end in the error alert.
        server.stop();
        click(main.findViewById(R.id.btnSerach));
        String failed = main.getString(R.string.somethingWentWrong);
        waitFor(() -> alertText().contains(failed), 20000);
    }

    @Test
    public void dealerSeesSeedPerVarietyFiltersAndOpensItsDealers() throws Exception {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        RecyclerView list = showSeed(main);
        // Six varieties are in stock across all dealers.
        assertEquals("Records: 6", text(main.getWindow().getDecorView(), R.id.tvCount));
        // Early Pearl is held in two areas, so they are joined with slashes and the quantities
        // summed to 800.
        assertTrue(texts(list).startsWith("Early Pearl\nShort Duration\nArea\nCuttack/Puri, Athagarh/Pipili\nAvailable\n800 (Kgs)\n"
                + "Quick Harvest\nShort Duration\nArea\nKhordha, Jatni\nAvailable\n150 (Kgs)\n"));
        screenshot(main, "seed_availability");

        click(list.getChildAt(0).findViewById(R.id.view));
        Activity stock = Robolectric.buildActivity(StockInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = stock.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2, 20000);
        settle();
        // 500 at Dealer One plus 300 at Dealer Two gives the total of 800.
        assertEquals("Early Pearl\nCategory\nShort Duration\nTotal Qty: 800 (Kgs)\nDealer\nQuantity\n"
                + "Dealer One\n500 (Kgs)\nDealer Two\n300 (Kgs)\n", texts(rows));
        screenshot(stock, "seed_dealers");

        click(main.findViewById(R.id.btnIcFilter));
        pick(main, R.id.etDistrict, 0); // Cuttack
        pick(main, R.id.etBlock, 0);    // Athagarh
        screenshot(main, "seed_filter");
        applySeedFilter(main, list);
        assertEquals("Records: 3", text(main.getWindow().getDecorView(), R.id.tvCount));
        // Under Cuttack and Athagarh, Early Pearl drops to Dealer One's 500.
        assertTrue(texts(list).startsWith("Early Pearl\nShort Duration\nArea\nCuttack, Athagarh\nAvailable\n500 (Kgs)\n"
                + "Green Field\nMedium Duration\nArea\nCuttack, Athagarh\nAvailable\n250 (Kgs)\n"));

        click(main.findViewById(R.id.btnIcFilter));
        pick(main, R.id.etDistrict, 1); // Puri, with no block: Athagarh is not sent with it
        applySeedFilter(main, list);
        // Puri alone leaves two varieties.
        assertEquals("Records: 2", text(main.getWindow().getDecorView(), R.id.tvCount));
    }

    @Test
    public void seedFilterByVarietyNoMatchFailureAndClear() {
        MainActivity main = logIn("9000000004", FarmerLoginFragment.class);
        RecyclerView list = showSeed(main);
        click(main.findViewById(R.id.btnIcFilter));
        pick(main, R.id.etRiceVariety, 1); // Medium Duration: its names fill the next dropdown
        pick(main, R.id.etRiceName, 1);    // River Grain
        applySeedFilter(main, list);
        // River Grain is held only in Puri and Pipili, 400 in all.
        assertEquals("River Grain\nMedium Duration\nArea\nPuri, Pipili\nAvailable\n400 (Kgs)\n", texts(list));

        click(main.findViewById(R.id.btnIcFilter));
        // The variety and name picked before stay set, so Khordha is searched for River Grain.
        pick(main, R.id.etDistrict, 2); // Khordha: no River Grain there
        applySeedFilter(main, list);
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        // The no-match result shows the toast and keeps one item.
        assertEquals(1, list.getAdapter().getItemCount());

        click(main.findViewById(R.id.btnIcFilter));
        pick(main, R.id.etRiceVariety, 0); // Short Duration: River Grain is no longer the name
        assertEquals("", text(main.getWindow().getDecorView(), R.id.etRiceName));
        applySeedFilter(main, list);
        // Short Duration, with Khordha still set, leaves Quick Harvest at Jatni.
        assertEquals("Quick Harvest\nShort Duration\nArea\nKhordha, Jatni\nAvailable\n150 (Kgs)\n", texts(list));

        click(main.findViewById(R.id.btnIcFilter));
        click(main.findViewById(R.id.btnClear));
        for (int field : new int[]{R.id.etDistrict, R.id.etBlock, R.id.etRiceVariety, R.id.etRiceName})
            assertEquals("", text(main.getWindow().getDecorView(), field));
        // Clear also starts the main screen again, as the recorded intent shows.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        server.stop();
        // With the server stopped, applying the filter ends in the error alert and the error view.
        click(main.findViewById(R.id.btnFilter));
        String failed = main.getString(R.string.somethingWentWrong);
        waitFor(() -> alertText().contains(failed), 20000);
        assertTrue(main.findViewById(R.id.tvError).isShown());
    }

    @Test
    public void seedComesTenAPageWithLoadMore() throws Exception {
        // The nested row class is reached by reflection; its first declared constructor is used,
        // and addStock is found by its exact parameter type.
        Class<?> row = Class.forName("stub.SeedServer$StockRow");
        Constructor<?> newRow = row.getDeclaredConstructors()[0];
        Method addStock = server.getClass().getDeclaredMethod("addStock", row);
        newRow.setAccessible(true);
        addStock.setAccessible(true);
        // Each id adds a variety in the first category and one stock row for it at dealer 3.
        for (int id = 11; id <= 15; id++) { // five more varieties in stock at dealer 3: eleven in all
            addVariety(id, 1, "Extra " + id + "+x");
            // Held under the server's monitor, as with every change made to the server directly.
            synchronized (server) {
                addStock.invoke(server, newRow.newInstance(100 + id, 3, id, 10L, 10L, 0L));
            }
        }
        MainActivity main = logIn("9000000004", FarmerLoginFragment.class);
        RecyclerView list = showSeed(main);
        // Eleven varieties fill one page of ten, with the footer at position 10.
        assertEquals("Records: 10", text(main.getWindow().getDecorView(), R.id.tvCount));
        list.scrollToPosition(10);
        settle();
        View footer = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("Load more\n", texts(footer));

        click(footer.findViewById(R.id.loadMoreView));
        // Loading adds the eleventh row, so the adapter passes 11 items.
        waitFor(() -> list.getAdapter().getItemCount() > 11, 20000);
        settle();
        assertEquals("Records: 11", text(main.getWindow().getDecorView(), R.id.tvCount));
        list.scrollToPosition(10);
        settle();
        // The eleventh row takes position 10, where the footer was, and is the last variety added.
        assertEquals("Extra 15", texts(list.findViewHolderForAdapterPosition(10).itemView).split("\n")[0]);
    }

    @Test
    public void aboutHelpAndPartnersShowTheirTextAndFollowTheLink() throws Exception {
        MainActivity main = logIn("9000000004", FarmerLoginFragment.class);
        click(main.findViewById(R.id.about_us));
        settle();
        assertTrue(texts(main.findViewById(R.id.content)).startsWith("This app brings rice seed information together"));

        menu(main, main.getString(R.string.menu_help_center));
        settle();
        assertTrue(texts(main.findViewById(R.id.content)).startsWith("Logging in\nChoose the Dealer or the Farmer tab"));
        screenshot(main, "help");

        // Goes back to the dashboard, where the partner entry is tapped.
        main.dashBoard();
        settle();
        click(main.findViewById(R.id.partner));
        settle();
        TextView link = main.findViewById(R.id.hyperlink);
        assertEquals("https://example.org", link.getText().toString());
        screenshot(main, "partners");
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point inside the link make a tap, which must open a view
        // intent for the link's own text.
        link.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 10, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 10, 0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org", opened.getDataString());
    }
}
