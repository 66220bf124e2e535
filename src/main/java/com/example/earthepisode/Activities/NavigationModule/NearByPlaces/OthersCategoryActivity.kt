/*
 * Shows a screen of place categories and opens QuickNavigation for whichever one the user taps,
 * passing the user's coordinates along with it. On create, the activity inflates its binding, logs
 * an analytics event and asks LocationUtils for the current location, with itself as the
 * LocationCallback2. When a fix arrives, getLocation stores it in latitude and longitude, and
 * onClick reads those fields at tap time. A banner ad is set up only when every PurchaseStatus
 * check passes; otherwise the ad areas are hidden. Back presses, whether from the system or the
 * on-screen back view, go through the interstitial ad mediator.
 */
package com.example.earthepisode.Activities.NavigationModule.NearByPlaces

import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import app.databinding.OthersCategoryBinding
import callbacks.LocationCallback2
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.LocationUtils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class OthersCategoryActivity : EpisodeBaseClass(), LocationCallback2, View.OnClickListener {

    /**
     * Assigned in onCreate before any other method reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OthersCategoryBinding
    /**
     * Ad container that stays null unless initBannerAd takes the ad branch; getAdSizeDynamically
     * handles the null by treating the width as 0.
     */
    var includeBanner: LinearLayout? = null
    /**
     * Coordinates start at 0.0 and change only when getLocation runs, so a tap before the first
     * fix sends 0.0, 0.0 to QuickNavigation.
     */
    var latitude = 0.0
    var longitude = 0.0

    private fun getAdSizeDynamically(): AdSize {
        // Declared as a val and assigned once from the if expression below.
        val screenWidth: Int
        // Get the screen width
        screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and higher read the width from the window's current bounds; older releases
            // fall back to the deprecated Display.getMetrics path.
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }

        // Calculate the adaptive ad size
        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        // If container is not yet laid out, fallback to the screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = screenWidth.toFloat()
        }
        // AdSize expects a width in dp, so pixels are divided by the density. For example, 1080 px
        // at density 2.75 gives 392.7, truncated by toInt to 392 dp.
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()

        // Return an adaptive banner size based on the calculated width
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // All four checks must return true for the banner path; if any one is false, the ad views
        // are hidden instead.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds() ) {

            // Initialize banner ad
            includeBanner = findViewById(R.id.adContainer)
            val newBanner = AdView(this)
            val adSizeDynamically = getAdSizeDynamically()
            newBanner.adSize = adSizeDynamically
            // The container, the banner constraint layout, this activity and the computed size are
            // handed on to JourneyAnalytics together.
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner, binding.bannerConstrait, this, adSizeDynamically
            )

        } else {
            // Both the small ad view and the banner constraint layout are set to GONE, so they
            // take up no space in the layout.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }

    }
    /**
     * Registers this activity as the single click listener for the back view and all 28 category
     * views. A new category needs both a line here and a matching branch in onClick, or tapping it
     * does nothing.
     */
    fun buttonClickListeners() {

        binding.back.setOnClickListener(this)
        binding.transport.setOnClickListener(this)
        binding.hospital.setOnClickListener(this)
        binding.postOffice.setOnClickListener(this)
        binding.parking.setOnClickListener(this)
        binding.artGallery.setOnClickListener(this)
        binding.museum.setOnClickListener(this)
        binding.stadium.setOnClickListener(this)
        binding.zoo.setOnClickListener(this)
        binding.college.setOnClickListener(this)
        binding.gym.setOnClickListener(this)
        binding.lake.setOnClickListener(this)
        binding.mountains.setOnClickListener(this)
        binding.waterfall.setOnClickListener(this)
        binding.fireStation.setOnClickListener(this)
        binding.policeStation.setOnClickListener(this)
        binding.library.setOnClickListener(this)
        binding.doctor.setOnClickListener(this)
        binding.dentist.setOnClickListener(this)
        binding.school.setOnClickListener(this)
        binding.mosque.setOnClickListener(this)
        binding.autoWorkshop.setOnClickListener(this)
        binding.carWash.setOnClickListener(this)
        binding.clothingStore.setOnClickListener(this)
        binding.market.setOnClickListener(this)
        binding.shoppingMall.setOnClickListener(this)
        binding.airport.setOnClickListener(this)
        binding.hotels.setOnClickListener(this)
        binding.train.setOnClickListener(this)

    }

    /**
     * Called through LocationCallback2 after LocationUtils gets a fix. It overwrites both fields,
     * and onClick reads them at tap time, so each launch carries the latest stored location.
     */
    override fun getLocation(location: Location?) {
        latitude = location!!.latitude
        longitude = location.longitude
    }

    /**
     * Logs the screen-view event first and then starts the location request, with this activity
     * acting as both the context and the callback.
     */
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Other_Category_Activity", this)
        LocationUtils.get_current_location(this, this)
    }

    /**
     * super.onBackPressed is not called, so the activity closes only if the mediator call does
     * that itself. The shared admob interstitial from JourneyAnalytics is passed in for it to use.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Other_Category_Activity", this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this, JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    /**
     * Dispatches on which bound view was clicked by comparing it against each binding field in
     * turn. Every category branch builds an explicit Intent to QuickNavigation with four extras:
     * the localized category string, latitude and longitude as doubles, and a fixed English title
     * under "categoryname". A view that matches no branch is ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.back) {
            // The back view reuses onBackPressed, so the on-screen button and the system back both
            // log the event and go through the ad mediator.
            onBackPressed()
        } else if (v == binding.transport) {
            // Tapping transport with a stored fix of 24.86, 67.00 sends
            // getString(R.string.transport), 24.86, 67.00 and "Transportation Around you".
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.transport))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            // The title is a literal English string, while the "category" extra comes from a
            // string resource and so follows the app's locale.
            intent.putExtra("categoryname", "Transportation Around you")
            startActivity(intent)
        } else if (v == binding.hospital) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.hospital))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Hospitals Around you")
            startActivity(intent)
        } else if (v == binding.postOffice) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.post_office))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Post Offices Around you")
            startActivity(intent)
        } else if (v == binding.parking) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.parking))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Parkings Around you")
            startActivity(intent)
        } else if (v == binding.artGallery) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.art_gallery))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Art Galleries Around you")
            startActivity(intent)
        } else if (v == binding.museum) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.museum))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Museums Around you")
            startActivity(intent)
        } else if (v == binding.stadium) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.stadium))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Stadiums Around you")
            startActivity(intent)
        } else if (v == binding.zoo) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.zoo))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            // This title is singular, unlike the other branches; whatever screen receives it shows
            // the text as given.
            intent.putExtra("categoryname", "Zoo Around you")
            startActivity(intent)
        } else if (v == binding.college) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.college))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Colleges Around you")
            startActivity(intent)
        } else if (v == binding.gym) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.gym))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Gyms Around you")
            startActivity(intent)
        } else if (v == binding.lake) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.lake))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Lakes Around you")
            startActivity(intent)
        } else if (v == binding.mountains) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.mountains))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Mountains Around you")
            startActivity(intent)
        } else if (v == binding.waterfall) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.waterfall))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            // Each branch changes only the string resource and the title; latitude and longitude
            // are always the current field values.
            intent.putExtra("categoryname", "Water Falls Around you")
            startActivity(intent)
        } else if (v == binding.fireStation) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.fire_station))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Fire Stations Around you")
            startActivity(intent)
        } else if (v == binding.policeStation) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.police_station))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Police Stations Around you")
            startActivity(intent)
        } else if (v == binding.library) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.library))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Libraries Around you")
            startActivity(intent)
        } else if (v == binding.doctor) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.doctor))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Doctors Around you")
            startActivity(intent)
        } else if (v == binding.dentist) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.dentist))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Dentist Around you")
            // Same pattern as the other branches, with R.string.dentist as the category and its
            // own fixed title.
            startActivity(intent)
        } else if (v == binding.school) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.school))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Schools Around you")
            startActivity(intent)
        } else if (v == binding.mosque) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.mosque))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Mosques Around you")
            startActivity(intent)
        } else if (v == binding.autoWorkshop) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.auto_workshop))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            // QuickNavigation receives the auto_workshop resource string, so whatever it does with
            // "category" depends on the localized text rather than the binding id.
            intent.putExtra("categoryname", "Auto Workshops Around you")
            startActivity(intent)
        } else if (v == binding.carWash) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.car_wash))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Car Washes Around you")
            startActivity(intent)
        } else if (v == binding.clothingStore) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.clothing_store))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Clothing Stores Around you")
            startActivity(intent)
        } else if (v == binding.market) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.market))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Markets Around you")
            startActivity(intent)
        } else if (v == binding.shoppingMall) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.shopping_mall))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Shopping Malls Around you")
            startActivity(intent)
        } else if (v == binding.airport) {
            // The airport branch follows the same four-extra pattern, with R.string.airport as the
            // category.
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.airport))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Airports Around you")
            startActivity(intent)
        } else if (v == binding.hotels) {
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.hotels))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Hotels Around you")
            startActivity(intent)
        } else if (v == binding.train) {
            // The last branch maps the train view to R.string.train with the title "Railway
            // Stations Around you"; taps on any view after this chain fall through with no action.
            val intent = Intent(this, QuickNavigation::class.java)
            intent.putExtra("category", this.getString(R.string.train))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Railway Stations Around you")
            startActivity(intent)
        }

    }

    /**
     * The order here matters. The binding must be inflated and set as the content view before
     * buttonClickListeners and initBannerAd use binding fields, and before findViewById looks up
     * adContainer and smallAd.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OthersCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starting the location request first gives the fix the best chance of arriving before the
        // user's first tap.
        initializeViews()
        buttonClickListeners()
        // Runs last, after setContentView, which is why the ad container is not yet measured and
        // the size falls back to the screen width.
        initBannerAd()
    }

}
