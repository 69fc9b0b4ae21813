/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import m1.b_2;
import m1.c_2;

/** The SDK's entry point. */
public final class o_2 {
    /** Only tests set it: every ad load then fails with a LoadAdError. */
    public static boolean failLoads;

    private o_2() {
    }

    /** Initialises the SDK and answers with its status on the main looper. */
    public static void a(Context context, c_2 listener) {
        // The context is ignored; no initialisation work is done before answering.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
