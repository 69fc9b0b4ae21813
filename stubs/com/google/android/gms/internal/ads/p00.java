/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package com.google.android.gms.internal.ads;

import n2.a_2;

/** A custom-rendered ad. */
public interface p00 {
    void b0(a_2 wrapper);

    String e();

    void f();

    String g();

    void h();
}
