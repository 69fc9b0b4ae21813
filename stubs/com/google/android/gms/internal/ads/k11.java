/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A component built from a Context. */
public final class k11 {
    final Context a;

    public k11(Context context) {
        this.a = context;
    }
}
