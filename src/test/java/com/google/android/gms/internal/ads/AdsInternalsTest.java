/*
 * Drives the custom-rendered-ad binder directly with Binder.transact under Robolectric. The Ad
 * subclass records each call it receives, so the tests can see which transaction code reaches
 * which method and in what order. The transact helper writes the interface token, adds an optional
 * binder argument and checks whether the code was handled. The last test changes the Context its
 * supplier returns between two e() calls and expects each result to hold the Context current at
 * that call.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import n2.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd";

    /** Plays the ads SDK's part: the concrete custom-rendered ad. */
    static class Ad extends o00 {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void b0(a_2 wrapper) {
            // Stores the binder behind the wrapper rather than the wrapper itself, so it can be
            // compared with the Binder object the test sent.
            calls.add(wrapper.asBinder());
        }

        @Override
        public String e() {
            // This fixed value and the one from g() are what the replies to codes 1 and 2 must
            // carry.
            return "base-url";
        }

        @Override
        public void f() {
            calls.add("f");
        }

        @Override
        public String g() {
            return "content";
        }

        @Override
        public void h() {
            calls.add("h");
        }
    }

    /**
     * The reply is returned unrecycled for the caller to read, while data is recycled here because
     * nothing reads it after transact. A null argument writes no binder, for codes that take none.
     */
    private static Parcel transact(Ad ad, int code, IBinder argument, boolean handled) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        if (argument != null) {
            data.writeStrongBinder(argument);
        }
        // handled is the expected return value of transact: true for a code the binder answers,
        // false for one it refuses.
        assertEquals(handled, ad.transact(code, data, reply, 0));
        data.recycle();
        return reply;
    }

    @Test
    public void customRenderedAdAnswersCodesOneToFive() throws RemoteException {
        Ad ad = new Ad();
        Parcel reply = transact(ad, 1, null, true);
        // readException has to come first, because a reply begins with its exception header and
        // readString would otherwise read that header.
        reply.readException();
        assertEquals("base-url", reply.readString());
        reply = transact(ad, 2, null, true);
        reply.readException();
        assertEquals("content", reply.readString());

        Binder view = new Binder();
        // Codes 3, 4 and 5 reach b0, f and h in that order, which the calls list checks at the
        // end. Only code 3 carries a binder argument.
        transact(ad, 3, view, true).readException();
        transact(ad, 4, null, true).readException();
        reply = transact(ad, 5, null, true);
        reply.readException();
        // After readException, code 5's reply has no bytes left.
        assertEquals(0, reply.dataAvail());
        assertEquals(List.of(view, "f", "h"), ad.calls);
    }

    @Test
    public void customRenderedAdRefusesOtherCodes() throws RemoteException {
        Ad ad = new Ad();
        // A refused code writes nothing into the reply and reaches no method of Ad.
        assertEquals(0, transact(ad, 6, null, false).dataSize());
        assertTrue(ad.calls.isEmpty());
    }

    @Test
    public void eachCallBuildsFromTheContextOfThatMoment() {
        // The array is one element long, so the lambda can see a Context that is replaced after
        // the factory was built.
        Context[] current = {RuntimeEnvironment.getApplication()};
        l11 factory = new l11(() -> current[0]);
        k11 first = (k11) factory.e();
        // Wrapping the application gives a different Context object, which lets assertSame tell
        // which call saw which one.
        current[0] = new ContextWrapper(current[0]);
        k11 second = (k11) factory.e();
        assertSame(RuntimeEnvironment.getApplication(), first.a);
        assertSame(current[0], second.a);
        // A third call gives yet another object, so nothing is cached between calls.
        assertNotSame(first, factory.e());
    }
}
