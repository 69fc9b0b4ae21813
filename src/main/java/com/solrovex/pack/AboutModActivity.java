/*
 * Screen that shows the about layout, wires its back button to the normal back action and creates
 * a native-ad callback. Views are fetched through findCachedView, which keeps each found view in
 * viewCache so that later lookups of the same id skip findViewById.
 */
package com.solrovex.pack;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLayoutIds;

import com.google.android.gms.ads.nativead.a_2;
import com.shader.mod.mcpe.pack.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AboutModActivity extends AppCompatActivity {
    /**
     * Maps view ids to views already found, in insertion order. Only non-null results are stored,
     * so an id that is missing from the layout is searched again on every call.
     */
    public Map<Integer, View> viewCache;

    public AboutModActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    private final void createAdCallback() {
        // Callback for a loaded native ad; destroys the ad if the activity is already gone
        final class NativeAdCallback extends Lambda<Object> implements Function1<Object, Object> {
            NativeAdCallback() {
                super(1);
            }

            /**
             * When the activity is still alive, nothing happens to the ad here; ad.a() runs only
             * when isDestroyed() is true.
             */
            public final void onNativeAd(a_2 ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                if (AboutModActivity.this.isDestroyed()) {
                    ad.a();
                }
            }

            @Override
            public Object invoke(Object o) {
                // The argument is cast to a_2, so any other type throws ClassCastException; the
                // result is always Unit.
                onNativeAd((a_2) o);
                return Unit.INSTANCE;
            }
        }
        new NativeAdCallback();
    }

    /**
     * Target of the back button's listener; the activity arrives as a parameter, and a null one
     * fails the parameter check.
     */
    private static final void onBackClick(AboutModActivity aboutModActivity, View view) {
        Intrinsics.checkNotNullParameter(aboutModActivity, "this$0");
        aboutModActivity.onBackPressed();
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
        // The layout has to be set before findCachedView runs. Otherwise findViewById returns
        // null, and the setOnClickListener call on the back button throws a NullPointerException.
        setContentView(R.layout.activity_about);
        final AboutModActivity aboutModActivity = this;
        ((ImageView) findCachedView(AdLayoutIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutModActivity.onBackClick(aboutModActivity, view);
            }
        });
        createAdCallback();
    }
}
