/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

/** The error of a failed ad load. */
public final class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }
}
