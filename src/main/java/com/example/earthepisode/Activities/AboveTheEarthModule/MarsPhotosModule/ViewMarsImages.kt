/*
 * Shows one Mars photo with its name in the toolbar, taking both from the launching intent's
 * "imageUrl" and "placename" extras and loading the image with Glide. onCreate inflates the
 * binding before initializeViews reads it, then wires the back button. It then sets up an adaptive
 * banner ad when all PurchaseStatus checks pass, and otherwise hides the ad containers. A back
 * press logs an analytics event after the default handling.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.MarsImagesBinding
import com.bumptech.glide.Glide
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class ViewMarsImages : EpisodeBaseClass() {
    private lateinit var binding: MarsImagesBinding
    var includeBanner: LinearLayout? = null
    /**
     * Both extras are null when the intent lacks them; no default is applied.
     */
    private var getImageUrl: String? = null
    private var get_name: String? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("View_Mars_Images_Activity", this@ViewMarsImages)

        getImageUrl = intent.getStringExtra("imageUrl")
        get_name = intent.getStringExtra("placename")

        // Any exception from setting the title or starting the Glide load is logged at debug
        // level, and the screen stays open with whatever was already set.
        try {
            binding.toolbarText.text = get_name
            // Glide ties the request to this activity's lifecycle and loads the image into
            // showImages asynchronously.
            val requestBuilder = Glide.with(this).load(getImageUrl)
            requestBuilder.into(binding.showImages)

        } catch (e: Exception) {
            Log.d("yytytty", "onCreate: " + e.message)
        }
    }

    fun buttonClickListener() {
        binding.back.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getAdSizeDynamically(): AdSize {
        var windowWidth = 0f
        var screenWidth = 0
        var bounds: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        }
        includeBanner?.let {
            windowWidth = it.width.toFloat()
        }
        // Use the window width while the banner container has no width yet
        if (windowWidth == 0f) {
            windowWidth = if (bounds != null) bounds.width().toFloat() else (screenWidth).toFloat()
        }

        val density = resources.displayMetrics.density
        val adWidth = (windowWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this@ViewMarsImages)
        // All four PurchaseStatus checks must return true for the banner; a single false hides
        // both smallAd and bannerConstrait.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() &&
            purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)
            AdView(this).also { mAdView ->
                val adSizeDynamically = getAdSizeDynamically()
                mAdView.setAdSize(adSizeDynamically)
                JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this@ViewMarsImages, adSizeDynamically)
            }

        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MarsImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListener()
        initBannerAd()
    }

    override fun onBackPressed() {
        // The default handling runs first, and the analytics event is logged afterwards in the
        // same call.
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_View_Mars_Images_Activity", this@ViewMarsImages)
    }
}
