/*
 * Walks the start of the app: the splash screen's choice of next screen, the introduction pager,
 * the language choice and the dealer and farmer login tabs. Each screen is built from the intent
 * the previous one started, so each step sees what the app itself would have launched. Server
 * failures are checked through the latest dialog, which waitForAlert polls until it is showing
 * with the expected text. One test swaps the static token and puts it back in a finally block,
 * since any test run later reads the same field.
 */
package com.calranex.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.calranex.cast.activities.IntroductionActivity;
import com.calranex.cast.activities.LocaleManager;
import com.calranex.cast.activities.LoginActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.activities.SplashActivity;
import com.calranex.cast.fragments.DealerLoginFragment;
import com.calranex.cast.fragments.FarmerLoginFragment;
import com.calranex.cast.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs: start, introduction, language, dealer and farmer login. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryJobsTest extends AppTestBase {

    /** Waits until the latest dialog on screen shows the message. */
    static void waitForAlert(String message) {
        // Polls the latest dialog with a limit of 40000, twice the limit the screen waits in these
        // tests use.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog must still be showing, so an alert with the same text that was dismissed
            // earlier does not end the wait.
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(message);
        }, 40000);
    }

    /**
     * Returns the view of the login tab whose fragment is of the given class; the cast needs a
     * LoginActivity, and a missing tab fails the test with an AssertionError.
     */
    static View tab(Activity login, Class<? extends Fragment> tab) {
        for (Fragment f : ((LoginActivity) login).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + tab);
    }

    static void typeAndLogIn(View form, String mobile) {
        ((EditText) form.findViewById(R.id.etRegisterNumber)).setText(mobile);
        // Types the number into the given tab's form and taps that tab's own login button.
        click(form.findViewById(R.id.btnLogin));
    }

    @Test
    public void dealerLogsInAndNextStartOpensMain() throws Exception {
        MainActivity main = logIn("9000000001", DealerLoginFragment.class);
        // Idles the main looper for a second so posted work settles before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(main, "login_dealer_main");
        assertEquals("Hello, Dealer One", ((TextView) main.findViewById(R.id.userName)).getText().toString());

        // Once a dealer is logged in, a new start goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void startShowsErrorWhenServerRefuses() {
        String token = Constants.TOKEN;
        // The server rejects this token, and its own message must reach the alert.
        Constants.TOKEN = "refused";
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitForAlert("Invalid or missing token");
        } finally {
            // Restored in finally so a failed wait cannot leave the rejected token for later
            // tests.
            Constants.TOKEN = token;
        }
        // Then, with the server down, the generic error shows and no next screen is started.
        server.stop();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForAlert(splash.getString(R.string.somethingWentWrong));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void introductionPagesLeadToLogin() throws Exception {
        Intent next = runSplash();
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, next).setup().get();
        // Two Next taps from page 0 reach page 2, the last, where Done replaces Next.
        click(intro.findViewById(R.id.btnNext));
        click(intro.findViewById(R.id.btnNext));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(intro, "intro_last_page");
        assertEquals(2, ((ViewPager) intro.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(intro.findViewById(R.id.btnDone).isShown());
        assertFalse(intro.findViewById(R.id.btnNext).isShown());
        click(intro.findViewById(R.id.btnDone));
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // A second pager built from the same intent starts on its first page, where Done is hidden
        // and Skip still leads to login.
        IntroductionActivity again = Robolectric.buildActivity(IntroductionActivity.class, next).setup().get();
        assertFalse(again.findViewById(R.id.btnDone).isShown());
        click(again.findViewById(R.id.btnSkip));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void odiyaShowsLocalNamesAndEnglishTheEnglishOnes() throws Exception {
        runSplash();
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class).setup();
        AutoCompleteTextView language = loginController.get().findViewById(R.id.editLanguage);
        click(language);
        // Position 1 of the language dropdown is Odiya; picking it stores "or" as the language.
        assertEquals("Odiya", ((TextView) language.getAdapter().getView(1, null, null)).getText().toString());
        language.getOnItemClickListener().onItemClick(null, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The activity is read from the controller again after the language change rather than
        // reused from before.
        LoginActivity login = loginController.get();
        assertEquals("or", LocaleManager.getLanguagePref(login));
        screenshot(login, "language_login_odiya");
        assertTrue(texts(login.findViewById(R.id.toolbar)).contains("Odiya"));
        // Logs in as a farmer while Odiya is active, then builds the main screen from the intent
        // login started.
        typeAndLogIn(tab(login, FarmerLoginFragment.class), "9000000004");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000);
        ActivityController<MainActivity> mainController =
                Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MainActivity main = mainController.get();
        main.menuItemClicked(main.getString(R.string.menu_rice_general_info));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AutoCompleteTextView category = main.findViewById(R.id.etRiceVariety);
        // Under Odiya the category dropdown shows its local names.
        assertEquals("ସ୍ୱଳ୍ପ ଅବଧି", ((TextView) category.getAdapter().getView(0, null, null)).getText().toString());

        main.menuItemClicked(main.getString(R.string.menu_setting));
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView setting = main.findViewById(R.id.editLanguage);
        assertEquals("Odiya", setting.getText().toString());
        // Position 0 of the settings dropdown switches back to English, stored as "en".
        setting.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the controller again after the switch, as on the login screen.
        main = mainController.get();
        assertEquals("en", LocaleManager.getLanguagePref(main));
        main.menuItemClicked(main.getString(R.string.menu_rice_general_info));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        category = main.findViewById(R.id.etRiceVariety);
        category.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Under English the first category reads Short Duration.
        assertEquals("Short Duration", category.getText().toString());
        main.menuItemClicked(main.getString(R.string.menu_setting));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(main, "language_setting_english");
        assertEquals("English", ((TextView) main.findViewById(R.id.editLanguage)).getText().toString());
    }

    @Test
    public void loginRefusesEmptyUnknownAndOtherKindNumbers() {
        runSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View dealerTab = tab(login, DealerLoginFragment.class);
        // Three refusals in turn: an empty number gives the phone error, an unknown number the
        // server's message, and a farmer's number on the dealer tab the registration-type error.
        typeAndLogIn(dealerTab, "");
        waitForAlert(login.getString(R.string.phoneNoError));
        typeAndLogIn(dealerTab, "9999999999");
        waitForAlert("This mobile number is not registered");
        typeAndLogIn(dealerTab, "9000000004");
        waitForAlert(login.getString(R.string.noRegistrationTypeError));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // No login succeeded, so the next start still goes to the introduction.
        assertEquals(IntroductionActivity.class.getName(), runSplash().getComponent().getClassName());
    }
}
