/*
 * Navigation hub screen: onCreate inflates the binding, logs an analytics event, wires the menu
 * views and then builds or hides the banner ad. The six clickable views come in pairs, and each
 * pair opens one of RouteFinder, RouteFinderNavigate or NearByQuestions. Every screen is opened by
 * passing its Intent to InterstitialAdManager together with the interstitial held in AdsHelper.
 * Whether a banner appears is decided by AdsPolicy.
 */
package com.example.earthepisode.Activities.Navigation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.earthepisode.Activities.Navigation.CompleteNavigate.RouteFinderNavigate
import com.example.earthepisode.Activities.Navigation.NearByPlaces.NearByQuestions
import com.example.earthepisode.Activities.Navigation.OnlyFindRoute.RouteFinder
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.NavigateBinding

class NavigateActivity : AppCompatActivity() {
    private lateinit var binding: NavigateBinding
    /**
     * Set in initBannerAd only when ads are allowed. While it is null or not yet laid out,
     * getAdSizeDynamically uses the window width instead.
     */
    var includeBanner: LinearLayout? = null

    /**
     * Works out the banner width in dp and asks the ads SDK for an anchored adaptive size for the
     * current orientation. The container width is used if it is known; otherwise the window width
     * is used.
     */
    private fun getAdSizeDynamically(): AdSize {

        // On API 30 and up the window bounds give the width and screenWidth is left 0. Older
        // releases read widthPixels from the default display and leave bounds null, so exactly one
        // source is filled.
        val (screenWidth, bounds) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = windowManager.currentWindowMetrics
            val bounds = currentWindowMetrics.bounds
            0 to bounds
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels to null
        }
        val density = resources.displayMetrics.density

        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        // A width of 0 means the container is missing or not measured yet, which is the normal
        // case when this runs from onCreate.
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds?.width()?.toFloat() ?: screenWidth.toFloat()
        }
        // Pixels are turned into dp with truncation, for example 1080 px at density 2.75 becomes
        // 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

    }

    private fun initBannerAd() {
        if (AdsPolicy(this).shouldShowAds()) {
            // The container is looked up before sizing so that getAdSizeDynamically can try its
            // width first.
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)


            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )
        } else {
            // With ads off, both the small ad slot and the banner area are collapsed so they take
            // no space.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }


    /**
     * The icon card and the text button of each feature share a destination: the route finder,
     * full navigation, or nearby places.
     */
    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.routeFinderIconCard.setOnClickListener {
            val intent = Intent(this@NavigateActivity, RouteFinder::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )
        }
        binding.findRoute.setOnClickListener {
            val intent = Intent(this@NavigateActivity, RouteFinder::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )
        }
        binding.navigationIconCard.setOnClickListener {
            val intent = Intent(this@NavigateActivity, RouteFinderNavigate::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )

        }
        binding.btnNavigate.setOnClickListener {
            val intent = Intent(this@NavigateActivity, RouteFinderNavigate::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )
        }
        binding.quickNavigationIconCard.setOnClickListener {
            val intent = Intent(this@NavigateActivity, NearByQuestions::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )

        }
        binding.quickNavigation.setOnClickListener {
            val intent = Intent(this@NavigateActivity, NearByQuestions::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )

        }
    }



    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Navigate_Activity", this)
    }

    /**
     * The analytics event is logged after the default back handling has already begun finishing
     * the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Navigate_Activity", this)
    }

    /////////////////////////////---    Lifecycle Methods     ---//////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated and set as content before the listeners and the banner code
        // touch its views. initBannerAd also needs the content view in place to find adContainer.
        super.onCreate(savedInstanceState)
        binding = NavigateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()

        initBannerAd()
    }


}
