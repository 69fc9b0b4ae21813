/*
 * Starts the app in the framework's order and checks three effects of that start. The Application
 * is Key, the app-open code logged that no ad was ready yet, and the AppMetrica tracking logged
 * MainActivity resuming. That last log line is only written once activate has stored a config, so
 * it also shows that activation happened during start.
 */
package com.solrovex.pack;

import static org.junit.Assert.assertTrue;

import androidx.startup.InitializationProvider;

import ads.AdLayoutIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The launch, as Android starts the app: Key, the InitializationProvider, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsKeyAndShowsMainActivity() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof Key);
        // The process's ON_START reached Key.onMoveToForeground, which found no app-open ad yet
        assertTrue(ShadowLog.getLogsForTag("ADS_APP_OPEN").stream().anyMatch(log -> log.msg.equals("The app open ad is not ready yet.")));
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(log -> log.msg.equals("MainActivity resumed")));
        // isShown is true only when the container and all of its ancestors are visible.
        assertTrue(activity.findViewById(AdLayoutIds.adViewContainer).isShown());
        System.out.println("Started: " + activity.getClass().getSimpleName() + " resumed, application " + activity.getApplication().getClass().getSimpleName());
    }
}
