/*
 * Shows the device's GPS speed on a speedometer screen, in km/h or miles per hour, with Start and
 * Stop buttons and a banner ad. onCreate inflates the layout, sets up the location manager, a
 * digital typeface and a connectivity receiver, wires the buttons and then loads the banner. The
 * Start button, onResume and a granted permission result each check fine-location permission and
 * the GPS provider before asking LocationUtils for speed, with this activity as the SpeedListener.
 * Updates then arrive in get_Speed, which rewrites the readings and rebinds the unit buttons. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.example.earthepisode.Activities.GpsToolsModule.SpeedometerModule

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.location.LocationCallback
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.SpeedoMeterBinding
import callbacks.SpeedListener

class SpeedoMeter : EpisodeBaseClass(), SpeedListener {
    private lateinit var binding: SpeedoMeterBinding
    private var locationCallback: LocationCallback? = null
    private var locationManager: LocationManager? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var tf: Typeface? = null
    /**
     * Last reported speed in metres per second, read by the unit click listeners that get_Speed
     * sets.
     */
    private var meter_speed = 0.0

    /**
     * Adaptive anchored banner size for the current orientation, computed from the ad container's
     * width converted to dp.
     */
    private val adSizeDynamically: AdSize
        get() {
            val windowManager = windowManager
            val screenWidthDp: Float
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                //      Rect -> has the rectangle dimensions
                //      WindowMetrics -> rect is encapsulated by metrics
                val currentWindowMetrics = windowManager.currentWindowMetrics
                // On API 30 and up this is the window width in pixels; it is converted to dp
                // further down.
                screenWidthDp = currentWindowMetrics.bounds.width().toFloat()
            } else {
                val outMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(outMetrics)
                screenWidthDp = outMetrics.widthPixels.toFloat()
            }
            // Prefers the container's measured width; before layout, or with no container, it is 0
            // and the window width is used instead.
            var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
            if (adWidthPixels == 0f) {
                adWidthPixels = screenWidthDp
            }
            // Pixels to dp, truncated: e.g. 1080 px at density 2.75 gives 392 dp.
            val adWidth = (adWidthPixels / resources.displayMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth
            )
        }
    /**
     * Ad container, set only when ads are shown; adSizeDynamically reads it, so it must be
     * assigned before that getter runs.
     */
    var includeBanner: LinearLayout? = null

    private fun initBannerAd() {
        val purchasePrefrences = PurchaseStatus(this)

        // Ads load only when all four PurchaseStatus checks return true; otherwise both ad
        // containers are hidden.
        if (purchasePrefrences.shouldShowAds() && purchasePrefrences.YearlyPurchasedAds() && purchasePrefrences.MonthlyPurchasedAds() && purchasePrefrences.WeeklyPurchasedAds()) {

            includeBanner = findViewById<LinearLayout>(R.id.adContainer)

            val mAdView = AdView(this)

            // Read after includeBanner is assigned so that the container's width can be used.
            val adSize = adSizeDynamically
            mAdView.adSize = adSize

            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)

        } else {

            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE

        }
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * Styles Start as active, resets both readings to 0, then starts speed updates only if
     * permission is held and GPS is on; otherwise it shows the settings alert or asks for
     * permission, whose answer arrives in onRequestPermissionsResult.
     */
    private fun onStartClick(view: View?) {
        binding.btnStop.setBackgroundDrawable(
            resources.getDrawable(R.drawable.speedometer_button_dark_styling))
        binding.btnStart.setBackgroundDrawable(
            resources.getDrawable(R.drawable.speedometer_button_light_styling))
        binding.speedCount.text = "0"
        binding.speedMeasure.text = "0"
        if (checkLocationPermission()) {
            // locationManager is assigned in initializeViews during onCreate, so it is non-null
            // here.
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationUtils.get_speed_from_gps(this, this)
                // The car animation plays only when updates are actually requested.
                binding.carImage.playAnimation()
            } else {
                LocationSettingsAlert.showSettingsAlert(this)
            }
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Restores the idle button styles and pauses the car animation; it makes no call to
     * LocationUtils.
     */
    private fun onStopClick(view: View?) {
        binding.btnStop.setBackgroundDrawable(
            resources.getDrawable(R.drawable.speedometer_button_light_styling))
        binding.btnStart.setBackgroundDrawable(
            resources.getDrawable(R.drawable.speedometer_button_dark_styling))
        binding.carImage.pauseAnimation()
    }

    /**
     * Opens this app's system settings page; reached from the Enable action of the
     * permission-denied snackbar.
     */
    private fun onSettingsClick(view: View?) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist first, because initializeViews, buttonclickListeners and
        // initBannerAd all read it.
        binding = SpeedoMeterBinding.inflate( layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonclickListeners()
        initBannerAd()
    }

    fun buttonclickListeners() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.btnStart.setOnClickListener { onStartClick(it) }
        binding.btnStop.setOnClickListener { onStopClick(it) }
    }

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("SpeedoMeter_Activity", this)
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        locationCallback = SpeedoMeterLocationCallback()
        // Digital typeface applied to the readings when a unit button is tapped in get_Speed.
        tf = Typeface.createFromAsset(assets, "DS.DIGI.TTF")
        // Starts in the idle style, Stop light and Start dark, the reverse of onStartClick.
        binding.btnStop.setBackgroundDrawable(
            resources.getDrawable(R.drawable.speedometer_button_light_styling))
        binding.btnStart.setBackgroundDrawable(
            resources.getDrawable(R.drawable.speedometer_button_dark_styling))
    }

    fun registerNetworkBroadcast() {
        // The receiver is registered only on API 24 and up; on older versions the unregister in
        // onDestroy throws, and that exception is caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * The system back handling runs first, then the back event is logged and the back-press
     * interstitial mediation is called.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_SpeedoMeter_Activity",
            this
        )
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this, JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 123 is the request code that onRequestPermissionsResult matches.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    fun unRegisterNetworkBroadcast() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // caught and only printed.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty result array, as when the request is cancelled, counts as denied.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationUtils.get_speed_from_gps(this, this)
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                // The indefinite snackbar stays until dismissed or until its Enable action opens
                // app settings.
                val snackBar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Location Permission Not Enabled",
                    Snackbar.LENGTH_INDEFINITE
                )
                snackBar.setActionTextColor(resources.getColor(R.color.white))
                snackBar.setAction("Enable") { onSettingsClick(it) }
                snackBar.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes updates on return to the screen, for example from settings, but quietly: there
        // is no alert, no permission request and no car animation here.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationUtils.get_speed_from_gps(this, this)
            }
        }
    }

    /**
     * A null location throws here. Location.speed is in metres per second: times 3.6 gives km/h.
     * Each unit view shows a whole number.
     */
    override fun get_Speed(location: Location?) {
        meter_speed = location!!.speed.toDouble()
        // For example, 10 m/s × 3.6 = 36 km/h; Math.round gives a Long.
        val total = Math.round(meter_speed * 3.6)
        // These listeners are replaced on every speed update. A tap shows the value from the
        // latest update in that unit.
        binding.kilometer.setOnClickListener {
            binding.kilometer.setBackgroundColor(resources.getColor(R.color.dark_blue))
            binding.kilometer.setTextColor(resources.getColor(R.color.white))
            binding.miles.setBackgroundColor(resources.getColor(R.color.white))
            binding.miles.setTextColor(resources.getColor(R.color.black))
            binding.speedCount.typeface = tf
            // Both readings always get the same value.
            binding.speedCount.text = "" + total
            binding.speedMeasure.typeface = tf
            binding.speedMeasure.text = "" + total
            binding.textAddr.text = "Km/h"
        }
        binding.miles.setOnClickListener {
            binding.miles.setBackgroundColor(resources.getColor(R.color.dark_blue))
            binding.miles.setTextColor(resources.getColor(R.color.white))
            binding.kilometer.setBackgroundColor(resources.getColor(R.color.white))
            binding.kilometer.setTextColor(resources.getColor(R.color.black))
            // 1 mile = 1.609 km
            val milesPerHour = Math.round(meter_speed * 3.6 / 1.609).toDouble()
            binding.speedCount.typeface = tf
            binding.speedCount.text = "" + milesPerHour.toInt()
            binding.speedMeasure.typeface = tf
            binding.speedMeasure.text = "" + milesPerHour.toInt()
            binding.textAddr.text = "Miles/h"
        }
        // The numbers on screen also follow each update, in the unit currently shown.
        val shown = if (binding.textAddr.text.toString() == "Miles/h") Math.round(meter_speed * 3.6 / 1.609) else total
        binding.speedCount.text = "" + shown
        binding.speedMeasure.text = "" + shown
    }

    /**
     * Returns empty creation extras instead of the default ones built from the activity and its
     * intent.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
