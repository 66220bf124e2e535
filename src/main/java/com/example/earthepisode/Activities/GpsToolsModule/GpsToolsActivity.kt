/*
 * Hub screen for the GPS tools: it inflates its layout through view binding, logs analytics events
 * when it opens and on back press, and wires clicks to open the compass or speedometer screens. It
 * then asks for notification permission on Android 13 and later, and either shows an adaptive
 * banner or hides the ad views, depending on purchase status. onCreate must set binding before the
 * listeners and the banner code run, because both read it. A denied permission result for request
 * code 456 shows a snackbar that leads to this app's system settings page.
 */
package com.example.earthepisode.Activities.GpsToolsModule

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Empty
import app.databinding.GpsToolsBinding
import com.example.earthepisode.Activities.GpsToolsModule.CompassModule.Compass
import com.example.earthepisode.Activities.GpsToolsModule.SpeedometerModule.SpeedoMeter
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class GpsToolsActivity : EpisodeBaseClass(){
    private lateinit var binding: GpsToolsBinding
    var includeBanner: LinearLayout? = null



    /**
     * The helpers take the activity as a parameter, so they keep no state of their own, and the
     * View argument is not read.
     */
    companion object {
        fun openCompassScreen(activity: GpsToolsActivity, it: View) {
            val compassIntent = Intent(activity, Compass::class.java)
            activity.startActivity(compassIntent)

        }
        fun openCompassScreenAlt(activity: GpsToolsActivity, it: View) {
            val compassIntent = Intent(activity, Compass::class.java)
            activity.startActivity(compassIntent)
        }
        fun goBack(activity: GpsToolsActivity, it: View) {
            activity.onBackPressed()
        }
        /**
         * Builds a package: URI from this app's package name so the system opens this app's
         * details page, where notification permission can be changed by hand.
         */
        fun openAppSettings(activity: GpsToolsActivity, it: View) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
        fun openSpeedometerScreen(activity: GpsToolsActivity, it: View) {
            val speedometerScreen = Intent(activity, SpeedoMeter::class.java)
            activity.startActivity(speedometerScreen)
        }
        fun openSpeedometerScreenAlt(activity: GpsToolsActivity, it: View) {
            val speedometerScreen = Intent(activity, SpeedoMeter::class.java)
            activity.startActivity(speedometerScreen)
        }

    }

    //    Banner Control
    private fun getAdSizeDynamically(): AdSize {
        // The width is chosen in order: the laid-out ad container, then the window bounds (API
        // 30+) or the display width (older devices), then 0.
        val windowMetrics: WindowMetrics?
        val bounds: Rect?
        var widthPx = 0
        var adWidthPixels = 0f

        // currentWindowMetrics exists only on API 30+, so older versions read the deprecated
        // default display metrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            adWidthPixels = bounds.width().toFloat()
        } else {
            bounds = null
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            widthPx = displayMetrics.widthPixels
        }
        // includeBanner is assigned just before this runs, but during onCreate it may not be laid
        // out yet; a width of 0 then falls back to the window width.
        if (includeBanner != null && includeBanner!!.width.toFloat() != 0f) {
            adWidthPixels = includeBanner!!.width.toFloat()
        }

        // This branch is reached only when the container width is 0 and, on API 30+, the window
        // bounds were also 0.
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (widthPx != 0) {
                adWidthPixels = widthPx.toFloat()
            }
        }
        // Converts pixels to dp; for example, 1080 px at density 2.75 gives 392.7, which truncates
        // to 392 dp.
        val adWidth = (adWidthPixels / resources.displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * All four purchase checks must be true for a banner to load; if any one is false, both ad
     * areas are hidden.
     */
    private fun initBannerAd() {
//        initializing purchase status class
        val purchaseStatus = PurchaseStatus(this)
//        if no subscription available then show ads
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {

            includeBanner=findViewById(R.id.adContainer)
            val mAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            mAdView.setAdSize(adSize)


            // The container, its constraint layout, this activity and the computed size go to the
            // shared helper that places the banner.
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner,binding.bannerConstrait,this,adSize)
        } else {
//            hide banner ad
            val smallAds = findViewById<LinearLayout>(R.id.smallAd)
            smallAds.visibility = View.GONE
            binding.bannerConstrait.visibility=View.GONE

        }
    }

    fun buttonClickListeners() {
        this.binding.back.setOnClickListener { goBack(this, it) }
        this.binding.contraintSpeedometer.setOnClickListener { openSpeedometerScreenAlt(this, it) }
        this.binding.speedometer.setOnClickListener { openSpeedometerScreen(this, it) }

        this.binding.contraintCompass.setOnClickListener { openCompassScreen(this, it) }
        this.binding.compass.setOnClickListener { openCompassScreenAlt(this, it) }

    }

    /**
     * True only when POST_NOTIFICATIONS is currently granted; this does not trigger a request.
     */
    fun checkNotificationPermission(): Boolean {
        val check = ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        return check
    }
    /**
     * Default ViewModel factories get an empty extras set here rather than one filled from this
     * activity.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get()  = Empty

    fun getNotificationPermissionFromUser(){
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
        // nothing is checked or requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk",
                    "initializeView inside the if notification permission: ")
            } else {
                requestNotificationPermission()
                Log.d("vkbdbvjsdvsdbjvsdvk",
                    "initializeView inside the else notification permission: ")
            }
        }
    }


    fun initializeView() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "GPS_Tools_Activity",this

        )
    }
    /**
     * Navigation runs first, then the back-press event is logged.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_GPS_Tools_Activity",this

        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GpsToolsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initializeView()
        buttonClickListeners()
        getNotificationPermissionFromUser()
        // Runs last, after the binding exists, because both outcomes touch
        // binding.bannerConstrait.
        initBannerAd()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 456 matches the request code used in requestNotificationPermission; results for other
        // codes are ignored here.
        if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")
            // An empty grantResults array, which happens when the request is interrupted, falls
            // into the not-granted branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")

            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")

                    val snackbar = Snackbar.make(findViewById(android.R.id.content),"Notification Permission Not Enabled", Snackbar.LENGTH_LONG)
                    snackbar.setActionTextColor(resources.getColor(R.color.white))
                    // The action reuses openAppSettings so the user can grant the permission
                    // manually after denying it.
                    snackbar.setAction("Settings") { openAppSettings(this, it) }






                snackbar.show() // Show the SnackBar

            }

        }
    }

    /**
     * The dialog runs asynchronously, and its outcome arrives in onRequestPermissionsResult with
     * code 456.
     */
    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            456
        )
    }
}
