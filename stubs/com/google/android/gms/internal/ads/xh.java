/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Parcel checks. */
public final class xh {
    private xh() {
    }

    /** Fails when the parcel holds data that was not read. */
    public static void c(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
