/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

import android.content.Context;

/** A banner size in dp. */
public final class g_2 {
    final int width;
    final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The banner size for the given width in dp: that width, a standard banner's height. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}
