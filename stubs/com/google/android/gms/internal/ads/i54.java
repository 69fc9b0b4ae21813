/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package com.google.android.gms.internal.ads;

/** A provider: e() gives its value. */
public interface i54 {
    Object e();
}
