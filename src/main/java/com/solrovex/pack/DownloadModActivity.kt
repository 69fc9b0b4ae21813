/*
 * Lets the user save the bundled asset shader.zip to a location they choose, placed behind a
 * rewarded ad. A download click reaches showAdBeforeDownloading. Depending on the rewarded ad
 * state in BannerAdLoader, it shows a confirmation dialog, shows an error toast and requests a new
 * ad, or loads one and waits three seconds. The reward callback, or an ad state that is neither
 * loaded nor failed, opens the system create-document picker. The picked URI returns in
 * onActivityResult and is kept in fileUri across recreation. copyModToUri then writes the asset
 * there, posting a notification on success or deleting the document on error.
 */
package com.solrovex.pack

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import ads.AdLayoutIds
import ads.BannerAdLoader
import com.shader.mod.mcpe.pack.R
import h1.g_2
import h1.r_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import y1.a_2

class DownloadModActivity : AppCompatActivity() {

  private lateinit var dialog: AlertDialog

  // The URI address of the file to download.
  private var fileUri: Uri? = null

  /**
   * Passed to showRewardedAd; when invoked with the reward item it forwards to onRewardEarned,
   * which opens the file picker without inspecting the item.
   */
  private val rewardListener = r_2 { onRewardEarned(this@DownloadModActivity, it) }

  /**
   * Used both as the asset opened for copying and as the suggested file name in the
   * create-document picker.
   */
  private val modFileName = "shader.zip"

  companion object {
    private const val TAG = "TAG_DOWNLOAD_MOD"
    private const val REQUEST_CODE_CREATE_FILE = 1111 // note: any integer number.
    private const val NOTIFICATION_ID_DOWNLOADED = 1001
    /**
     * Bundle key under which fileUri is saved in onSaveInstanceState and read back in onCreate.
     */
    private const val FILE_URI_ADDRESS_KEY = "key_file_uri"
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContentView(R.layout.activity_download_mod)
    findViewById<ImageView>(AdLayoutIds.backButton).setOnClickListener { view -> onBackClick(this@DownloadModActivity, view) }
    findViewById<Button>(AdLayoutIds.aboutButton).setOnClickListener { view -> onAboutClick(this@DownloadModActivity, view) }
    findViewById<Button>(AdLayoutIds.downloadButton).setOnClickListener { view -> onDownloadClick(this@DownloadModActivity, view) }
    loadBannerAd()
    createRewardDialog()
    // Restores a URI picked before the activity was recreated; on a fresh start the bundle is null
    // and fileUri stays null.
    if (bundle != null) {
      fileUri = bundle.getParcelable(FILE_URI_ADDRESS_KEY)
    }
  }

  private fun onBackClick(activity: DownloadModActivity, view: View) {
    activity.onBackPressed()
  }

  private fun onAboutClick(activity: DownloadModActivity, view: View) {
    activity.startActivity(Intent(activity, AboutModActivity::class.java))
  }

  private fun onDownloadClick(activity: DownloadModActivity, view: View) {
    activity.onDownloadRequested()
  }

  private fun loadBannerAd() {
    BannerAdLoader.loadBannerAd(this@DownloadModActivity, getAdSize(), findViewById(AdLayoutIds.adViewContainer))
    BannerAdLoader.initRewardedAd(this@DownloadModActivity)
  }

  /**
   * Creates a little bit customised reward dialog.
   */
  private fun createRewardDialog() {
    // setCancelable(false) keeps back presses and outside taps from dismissing it, so it closes
    // only through its two buttons.
    dialog = AlertDialog.Builder(this@DownloadModActivity)
      .setMessage(R.string.rewarded_dialog_message)
      .setNegativeButton(R.string.rewarded_dialog_neg_button) { dialogInterface, _ -> dialogInterface.cancel() }
      .setPositiveButton(R.string.rewarded_dialog_pos_button) { _, _ ->
        with(BannerAdLoader) {
          // The state is checked again on click because the ad may have changed since the dialog
          // appeared; a state that is neither loaded nor failed skips the ad and opens the picker
          // directly.
          when {
            isRewardedAdLoaded() -> showRewardedAd(this@DownloadModActivity, rewardListener)
            isRewardedAdFailed() -> {
              // No ads are connected.
            }
            else -> startCreateDocument()
          }
        }
      }
      .setCancelable(false)
      .create()
  }

  // When Download button was clicked, this method triggers.
  private fun onDownloadRequested() {
    showAdBeforeDownloading()
  }

  // It runs ad scenario connected to download button click event.
  private fun showAdBeforeDownloading() {
    with(BannerAdLoader) {
      when {
        isRewardedAdLoaded() -> dialog.show()
        isRewardedAdFailed() -> {
          Toast.makeText(this@DownloadModActivity, getString(R.string.internet_error), Toast.LENGTH_SHORT).show()
          // Requests a fresh ad so a later click can succeed; this click does nothing further.
          loadRewardedAd(this@DownloadModActivity)
        }
        else -> {
          showProgress()
          loadRewardedAd(this@DownloadModActivity)
          // Runs on lifecycleScope, so leaving the activity during the 3000 ms wait cancels
          // whatever dialog or picker would have followed.
          lifecycleScope.launch(Dispatchers.Main) {
            delay(3000) // Give the ad time to load

            hideProgress()

            // Same three outcomes as the dialog: loaded asks through the dialog, failed ends
            // silently, and any other state goes straight to the picker.
            when {
              isRewardedAdLoaded() -> dialog.show()
              isRewardedAdFailed() -> {
                // No ads are connected.
              }
              else -> startCreateDocument()
            }
          }
        }
      }
    }
  }

  // Overriding onActivityResult is needed since a user should himself choose a download directory.
  // fileUri will be initialised only if we choose a directory and name of file,
  // otherwise, it will be null.
  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
    super.onActivityResult(requestCode, resultCode, resultData)
    if (requestCode == REQUEST_CODE_CREATE_FILE && resultCode == RESULT_OK) {
      // The result data contains a URI for the document or directory that the user selected.
      resultData?.data?.also { uri ->
        Log.d(TAG, "onActivityResult: $uri")
        // Stored before copying so that copyModToUri and, on failure, deleteDownloadedFile act on
        // this URI, and onSaveInstanceState can keep it.
        fileUri = uri
        copyModToUri()
      }
    } else {
      Log.d(
        TAG, "onActivityResult: \n" +
          "requestCode: $requestCode \n" +
          "resultCode: $resultCode \n" +
          "resultData: $resultData"
      )
    }
  }

  // After saving the asset file,
  // we are copying it from assets folder to user wanted path.
  private fun copyModToUri() {
    fileUri?.let { fileUri ->
      showProgress()
      try {
        // use closes both streams even when the copy throws; mode "wa" opens the target for
        // writing in append mode.
        assets.open(modFileName).use { inputStream ->
          contentResolver.openOutputStream(fileUri, "wa")!!.use { output -> inputStream.copyTo(output) }
        }
        showDownloadNotification()
        hideProgress()
      } catch (e: IOException) {
        Log.e(TAG, "Failed to copy asset file: $fileUri", e)
        Toast.makeText(
          this@DownloadModActivity,
          R.string.download_error,
          Toast.LENGTH_SHORT
        ).show()
        // Removes the document that the picker created, so no partial zip is left behind.
        deleteDownloadedFile()
        hideProgress()
      }
    }
  }

  // Shows notification after download is successful.
  private fun showDownloadNotification() {
    Toast.makeText(this@DownloadModActivity, getString(R.string.saved_in_downloads), Toast.LENGTH_SHORT).show()
    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    // NotificationChannel exists only from API 26; on older versions NotificationCompat ignores
    // the channel id given below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel("notifications", "notifications", NotificationManager.IMPORTANCE_HIGH)
      notificationManager.createNotificationChannel(channel)
    }
    val viewDownloadsIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
    // Tapping the notification opens the system downloads view; FLAG_IMMUTABLE keeps the wrapped
    // intent from being altered by whoever fires it.
    val viewDownloadsPendingIntent = PendingIntent.getActivity(
      this@DownloadModActivity,
      0,
      viewDownloadsIntent,
      PendingIntent.FLAG_IMMUTABLE
    )
    val notification = NotificationCompat.Builder(this@DownloadModActivity, "notifications")
      .setSmallIcon(android.R.drawable.stat_sys_download_done)
      .setContentTitle(getString(R.string.notif_title))
      .setContentText(getString(R.string.notif_body))
      .setContentIntent(viewDownloadsPendingIntent)
      .build()
    notificationManager.notify(NOTIFICATION_ID_DOWNLOADED, notification)
  }

  // It connects UI and file creation.
  private fun startCreateDocument() {
    // ACTION_CREATE_DOCUMENT lets the user pick folder and name; CATEGORY_OPENABLE limits it to
    // documents that can be opened as streams, which copyModToUri relies on.
    Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      type = "application/zip"
      putExtra(Intent.EXTRA_TITLE, modFileName)
    }.also { intent ->
      // The request code is used to indicate what kind of result you are being sent back.
      startActivityForResult(intent, REQUEST_CODE_CREATE_FILE)
    }
  }

  // Called when the user has earned the reward.
  private fun onRewardEarned(activity: DownloadModActivity, rewardItem: a_2) {
    Log.d("ADS_REWARDED", "User earned the reward.")
    activity.startCreateDocument()
  }

  // Delete downloaded file if file copying is unsuccessful.
  private fun deleteDownloadedFile() {
    fileUri?.let { fileUri ->
      DocumentsContract.deleteDocument(contentResolver, fileUri)
    }
  }

  private fun getAdSize(): g_2 {
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    // A width of 0 means the container has not been laid out yet, because this runs from onCreate,
    // so the screen width is used; 1440 px at density 3.5 gives 411 dp.
    var adWidthPixels = findViewById<FrameLayout>(AdLayoutIds.adViewContainer).width.toFloat()
    if (adWidthPixels == 0f) {
      adWidthPixels = outMetrics.widthPixels.toFloat()
    }
    val adWidth = (adWidthPixels / density).toInt()
    return g_2.a(this, adWidth)
  }

  private fun showProgress() {
    findViewById<FrameLayout>(AdLayoutIds.progressContainer).visibility = View.VISIBLE
    findViewById<ConstraintLayout>(AdLayoutIds.mainLayout).isEnabled = false
  }

  private fun hideProgress() {
    findViewById<FrameLayout>(AdLayoutIds.progressContainer).visibility = View.GONE
    findViewById<ConstraintLayout>(AdLayoutIds.mainLayout).isEnabled = true
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the picked URI so it survives recreation and is restored in onCreate.
    outState.putParcelable(FILE_URI_ADDRESS_KEY, fileUri)
  }
}
