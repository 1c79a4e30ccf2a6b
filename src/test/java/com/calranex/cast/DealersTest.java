/*
 * Drives the dealer screens through a farmer's session and checks what they render. Before each
 * test the district and block filter ids are reset and a fresh login is made. The tests then open
 * the dealer list and wait for rows, so every assertion reads data the server returned. The filter
 * helper waits on either new rows or a new toast, because a filter with no match never adds rows
 * and only the toast shows that it finished. Calls are checked through the intents the activity
 * started, which lastStarted drains.
 */
package com.calranex.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.calranex.cast.activities.DealerStockInfoActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.fragments.FarmerLoginFragment;
import com.calranex.cast.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stub.SeedServer;

/** Dealers: the list with its filter and pages, a dealer's stock, and calling a dealer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealersTest extends AppTestBase {

    /**
     * The dashboard activity of the farmer session, opened anew by openDealers before each test.
     */
    MainActivity main;
    /**
     * Set by showDealers; filter and the tests read rows and counts from it, so showDealers must
     * run first.
     */
    RecyclerView list;

    @Before
    public void openDealers() {
        Constants.filterDistrictId = 0; // the filter's ids are static: start each test unfiltered
        Constants.filterBlockId = 0;
        main = logIn("9000000004", FarmerLoginFragment.class);
    }

    /** Taps View dealers on the dashboard and waits for the first page. */
    void showDealers() {
        click(main.findViewById(R.id.btnDealers));
        settle();
        list = main.findViewById(R.id.recyclerView);
        // A count above one is taken as the first page having arrived; a filtered list with no
        // match still holds one item.
        waitFor(() -> list.getAdapter().getItemCount() > 1, 20000);
    }

    /** Opens the filter, picks district and block (positions in their dropdowns; -1 none) and applies it. */
    void filter(int district, int block) {
        click(main.findViewById(R.id.btnIcFilter));
        AutoCompleteTextView etDistrict = main.findViewById(R.id.etDistrict);
        // Position and id are both the dropdown index, so 0 picks the first district.
        etDistrict.getOnItemClickListener().onItemClick(null, null, district, district);
        AutoCompleteTextView etBlock = main.findViewById(R.id.etBlock);
        // A negative block skips the pick, so the filter is applied with a district only.
        if (block >= 0) etBlock.getOnItemClickListener().onItemClick(null, null, block, block);
        // Counted before the tap so the wait can tell a fresh toast from older ones; with no match
        // the list stays at one item and only the toast ends the wait.
        int toasts = ShadowToast.shownToastCount();
        click(main.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() > 1 || ShadowToast.shownToastCount() > toasts, 20000);
        settle();
    }

    /**
     * Drains every intent the activity has started and returns the last one with the given action,
     * or null if there is none; because it drains, a later call sees only intents started after
     * this one.
     */
    Intent lastStarted(String action) {
        Intent found = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            if (action.equals(i.getAction())) found = i;
        return found;
    }

    @Test
    public void farmerViewsDealerStockAndCallsDealer() throws Exception {
        showDealers();
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("Dealer One\nFirm\nOne Agro Seeds\nLicence no.\nLIC-CTC-0001\nView stock\nCall\n"));
        // Three dealers are seeded, all on the first page.
        assertEquals("Records: 3", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());
        screenshot(main, "dealers");

        click(list.getChildAt(0).findViewById(R.id.btnViewStock));
        // The tap only records an intent; the stock activity is built from that intent, as the app
        // would have launched it.
        Activity stock = Robolectric.buildActivity(DealerStockInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = stock.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2, 20000);
        settle();
        // Total Qty is the sum of the rows: 500 + 250 + 120 = 870.
        assertEquals("Dealer One\nFirm Name: One Agro Seeds\nTotal Qty: 870 (Kgs)\n"
                        + "Location: Village A,Cuttack,Athagarh,GP Alpha\nVariety\nQuantity\n"
                        + "Early Pearl\n500 (Kgs)\nGreen Field\n250 (Kgs)\nLong Gold\n120 (Kgs)\n",
                texts(rows));
        screenshot(stock, "dealer_stock");

        click(list.getChildAt(1).findViewById(R.id.btnCall));
        // Without CALL_PHONE the tap asks for the permission and starts no call, as the next line
        // checks.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, lastStarted(Intent.ACTION_CALL));
        // The grant is recorded on the application first, then the activity is handed the result
        // as the user's answer.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(127, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The call goes to the second dealer's number, the row tapped before the permission was
        // granted.
        assertEquals("tel:9000000002", lastStarted(Intent.ACTION_CALL).getDataString());
    }

    @Test
    public void callIsRefusedOrDialsAtOnceOncePermitted() throws Exception {
        showDealers();
        click(list.getChildAt(0).findViewById(R.id.btnCall));
        // A denied answer must show the permission-denied message and dial nothing.
        main.onRequestPermissionsResult(127, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        String denied = main.getString(R.string.permission_denied);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(denied), 5000);
        settle();
        screenshot(main, "call_refused");
        assertEquals(null, lastStarted(Intent.ACTION_CALL));

        // With the permission already held, the tap on the third dealer dials at once, with no
        // request in between.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(list.getChildAt(2).findViewById(R.id.btnCall));
        assertEquals("tel:9000000003", lastStarted(Intent.ACTION_CALL).getDataString());
    }

    @Test
    public void filterNarrowsByDistrictAndBlockAgainAndAgainThenClears() {
        showDealers();
        filter(0, 2); // Cuttack, Niali: no dealer there
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        // After a filter with no match the adapter keeps one item rather than emptying.
        assertEquals(1, list.getAdapter().getItemCount());

        filter(1, 0); // Puri, Pipili
        assertEquals("Dealer Two", texts(list).split("\n")[0]);
        // Only Dealer Two matches Puri and Pipili, leaving two items in the adapter.
        assertEquals(2, list.getAdapter().getItemCount());

        filter(2, -1); // Khordha alone: the Pipili block is not sent with it
        assertEquals("Dealer Three", texts(list).split("\n")[0]);

        filter(2, 1); // Khordha, Jatni: a second filter starts at its own first page
        assertEquals("Dealer Three", texts(list).split("\n")[0]);
        assertEquals(2, list.getAdapter().getItemCount());

        click(main.findViewById(R.id.btnIcFilter));
        click(main.findViewById(R.id.btnClear));
        // Clear empties both dropdown fields.
        assertEquals("", ((TextView) main.findViewById(R.id.etDistrict)).getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.etBlock)).getText().toString());
    }

    @Test
    public void dealersComeTenAPageWithLoadMore() throws Exception {
        Method addUser = null;
        // Looked up by name, keeping the last match, and opened with setAccessible so it can be
        // invoked from the test.
        for (Method m : SeedServer.class.getDeclaredMethods()) if (m.getName().equals("addUser")) addUser = m;
        addUser.setAccessible(true);
        // The rows are added while holding the server's monitor, so they go in under the same lock
        // as any code synchronized on it.
        synchronized (server) {
            for (int id = 11; id <= 20; id++) // ten more dealers in Puri, Nimapara: 13 in all
                addUser.invoke(server, id, 1, "Dealer " + id, "90000000" + id, 2, 5, "Firm " + id, "LIC-" + id, "Village", "GP");
        }
        showDealers();
        // Ten per page: 13 dealers give rows at positions 0 to 9 and the Load more footer at
        // position 10.
        assertEquals("Records: 10", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());
        list.scrollToPosition(10);
        settle();
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(10);
        assertTrue(texts(footer.itemView).contains("Load more"));
        screenshot(main, "dealers_load_more");

        click(footer.itemView.findViewById(R.id.loadMoreView));
        // More than 11 items means the second page has arrived: 10 + 3 rows.
        waitFor(() -> list.getAdapter().getItemCount() > 11, 20000);
        settle();
        assertEquals("Records: 13", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());
        list.scrollToPosition(12);
        settle();
        // Position 12 is the last of the 13 rows, the last dealer added.
        assertEquals("Dealer 20", texts(list.findViewHolderForAdapterPosition(12).itemView).split("\n")[0]);
    }

    @Test
    public void unreachableServerShowsAlertAndError() {
        // Stopping the server before the tap makes the list request fail.
        server.stop();
        click(main.findViewById(R.id.btnDealers));
        settle();
        String failed = main.getString(R.string.somethingWentWrong);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(failed), 20000);
        // The failure shows the error view and hides the record count.
        assertTrue(main.findViewById(R.id.tvError).isShown());
        assertFalse(main.findViewById(R.id.tvCount).isShown());
    }
}
