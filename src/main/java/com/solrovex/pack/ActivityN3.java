/*
 * Menu screen that wires back, start, play and about controls and then loads a banner ad into its
 * container. Start and play both open DownloadModActivity, about opens AboutModActivity, and back
 * runs the normal back action. Views come through findCachedView, which keeps findViewById hits in
 * viewCache, so getAdSize and loadBannerAd work on the same container instance.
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

import h1.g_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityN3 extends AppCompatActivity {
    /**
     * Id-to-view cache in insertion order. A null lookup is never stored, so a missing id triggers
     * findViewById on every request.
     */
    public Map<Integer, View> viewCache;

    public ActivityN3() {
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
        // Converts pixels to density-independent units and truncates them. For example, a 720 px
        // screen width at density 2.0 gives 360, which is handed to g_2.a.
        g_2 adSize = g_2.a(this, (int) (containerWidth / density));
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
        return adSize;
    }

    private final void loadBannerAd() {
        // Size is computed from the container first, and the same cached container is then passed
        // on to BannerAdLoader.
        BannerAdLoader.INSTANCE.loadBannerAd(this, getAdSize(), (FrameLayout) findCachedView(AdLayoutIds.adViewContainer));
    }

    private static final void onBackClick(ActivityN3 activityN3, View view) {
        Intrinsics.checkNotNullParameter(activityN3, "this$0");
        activityN3.onBackPressed();
    }

    private static final void onStartClick(ActivityN3 activityN3, View view) {
        Intrinsics.checkNotNullParameter(activityN3, "this$0");
        activityN3.startActivity(new Intent(activityN3, DownloadModActivity.class));
    }

    /**
     * Same target as onStartClick: both the play button and the start image open
     * DownloadModActivity.
     */
    private static final void onPlayClick(ActivityN3 activityN3, View view) {
        Intrinsics.checkNotNullParameter(activityN3, "this$0");
        activityN3.startActivity(new Intent(activityN3, DownloadModActivity.class));
    }

    private static final void onAboutClick(ActivityN3 activityN3, View view) {
        Intrinsics.checkNotNullParameter(activityN3, "this$0");
        activityN3.startActivity(new Intent(activityN3, AboutModActivity.class));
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
        // Setting this layout first lets the four findCachedView lookups below find their views; a
        // null result would fail at setOnClickListener.
        setContentView(R.layout.activity_n3);
        final ActivityN3 activityN3 = this;
        ((ImageView) findCachedView(AdLayoutIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN3.onBackClick(activityN3, view);
            }
        });
        ((ImageView) findCachedView(AdLayoutIds.startImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN3.onStartClick(activityN3, view);
            }
        });
        ((Button) findCachedView(AdLayoutIds.playButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN3.onPlayClick(activityN3, view);
            }
        });
        ((Button) findCachedView(AdLayoutIds.aboutButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityN3.onAboutClick(activityN3, view);
            }
        });
        // Called at the end of onCreate, before any layout pass, so the container width reads zero
        // and the screen width is used instead.
        loadBannerAd();
    }
}
