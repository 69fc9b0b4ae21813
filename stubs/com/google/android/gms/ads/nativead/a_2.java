/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package com.google.android.gms.ads.nativead;

/** A native ad; a() destroys it. */
public abstract class a_2 {
    public abstract void a();
}
