/*
 * Robolectric tests of the launcher screen and the image disk cache, run against TestEnv's stub
 * server. The launcher opens the index or the main screen depending on whether a user is saved,
 * and finishes itself either way. The cache test loads more distinct image URLs than the cache
 * keeps and checks how many files remain on disk.
 */
package com.eldelio;

import android.app.Activity;

import com.eldelio.activity.IndexActivity;
import com.eldelio.activity.MainActivity;
import com.eldelio.activity.WelcomeActivity;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2.8: the launcher screen routes by the saved user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        TestEnv.server.base();
    }

    @After
    public void cancelRequests() {
        TestEnv.cancelRequests();
    }

    /**
     * Takes the next started intent from the activity's shadow, which also removes it from the
     * queue.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noSavedUserOpensIndex() {
        // Only create() is run, which is enough for the launcher to pick its next screen and call
        // finish.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertEquals(IndexActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void savedUserOpensMain() {
        TestEnv.loginAs("1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void imageCacheKeepsTheLatest200Images() {
        DiskCache cache = ImageLoader.getInstance().getDiskCache();
        String first = TestEnv.server.url("/files/avatar.png?n=0");
        // The range 0 to 200 loads 201 URLs that differ only in their query, so 201 separate cache
        // keys are written.
        for (int i = 0; i <= 200; i++) {
            ImageLoader.getInstance().loadImageSync(TestEnv.server.url("/files/avatar.png?n=" + i), MyApplication.getInstance().getDisplayImageOptions());
            // Checks that the first image is cached right after loading, so its later absence can
            // only come from eviction.
            if (i == 0) assertNotNull(cache.get(first));
        }
        // counted on disk: a get would make the oldest the latest again
        TestEnv.idleUntil(() -> cache.getDirectory().listFiles(f -> f.isFile() && !f.getName().startsWith("journal")).length == 200);
    }
}
