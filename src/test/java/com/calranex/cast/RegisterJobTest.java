package com.calranex.cast;

import static com.calranex.cast.EntryJobsTest.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calranex.cast.activities.LoginActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.activities.RegisterActivity;
import com.calranex.cast.fragments.FarmerLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;

/** Job: a farmer registers from the Farmer tab, then logs in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterJobTest extends AppTestBase {

    RegisterActivity form;

    /** Opens the form through the Farmer tab's Register button. */
    RegisterActivity openForm() {
        runSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(EntryJobsTest.tab(login, FarmerLoginFragment.class).findViewById(R.id.btnRegister));
        Intent register = shadowOf(login).getNextStartedActivity();
        return form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
    }

    void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Opens the dropdown by tapping the field and picks the item, as a user does. */
    AutoCompleteTextView pick(int id, int position) {
        AutoCompleteTextView field = form.findViewById(id);
        click(field);
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        return field;
    }

    void register(String expectedMessage) {
        click(form.findViewById(R.id.btnRegister));
        waitForAlert(expectedMessage);
    }

    @Test
    public void farmerRegistersThenLogsIn() throws Exception {
        openForm();
        type(R.id.etName, "New Farmer");
        type(R.id.etPhoneNo, "9000000009");
        assertEquals("Voter card", pick(R.id.etIdCard, 1).getText().toString());
        EditText answer = form.findViewById(R.id.etAns);
        assertEquals(form.getString(R.string.hint_voter_card), answer.getHint().toString());
        type(R.id.etAns, "OR/12/345");
        assertEquals("Puri", pick(R.id.etDistrict, 1).getText().toString());
        AutoCompleteTextView block = form.findViewById(R.id.etBlock);
        assertEquals(2, block.getAdapter().getCount());
        assertEquals("Nimapara", pick(R.id.etBlock, 1).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(form, "register_filled");
        register("Registration successful, you can log in now");

        screenshot(form, "register_done");
        assertEquals("", ((TextView) form.findViewById(R.id.etName)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.etDistrict)).getText().toString());
        assertEquals("Aadhar card", ((TextView) form.findViewById(R.id.etIdCard)).getText().toString());
        assertEquals(form.getString(R.string.hint_aadhar_card), answer.getHint().toString());

        MainActivity main = logIn("9000000009", FarmerLoginFragment.class);
        assertEquals("Hello, New Farmer", ((TextView) main.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void eachCheckShowsItsMessage() {
        openForm();
        register(form.getString(R.string.nameError));
        type(R.id.etName, "Another Farmer");
        register(form.getString(R.string.phoneNoError));
        type(R.id.etPhoneNo, "90000");
        register(form.getString(R.string.phoneNoValidationError));
        type(R.id.etPhoneNo, "9000000004");
        type(R.id.etIdCard, "");
        register(form.getString(R.string.idCardError));
        pick(R.id.etIdCard, 0);
        register(form.getString(R.string.idCardAnsError));
        type(R.id.etAns, "123412341234");
        register(form.getString(R.string.districtError));
        pick(R.id.etDistrict, 0);
        register(form.getString(R.string.blockError));
        // A block picked before the district changed no longer counts.
        pick(R.id.etBlock, 1);
        pick(R.id.etDistrict, 2);
        register(form.getString(R.string.blockError));
        pick(R.id.etBlock, 0);
        register("This mobile number is already registered");

        // After a registration the cleared form asks for a district again.
        type(R.id.etPhoneNo, "9000000008");
        register("Registration successful, you can log in now");
        type(R.id.etName, "Third Farmer");
        type(R.id.etPhoneNo, "9000000007");
        type(R.id.etAns, "123412341234");
        register(form.getString(R.string.districtError));
    }
}
