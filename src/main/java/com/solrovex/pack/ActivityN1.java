/*
 * Menu screen that, on creation, shows a dialog, wires its back, start, play and about controls,
 * and loads a banner ad into the ad container. Start and play both open ActivityN2, and about
 * opens AboutModActivity. Views come through findCachedView, which keeps findViewById hits in
 * viewCache. getAdSize measures the same cached container that loadBannerAd then passes to
 * BannerAdLoader together with the size.
 */
package com.solrovex.pack;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLayoutIds;
import ads.BannerAdLoader;

import com.shader.mod.mcpe.pack.R;

import dialog.DialogHelper;

import h1.g_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityN1 extends AppCompatActivity {
    /**
     * Caches views by id in insertion order. Only non-null lookups are stored, so an id that is
     * absent is searched again each time.
     */
    public Map<Integer, View> viewCache;

    public ActivityN1() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    private final g_2 getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float containerWidth = ((FrameLayout) findCachedView(AdLayoutIds.adViewContainer)).getWidth();
        // Before layout the container has no width yet, so the screen width is used
        if (containerWidth == 0.0f) {
            containerWidth = displayMetrics.widthPixels;
        }
        // The pixel width is divided by density to get density-independent units and then
        // truncated. For example, a 1080 px width at density 2.75 gives 392.7, which becomes 392
        // and is passed to g_2.a.
        g_2 adSize = g_2.a(this, (int) (containerWidth / density));
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
        return adSize;
    }

    private final void loadBannerAd() {
        // getAdSize is evaluated before the container argument, and both read the same cached
        // FrameLayout.
        BannerAdLoader.INSTANCE.loadBannerAd(this, getAdSize(), (FrameLayout) findCachedView(AdLayoutIds.adViewContainer));
    }

    private static final void onBackClick(ActivityN1 activityN1, View view) {
        Intrinsics.checkNotNullParameter(activityN1, "this$0");
        activityN1.onBackPressed();
    }

    private static final void onStartClick(ActivityN1 activityN1, View view) {
        Intrinsics.checkNotNullParameter(activityN1, "this$0");
        activityN1.startActivity(new Intent(activityN1, ActivityN2.class));
    }

    /**
     * Does the same as onStartClick, so the play button and the start image lead to the same
     * screen.
     */
    private static final void onPlayClick(ActivityN1 activityN1, View view) {
        Intrinsics.checkNotNullParameter(activityN1, "this$0");
        activityN1.startActivity(new Intent(activityN1, ActivityN2.class));
    }

    private static final void onAboutClick(ActivityN1 activityN1, View view) {
        Intrinsics.checkNotNullParameter(activityN1, "this$0");
        // The about button opens the same AboutModActivity that ActivityN3 uses.
        activityN1.startActivity(new Intent(activityN1, AboutModActivity.class));
    }

    // Looks up a view by id and caches it after the first lookup
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any findCachedView call, because the controls only exist once this
        // layout is inflated.
        setContentView(R.layout.activity_n1);
        // The dialog is built from the package name, the app's primary, body and button colours,
        // and empty texts, and is shown under the tag plain-dialog each time onCreate runs,
        // including when the activity is recreated.
        new DialogHelper.DialogBuilder(getPackageName(), "").setPrimaryColor(getResources().getColor(R.color.colorPrimary)).setBodyColor(getResources().getColor(R.color.dialogBody)).setMessage("").setButtonColor(getResources().getColor(R.color.dialogButton)).build().show(getFragmentManager(), "plain-dialog");
        final ActivityN1 activityN1 = this;
        ((ImageView) findCachedView(AdLayoutIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN1.onBackClick(activityN1, view);
            }
        });
        ((ImageView) findCachedView(AdLayoutIds.startImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN1.onStartClick(activityN1, view);
            }
        });
        ((Button) findCachedView(AdLayoutIds.playButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN1.onPlayClick(activityN1, view);
            }
        });
        ((Button) findCachedView(AdLayoutIds.aboutButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN1.onAboutClick(activityN1, view);
            }
        });
        // Runs last, after all listeners are set. The container has not been laid out yet, so its
        // width is still zero and getAdSize falls back to the screen width.
        loadBannerAd();
    }
}
