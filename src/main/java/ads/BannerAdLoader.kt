/*
 * Keeps interstitial and rewarded ads in a process-wide object. A load call stores whatever ad its
 * callback delivers in a field, and the matching is...Loaded check reads that field. A show call
 * takes the ad out of the field, attaches a listener from reloadOnClose and then shows it, so the
 * next load starts from that listener rather than from the caller. Banners keep no state here:
 * each loadBannerAd call replaces the container's content with a new view and requests an ad for
 * it.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import h1.a_2
import h1.d_2
import h1.f_2
import h1.g_2
import h1.i_2
import h1.l_2
import h1.m_2
import h1.r_2
import y1.c_2

/**
 * Loads the banners and holds at most one interstitial and one rewarded ad. A shown ad is used
 * once: the next one loads after it closes.
 */
object BannerAdLoader {
  private const val TAG = "ADS"
  private const val BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"
  private const val INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
  private const val REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"

  private var interstitialAd: t1.a_2? = null
  private var rewardedAd: c_2? = null
  private var rewardedAdFailed = false

  /** Puts a banner of the given size into the container and loads it. */
  fun loadBannerAd(activity: Activity, adSize: g_2, container: FrameLayout) {
    val adView = i_2(activity)
    adView.setAdUnitId(BANNER_AD_UNIT_ID)
    adView.setAdSize(adSize)
    // Clearing first means repeated calls leave exactly one view in the container instead of
    // stacking banners.
    container.removeAllViews()
    container.addView(adView)
    adView.b(f_2.a_2().c())
  }

  fun initInterstitialAd(activity: Activity) = loadInterstitialAd(activity)

  fun loadInterstitialAd(context: Context) {
    t1.a_2.b(context, INTERSTITIAL_AD_UNIT_ID, f_2.a_2().c(), object : d_2<t1.a_2>() {
      override fun b(ad: t1.a_2) {
        interstitialAd = ad
      }

      override fun a(loadAdError: m_2) {
        Log.d(TAG, "Interstitial ad failed to load: " + loadAdError.c())
      }
    })
  }

  fun isInterstitialAdLoaded() = interstitialAd != null

  fun showInterstitialAd(activity: Activity) {
    // The field is emptied before showing, so a second call before the reload delivers an ad
    // returns at once instead of showing the same ad again.
    val ad = interstitialAd ?: return
    interstitialAd = null
    // The reload captures the activity given to this call, and that activity becomes the context
    // of the next load.
    ad.c(reloadOnClose("Interstitial") { loadInterstitialAd(activity) })
    ad.d(activity)
  }

  fun initRewardedAd(activity: Activity) = loadRewardedAd(activity)

  fun loadRewardedAd(context: Context) {
    // Cleared at the start of every load, so while a load is still in flight isRewardedAdFailed
    // reports false.
    rewardedAdFailed = false
    c_2.b(context, REWARDED_AD_UNIT_ID, f_2.a_2().c(), object : d_2<c_2>() {
      override fun b(ad: c_2) {
        rewardedAd = ad
      }

      override fun a(loadAdError: m_2) {
        rewardedAdFailed = true
        Log.d(TAG, "Rewarded ad failed to load: " + loadAdError.c())
      }
    })
  }

  fun isRewardedAdLoaded() = rewardedAd != null

  /** Whether the last load of a rewarded ad failed. */
  fun isRewardedAdFailed() = rewardedAdFailed

  fun showRewardedAd(activity: Activity, rewardListener: r_2) {
    val ad = rewardedAd ?: return
    rewardedAd = null
    ad.c(reloadOnClose("Rewarded") { loadRewardedAd(activity) })
    ad.e(activity, rewardListener)
  }

  /**
   * Going by the log texts, a dismissal and a failure to show both start the next load of that
   * kind, while being shown only logs.
   */
  private fun reloadOnClose(kind: String, reload: () -> Unit) = object : l_2() {
    override fun b() {
      Log.d(TAG, "$kind ad dismissed.")
      reload()
    }

    override fun c(adError: a_2) {
      Log.d(TAG, "$kind ad failed to show: " + adError.c())
      reload()
    }

    override fun e() {
      Log.d(TAG, "$kind ad shown.")
    }
  }
}
