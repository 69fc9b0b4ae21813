/*
 * Factory whose e() builds a k11 from the Context that its stored provider's e() returns.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 implements v44 {
    private final i54 a;

    public l11(i54 contextProvider) {
        this.a = contextProvider;
    }

    @Override
    public final Object e() {
        return new k11((Context) this.a.e());
    }
}
