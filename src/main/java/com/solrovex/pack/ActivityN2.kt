/*
 * Shows a screen whose start image and play button both lead to ActivityN3, while back returns to
 * the previous screen and about opens AboutModActivity. On creation it wires these clicks and asks
 * BannerAdLoader to prepare an interstitial and to fill the banner container with an ad sized by
 * getAdSize. Moving on goes through showNextScreen. It covers the screen with a progress overlay.
 * It then either opens ActivityN3 and shows an already loaded interstitial at once, or requests
 * one, waits three seconds and proceeds whether or not the ad arrived.
 */
package com.solrovex.pack

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import ads.AdLayoutIds
import ads.BannerAdLoader
import com.shader.mod.mcpe.pack.R
import h1.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityN2 : AppCompatActivity() {

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContentView(R.layout.activity_n2)
    findViewById<ImageView>(AdLayoutIds.backButton).setOnClickListener { onBackClick(this@ActivityN2, it) }
    findViewById<ImageView>(AdLayoutIds.startImage).setOnClickListener { onStartClick(this@ActivityN2, it) }
    findViewById<Button>(AdLayoutIds.playButton).setOnClickListener { onPlayClick(this@ActivityN2, it) }
    findViewById<Button>(AdLayoutIds.aboutButton).setOnClickListener { onAboutClick(this@ActivityN2, it) }
    // Runs right after setContentView, so the container exists but has not been measured yet; its
    // width reads 0 and getAdSize falls back to the screen width.
    loadBannerAd()
  }

  private fun onBackClick(activity: ActivityN2, view: View) {
    activity.onBackPressed()
  }

  private fun onStartClick(activity: ActivityN2, view: View) {
    activity.showNextScreen()
  }

  private fun onPlayClick(activity: ActivityN2, view: View) {
    activity.showNextScreen()
  }

  private fun onAboutClick(activity: ActivityN2, view: View) {
    activity.startActivity(Intent(activity, AboutModActivity::class.java))
  }

  private fun loadBannerAd() {
    BannerAdLoader.initInterstitialAd(this@ActivityN2)
    BannerAdLoader.loadBannerAd(this@ActivityN2, getAdSize(), findViewById(AdLayoutIds.adViewContainer))
  }

  private fun showNextScreen() {
    val intent = Intent(this, ActivityN3::class.java)
    // The overlay stays up until one of the two branches below hides it again.
    findViewById<FrameLayout>(AdLayoutIds.progressContainer).visibility = View.VISIBLE
    findViewById<ConstraintLayout>(AdLayoutIds.mainLayout).isEnabled = false
    if (BannerAdLoader.isInterstitialAdLoaded()) {
      startActivity(intent)
      BannerAdLoader.showInterstitialAd(this@ActivityN2)
      findViewById<FrameLayout>(AdLayoutIds.progressContainer).visibility = View.GONE
      findViewById<ConstraintLayout>(AdLayoutIds.mainLayout).isEnabled = true
    } else {
      lifecycleScope.launch(Dispatchers.Main) {
        BannerAdLoader.loadInterstitialAd(this@ActivityN2)
        // The coroutine belongs to lifecycleScope, so if the activity is destroyed during these
        // 3000 ms nothing below runs and ActivityN3 is never opened.
        delay(3000) // Give the ad time to load

        startActivity(intent)
        if (BannerAdLoader.isInterstitialAdLoaded()) {
          BannerAdLoader.showInterstitialAd(this@ActivityN2)
        }
        findViewById<FrameLayout>(AdLayoutIds.progressContainer).visibility = View.GONE
        findViewById<ConstraintLayout>(AdLayoutIds.mainLayout).isEnabled = true
      }
    }
  }

  private fun getAdSize(): g_2 {
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    // Example: a 1080 px container at density 2.75 gives 392 dp after truncation by toInt; a width
    // of 0 means no layout pass yet, so the full screen width is used instead.
    var adWidthPixels = findViewById<FrameLayout>(AdLayoutIds.adViewContainer).width.toFloat()
    if (adWidthPixels == 0f) {
      adWidthPixels = outMetrics.widthPixels.toFloat()
    }
    val adWidth = (adWidthPixels / density).toInt()
    return g_2.a(this, adWidth)
  }
}
