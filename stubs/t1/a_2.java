/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package t1;

import android.content.Context;

import h1.d_2;
import h1.f_2;
import h1.k_2;

/** An interstitial ad. */
public final class a_2 extends k_2 {
    public static void b(Context context, String adUnitId, f_2 adRequest, d_2<a_2> callback) {
        // Context, unit id and request are ignored.
        callback.answer(new a_2());
    }
}
