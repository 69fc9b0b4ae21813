/*
 * Shows a screen whose start image and play button both lead to ActivityN1, whose about button
 * opens AboutModActivity, and which has no back button. On creation BannerAdLoader prepares an
 * interstitial and fills the banner container with an ad sized by getAdSize. showNextScreen covers
 * the screen with a progress overlay. It then either opens ActivityN1 together with an already
 * loaded interstitial, or loads one, waits three seconds and opens ActivityN1 regardless of the
 * result.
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

class MainActivity : AppCompatActivity() {

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContentView(R.layout.activity_main)
    findViewById<ImageView>(AdLayoutIds.startImage).setOnClickListener { view -> onStartClick(this@MainActivity, view) }
    findViewById<Button>(AdLayoutIds.playButton).setOnClickListener { view -> onPlayClick(this@MainActivity, view) }
    findViewById<Button>(AdLayoutIds.aboutButton).setOnClickListener { view -> onAboutClick(this@MainActivity, view) }
    loadBannerAd()
  }

  private fun onStartClick(activity: MainActivity, view: View) {
    activity.showNextScreen()
  }

  private fun onPlayClick(activity: MainActivity, view: View) {
    activity.showNextScreen()
  }

  private fun onAboutClick(activity: MainActivity, view: View) {
    activity.startActivity(Intent(activity, AboutModActivity::class.java))
  }

  private fun loadBannerAd() {
    BannerAdLoader.initInterstitialAd(this@MainActivity)
    BannerAdLoader.loadBannerAd(this@MainActivity, getAdSize(), findViewById(AdLayoutIds.adViewContainer))
  }


  private fun showNextScreen() {
    val intent = Intent(this, ActivityN1::class.java)
    findViewById<FrameLayout>(AdLayoutIds.progressContainer).visibility = View.VISIBLE
    findViewById<ConstraintLayout>(AdLayoutIds.mainLayout).isEnabled = false
    // In the loaded case the next activity is started first and the interstitial is shown right
    // after; the overlay is removed at once since nothing was awaited.
    if (BannerAdLoader.isInterstitialAdLoaded()) {
      startActivity(intent)
      BannerAdLoader.showInterstitialAd(this@MainActivity)
      findViewById<FrameLayout>(AdLayoutIds.progressContainer).visibility = View.GONE
      findViewById<ConstraintLayout>(AdLayoutIds.mainLayout).isEnabled = true
    } else {
      lifecycleScope.launch(Dispatchers.Main) {
        BannerAdLoader.loadInterstitialAd(this@MainActivity)
        // Tied to lifecycleScope: if the activity is destroyed during these 3000 ms, the coroutine
        // is cancelled and ActivityN1 is not opened.
        delay(3000) // Give the ad time to load

        startActivity(intent)
        // Checked again after the wait; if the ad still has not loaded, navigation goes ahead
        // without it.
        if (BannerAdLoader.isInterstitialAdLoaded()) {
          BannerAdLoader.showInterstitialAd(this@MainActivity)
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
    // A width of 0 means the container is not yet laid out, as when called from onCreate, so the
    // full screen width is used instead.
    var adWidthPixels = findViewById<FrameLayout>(AdLayoutIds.adViewContainer).width.toFloat()
    if (adWidthPixels == 0f) {
      adWidthPixels = outMetrics.widthPixels.toFloat()
    }
    // Converts pixels to dp for the ad size; for example 720 px at density 2.0 gives 360, and
    // fractions are truncated by toInt.
    val adWidth = (adWidthPixels / density).toInt()
    return g_2.a(this, adWidth)
  }
}
