/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

/** An ad error; c() is its message. */
public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public final String c() {
        return message;
    }
}
