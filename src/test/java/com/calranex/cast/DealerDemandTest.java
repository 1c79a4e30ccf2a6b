/*
 * Drives the dealer's demand form and demand history end to end under Robolectric: each test logs
 * in through the dealer tab, opens a drawer entry with open, fills fields through the base class's
 * pick and type, and waits on the seed server's answers with waitFor. Results are read back from
 * what the screens show, through dialog for the latest alert and texts for visible row text. The
 * static helpers open, dialog and twoPages are also imported by DealerStockTest. submitShows
 * relies on validation alerts appearing during the click itself, with no network wait.
 */
package com.calranex.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calranex.cast.activities.DealerDemandInfoActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.fragments.DealerLoginFragment;
import com.calranex.cast.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 1 and 2 of a dealer: recording a seed demand, and the demand history with its detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class DealerDemandTest extends AppTestBase {

    @Test
    public void demandIsStoredThenTheFormIsCleared() throws Exception {
        // The dealer tab of the login screen is used, so the main screen that comes back shows the
        // dealer's drawer entries opened below.
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View form = open(main, R.string.menu_dealer_demand);
        pick(form, R.id.etDistrict, 1);
        pick(form, R.id.etBlock, 1);
        pick(form, R.id.etRiceVariety, 2);
        pick(form, R.id.etRiceName, 1);
        type(form, R.id.etQuantity, "300");
        type(form, R.id.etQuantityBuy, "120");
        pick(form, R.id.etSeason, 1);
        pick(form, R.id.etYear, 2);
        // Only the five dropdown fields are joined with spaces; the rice name and the two
        // quantities are left out of this check.
        assertEquals("Puri Nimapara Long Duration Rabi 2026", text(form, R.id.etDistrict) + " " + text(form, R.id.etBlock)
                + " " + text(form, R.id.etRiceVariety) + " " + text(form, R.id.etSeason) + " " + text(form, R.id.etYear));
        screenshot(main, "dealer_demand");

        // The condition tests for null first, because dialog returns null until some alert has
        // been shown.
        click(form.findViewById(R.id.btnSubmit));
        waitFor(() -> dialog() != null && dialog().contains("Demand added successfully"), 10000);
        // The title comes first in texts' output, so the alert must carry the success title, not
        // only the message.
        assertTrue(dialog().startsWith(main.getString(R.string.success)));
        for (int id : new int[]{R.id.etDistrict, R.id.etBlock, R.id.etRiceVariety, R.id.etRiceName,
                R.id.etQuantity, R.id.etQuantityBuy, R.id.etSeason, R.id.etYear}) {
            // Every one of the eight fields is blank after a successful submit, dropdowns and
            // typed quantities alike.
            assertEquals("", text(form, id));
        }
        // Submitting the cleared form stops at the first check, the district, which shows the form
        // is empty to its validation too and not only on screen.
        submitShows(form, R.string.noDistrictError);

        View history = open(main, R.string.menu_dealer_demand_history);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // As twoPages shows, the adapter holds one footer row after the records, so 4 items means
        // 3 records.
        waitFor(() -> list.getAdapter().getItemCount() == 4, 10000);
        // Row 1 is the demand just stored: its 300 Kgs, Rabi and 2026 match what the form was
        // given, so the newest record is listed first.
        assertTrue(texts(list), texts(list).startsWith("1\nDeep Water\nSeason:\nRabi\nYear:\n2026\nQuantity\n300 Kgs\n2\n"));
    }

    @Test
    public void eachMissingFieldShowsItsOwnErrorAndAFailedSubmitKeepsTheForm() {
        // Each step below fixes one field and submits again, so the order of the expected errors
        // is the order in which the form checks its fields.
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View form = open(main, R.string.menu_dealer_demand);
        submitShows(form, R.string.noDistrictError);
        pick(form, R.id.etDistrict, 0);
        submitShows(form, R.string.noBlockError);
        pick(form, R.id.etBlock, 1);
        pick(form, R.id.etDistrict, 2);  // another district empties the block
        submitShows(form, R.string.noBlockError);
        pick(form, R.id.etBlock, 0);
        submitShows(form, R.string.noRiceVarietyError);
        pick(form, R.id.etRiceVariety, 0);
        submitShows(form, R.string.noRiceNameError);
        pick(form, R.id.etRiceName, 0);
        pick(form, R.id.etRiceVariety, 1);  // another category empties the rice name
        submitShows(form, R.string.noRiceNameError);
        pick(form, R.id.etRiceName, 0);
        submitShows(form, R.string.noQtyError);
        type(form, R.id.etQuantity, "50");
        submitShows(form, R.string.noQtyBuyError);
        type(form, R.id.etQuantityBuy, "40");
        submitShows(form, R.string.noSeasonError);
        pick(form, R.id.etSeason, 0);
        submitShows(form, R.string.noYearError);
        pick(form, R.id.etYear, 0);

        // The app is pointed at port 1 on the local host, where this test expects the submit
        // request to fail.
        Constants.BASE_URL = "http://127.0.0.1:1";
        click(form.findViewById(R.id.btnSubmit));
        // No null guard is needed here, because the validation alerts shown earlier in this test
        // keep dialog from returning null.
        waitFor(() -> dialog().contains(main.getString(R.string.somethingWentWrong)), 10000);
        // The typed quantity survives the failed request, so the form is cleared only after a
        // success.
        assertEquals("50", text(form, R.id.etQuantity));
    }

    @Test
    public void historySearchesANameWithASpaceAndOpensTheDetail() throws Exception {
        // Variety 9 in category 1 is what the demandadd request below names as rice_name and
        // rice_variety, and get adds the token the way the app would.
        addVariety(9, 1, "Plain");
        get("demandadd?district=1&block=2&rice_variety=1&rice_name=9&qtys=5&qtys_mans=5&season=0&year=2025&dealerid=1");
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View history = open(main, R.string.menu_dealer_demand_history);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4, 10000);
        // Three records plus the footer give the four items waited for above, and the record added
        // before login is row 1.
        assertTrue(texts(history).contains("Records: 3\n1\nPlain\n"));  // a name without "+" shows whole
        screenshot(main, "dealer_demand_history");

        type(history, R.id.etSearch, "Green Field");
        click(history.findViewById(R.id.btnSerach));
        // Waiting for either an alert or the filtered count lets a failed search end the wait at
        // once, and the next assertion then fails instead of timing out.
        waitFor(() -> dialog() != null || list.getAdapter().getItemCount() == 2, 10000);
        assertEquals(null, dialog());
        // The row's view control starts the detail activity, which is then built by hand from the
        // intent it queued.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view));
        Intent next = shadowOf(main).getNextStartedActivity();
        DealerDemandInfoActivity info = Robolectric.buildActivity(DealerDemandInfoActivity.class, next).setup().get();
        screenshot(info, "dealer_demand_info");
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tvDateTime_d, R.id.tvDateTime, R.id.tvDistrict, R.id.tvBlock, R.id.tvRiceVariety,
                R.id.riceName, R.id.tvQty, R.id.tvCommitted, R.id.tvSeason, R.id.tvYear}) {
            shown.append(text(info.getWindow().getDecorView(), id)).append('|');
        }
        // The detail shows the dealer's name and the record's stored values, with quantity 100 and
        // committed quantity 80.
        assertEquals("Dealer One|2024-11-02 10:30:00|Cuttack|Athagarh|Medium Duration|Green Field|100|80|Rabi|2024|",
                shown.toString());
    }

    @Test
    public void historyShowsLoadMoreOnlyAfterAFullPageAndShowsAFailedFetch() {
        // Nine added demands make the history long enough for twoPages' split into ten records on
        // page one and one on page two.
        for (int i = 1; i <= 9; i++) {
            get("demandadd?district=1&block=2&rice_variety=1&rice_name=2&qtys=" + i + "&qtys_mans=1&season=0&year=2025&dealerid=1");
        }
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View history = null;
        for (int visit = 1; visit <= 2; visit++) {  // a second visit pages from the first page again
            history = twoPages(main, R.string.menu_dealer_demand_history);
            // The eleventh record is numbered 11, so the numbering runs on across pages.
            assertTrue(texts(history.findViewById(R.id.recyclerView)).contains("11\nEarly Pearl\n"));
        }

        // A search that hides load more, then one with a full page: it shows again, and pages on with the name.
        search(history, "Green Field", 2);
        get("demandadd?district=1&block=2&rice_variety=1&rice_name=2&qtys=10&qtys_mans=1&season=0&year=2025&dealerid=1");
        get("demandadd?district=1&block=2&rice_variety=1&rice_name=2&qtys=11&qtys_mans=1&season=0&year=2025&dealerid=1");
        // Eleven items mean a full page of ten plus the footer, so the footer row is laid out with
        // a height again.
        RecyclerView list = search(history, "Quick Harvest", 11);
        assertTrue(lastRow(list).getHeight() > 0);
        click(lastRow(list).findViewById(R.id.loadMoreView));
        // Paging on keeps the search name, since no other varieties come in with the second page.
        waitFor(() -> list.getAdapter().getItemCount() == 12, 10000);
        assertFalse(texts(list), texts(list).contains("Early Pearl") || texts(list).contains("Green Field"));

        // With the fetch failing, the search shows the error alert and also the error view in the
        // history screen.
        Constants.BASE_URL = "http://127.0.0.1:1";
        click(history.findViewById(R.id.btnSerach));
        waitFor(() -> dialog() != null && dialog().contains(main.getString(R.string.somethingWentWrong)), 10000);
        assertTrue(history.findViewById(R.id.tvError).isShown());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens a drawer menu entry and returns the screen it puts in the content area. */
    static View open(MainActivity main, int menuTitle) {
        // The title string is passed as the menu would pass it, and 250 ms of idling lets the
        // fragment change and its delayed work run.
        main.menuItemClicked(main.getString(menuTitle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The fragment in the content container is the screen just opened, so its view is returned
        // for lookups.
        return main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** Texts of the alert shown last (title, message, button), or null. */
    static String dialog() {
        // All shown dialogs are scanned in order and only the last alert is kept, so an older
        // alert never masks the newest one.
        String last = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) last = texts(shown.getWindow().getDecorView());
        }
        return last;
    }

    /** Opens the paged screen anew: 10 rows and load more, then the 11th row and no load more. */
    static View twoPages(MainActivity main, int menuTitle) {
        // Going through the dashboard first means each call opens this screen anew, even when a
        // previous call left it showing.
        open(main, R.string.menu_dashboard);
        View history = open(main, menuTitle);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Eleven items are ten records plus the footer row with load more.
        waitFor(() -> list.getAdapter().getItemCount() == 11, 10000);
        assertEquals("Records: 10", text(history, R.id.tvCount));
        View footer = lastRow(list);
        assertTrue(footer.findViewById(R.id.loadMoreView).isShown());

        click(footer.findViewById(R.id.loadMoreView));
        waitFor(() -> list.getAdapter().getItemCount() == 12, 10000);
        assertEquals("Records: 11", text(history, R.id.tvCount));
        // The second page brings fewer than ten records, so the footer's content is hidden with
        // GONE rather than removed.
        assertEquals(View.GONE, lastRow(list).findViewById(R.id.parentView).getVisibility());
        return history;
    }

    /**
     * The expected row count includes the footer row, so a single match is 2.
     */
    static RecyclerView search(View history, String name, int rows) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        type(history, R.id.etSearch, name);
        click(history.findViewById(R.id.btnSerach));
        waitFor(() -> list.getAdapter().getItemCount() == rows, 10000);
        return list;
    }

    void submitShows(View form, int error) {
        // Validation runs during the click itself, so the alert is read without waiting: title
        // Error, the message, then the OK button.
        click(form.findViewById(R.id.btnSubmit));
        assertEquals("Error\n" + form.getContext().getString(error) + "\nOK\n", dialog());
    }

    static View lastRow(RecyclerView list) {
        // Scrolling first makes sure a view holder is bound for the last position, since
        // findViewHolderForAdapterPosition gives only laid-out rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }
}
