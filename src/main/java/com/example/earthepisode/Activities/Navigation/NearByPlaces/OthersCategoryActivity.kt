/*
 * Shows a grid of place categories and, when one is tapped, opens the QuickNavigation screen with
 * that category and the last coordinates this activity received. onCreate inflates the layout,
 * asks LocationHelper for the current location with this activity as the LocationCallback2, wires
 * the back button and every category view to the single onClick handler, and then sets up the
 * banner. The location arrives through getLocation, which stores it in the latitude and longitude
 * fields that onClick reads later. Banner setup depends on AdsPolicy: when ads are allowed, an
 * adaptive size is worked out from the screen width and handed to AdsHelper; otherwise the ad
 * containers are hidden.
 */
package com.example.earthepisode.Activities.Navigation.NearByPlaces

import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.LocationHelper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.ActivityCategoryBinding
import callbacks.LocationCallback2

/**
 * Implements LocationCallback2 so LocationHelper can deliver coordinates back here, and
 * View.OnClickListener so one onClick method serves the back button and all 28 category views.
 */
class OthersCategoryActivity : AppCompatActivity(), LocationCallback2, View.OnClickListener {
    /**
     * Assigned in onCreate before any other method touches it. Reading it earlier throws
     * UninitializedPropertyAccessException, so buttonClickListeners, initBannerAd and onClick must
     * only run after inflation.
     */
    private lateinit var binding: ActivityCategoryBinding
    /**
     * Stays null unless AdsPolicy allows ads, because only initBannerAd assigns it.
     * getAdSizeDynamically therefore treats null the same as a zero width.
     */
    var includeBanner: LinearLayout?=null
    /**
     * Holds 0.0 until getLocation runs. A category tapped before then sends 0.0 for both latitude
     * and longitude to QuickNavigation.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Converts the available width from pixels to density-independent pixels and asks the Mobile
     * Ads SDK for an anchored adaptive banner of that width. The container's own width is used
     * when it is non-zero, and the window width otherwise.
     */
    private fun getAdSizeDynamically(): AdSize {
        var bounds: Rect? = null
        var widthPixels = 0
        // On API 30 (R) and above, the window bounds come from WindowMetrics. On older releases
        // only widthPixels is filled, so exactly one of bounds and widthPixels carries a value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            // The older Display.getMetrics path fills outMetrics in place. Its widthPixels is read
            // on the next line.
            windowManager.defaultDisplay.getMetrics(outMetrics)
            widthPixels = outMetrics.widthPixels
        }
        // Fall back to the screen width while the banner container has not been laid out yet
        var adWidthPixels = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        // Bounds are checked first because they are only set on API 30 and above. If neither
        // source produced a width, adWidthPixels stays 0 and a zero dp width is passed on.
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (widthPixels != 0) {
                adWidthPixels = widthPixels.toFloat()
            }
        }
        val density = resources.displayMetrics.density
        // toInt truncates rather than rounds. For example, 1080 px on a density of 2.75 gives
        // 392.7, which becomes 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        // The returned AdSize has the computed width, and its height is chosen by the SDK for the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Checks AdsPolicy once per call. It either prepares a sized banner and hands it to AdsHelper,
     * or hides both ad areas so no empty space is left in the layout.
     */
    private fun initBannerAd() {
        val adsPolicy = AdsPolicy(this)
        if (adsPolicy.shouldShowAds()) {
            // findViewById only finds adContainer because onCreate has already called
            // setContentView with the binding root.
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            // This runs from onCreate before the first layout pass, so includeBanner still reports
            // a width of 0. The size is therefore taken from the window width.
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            // Passes the container, the bannerConstrait view from the binding, this activity and
            // the computed size. This is the same AdSize that was set on the local adView.
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )

        }else {
            // Both the smallAd view and bannerConstrait are set to GONE, so they take no space
            // when ads are not shown.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE

        }

    }


    /**
     * Registers this activity as the listener on each view. onClick then compares the clicked view
     * against the same binding fields, so any view added here also needs a matching branch there,
     * or taps on it do nothing.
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
     * Copies the delivered coordinates into the fields that onClick sends along. The !! means a
     * null location throws NullPointerException instead of leaving the previous values in place.
     */
    override fun getLocation(location: Location?) {
        latitude = location!!.latitude
        longitude = location.longitude
    }

    /**
     * Logs the screen name through AdsHelper and then starts the location request. It needs no
     * views, so it runs before the listeners and the banner are set up.
     */
    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Other_Category_Activity",this)

        // This activity is passed twice: once as the context and once as the LocationCallback2,
        // whose getLocation receives the result.
        LocationHelper.get_current_location(this, this)
    }

    /**
     * Runs the default back handling first, then logs the back-press event and calls the
     * interstitial mediation with this activity and AdsHelper.admobInterstitialAdEarthEpisode. The
     * back button in the layout also ends up here through onClick.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Other_Category_Activity", this)
        // The activity and the ad object held in AdsHelper are passed as they are at the moment of
        // the back press.
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this,AdsHelper.admobInterstitialAdEarthEpisode

        )
    }

    /**
     * Matches the clicked view by reference against each binding field in turn. Back goes to
     * onBackPressed, and every category branch builds the same kind of Intent, differing only in
     * the string resource and the display title. A view that matches no branch is ignored.
     */
    override fun onClick(v: View?) {
        var intent: Intent
        // Calling onBackPressed directly means the on-screen back button gets the same analytics
        // event and interstitial call as the system back action.
        if (v == binding.back) {
            onBackPressed()
        } else if (v == binding.transport) {
            // Each category Intent carries four extras. "category" holds a localized string
            // resource, "latitude" and "longitude" hold the values stored when onClick runs, and
            // "categoryname" holds a fixed English title. For example, tapping transport with no
            // location yet received sends getString(R.string.transport), 0.0, 0.0 and
            // "Transportation Around you".
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.transport))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Transportation Around you")
            startActivity(intent)
        } else if (v == binding.hospital) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.hospital))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Hospitals Around you")
            startActivity(intent)
        } else if (v == binding.postOffice) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.post_office))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Post Offices Around you")
            startActivity(intent)
        } else if (v == binding.parking) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.parking))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Parkings Around you")
            startActivity(intent)
        } else if (v == binding.artGallery) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.art_gallery))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Art Galleries Around you")
            startActivity(intent)
        } else if (v == binding.museum) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.museum))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Museums Around you")
            startActivity(intent)
        } else if (v == binding.stadium) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.stadium))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Stadiums Around you")
            startActivity(intent)
        } else if (v == binding.zoo) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.zoo))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Zoo Around you")
            startActivity(intent)
        } else if (v == binding.college) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.college))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Colleges Around you")
            startActivity(intent)
        } else if (v == binding.gym) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.gym))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Gyms Around you")
            startActivity(intent)
        } else if (v == binding.lake) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.lake))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Lakes Around you")
            startActivity(intent)
        } else if (v == binding.mountains) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.mountains))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Mountains Around you")
            startActivity(intent)
        } else if (v == binding.waterfall) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.waterfall))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Water Falls Around you")
            startActivity(intent)
        } else if (v == binding.fireStation) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.fire_station))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Fire Stations Around you")
            startActivity(intent)
        } else if (v == binding.policeStation) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.police_station))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Police Stations Around you")
            startActivity(intent)
        } else if (v == binding.library) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.library))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Libraries Around you")
            startActivity(intent)
        } else if (v == binding.doctor) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.doctor))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Doctors Around you")
            startActivity(intent)
        } else if (v == binding.dentist) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.dentist))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Dentist Around you")
            startActivity(intent)
        } else if (v == binding.school) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.school))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Schools Around you")
            startActivity(intent)
        } else if (v == binding.mosque) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.mosque))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Mosques Around you")
            startActivity(intent)
        } else if (v == binding.autoWorkshop) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.auto_workshop))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Auto Workshops Around you")
            startActivity(intent)
        } else if (v == binding.carWash) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.car_wash))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Car Washes Around you")
            startActivity(intent)
        } else if (v == binding.clothingStore) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.clothing_store))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Clothing Stores Around you")
            startActivity(intent)
        } else if (v == binding.market) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.market))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Markets Around you")
            startActivity(intent)
        } else if (v == binding.shoppingMall) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.shopping_mall))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Shopping Malls Around you")
            startActivity(intent)
        } else if (v == binding.airport) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.airport))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Airports Around you")
            startActivity(intent)
        } else if (v == binding.hotels) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.hotels))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Hotels Around you")
            startActivity(intent)
        } else if (v == binding.train) {
            intent = Intent(this@OthersCategoryActivity, QuickNavigation::class.java)
            intent.putExtra("category", getString(R.string.train))
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("categoryname", "Railway Stations Around you")
            startActivity(intent)
        }
    }

    /**
     * The order matters. The binding must exist before initializeViews passes this activity
     * around, before the listeners are attached to binding views, and before initBannerAd looks up
     * views by id. The location request therefore starts before any category can be tapped.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }
}
