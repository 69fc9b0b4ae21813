/*
 * Application class that starts metrics and calls o_2.a at process start, then tracks the most
 * recently started activity so that an app open ad can be shown over it whenever the whole process
 * comes back to the foreground. onCreate registers this object both for activity callbacks and as
 * a process lifecycle observer. AppOpenAdManager holds a single cached ad with its load time plus
 * loading and showing flags. A show attempt with no fresh ad starts a load instead; dismissing the
 * ad or failing to show it clears the ad and loads the next one.
 */
package com.solrovex.pack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import h1.f_2;
import h1.l_2;
import h1.m_2;
import h1.o_2;

import m1.b_2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Key extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned at the end of onCreate; the two readers below throw an uninitialized-property
     * exception if it is still null.
     */
    private AppOpenAdManager appOpenAdManager;
    /**
     * The last activity started while no ad was on screen. It stays null until the first
     * onActivityStarted, and until then onMoveToForeground does nothing.
     */
    private Activity currentActivity;

    private final void initYandexMetrica() {
        // The config is built from this key string and activated against the application context;
        // activity auto tracking is then turned on for this application.
        YandexMetricaConfig.Builder newConfigBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY");
        Intrinsics.checkNotNullExpressionValue(newConfigBuilder, "newConfigBuilder(\"YOUR_APPMETRICA_API_KEY\")");
        YandexMetrica.activate(getApplicationContext(), newConfigBuilder.build());
        YandexMetrica.enableActivityAutoTracking(this);
    }

    private static final void onAdsInitialized(b_2 initializationStatus) {
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppOpenAdManager manager = this.appOpenAdManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
        }
        // While the ad is on screen the current activity is not replaced
        if (manager.isShowing()) {
            return;
        }
        // Every started activity overwrites the previous one, so the ad is shown over whichever
        // activity started last.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initYandexMetrica();
        registerActivityLifecycleCallbacks(this);
        // The callback given to o_2.a only checks that the status it receives is non-null.
        o_2.a(this, initializationStatus -> onAdsInitialized(initializationStatus));
        // Observing the process lifecycle makes onMoveToForeground run on ON_START of the app as a
        // whole, not each time a single activity starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // The ad is shown over the activity recorded by onActivityStarted.
        Activity activity = this.currentActivity;
        if (activity != null) {
            AppOpenAdManager manager = this.appOpenAdManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            }
            manager.showAdIfAvailable(activity);
        }
    }

    /**
     * Holds at most one loaded ad. loadingAd keeps requests from overlapping, showingAd blocks a
     * second show while one is on screen, and loadTime dates the stored ad.
     */
    final class AppOpenAdManager {
        private j1.a_2 appOpenAd;
        private boolean loadingAd;
        private boolean showingAd;
        private long loadTime;

        /**
         * Static setters that the load and show callbacks use to write the manager's fields.
         */
        public static final void setAppOpenAd(AppOpenAdManager manager, j1.a_2 appOpenAd) {
            manager.appOpenAd = appOpenAd;
        }

        public static final void setLoadTime(AppOpenAdManager manager, long loadTime) {
            manager.loadTime = loadTime;
        }

        public static final void setLoading(AppOpenAdManager manager, boolean loading) {
            manager.loadingAd = loading;
        }

        private final boolean isAdAvailable() {
            // An ad counts as available only if one is stored and it was loaded less than four
            // hours ago.
            return this.appOpenAd != null && isLoadTimeRecent(4L);
        }

        private final boolean isLoadTimeRecent(long hours) {
            // Compares elapsed milliseconds with hours × 3,600,000. For 4 hours the limit is
            // 14,400,000 ms: an ad loaded 14,399,999 ms ago is still recent, and one loaded
            // exactly 14,400,000 ms ago is not.
            return new Date().getTime() - this.loadTime < hours * 3600000L;
        }

        public final boolean isShowing() {
            return this.showingAd;
        }

        public final void loadAd(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Returns early while a request is in flight or a fresh ad is already held, so
            // repeated calls start at most one request at a time.
            if (this.loadingAd || isAdAvailable()) {
                return;
            }
            this.loadingAd = true;
            f_2 adRequest = new f_2.a_2().c();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            // The request goes out with the unit string, the built request and the value 1. The
            // callback's b stores the ad and stamps loadTime, while a only clears loadingAd and
            // logs the error, so a later call can try again.
            j1.a_2.b(context, "YOUR_APP_OPEN_AD_UNIT_ID", adRequest, 1, new j1.a_2.a_3() {
                @Override
                public void b(j1.a_2 appOpenAd) {
                    Intrinsics.checkNotNullParameter(appOpenAd, "ad");
                    setAppOpenAd(AppOpenAdManager.this, appOpenAd);
                    setLoading(AppOpenAdManager.this, false);
                    setLoadTime(AppOpenAdManager.this, new Date().getTime());
                    Log.d("ADS_APP_OPEN", "onAdLoaded.");
                }

                @Override
                public void a(m_2 loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    setLoading(AppOpenAdManager.this, false);
                    Log.d("ADS_APP_OPEN", "onAdFailedToLoad: " + loadAdError.c());
                }
            });
        }

        public final void setShowing(boolean showing) {
            this.showingAd = showing;
        }

        public AppOpenAdManager() {
        }

        public final void showAdIfAvailable(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            showAdIfAvailableWithListener(activity, new EmptyShowCompleteListener());
        }

        public final void showAdIfAvailableWithListener(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(onShowAdCompleteListener, "onShowAdCompleteListener");
            // Three cases follow. If an ad is already on screen, nothing happens and the listener
            // is not called. If no fresh ad is held, the listener is told at once and a load
            // starts. Otherwise callbacks are attached and the ad is shown.
            if (this.showingAd) {
                Log.d("ADS_APP_OPEN", "The app open ad is already showing.");
            } else if (!isAdAvailable()) {
                Log.d("ADS_APP_OPEN", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onComplete();
                loadAd(activity);
            } else {
                Log.d("ADS_APP_OPEN", "Will show ad.");
                j1.a_2 appOpenAd = this.appOpenAd;
                Intrinsics.checkNotNull(appOpenAd);
                // Both the dismiss and the failure callback clear the stored ad and the showing
                // flag before notifying the listener and calling loadAd, so loadAd does not return
                // early because of the ad that was just used.
                appOpenAd.c(new l_2() {
                    @Override
                    public void b() {
                        setAppOpenAd(AppOpenAdManager.this, null);
                        AppOpenAdManager.this.setShowing(false);
                        Log.d("ADS_APP_OPEN", "onAdDismissedFullScreenContent.");
                        onShowAdCompleteListener.onComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void c(h1.a_2 adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        setAppOpenAd(AppOpenAdManager.this, null);
                        AppOpenAdManager.this.setShowing(false);
                        Log.d("ADS_APP_OPEN", "onAdFailedToShowFullScreenContent: " + adError.c());
                        onShowAdCompleteListener.onComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void e() {
                        Log.d("ADS_APP_OPEN", "onAdShowedFullScreenContent.");
                    }
                });
                // Raised before d(activity) is called, so that activities started while the ad is
                // up do not replace currentActivity.
                this.showingAd = true;
                j1.a_2 appOpenAd2 = this.appOpenAd;
                Intrinsics.checkNotNull(appOpenAd2);
                appOpenAd2.d(activity);
            }
        }
    }

    /**
     * Called once for each show attempt that does not find an ad already on screen: at once when
     * no ad is ready, or later, when the ad is dismissed or fails to show.
     */
    public interface OnShowAdCompleteListener {
        void onComplete();
    }
}
