/*
 * Stand-in for the Google Mobile Ads SDK (under its shrunk names): no ad service is reached here.
 */
package h1;

/** Told when the user has earned the reward of a rewarded ad. */
public interface r_2 {
    void a(y1.a_2 rewardItem);
}
