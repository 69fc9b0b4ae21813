/*
 * Checks MainActivity's two ways into ActivityN1. After a normal start the banner container holds
 * an h1.i_2 view, and tapping play opens ActivityN1 while the interstitial's shown line is logged
 * and progress stays hidden. With every ad load failing through o_2.failLoads, tapping the start
 * image shows progress and starts nothing for 2.9 s, then opens ActivityN1 at 3 s without any
 * interstitial.
 */
package com.solrovex.pack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import ads.AdLayoutIds;

import h1.o_2;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static boolean interstitialShown() {
        // Reads the ADS log, where reloadOnClose writes this line once an interstitial reports
        // that it was shown.
        return ShadowLog.getLogsForTag("ADS").stream().anyMatch(log -> log.msg.equals("Interstitial ad shown."));
    }

    @Before
    public void noAdHeld() throws ReflectiveOperationException {
        AdState.reset();
    }

    @Test
    public void playShowsLoadedInterstitialOverActivityN1AndAboutOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout banner = activity.findViewById(AdLayoutIds.adViewContainer);
        // Only the first child is checked; loadBannerAd clears the container before adding its
        // view, so the container holds just that view.
        assertTrue(banner.getChildAt(0) instanceof h1.i_2);

        activity.findViewById(AdLayoutIds.playButton).performClick();

        assertEquals(ActivityN1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitialShown());
        assertEquals(View.GONE, activity.findViewById(AdLayoutIds.progressContainer).getVisibility());
        activity.findViewById(AdLayoutIds.aboutButton).performClick();
        assertEquals(AboutModActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOpensActivityN1AfterThreeSecondsWithoutAd() {
        // No ad loads, so the start tap has to fall back on the timed wait.
        o_2.failLoads = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(AdLayoutIds.startImage).performClick();
        // 2900 ms stops just short of the 3-second wait, so nothing may have started yet; the next
        // 100 ms reaches exactly 3000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, activity.findViewById(AdLayoutIds.progressContainer).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(ActivityN1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(AdLayoutIds.progressContainer).getVisibility());
        assertFalse(interstitialShown());
    }
}
