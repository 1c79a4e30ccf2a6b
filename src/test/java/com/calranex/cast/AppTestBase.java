package com.calranex.cast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.GlideReset;
import com.calranex.cast.activities.LoginActivity;
import com.calranex.cast.activities.MainActivity;
import com.calranex.cast.activities.SplashActivity;
import com.calranex.cast.utils.App;
import com.calranex.cast.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.SeedServer;

/** Starts the stand-in server for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected SeedServer server;

    @Before
    public void startServer() throws Exception {
        server = SeedServer.start(0);
        Constants.BASE_URL = "http://127.0.0.1:" + server.port();
        App.districtModelArrayList.clear();
        App.hashMapDistrict.clear();
        App.hashMapBlock.clear();
        App.riceCategoryModelArrayList.clear();
        App.stock_verietyModelArrayList.clear();
        App.languageModelArrayList.clear();
        App.hashMapRice.clear();
    }

    @After
    public void stopServer() {
        server.stop();
        GlideReset.tearDown();
    }

    /** Idles the main looper until done holds, as AsyncTask and Volley post there. */
    public static void waitFor(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
        }
    }

    /** Clicks and idles, so ButterKnife's debouncing flag is reset for the next click. */
    public static void click(View view) {
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Idles the main looper for 300 ms, so the delayed work of a tap runs. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The text of the TextView with this id under screen. */
    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sets the text of the EditText with this id under screen. */
    public static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the dropdown field as the user does, then the row at position in its list; returns the field. */
    public static AutoCompleteTextView pick(View screen, int fieldId, int position) {
        AutoCompleteTextView field = screen.findViewById(fieldId);
        click(field);
        if (!field.isPopupShowing()) field.showDropDown();
        ListView rows = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        rows.performItemClick(field.getAdapter().getView(position, null, rows), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return field;
    }

    /** The drawer's rows in order; a non-null title taps that row instead. */
    public static List<String> menu(MainActivity main, String click) {
        RecyclerView list = main.findViewById(R.id.menuRecycler);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.menuTitle);
            if (title == null) continue;
            if (title.getText().toString().equals(click)) {
                click(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.menuView));
                return null;
            }
            titles.add(title.getText().toString());
        }
        if (click != null) throw new AssertionError("no menu entry " + click);
        return titles;
    }

    /** Sets up server state the way the app's own calls would (token and GET like the app). */
    protected String get(String endpoint) {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/irri_seed/api/" + endpoint
                + "&token=" + Constants.TOKEN).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Adds a variety, with no details, to the stand-in's data set. */
    protected void addVariety(int id, int category, String name) throws Exception {
        Class<?> variety = Class.forName("stub.SeedServer$Variety");
        Constructor<?> make = variety.getDeclaredConstructors()[0];
        Method add = SeedServer.class.getDeclaredMethod("addVariety", variety);
        make.setAccessible(true);
        add.setAccessible(true);
        synchronized (server) {
            add.invoke(server, make.newInstance(id, category, name, "", "", "", "", "", "", ""));
        }
    }

    /** Runs the splash against the server and returns the intent of the screen it opens. */
    protected Intent runSplash() {
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Logs in through the login screen's tab (after the splash loaded its data); returns the main screen. */
    protected MainActivity logIn(String mobile, Class<? extends Fragment> tab) {
        runSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) form = fragment.getView();
        }
        ((EditText) form.findViewById(R.id.etRegisterNumber)).setText(mobile);
        click(form.findViewById(R.id.btnLogin));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000);
        Intent main = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Every text the view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** Draws the activity's window into target/screens/name.png (needs GraphicsMode NATIVE). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 320;
        int h = root.getHeight() > 0 ? root.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
