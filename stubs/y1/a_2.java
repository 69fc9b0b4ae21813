/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package y1;

/** The reward item that a rewarded ad hands its listener. */
public final class a_2 {
}
