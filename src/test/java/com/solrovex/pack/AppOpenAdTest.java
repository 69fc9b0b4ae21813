/*
 * Follows the app-open ad through the log lines tagged ADS_APP_OPEN. The first launch only loads
 * an ad, a return from the background shows it, and its dismissal loads the next one. The second
 * test plants an ad with a load time four hours in the past using Key.AppOpenAdManager's static
 * setters, and expects showAdIfAvailable to treat it as not ready.
 */
package com.solrovex.pack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private static long logged(String msg) {
        // Counts exact matches, so a message that was logged twice counts as 2.
        return ShadowLog.getLogsForTag("ADS_APP_OPEN").stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void loadsOnFirstStartAndShowsOnNext() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, logged("onAdLoaded."));
        assertEquals(0, logged("Will show ad."));

        // The app goes to the background and comes back
        main.pause().stop();
        // Lets the main looper run what was queued while the app was in the background, before the
        // return.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start();

        assertEquals(1, logged("Will show ad."));
        assertEquals(1, logged("onAdDismissedFullScreenContent."));
        // The second onAdLoaded is only checked after the main looper has run everything queued.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, logged("onAdLoaded."));
    }

    @Test
    public void adLoadedFourHoursAgoIsNotShown() {
        Key.AppOpenAdManager manager = ((Key) RuntimeEnvironment.getApplication()).new AppOpenAdManager();
        Key.AppOpenAdManager.setAppOpenAd(manager, new j1.a_2());
        // 4 × 3,600,000 ms puts the load time four hours before now.
        Key.AppOpenAdManager.setLoadTime(manager, new Date().getTime() - 4 * 3600000L);

        manager.showAdIfAvailable(Robolectric.buildActivity(MainActivity.class).get());

        assertFalse(manager.isShowing());
        assertEquals(0, logged("Will show ad."));
        assertEquals(1, logged("The app open ad is not ready yet."));
    }
}
