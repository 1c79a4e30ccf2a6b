/*
 * Drives the dealer's stock screen and stock history end to end: tests log in as a dealer, open
 * screens with DealerDemandTest's open, fill the add form or a row's fields, and tap controls with
 * tap so a control that is not clickable ignores the tap. Results are read through toasts, the
 * rows helper's "variety quantity ossc private|" lines, and the history's texts. Some tests queue
 * marker tasks on AsyncTask's serial executor to know when the app's background loads have
 * finished or to hold them back. twoPages is shared with the demand test for the paging checks.
 */
package com.calranex.cast;

import static com.calranex.cast.DealerDemandTest.dialog;
import static com.calranex.cast.DealerDemandTest.open;
import static com.calranex.cast.DealerDemandTest.twoPages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.calranex.cast.activities.DealerStockHistoryInfoActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.fragments.DealerLoginFragment;
import com.calranex.cast.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/** Jobs 3 and 4 of a dealer: the stock list with its form and rows, and the stock history with its detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class DealerStockTest extends AppTestBase {

    @Test
    public void addedStockShowsInTheListAndTheFormServesASecondAdd() throws Exception {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View stock = open(main, R.string.menu_dealer_stock);
        RecyclerView list = stock.findViewById(R.id.recyclerView);
        // The adapter stays null until the first stock answer arrives, so it is checked before its
        // count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000);
        screenshot(main, "dealer_stock");

        // Variety index 2 with 100 = 60 + 40 passes the form's sum check.
        addStock(stock, 2, "100", "60", "40");
        waitFor(() -> list.getAdapter().getItemCount() == 4, 10000);
        assertEquals("Updated Succesfully!", ShadowToast.getTextOfLatestToast());
        // After a successful upload the add form, with id content, is hidden.
        assertFalse(stock.findViewById(R.id.content).isShown());
        // The new stock is appended after the three rows the dealer already had.
        assertEquals("Early Pearl 500 300 200|Green Field 250 150 100|Long Gold 120 120 0|Dry Star 100 60 40|", rows(list));

        addStock(stock, 4, "10", "5", "5");
        waitFor(() -> list.getAdapter().getItemCount() == 5, 10000);
        // The second add uses the same form again and lands as the last row.
        assertTrue(rows(list).endsWith("|Dry Star 100 60 40|River Grain 10 5 5|"));
        screenshot(main, "dealer_stock_added");
    }

    @Test
    public void addFormNamesEachEmptyFieldAndWantsOsscPlusPrivateToMakeTheQuantity() {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View stock = open(main, R.string.menu_dealer_stock);
        waitFor(() -> ((RecyclerView) stock.findViewById(R.id.recyclerView)).getAdapter() != null, 10000);
        // A tap, unlike performClick, fails quietly on a control that is not clickable, so each
        // step also checks that the control is enabled for touch.
        tap(stock.findViewById(R.id.btnAddField));
        View upload = stock.findViewById(R.id.upload);
        tap(upload);
        // The checks run in field order: variety, quantity, ossc, private, then the sum.
        assertEquals("Please select varaities !", ShadowToast.getTextOfLatestToast());
        pick(stock, R.id.auto_varieties, 0);
        tap(upload);
        assertEquals("Please enter quantity !", ShadowToast.getTextOfLatestToast());
        type(stock, R.id.et_qty, "100");
        tap(upload);
        assertEquals("Please enter ossc !", ShadowToast.getTextOfLatestToast());
        type(stock, R.id.et_ossc, "60");
        tap(upload);
        assertEquals("Please enter private !", ShadowToast.getTextOfLatestToast());
        type(stock, R.id.et_type, "30");
        tap(upload);
        // 60 + 30 = 90 differs from the quantity 100, so the sum check fails.
        assertEquals("Please enter ossc and private equal to qty !", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the add form open.
        assertTrue(stock.findViewById(R.id.content).isShown());

        open(main, R.string.menu_dashboard);  // leaving with the form open, then coming back
        View back = open(main, R.string.menu_dealer_stock);
        waitFor(() -> ((RecyclerView) back.findViewById(R.id.recyclerView)).getAdapter() != null, 10000);
        AtomicBoolean varietiesLoaded = new AtomicBoolean();  // AsyncTasks run one after another
        AsyncTask.SERIAL_EXECUTOR.execute(() -> varietiesLoaded.set(true));
        // Once the marker has run, every task queued before it, the varieties load included, has
        // finished its background work.
        waitFor(varietiesLoaded::get, 10000);
        tap(back.findViewById(R.id.btnAddField));
        assertTrue(back.findViewById(R.id.content).isShown());
        // The form reopened on a new visit gets the full list of eight varieties.
        assertEquals(8, ((AutoCompleteTextView) back.findViewById(R.id.auto_varieties)).getAdapter().getCount());

        open(main, R.string.menu_dashboard);
        server.stop();  // leaving again before the varieties' failed answer arrives
        // The latch blocks the serial executor, so the varieties request made by the next open
        // cannot start until countDown.
        CountDownLatch held = new CountDownLatch(1);  // the varieties request waits behind this task
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // The stock screen is opened and left again while its request is still held.
        open(main, R.string.menu_dealer_stock);
        open(main, R.string.menu_dashboard);
        // The released request now runs against the stopped server and fails.
        held.countDown();
        AtomicBoolean answered = new AtomicBoolean();
        // The marker runs only after the failed request's background work, and the idle below then
        // delivers its result on the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> answered.set(true));
        waitFor(answered::get, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        // A failure that arrives after the screen was left shows no alert.
        assertEquals(null, dialog());
    }

    @Test
    public void aRowsUploadChangesItsVarietyAndQuantityAndItsCloseRemovesIt() {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View stock = open(main, R.string.menu_dealer_stock);
        RecyclerView list = stock.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // In a row, an empty ossc is reported by the sum check, not by an empty-field message as
        // in the add form.
        type(row, R.id.et_ossc, "");
        tap(row.findViewById(R.id.uplodd));
        assertEquals("Please enter ossc and private equal to qty !", ShadowToast.getTextOfLatestToast());
        // 700 against the row's ossc and private still does not add up.
        type(row, R.id.et_qty, "700");
        tap(row.findViewById(R.id.uplodd));
        assertEquals("Please enter ossc and private equal to qty !", ShadowToast.getTextOfLatestToast());
        // With private 200 kept from the row, ossc 500 makes 500 + 200 = 700.
        pick(row, R.id.auto_variety, 5);
        type(row, R.id.et_ossc, "500");
        // A successful update replaces the list's adapter, so the wait watches for a different
        // adapter instance.
        RecyclerView.Adapter before = list.getAdapter();
        tap(row.findViewById(R.id.uplodd));
        waitFor(() -> list.getAdapter() != before, 10000);
        assertEquals("Updated Succesfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("Flood Guard 700 500 200|Green Field 250 150 100|Long Gold 120 120 0|", rows(list));

        RecyclerView.Adapter updated = list.getAdapter();
        // Closing row 1 removes Green Field, and the remaining rows keep their order.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.closee));
        waitFor(() -> list.getAdapter() != updated, 10000);
        assertEquals("Stock removed Succesfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("Flood Guard 700 500 200|Long Gold 120 120 0|", rows(list));
    }

    @Test
    public void stockHistoryListsEachChangeAndOpensItsDetail() throws Exception {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        View history = open(main, R.string.menu_dealer_stock_history);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The history shows one record and the footer row.
        waitFor(() -> list.getAdapter().getItemCount() == 2, 10000);
        // 870 is 500 + 250 + 120, the sum of the dealer's three stock quantities; the footer adds
        // no visible text.
        assertEquals("1\n2024-06-01 10:00:00\n870 (Kgs)\n", texts(list));
        screenshot(main, "dealer_stock_history");

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view));
        Intent next = shadowOf(main).getNextStartedActivity();
        DealerStockHistoryInfoActivity info = Robolectric.buildActivity(DealerStockHistoryInfoActivity.class, next).setup().get();
        RecyclerView detail = info.findViewById(R.id.recyclerView);
        // Two items here, while the texts below list all three varieties.
        waitFor(() -> detail.getAdapter().getItemCount() == 2, 10000);
        // A further idle lets work posted while the items were bound run before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(info, "dealer_stock_history_info");
        // The detail shows the record's time as 10:00 AM, 01 Jun 2024, while the history list gave
        // it as 2024-06-01 10:00:00.
        assertEquals("Date and Time: 10:00 AM, 01 Jun 2024\nVariety\nQuantity\nOSSC\nPrivate\n"
                + "Early Pearl\n500 (Kgs)\n300\n200\nGreen Field\n250 (Kgs)\n150\n100\nLong Gold\n120 (Kgs)\n120\n0\n",
                texts(detail));

        addVariety(9, 1, "Plain");  // a name without "+" shows whole in the stock and in its history
        get("adddealerstock?upids=1&ver_id=9&itemval=5&ossc=5&private=0&st_id=");
        // The request before this adds a new stock row, since it gives no st_id.
        RecyclerView stock = open(main, R.string.menu_dealer_stock).findViewById(R.id.recyclerView);
        waitFor(() -> stock.getAdapter() != null && stock.getAdapter().getItemCount() == 4, 10000);
        assertTrue(rows(stock).endsWith("|Plain 5 5 0|"));
        RecyclerView changes = open(main, R.string.menu_dealer_stock_history).findViewById(R.id.recyclerView);
        // A second record now exists, and position 0 is the newest change.
        waitFor(() -> changes.getAdapter().getItemCount() == 3, 10000);
        click(changes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view));
        RecyclerView latest = Robolectric.buildActivity(DealerStockHistoryInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.recyclerView);
        waitFor(() -> latest.getAdapter().getItemCount() == 2, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(latest), texts(latest).endsWith("Plain\n5 (Kgs)\n5\n0\n"));
    }

    @Test
    public void stockHistoryPagesByTenNumbersOnAndShowsAFailedFetch() {
        // Ten changes on top of the one already in the history give the eleven records twoPages
        // expects.
        for (int i = 1; i <= 10; i++) {
            get("adddealerstock?upids=1&ver_id=1&itemval=" + (500 + i) + "&ossc=300&private=" + (200 + i) + "&st_id=1");
        }
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        for (int visit = 1; visit <= 2; visit++) {  // a second visit pages from the first page again
            RecyclerView list = twoPages(main, R.string.menu_dealer_stock_history).findViewById(R.id.recyclerView);
            // The row at position 10 is numbered 11, so serial numbers run on across pages.
            assertEquals("11", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.sno));
        }

        // Reopening the history with the fetch failing shows the error alert and the error view.
        Constants.BASE_URL = "http://127.0.0.1:1";
        open(main, R.string.menu_dashboard);
        View again = open(main, R.string.menu_dealer_stock_history);
        waitFor(() -> dialog() != null && dialog().contains(main.getString(R.string.somethingWentWrong)), 10000);
        assertTrue(again.findViewById(R.id.tvError).isShown());
    }

    // ---------------------------------------------------------------- helpers

    /** Add, then the form's fields, then Upload, all tapped as a finger would. */
    static void addStock(View stock, int variety, String qty, String ossc, String priv) {
        // The add button and upload are tapped so they must be clickable, while the variety
        // dropdown goes through pick.
        tap(stock.findViewById(R.id.btnAddField));
        pick(stock, R.id.auto_varieties, variety);
        type(stock, R.id.et_qty, qty);
        type(stock, R.id.et_ossc, ossc);
        type(stock, R.id.et_type, priv);
        tap(stock.findViewById(R.id.upload));
    }

    /** Each stock row as "variety quantity ossc private|". */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and the looper idled so its view holder exists before
            // its fields are read.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The variety and the three amounts come from the row's own fields, so edits made in a
            // row show here.
            out.append(text(row, R.id.auto_variety)).append(' ').append(text(row, R.id.et_qty)).append(' ')
                    .append(text(row, R.id.et_ossc)).append(' ').append(text(row, R.id.et_type)).append('|');
        }
        return out.toString();
    }

    /** A finger tap (down, up): unlike performClick, a view that is not clickable ignores it. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Both events are sent at point (1, 1) of the view, 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The click runs as posted work after the up event, so the looper is idled to run it
        // before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
