/*
 * Walks the menu screens one at a time. ActivityN1 opens with the DialogHelper dialog in the app's
 * colours and then leads to ActivityN2. ActivityN2's play button shows an interstitial over
 * ActivityN3, and ActivityN3 leads to DownloadModActivity. On every screen the about button opens
 * AboutModActivity and the back button finishes the screen. clickAndGetStarted taps a view and
 * returns the class of the next activity the shadow recorded, so each call uses up one started
 * intent.
 */
package com.solrovex.pack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdLayoutIds;

import com.shader.mod.mcpe.pack.R;

import dialog.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private static String clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion sees only what
        // its own tap started. A tap that starts nothing gives null here, and getComponent then
        // throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void activityN1ShowsPlainDialogAndOpensActivityN2() {
        ActivityN1 activity = Robolectric.buildActivity(ActivityN1.class).setup().get();
        // The lookup uses the tag plain-dialog, so ActivityN1 has to add the dialog under exactly
        // that tag.
        DialogHelper dialog = (DialogHelper) activity.getFragmentManager().findFragmentByTag("plain-dialog");
        assertTrue(dialog.getDialog().isShowing());
        View body = dialog.getView();
        // The ColorDrawable casts hold because DialogHelper colours both views with
        // setBackgroundColor.
        assertEquals(activity.getColor(R.color.dialogBody), ((ColorDrawable) body.getBackground()).getColor());
        // The title takes the builder's primary colour, which ActivityN1 sets to colorPrimary.
        assertEquals(activity.getColor(R.color.colorPrimary), ((TextView) body.findViewById(R.id.dialogTitle)).getCurrentTextColor());
        View button = body.findViewById(R.id.dialogButton);
        assertEquals(activity.getColor(R.color.dialogButton), ((ColorDrawable) button.getBackground()).getColor());

        button.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The id in the URI is the package name ActivityN1 gave the builder, appended unchanged by
        // DialogHelper.
        assertEquals("market://details?id=com.shader.mod.mcpe.pack", store.getDataString());
        // dismiss() removes the fragment through a transaction committed on the main looper, so
        // the fragment is gone only after idling.
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("plain-dialog"));

        assertEquals(ActivityN2.class.getName(), clickAndGetStarted(activity, AdLayoutIds.playButton));
        // On this screen, play and the start image both lead to ActivityN2.
        assertEquals(ActivityN2.class.getName(), clickAndGetStarted(activity, AdLayoutIds.startImage));
        assertEquals(AboutModActivity.class.getName(), clickAndGetStarted(activity, AdLayoutIds.aboutButton));
        assertTrue(((FrameLayout) activity.findViewById(AdLayoutIds.adViewContainer)).getChildAt(0) instanceof h1.i_2);
        activity.findViewById(AdLayoutIds.backButton).performClick();
        // isFinishing turning true shows that back called finish().
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityN2PlayShowsInterstitialOverActivityN3() {
        ActivityN2 activity = Robolectric.buildActivity(ActivityN2.class).setup().get();
        assertEquals(ActivityN3.class.getName(), clickAndGetStarted(activity, AdLayoutIds.playButton));
        // Beyond starting ActivityN3, play must also have shown an interstitial, which is found by
        // its ADS log line.
        assertTrue(ShadowLog.getLogsForTag("ADS").stream().anyMatch(log -> log.msg.equals("Interstitial ad shown.")));
        assertEquals(AboutModActivity.class.getName(), clickAndGetStarted(activity, AdLayoutIds.aboutButton));
        activity.findViewById(AdLayoutIds.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityN3OpensDownloadModActivity() {
        ActivityN3 activity = Robolectric.buildActivity(ActivityN3.class).setup().get();
        assertEquals(DownloadModActivity.class.getName(), clickAndGetStarted(activity, AdLayoutIds.startImage));
        assertEquals(DownloadModActivity.class.getName(), clickAndGetStarted(activity, AdLayoutIds.playButton));
        assertEquals(AboutModActivity.class.getName(), clickAndGetStarted(activity, AdLayoutIds.aboutButton));
        activity.findViewById(AdLayoutIds.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutBackFinishes() {
        AboutModActivity activity = Robolectric.buildActivity(AboutModActivity.class).setup().get();
        activity.findViewById(AdLayoutIds.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
