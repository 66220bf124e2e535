/*
 * Shows a menu of nearby-place categories and asks LocationUtils for the current location when the
 * activity is created. The fix arrives through getLocation and is kept in latitude and longitude.
 * A category tap builds an Intent for QuickNavigation carrying a category string resource, the
 * coordinates and a heading. The others button instead opens OthersCategoryActivity through the
 * interstitial mediator. onCreate inflates the binding first because every later step reads it,
 * then starts the location request, makes this activity the click listener for all seven buttons
 * and sets up the banner last.
 */
package com.example.earthepisode.Activities.NavigationModule.NearByPlaces

import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import callbacks.LocationCallback2

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.LocationUtils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import app.databinding.NearByQuestionsBinding

import androidx.lifecycle.viewmodel.CreationExtras

class NearByQuestions : EpisodeBaseClass(), LocationCallback2, View.OnClickListener {
    private lateinit var binding: NearByQuestionsBinding
    /**
     * Stays null unless initBannerAd runs its ad branch and finds the ad container;
     * getAdSizeDynamically reads its width.
     */
    var includeBanner: LinearLayout? = null
    /**
     * Both stay 0.0 until getLocation runs, so a category tapped before the first fix opens
     * nothing.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Works out the banner width in pixels and converts it to density-independent pixels. It then
     * asks the Mobile Ads SDK for an anchored adaptive banner of that width in the current
     * orientation.
     */
    private fun getAdSizeDynamically(): AdSize {
        val windowWidthPixels: Int
        var adWidthPixels: Float
        var bounds: Rect? = null

        // From API 30 the width comes from the window bounds, so windowWidthPixels is given 0
        // there and read only on older versions, which use the default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this@NearByQuestions.windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            windowWidthPixels = 0
        } else {
            val displayMetrics = DisplayMetrics()
            val display = this@NearByQuestions.windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            windowWidthPixels = displayMetrics.widthPixels
        }

        // Fall back to the window width while the banner container has not been laid out yet
        adWidthPixels = includeBanner?.getWidth()?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = if (bounds != null) {
                bounds.width().toFloat()
            } else {
                windowWidthPixels.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        // Division by density then truncation, for example 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * A banner is built only when shouldShowAds and all three subscription checks return true.
     * Otherwise both the small ad slot and the banner layout are set to GONE, so they take no
     * space.
     */
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            // This runs at the end of onCreate, before any layout pass, so the container width is
            // still 0 and the size follows the window width.
            val adSize = this@NearByQuestions.getAdSizeDynamically()
            adView.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@NearByQuestions,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * All seven buttons share this activity as their listener, so onClick tells them apart by
     * comparing the clicked view with the binding's views.
     */
    fun buttonClickListeners() {
        binding.back.setOnClickListener(this)
        binding.food.setOnClickListener(this)
        binding.fuel.setOnClickListener(this)
        binding.medicine.setOnClickListener(this)
        binding.parks.setOnClickListener(this)
        binding.banks.setOnClickListener(this)
        binding.others.setOnClickListener(this)
    }

    /**
     * ViewModels built through the default factory receive empty creation extras instead of the
     * activity's defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * LocationCallback2 callback for the request started in initializeViews; any later call
     * overwrites the stored coordinates.
     */
    override fun getLocation(location: Location?) {
        latitude = location!!.latitude
        longitude = location.longitude
    }

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "NearBy_Questions_Activity",
            this
        )
        // Passes this activity both as the context and as the LocationCallback2 that receives the
        // fix.
        LocationUtils.get_current_location(this, this)
    }

    override fun onBackPressed() {
        // super is not called: the interstitial mediator finishes the activity itself.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_NearBy_Questions_Activity",
            this
        )
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    override fun onClick(view: View?) {
        // Back and others need no coordinates, so they skip this check. A real fix at exactly 0.0,
        // 0.0 is treated the same as no fix.
        if (latitude == 0.0 && longitude == 0.0 && view != binding.back && view != binding.others) {
            Toast.makeText(this, "Waiting for your location, please try again", Toast.LENGTH_SHORT).show()
            return
        }
        if (view == binding.back) {
            // Goes through the override, so a back tap also logs the back event and runs the
            // interstitial mediator.
            onBackPressed()
        } else if (view == binding.food) {
            // Every category branch sends the same three extras; only the category string resource
            // and the heading text differ.
            val intent: Intent
            intent = Intent(this@NearByQuestions, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.food))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Restaurants Around you")
            startActivity(intent)
        } else if (view == binding.fuel) {
            val intent: Intent
            intent = Intent(this@NearByQuestions, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.gas_station))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Gas Stations Around you")
            startActivity(intent)
        } else if (view == binding.medicine) {
            val intent: Intent
            intent = Intent(this@NearByQuestions, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.pharmacy))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Pharmacies Around you")
            startActivity(intent)
        } else if (view == binding.parks) {
            val intent: Intent
            intent = Intent(this@NearByQuestions, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.park))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Parks Around you")
            startActivity(intent)
        } else if (view == binding.banks) {
            val intent: Intent
            intent = Intent(this@NearByQuestions, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.banks))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Banks & Atm's Around you")
            startActivity(intent)
        } else if (view == binding.others) {
            val intent = Intent(this@NearByQuestions, OthersCategoryActivity::class.java)
            // OthersCategoryActivity gets no coordinates, and its intent is handed to the
            // interstitial mediator instead of being started here.
            InterstitialAdMediator.mediationFor_StartActivity_EarthEpisode(
                this@NearByQuestions,
                JourneyAnalytics.admobInterstitialAdEarthEpisode,
                intent
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before the three init calls below, since all of them read this
        // lateinit field.
        binding = NearByQuestionsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        this.initBannerAd()
    }
}
