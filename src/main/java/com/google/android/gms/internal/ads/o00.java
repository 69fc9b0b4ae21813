/*
 * Dispatches Binder transactions for the interface descriptor passed to the superclass, mapping
 * transaction codes to the methods e, g, b0, f and h and writing their results into the reply
 * parcel.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import n2.a_2;

public abstract class o00 extends wh implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    protected final boolean n5(int code, Parcel parcel, Parcel reply, int flags) {
        String str;
        // Codes 1 and 2 reply with a string from e() or g(). Code 3 takes a binder argument, and
        // codes 4 and 5 take none. Each handled code writes the no-exception header first; any
        // other code returns false and leaves the reply untouched.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        h();
                    } else {
                        f();
                    }
                } else {
                    // For code 3, the strong binder read from the parcel is turned into a wrapper
                    // by a_2.a_3.y0, and xh.c is given the parcel before b0 receives the wrapper.
                    a_2 wrapper = a_2.a_3.y0(parcel.readStrongBinder());
                    xh.c(parcel);
                    b0(wrapper);
                }
                reply.writeNoException();
                return true;
            }
            str = g();
        } else {
            str = e();
        }
        reply.writeNoException();
        reply.writeString(str);
        return true;
    }
}
