/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

import android.os.Handler;
import android.os.Looper;

/** The callback of an ad load: b loaded, a failed. */
public abstract class d_2<T> {
    public void b(T ad) {
    }

    public void a(m_2 loadAdError) {
    }

    /** Answers the load on the main looper: filled, as test ad units are, or failed while o_2.failLoads is set. */
    public final void answer(T ad) {
        boolean fail = o_2.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                a(new m_2("No fill."));
            } else {
                b(ad);
            }
        });
    }
}
