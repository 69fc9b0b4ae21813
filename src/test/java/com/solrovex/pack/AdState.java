/*
 * Sets o_2.failLoads back to false and, through reflection, nulls interstitialAd and rewardedAd.
 * The Kotlin object keeps these as private static fields, so set(null, null) needs no instance.
 */
package com.solrovex.pack;

import ads.BannerAdLoader;

import h1.o_2;

import java.lang.reflect.Field;

/** BannerAdLoader is one object for all tests of a class: each test starts with no ad held. */
final class AdState {
    private AdState() {
    }

    static void reset() throws ReflectiveOperationException {
        o_2.failLoads = false;
        for (String name : new String[] {"interstitialAd", "rewardedAd"}) {
            Field field = BannerAdLoader.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
