/*
 * Lets the user pick a nearby-place category once a location fix has arrived. initializeViews asks
 * LocationHelper for the current location with this activity as the callback, and getLocation
 * stores the coordinates and sets hasLocation. onClick serves every button and rejects category
 * taps until that flag is set. It then opens QuickNavigation with a category, the coordinates and
 * a heading, while "others" goes through the interstitial manager to OthersCategoryActivity. A
 * banner is built only when AdsPolicy allows ads.
 */
package com.example.earthepisode.Activities.Navigation.NearByPlaces

import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.LocationHelper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.NearByQuestionsBinding
import location.LocationCallback2

class NearByQuestions : AppCompatActivity(), LocationCallback2, View.OnClickListener {

    private lateinit var binding: NearByQuestionsBinding
    var includeBanner: LinearLayout? = null

    /**
     * These stay 0.0 until getLocation is called. A category tapped before then does not open the
     * next screen.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * This flag is what onClick checks; the 0.0 coordinates are never tested directly, so a real
     * fix at 0,0 still counts.
     */
    private var hasLocation = false

    /**
     * Returns the banner size in dp. The laid-out container width is preferred, then the window
     * bounds on API 30 and up, then the display widthPixels, for example 720 px at density 2.0
     * gives 360 dp.
     */
    private fun getAdSizeDynamically(): AdSize {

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
        // A width of 0 means the container was not found or not measured yet, as is usual during
        // onCreate.
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds?.width()?.toFloat() ?: screenWidth.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

    }

    private fun initBannerAd() {
        if (AdsPolicy(this).shouldShowAds()) {
            // The container is assigned before sizing so getAdSizeDynamically can read its width.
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
            // When ads are off, the small ad slot and the banner area are hidden.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }


    /**
     * Every button uses this activity as its listener, so all taps go to onClick.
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
     * This is the callback from LocationHelper. Setting hasLocation last unlocks the category
     * buttons.
     */
    override fun getLocation(location: Location?) {
        latitude = location!!.latitude
        longitude = location.longitude
        hasLocation = true
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("NearBy_Questions_Activity", this)
        // Passing this twice gives the helper both the context and the LocationCallback2 that
        // receives the result.
        LocationHelper.get_current_location(this, this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_NearBy_Questions_Activity",
            this
        )
        // After finishing has begun, the back-press interstitial routine is still given this
        // activity and the shared AdsHelper interstitial.
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this,
            AdsHelper.admobInterstitialAdEarthEpisode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NearByQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The location request starts before the listeners are attached, so the fix can arrive as
        // early as possible.
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    override fun onClick(view: View?) {
        // Back and others need no coordinates, so they pass even without a fix. Any other view is
        // refused with a toast, for example a tap on food before getLocation has run.
        if (!hasLocation && view != binding.back && view != binding.others) {
            Toast.makeText(this, "Waiting for your location, please try again", Toast.LENGTH_SHORT).show()
            return
        }
        if (view == binding.back) {
            onBackPressed()
        } else if (view == binding.food) {
            // Each category sends the same four extras: a localized category string, both
            // coordinates, and a fixed English heading under "categoryname". These category
            // screens open directly with startActivity, with no interstitial step.
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.food))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Restaurants Around you")
            startActivity(intent)
        } else if (view == binding.fuel) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.gas_station))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Gas Stations Around you")
            startActivity(intent)
        } else if (view == binding.medicine) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.pharmacy))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Pharmacies Around you")
            startActivity(intent)
        } else if (view == binding.parks) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.park))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Parks Around you")
            startActivity(intent)
        } else if (view == binding.banks) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.banks))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Banks & Atm's Around you")
            startActivity(intent)
        } else if (view == binding.others) {
            // Only this branch routes through the interstitial manager, and it sends no
            // coordinates.
            val intent = Intent(this, OthersCategoryActivity::class.java)
            InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode,
                intent
            )
        }
    }
}
