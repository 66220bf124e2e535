/*
 * Shows a menu screen that opens four space sections and, when the ad policy allows, a bottom
 * banner ad. onCreate inflates the view binding, logs a screen-view analytics event, wires click
 * handlers and then sets up the banner. Each section has a tile and a button that launch the same
 * screen. Only the Mars photos route goes through the interstitial ad manager; the others call
 * startActivity directly. The banner width comes from the ad container when it has one, otherwise
 * from the window, converted to dp for an adaptive anchored size.
 */
package com.example.earthepisode.Activities.AboveTheEarth

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.AboveTheEarthBinding

class AboveTheEarthActivity : AppCompatActivity() {
    private lateinit var binding: AboveTheEarthBinding
    var includeBanner:LinearLayout? = null


    /**
     * Calls super first, which finishes the activity, and then logs the back-press event; the back
     * arrow in the layout also routes here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Above_The_Earth_Activity",
            this
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboveTheEarthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Above_The_Earth_Activity", this)
        buttonClickListeners()
        initBannerAd()
    }
    /**
     * Returns an anchored adaptive banner size whose dp width is the container width, or the
     * screen width when the container reports zero. Example: an unmeasured container on a 1080 px
     * screen with density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val displayMetrics: DisplayMetrics
        var building: Rect? = null
        val adWidth: Int
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = windowManager.currentWindowMetrics
            building = windowMetrics.bounds
            adWidth = 0
        } else {
            displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            adWidth = displayMetrics.widthPixels
        }


        // Take 100% of the available width.
        var adWidthPixels: Float = this.includeBanner?.width?.toFloat() ?: 0.0f
        // A view reports width 0 before its first layout pass, and includeBanner is null until
        // initBannerAd assigns it, so when called from onCreate this fallback picks the width.
        if (adWidthPixels == 0f) {
            if (building != null) {
                adWidthPixels = building.width().toFloat()
            } else if (adWidth != 0) {
                adWidthPixels = adWidth.toFloat()
            }
        }
        val density = resources.displayMetrics.density
        val adWidth2 = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth2)

    }
    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()

        }
        binding.spaceVideos.setOnClickListener {
            startActivity(Intent(this, SpaceVideos::class.java))

        }
        binding.spaceVideosButton.setOnClickListener {
            startActivity(Intent(this, SpaceVideos::class.java))
        }
        binding.marsPhotos.setOnClickListener {
            val intent=Intent(this, MarsPhotos::class.java)
            // The intent and the shared interstitial are handed to the ad manager instead of being
            // started here.
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )

        }
        binding.marsPhotosButton.setOnClickListener {
            val intent=Intent(this, MarsPhotos::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )

        }
        binding.epic.setOnClickListener {
            startActivity(Intent(this, EpicActivity::class.java))

        }
        binding.epicButton.setOnClickListener {
            startActivity(Intent(this, EpicActivity::class.java))

        }
        binding.apod.setOnClickListener {
            startActivity(Intent(this, ApodActivity::class.java))

        }
        binding.apodButton.setOnClickListener {
            startActivity(Intent(this, ApodActivity::class.java))
        }
    }
    private fun initBannerAd() {
        val adsPolicy= AdsPolicy(this)
        if (adsPolicy.shouldShowAds()) {
            // Must be set before getAdSizeDynamically runs, because that method reads this
            // container's width.
            includeBanner = findViewById(R.id.adContainer)

            val adView = AdView(this)
            val dynamicAdSize = getAdSizeDynamically()
            adView.setAdSize(dynamicAdSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                dynamicAdSize
            )

        }
        else{
            // With ads off, both the small ad slot and the banner area are hidden so they leave no
            // empty space.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility=View.GONE
        }
    }

}
