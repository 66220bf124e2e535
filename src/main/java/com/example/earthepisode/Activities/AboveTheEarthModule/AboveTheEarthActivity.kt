/*
 * Presents a hub screen whose cards and buttons open the space-video, Mars-photo, EPIC and APOD
 * screens, and logs the visit and back presses to JourneyAnalytics. onCreate inflates the view
 * binding, wires the click listeners, asks for the notification permission on Android 13 and up,
 * and then sets up the banner. The banner path checks PurchaseStatus, sizes an anchored adaptive
 * banner from the container width or the screen width, and passes the container to
 * JourneyAnalytics. A denied notification request comes back through onRequestPermissionsResult,
 * which offers a Snackbar link to the app's settings page.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.databinding.AboveTheEarthBinding
import com.example.earthepisode.Activities.AboveTheEarthModule.ApodModule.ApodActivity
import com.example.earthepisode.Activities.AboveTheEarthModule.EpicModule.EpicActivity
import com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule.MarsPhotos
import com.example.earthepisode.Activities.AboveTheEarthModule.SpaceVideosModule.SpaceVideos
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class AboveTheEarthActivity: EpisodeBaseClass() {

    private lateinit var binding: AboveTheEarthBinding
    /**
     * Banner container; it stays null unless initBannerAd takes the ad-showing branch, and
     * getAdSizeDynamically reads it to get the width.
     */
    var includeBanner: LinearLayout? = null

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboveTheEarthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        getNotificationPermissionFromUser()
        // Runs last because its findViewById lookups need the content view that setContentView set
        // above.
        initBannerAd()
    }

    /**
     * Picks the banner width in pixels, converts it to dp and asks AdMob for an anchored adaptive
     * size in the current orientation; for example, 1080 px at density 2.75 gives 392.7, which
     * truncates to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {

        var windowMetrics: WindowMetrics? = null
        var displayMetrics: DisplayMetrics? = null
        var adWidthPixels: Int

        // Android 11 (R) and later read the window bounds; older versions fill a DisplayMetrics
        // from the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = windowManager.currentWindowMetrics
             adWidthPixels = windowMetrics.bounds.width()
        } else {
            displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
             adWidthPixels = displayMetrics.widthPixels
        }
        // Falls back to the screen width while the banner container has no width yet
        var adWidth = includeBanner?.width?.toFloat() ?: 0f
        // This runs from onCreate before layout, so the container width is normally still 0 here
        // and the screen width read above is used.
        if (adWidth == 0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidth = windowMetrics?.bounds?.width()?.toFloat() ?: 0f
        } else if (adWidth == 0f) {
            adWidth = (displayMetrics?.widthPixels ?: adWidthPixels).toFloat()
        }
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidth / resources.displayMetrics.density).toInt())
        return adSize
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this@AboveTheEarthActivity)
        // Ads are set up only when all four PurchaseStatus checks return true; any false hides
        // both smallAd and bannerConstrait.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            val adView = AdView(this)
            val adSize: AdSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this@AboveTheEarthActivity, adSize)

        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * Each section has a card and a separate button that open the same screen, so keep both
     * listeners in step when changing a target.
     */
    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.spaceVideos.setOnClickListener {
            startActivity(Intent(this@AboveTheEarthActivity, SpaceVideos::class.java))
        }
        binding.spaceVideosButton.setOnClickListener {
            startActivity(Intent(this@AboveTheEarthActivity, SpaceVideos::class.java))
        }
        // Mars photos is the only target whose Intent is handed to InterstitialAdMediator with the
        // AdMob interstitial instead of being started directly.
        binding.marsPhotos.setOnClickListener {
            val marsPhotos = Intent(this@AboveTheEarthActivity, MarsPhotos::class.java)
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                this@AboveTheEarthActivity,
                JourneyAnalytics.admobInterstitialAdEarthEpisode,
                marsPhotos
            )
        }
        binding.marsPhotosButton.setOnClickListener {
            val marsPhotos = Intent(this@AboveTheEarthActivity, MarsPhotos::class.java)
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                this@AboveTheEarthActivity,
                JourneyAnalytics.admobInterstitialAdEarthEpisode,
                marsPhotos
            )
        }
        binding.epic.setOnClickListener {
            startActivity(Intent(this@AboveTheEarthActivity, EpicActivity::class.java))
        }
        binding.epicButton.setOnClickListener {
            startActivity(Intent(this@AboveTheEarthActivity, EpicActivity::class.java))
        }
        binding.apod.setOnClickListener {
            startActivity(Intent(this@AboveTheEarthActivity, ApodActivity::class.java))
        }
        binding.apodButton.setOnClickListener {
            startActivity(Intent(this@AboveTheEarthActivity, ApodActivity::class.java))
        }
    }

    fun initializeViews() {
        // Logs entry to this screen as a journey event under a fixed name.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Above_The_Earth_Activity", this)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 456 is the request code passed in requestNotificationPermission; results for any other
        // code are ignored here.
        if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")

            // An empty grantResults means the request was interrupted, so it is treated the same
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
                // Permission granted

            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                // Permission denied, offer to open the app settings
                val snackbar = Snackbar.make(
                    this.findViewById(android.R.id.content),
                    "Notification Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                // The action opens this app's system details page, where the user can turn
                // notifications on; NEW_TASK starts that page in its own task.
                snackbar.setAction("Settings") {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                snackbar.show()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotificationPermission() {
        // This call is asynchronous: the user's answer arrives later in onRequestPermissionsResult
        // with code 456.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            456
        )
    }

    fun checkNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so nothing is checked or
     * requested there.
     */
    fun getNotificationPermissionFromUser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the permission is already granted, only a debug line is logged and no dialog
            // appears.
            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
            } else {
                requestNotificationPermission()
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the else notification permission: ")
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This is logged after super.onBackPressed, so the event is still recorded while the
        // activity is finishing.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Above_The_Earth_Activity", this)
    }
}
