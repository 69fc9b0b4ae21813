/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package n2;

import android.os.IBinder;
import android.os.IInterface;

/** An object wrapper carried across a binder. */
public interface a_2 extends IInterface {
    final class a_3 {
        private a_3() {
        }

        /** The wrapper of the binder, or null for none. */
        public static a_2 y0(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
