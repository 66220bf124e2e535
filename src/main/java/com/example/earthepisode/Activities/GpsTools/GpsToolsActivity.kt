/*
 * Shows a menu screen that opens the speedometer or compass screens, logs screen visits and back
 * presses through AdsHelper, and places a banner ad when AdsPolicy allows it. onCreate inflates
 * the binding first, because the click listeners and the banner code both read views from it. It
 * then logs the visit, wires the buttons and sets up the banner. The banner size comes from
 * getAdSizeDynamically, which reads includeBanner, so initBannerAd assigns that container before
 * asking for a size.
 */
package com.example.earthepisode.Activities.GpsTools

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import databinding.GpsToolsBinding

class GpsToolsActivity : AppCompatActivity() {
    private lateinit var binding: GpsToolsBinding
    var includeBanner: LinearLayout? = null
    /**
     * Picks an anchored adaptive banner size from the ad container's width in dp. It falls back to
     * the window width while the container is null or has no width yet, as before its first
     * layout. Example: a container width of 0, a window of 1080 px and a density of 2.75 give 1080
     * / 2.75 = 392.7, truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val adWidthPixels: Int
        val bounds: android.graphics.Rect?
        adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            // On Android R and above the width comes from these window bounds, so the pixel value
            // from this branch is never read.
            bounds = windowMetrics.bounds
            0 // not needed in this branch
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            bounds = null
            displayMetrics.widthPixels
        }

        var adWidth = includeBanner?.width?.toFloat() ?: 0f
        if (adWidth == 0f) {
            adWidth = if (bounds != null) bounds.width().toFloat() else adWidthPixels.toFloat()
        }

        // Convert width to dp
        val density = resources.displayMetrics.density
        val adWidthDp = (adWidth / density).toInt() // Convert width to dp

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp)   }
    /*AdMob Banner Ad...*/

    private fun initBannerAd() {
        val myPolicy = AdsPolicy(this)
        if (myPolicy.shouldShowAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val smallAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            smallAdView.setAdSize(adSize)
            // The computed size goes to AdsHelper together with both the inner ad container and
            // the outer banner layout.
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)
        } else {
            // With ads off, both the small ad view and the outer banner layout are hidden so they
            // take no space.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Each tool has two clickable views, its outer layout and the button inside it, and both
        // open the same screen.
        binding.contraintSpeedometer.setOnClickListener {
            val intent = Intent(this@GpsToolsActivity, SpeedoMeter::class.java)
            startActivity(intent)
        }
        binding.speedometer.setOnClickListener {
            val intent = Intent(this@GpsToolsActivity, SpeedoMeter::class.java)
            startActivity(intent)
        }
        binding.contraintCompass.setOnClickListener {
            val intent = Intent(this@GpsToolsActivity, Compass::class.java)
            startActivity(intent)
        }
        binding.compass.setOnClickListener {
            val intent = Intent(this@GpsToolsActivity, Compass::class.java)
            startActivity(intent)
        }
    }

    fun initializeView(){
        // FA-I ~Lfor Checking User Journey...!Activity is Show
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("GPS_Tools_Activity", this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // FA-I ~Lfor Checking User Journey...!Activity is Back Pressed
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Gps_Tools_Activity",this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using view binding
        binding = GpsToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        buttonClickListeners()
        initBannerAd()
    }
}
