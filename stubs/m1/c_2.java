/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package m1;

/** Told when initialisation is complete. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
