package com.calranex.cast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.EditText;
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

import java.io.File;
import java.io.FileOutputStream;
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
