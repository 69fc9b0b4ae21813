/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package m1;

/** The status that initialisation answers with. */
public final class b_2 {
}
