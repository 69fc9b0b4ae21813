/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

/** An ad request, made by its builder a_2. */
public final class f_2 {
    private f_2() {
    }

    public static final class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
