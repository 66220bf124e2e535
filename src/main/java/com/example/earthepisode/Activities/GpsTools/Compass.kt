/*
 * Runs a compass screen. Orientation sensor readings rotate the compass image and fill the degree
 * and compass-point labels, and the device location fills the latitude, longitude and address
 * labels. onCreate sets things up in a fixed order: views and location request, connectivity
 * receiver, back button, weather view model, then the banner. A location fix comes in through
 * getLocation, which starts an address lookup that reports back through getAddressByLatLng. The
 * weather view model's city name writes the same address label, so whichever arrives last is
 * shown. Sensor listening follows onResume and onPause, and start_dgree carries the last rotation
 * from one sensor event to the next.
 */
package com.example.earthepisode.Activities.GpsTools

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowMetrics
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationHelper
import com.example.earthepisode.Constant.LocationSettingsHelper
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import d0.a_2

import databinding.CompassBinding

import listeners.AddressResultListener
import listeners.LocationCallback2

import viewmodels.WeatherViewModel
import viewmodels.WeatherViewModelFactory

class Compass : AppCompatActivity(), SensorEventListener, AddressResultListener, LocationCallback2 {
    private lateinit var binding: CompassBinding
    private var broadcastReceiver: BroadcastReceiver? = null
    private var locationManager: LocationManager? = null
    private lateinit var compass_sensorManager: SensorManager
    private var hassensor = false
    /**
     * Angle where the previous rotation animation ended, which is the negated last heading. The
     * next animation starts from it.
     */
    private var start_dgree = 0f
    private var current_longitude = 0.0
    private var current_latitude = 0.0
    var includeBanner: LinearLayout? = null
    var getCurrentAddress: String? = null

    lateinit var weatherViewModel: WeatherViewModel


    var directionValues = ""

    /**
     * Takes the banner container width if it has been laid out. Otherwise it uses the window
     * bounds on API 30+ or the display widthPixels on older versions. It converts that width to dp
     * and asks for an anchored adaptive size for the current orientation.
     */
    private val adSizeDynamically: AdSize
        get() {
            val metrics: WindowMetrics
            val bounds: Rect?
            var widthPixels = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                metrics = windowManager.currentWindowMetrics
                bounds = metrics.bounds
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                widthPixels = displayMetrics.widthPixels
                bounds = null
            }
            // The container is null before initBannerAd looks it up and has width 0 before layout,
            // so both cases fall back to the whole-window width.
            var adWidthPixels: Float = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
            if (adWidthPixels == 0f) {
                adWidthPixels = if (bounds != null) {
                    bounds.width().toFloat()
                } else {
                    widthPixels.toFloat()
                }
            }
            val density = resources.displayMetrics.density
            // Truncating division into dp, for example 1080 px at density 2.75 gives 392.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    private fun initBannerAd() {
        // When ads are off, both banner containers are hidden so no blank space is left.
        if (AdsPolicy(this).shouldShowAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val bottomBanner: BaseAdView = AdView(this)
            // Computed after includeBanner is assigned, so a measured container width can be used.
            val adSize = adSizeDynamically
            bottomBanner.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }


    /**
     * The !! throws on a null location. Coordinates are stored even when zero, but the labels and
     * address lookup run only when both are nonzero, so 0.0 on either axis counts as no fix.
     */
    override fun getLocation(location: Location?) {
        current_latitude = location!!.latitude
        current_longitude = location.longitude
        if (current_latitude != 0.0 && current_longitude != 0.0) {
            setLatLngNew(current_latitude, current_longitude)
            binding.textLati.text = (current_latitude).toString()
            binding.textLongi.text = (current_longitude).toString()
        }
    }

    private fun setLatLngNew(latitude: Double, longitude: Double) {
        if (latitude != 0.0)
            if (longitude != 0.0) {
                // This activity is an AddressResultListener, so the lookup result is written by
                // getAddressByLatLng.
                AddressFetchTask(this, this, latitude, longitude).execute()
            }
    }

    override fun getAddressByLatLng(address: String?) {
        // The address may be null. Any exception while setting the label is swallowed.
        getCurrentAddress = address
        try {
            binding.txtAddress.text = getCurrentAddress
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before registerNetworkBroadcast, because it creates the receiver that method
        // registers.
        initializeViews()
        registerNetworkBroadcast()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Compass_Activity", this)
        broadcastReceiver = InternetCheckClass()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        compass_sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        hassensor = true
        // With permission and GPS on, it requests a fix. With GPS off, it shows the settings
        // alert. Without permission, it asks for it, and the answer arrives in
        // onRequestPermissionsResult under code 123.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationHelper.get_current_location(this, this)
            } else {
                LocationSettingsHelper.showSettingsAlert(this)
            }
        } else {
            requestLocationPermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    override fun onPause() {
        super.onPause()
        hassensor = true
        // Stops sensor updates while the screen is not in front; onResume registers them again.
        compass_sensorManager!!.unregisterListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 matches the code used in requestLocationPermission. Empty grantResults, as from a
        // cancelled request, counts as a denial.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationHelper.get_current_location(this, this)
                } else {
                    LocationSettingsHelper.showSettingsAlert(this)
                }
            } else {
                val mySnackbar = Snackbar.h(
                    findViewById(android.R.id.content),
                    "Location Permission Not Enabled"
                )
                mySnackbar.j(resources.getColor(R.color.white))
                // Opens this app's system settings page so the permission can be granted there
                mySnackbar.i {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // NEW_TASK is added because the settings screen is launched from a callback
                    // rather than as a normal result-returning start.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                mySnackbar.k()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hassensor = true
        // For TYPE_ORIENTATION, values[0] is the azimuth in degrees from magnetic north, 0 to 360.
        // SENSOR_DELAY_GAME gives frequent updates for smooth turning.
        compass_sensorManager!!.registerListener(
            this, compass_sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Rounded to whole degrees, so 45.6 becomes 46.0. This means getDirectionFromDegree sees
        // only whole numbers.
        val degree = Math.round(event!!.values[0]).toFloat()
        getDirectionFromDegree(degree)
        binding.angle.text = "$degree\u00BA"

        // The image turns opposite to the device so its north mark keeps pointing north. A heading
        // of 90 rotates it to -90.
        val to_degree = -degree
        // Pivots about the image centre and starts from the previous end angle. Crossing north
        // from 359 to 1 animates from -359 to -1, which is almost a full turn back.
        val anim = RotateAnimation(start_dgree, to_degree, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 210
        // fillAfter keeps the final angle after the 210 ms animation, so the image does not snap
        // back to 0.
        anim.fillAfter = true
        binding.compass.startAnimation(anim)
        start_dgree = to_degree
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Splits the circle into eight 45-degree sectors centred on the compass points. For whole
     * degrees, 0–22 and 338–360 give N, 23–67 give NE, 68–112 give E, and so on, so 100 shows E.
     * With rounded input the empty-text branch is never reached. Only the degreeAngle label is
     * changed. The returned value is the directionValues field.
     */
    fun getDirectionFromDegree(degree: Float): String {
        if (degree < 23 ||
            degree > 337
        ) {
            binding.degreeAngle.text = "N"
        } else if (degree > 22 &&
            degree < 68
        ) {
            binding.degreeAngle.text = "NE"
        } else if (degree > 67 &&
            degree < 113
        ) {
            binding.degreeAngle.text = "E"
        } else if (degree > 112 &&
            degree < 158
        ) {
            binding.degreeAngle.text = "SE"
        } else if (degree > 157 &&
            degree < 203
        ) {
            binding.degreeAngle.text = "S"
        } else if (degree > 202 &&
            degree < 248
        ) {
            binding.degreeAngle.text = "SW"
        } else if (degree > 247 &&
            degree < 293
        ) {
            binding.degreeAngle.text = "W"
        } else if (degree > 292 && degree < 338) {
            binding.degreeAngle.text = "NW"
        } else {
            binding.degreeAngle.text = ""
        }
        return directionValues
    }

    fun requestLocationPermission() {
        // Request code 123 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    fun checkLocationPermission(): Boolean {
        return a_2.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun registerNetworkBroadcast() {
        // The receiver is registered only on API 24+. On older versions, unregistering throws
        // IllegalArgumentException, which unRegisterNetworkBroadcast catches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    fun unRegisterNetworkBroadcast() {
        try {
            // Also throws if the receiver was never registered, so the catch keeps onDestroy from
            // crashing.
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // The activity finishes first. The back-press event is then logged and the interstitial
        // mediation runs with this activity.
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Compass_Activity",
            this
        )
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this,
            AdsHelper.admobInterstitialAdEarthEpisode
        )
    }


    fun mvvmObserverResponse() {
        // Create the weather service using Retrofit
        val retrofit = RetrofitClient.getClient("https://api.openweathermap.org/data/2.5/")!!
        // Service, repository and factory are built in that order because each wraps the one
        // before it.
        val weatherService = retrofit.b(WeatherService::class.java)

        // Create an instance of WeatherRepository with the WeatherService instance
        val weatherRepository = WeatherRepository(weatherService)

        // Create an instance of WeatherViewModelFactory with the WeatherRepository instance
        val weatherViewModelFactory = WeatherViewModelFactory(weatherRepository)
        // ViewModelProvider keeps the same view model across configuration changes, so the factory
        // is used only when none exists yet.
        weatherViewModel = ViewModelProvider(this, weatherViewModelFactory)
            .get(WeatherViewModel::class.java)

        weatherViewModel.weatherViewModelLiveData.d(this) {


            // Both the response and its city are checked before the city name overwrites any
            // geocoded address in the label.
            if (it != null && it.city != null) {
                binding.txtAddress.text = it.city.name
            }

        }
    }
}
