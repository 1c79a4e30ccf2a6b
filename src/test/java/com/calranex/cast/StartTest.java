/*
 * Runs the splash, then checks where it leads and what it loaded into App's shared lists and maps.
 * It then builds the introduction from the splash's intent and checks the text on screen.
 */
package com.calranex.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calranex.cast.activities.IntroductionActivity;
import com.calranex.cast.utils.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The start: the splash loads from the server, then the introduction shows (README's command). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void splashLoadsDataThenOpensIntroduction() throws Exception {
        Intent next = runSplash();
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());
        // These counts match SeedServer's data set: three districts, two languages, block groups
        // for three districts, and three categories, each with its own group of varieties.
        assertEquals(3, App.districtModelArrayList.size());
        assertEquals(2, App.languageModelArrayList.size());
        assertEquals(3, App.hashMapBlock.size());
        assertEquals(3, App.riceCategoryModelArrayList.size());
        assertEquals(3, App.hashMapRice.size());

        Activity intro = Robolectric.buildActivity(IntroductionActivity.class, next).setup().get();
        // One second of looper time passes so the first intro page is showing before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String texts = texts(intro.getWindow().getDecorView());
        System.out.println("Screen after the splash: " + intro.getClass().getSimpleName() + "\n" + texts);
        System.out.println("Screenshot: " + screenshot(intro, "start").getAbsolutePath());
        assertTrue(texts.contains(intro.getResources().getStringArray(R.array.intro)[0]));
    }
}
