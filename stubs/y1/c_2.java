/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package y1;

import android.app.Activity;
import android.content.Context;

import h1.d_2;
import h1.f_2;
import h1.k_2;
import h1.r_2;

/** A rewarded ad: shown, it hands its listener a reward item before it is dismissed. */
public final class c_2 extends k_2 {
    public static void b(Context context, String adUnitId, f_2 adRequest, d_2<c_2> callback) {
        // Context, unit id and request are ignored.
        callback.answer(new c_2());
    }

    public void e(Activity activity, r_2 rewardListener) {
        show(() -> rewardListener.a(new a_2()));
    }
}
