/*
 * Measures the device's travel speed from GPS and shows it in km/h or miles per hour, behind start
 * and stop buttons that also switch button styling and a car animation. Speed readings arrive
 * through get_Speed, because this activity passes itself as the SpeedCallback to
 * LocationHelper.get_speed_from_gps. Those requests start from the start button, from onResume and
 * from a granted permission result, each only once fine-location permission is held and the GPS
 * provider is on. initializeViews must run before any of these paths: it creates locationManager,
 * which they dereference with !!, and it loads the digital typeface. A network receiver is
 * registered during onCreate and unregistered in onDestroy.
 */
package com.example.earthepisode.Activities.GpsTools

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationHelper
import com.example.earthepisode.Constant.LocationSettingsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import databinding.SpeedoMeterBinding

import interfaces.SpeedCallback

@Suppress("DEPRECATION")
class SpeedoMeter : AppCompatActivity() , SpeedCallback{
    private lateinit var binding: SpeedoMeterBinding

    /**
     * Last speed in km/h, overwritten by every get_Speed call.
     */
    private var meter_speed = 0.0
    private var locationCallback: LocationCallback? = null
    private var locationManager: LocationManager? = null

    /**
     * Digital-style typeface loaded in initializeViews; it is applied to the readings only once a
     * unit button is tapped.
     */
    private var tf: Typeface? = null

    /*AdMob Banner Ad...*/
    var includeBanner: LinearLayout? = null
    /**
     * Uses the ad container's width when it is laid out, otherwise the window width, converted to
     * whole dp for an anchored adaptive banner. Example: a container width of 0 on a 720 px window
     * at density 2.0 yields 360 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val adWidthPixels: Int
        val bounds: android.graphics.Rect?
        adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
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
            // includeBanner has to be set before getAdSizeDynamically runs, because that method
            // reads its width.
            includeBanner = findViewById(R.id.adContainer)
            val smallAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            smallAdView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * Created and registered in initializeViews, and unregistered in onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    fun buttonclickListeners(){

        binding.let {
            it.back.setOnClickListener {
                onBackPressed()
            }
            // Tapping start swaps the button styles and resets both readings to 0. It then starts
            // GPS speed updates and the car animation, or shows the location settings prompt when
            // GPS is off, or asks for permission, whose answer arrives in
            // onRequestPermissionsResult.
            it.btnStart.setOnClickListener {
                binding.let {
                    it.btnStop.setBackgroundDrawable(resources.getDrawable(R.drawable.speedometer_button_dark_styling))
                    it.btnStart.setBackgroundDrawable(resources.getDrawable(R.drawable.speedometer_button_light_styling))
                    it.speedCount.setText("0")
                    it.speedMeasure.setText("0")
                    if (checkLocationPermission()) {
                        if (!locationManager!!.isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            )
                        ) {
                            // Show the settings dialog
                            LocationSettingsHelper.showSettingsAlert(this)
                        } else {
                            // GPS provider is already enabled, proceed with location updates
                            LocationHelper.get_speed_from_gps(this,this)
                            it.carImage.playAnimation()
                        }
                    } else {
                        // Request permission
                        requestLocationPermission()
                    }
                }
            }
            // Stop changes only the two button styles and the car animation.
            it.btnStop.setOnClickListener {
                binding.let {
                    it.btnStop.setBackgroundDrawable(resources.getDrawable(R.drawable.speedometer_button_light_styling))
                    it.btnStart.setBackgroundDrawable(resources.getDrawable(R.drawable.speedometer_button_dark_styling))
                    // Stop the car animation
                    it.carImage.pauseAnimation()
                }
            }

        }
    }


    /**
     * Method that checks permission of location
     *
     * @return true when fine location permission is granted
     */
    fun checkLocationPermission(): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer comes back to onRequestPermissionsResult with PERMISSION_REQUEST_FINE_LOCATION as
     * its request code, which is how that method recognises this request.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSION_REQUEST_FINE_LOCATION
        )
    }

    /**
     * Registration happens only on Android N and above; on older versions the receiver is created
     * but never registered.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    // Unregister receiver
    fun unRegisterNetworkBroadcast() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as on versions below N. The exception is caught and logged so onDestroy does
        // not crash.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun initializeViews(){
        // FA-I ~Lfor Checking User Journey...!Activity is Show
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("SpeedoMeter_Activity", this)
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()

        // locationManager must be set here, before onResume and the start handler, which use it
        // with !!.
        locationManager =getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationCallback = LocationResultCallback()


        tf = Typeface.createFromAsset(assets, "DS.DIGI.TTF")
        // The screen opens with start in the dark style and stop in the light style, the same pair
        // that the stop button restores.
        binding.btnStop.setBackgroundDrawable(resources.getDrawable(R.drawable.speedometer_button_light_styling))
        binding.btnStart.setBackgroundDrawable(resources.getDrawable(R.drawable.speedometer_button_dark_styling))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // FA-I ~Lfor Checking User Journey...!Activity is Back Pressed
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_SpeedoMeter_Activity", this)
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this,AdsHelper.admobInterstitialAdEarthEpisode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using view binding
        binding = SpeedoMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonclickListeners()
        initBannerAd()
    }

    override fun get_Speed(location: Location?) {
        // location must be non-null, because !! throws otherwise. speed is in metres per second
        // and is converted to Km/h before rounding.
        meter_speed = (location!!.speed).toDouble() * 3.6
        // Math.round yields a whole km/h value. Example: 10 m/s becomes 36.0 km/h and rounds to
        // 36, while 8.3 m/s gives 29.88 and rounds to 30.
        val td = Math.round(meter_speed)
        binding.let {
            // Both listeners are re-registered on every speed update and capture that update's td.
            // The numbers on screen also follow each update, in the unit currently shown.
            it.kilometer.setOnClickListener {
                binding.kilometer.setBackgroundColor(resources.getColor(R.color.dark_blue))
                binding.kilometer.setTextColor(resources.getColor(R.color.white))
                binding.miles.setBackgroundColor(resources.getColor(R.color.white))
                binding.miles.setTextColor(resources.getColor(R.color.black))
                binding.speedCount.setTypeface(tf)
                binding.speedCount.setText("" + td)
                binding.speedMeasure.setTypeface(tf)
                binding.speedMeasure.setText("" + td)
                binding.textAddr.setText("Km/h")
            }
            it.miles.setOnClickListener {
                binding.miles.setBackgroundColor(resources.getColor(R.color.dark_blue))
                binding.miles.setTextColor(resources.getColor(R.color.white))
                binding.kilometer.setBackgroundColor(resources.getColor(R.color.white))
                binding.kilometer.setTextColor(resources.getColor(R.color.black))
                val milesPerHr = 1.609
                // td is already rounded km/h, so the miles value is rounded a second time: 36 /
                // 1.609 = 22.37 gives 22.
                val td1 = Math.round(td / milesPerHr).toDouble()
                binding.speedCount.setTypeface(tf)
                binding.speedCount.setText("" + td1.toInt())
                binding.speedMeasure.setTypeface(tf)
                binding.speedMeasure.setText("" + td1.toInt())
                binding.textAddr.setText("Miles/h")
            }
            // The unit is read back from the label text, so any label other than Miles/h,
            // including the layout's initial one, shows km/h. The miles formula matches the click
            // handler, so both give the same number for the same td.
            val shown = if (it.textAddr.text.toString() == "Miles/h") Math.round(td / 1.609) else td
            it.speedCount.setText("" + shown)
            it.speedMeasure.setText("" + shown)
        }
    }

    /**
     * Only defers to the base class; the speeds this screen shows come through get_Speed.
     */
    class LocationResultCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so speed updates restart without
     * tapping start whenever permission is held and GPS is on; otherwise this method does nothing.
     */
    override fun onResume() {
        super.onResume()
        if (checkLocationPermission()) {

            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Request location updates

                    LocationHelper.get_speed_from_gps(this,this)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_FINE_LOCATION) {
            // An empty grantResults, as when the request is interrupted, is handled as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Access fine location permission granted, now check if location services are enabled
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Location services are enabled, continue with your location-based task
                    LocationHelper.get_speed_from_gps(this,this)
                } else {
                    // Location services are not enabled, show dialog to turn on location
                    LocationSettingsHelper.showSettingsAlert(this)
                }
            } else {
                // Access fine location permission denied
                val snackbar = Snackbar.h(
                    findViewById(android.R.id.content),
                    "Location Permission Not Enabled"
                )
                snackbar.j(
                    resources.getColor(R.color.white)
                )
                snackbar.i(
                    View.OnClickListener {
                        // Open this app's settings page
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + packageName)
                        )
                        // The intent built above targets this app's own details page through the
                        // package: URI, where the user can grant location by hand; NEW_TASK starts
                        // that page as a separate task.
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                )
                snackbar.k()
            }
        }
    }

    companion object {
        /**
         * Any value works here as long as the request and the result check use the same one.
         */
        private const val PERMISSION_REQUEST_FINE_LOCATION = 123
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in initializeViews.
        unRegisterNetworkBroadcast()
    }




}
