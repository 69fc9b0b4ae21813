/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

import android.app.Activity;

/** A full-screen ad. Shown, it reports shown, then dismissed. */
public abstract class k_2 {
    private l_2 callback = new l_2();

    public final void c(l_2 callback) {
        this.callback = callback;
    }

    public final void d(Activity activity) {
        // The activity is ignored; nothing is displayed.
        show(() -> { });
    }

    protected final void show(Runnable whileShown) {
        callback.e();
        whileShown.run();
        callback.b();
    }
}
