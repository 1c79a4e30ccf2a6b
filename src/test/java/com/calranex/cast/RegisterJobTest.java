/*
 * Walks the farmer registration form opened from the login screen's Farmer tab: fills in or leaves
 * out fields, presses Register and waits for the alert text the form should show. openForm stores
 * the activity in form, which register() and both tests rely on, so openForm has to run first. The
 * expected values follow SeedServer's data set, where district 2, Puri, has the blocks Pipili and
 * Nimapara and 9000000004 already belongs to Farmer One.
 */
package com.calranex.cast;

import static com.calranex.cast.EntryJobsTest.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.calranex.cast.activities.LoginActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.activities.RegisterActivity;
import com.calranex.cast.fragments.FarmerLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Job: a farmer registers from the Farmer tab, then logs in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterJobTest extends AppTestBase {

    /**
     * Set by openForm and null until then.
     */
    RegisterActivity form;

    /** Opens the form through the Farmer tab's Register button. */
    RegisterActivity openForm() {
        runSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(EntryJobsTest.tab(login, FarmerLoginFragment.class).findViewById(R.id.btnRegister));
        // The Register click starts an activity. Its intent is taken from the login activity's
        // shadow and used to build the form, so the form receives whatever the login screen
        // passed.
        Intent register = shadowOf(login).getNextStartedActivity();
        return form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
    }

    void register(String expectedMessage) {
        click(form.findViewById(R.id.btnRegister));
        waitForAlert(expectedMessage);
    }

    @Test
    public void farmerRegistersThenLogsIn() throws Exception {
        View screen = openForm().getWindow().getDecorView();
        type(screen, R.id.etName, "New Farmer");
        type(screen, R.id.etPhoneNo, "9000000009");
        // Index 1 chooses the second ID type, and the answer field's hint changes to match that
        // choice.
        assertEquals("Voter card", pick(screen, R.id.etIdCard, 1).getText().toString());
        EditText answer = form.findViewById(R.id.etAns);
        assertEquals(form.getString(R.string.hint_voter_card), answer.getHint().toString());
        type(screen, R.id.etAns, "OR/12/345");
        // District index 1 is Puri; its two blocks give the block list a count of 2, and index 1
        // there is Nimapara.
        assertEquals("Puri", pick(screen, R.id.etDistrict, 1).getText().toString());
        AutoCompleteTextView block = form.findViewById(R.id.etBlock);
        assertEquals(2, block.getAdapter().getCount());
        assertEquals("Nimapara", pick(screen, R.id.etBlock, 1).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(form, "register_filled");
        register("Registration successful, you can log in now");

        screenshot(form, "register_done");
        // After success the form is cleared: the name and district are empty, and the ID type is
        // back to Aadhar card with its hint.
        assertEquals("", ((TextView) form.findViewById(R.id.etName)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.etDistrict)).getText().toString());
        assertEquals("Aadhar card", ((TextView) form.findViewById(R.id.etIdCard)).getText().toString());
        assertEquals(form.getString(R.string.hint_aadhar_card), answer.getHint().toString());

        // The new number now logs in and the header greets the registered name.
        MainActivity main = logIn("9000000009", FarmerLoginFragment.class);
        assertEquals("Hello, New Farmer", ((TextView) main.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void eachCheckShowsItsMessage() {
        View screen = openForm().getWindow().getDecorView();
        // Each press fixes only the field the previous check complained about, so the messages
        // come in this order: name, phone, phone length, ID type, ID answer, district, block.
        register(form.getString(R.string.nameError));
        type(screen, R.id.etName, "Another Farmer");
        register(form.getString(R.string.phoneNoError));
        type(screen, R.id.etPhoneNo, "90000");
        // Five digits fail the length check; 9000000004 passes that check but already belongs to a
        // farmer.
        register(form.getString(R.string.phoneNoValidationError));
        type(screen, R.id.etPhoneNo, "9000000004");
        type(screen, R.id.etIdCard, "");
        register(form.getString(R.string.idCardError));
        pick(screen, R.id.etIdCard, 0);
        register(form.getString(R.string.idCardAnsError));
        type(screen, R.id.etAns, "123412341234");
        register(form.getString(R.string.districtError));
        pick(screen, R.id.etDistrict, 0);
        register(form.getString(R.string.blockError));
        // A block picked before the district changed no longer counts.
        pick(screen, R.id.etBlock, 1);
        // District 0 is Cuttack, so block 1 there is Banki; switching to district 2, Khordha,
        // leaves that block no longer accepted.
        pick(screen, R.id.etDistrict, 2);
        register(form.getString(R.string.blockError));
        pick(screen, R.id.etBlock, 0);
        // With every field valid, SeedServer's register refuses 9000000004 because Farmer One
        // holds it.
        register("This mobile number is already registered");

        // After a registration the cleared form asks for a district again.
        type(screen, R.id.etPhoneNo, "9000000008");
        // Only the phone changes here; registration succeeds and the form is cleared.
        register("Registration successful, you can log in now");
        type(screen, R.id.etName, "Third Farmer");
        type(screen, R.id.etPhoneNo, "9000000007");
        type(screen, R.id.etAns, "123412341234");
        // Name, phone and answer are filled in again, but the district was cleared, so the
        // district check is the first to fail.
        register(form.getString(R.string.districtError));
    }
}
