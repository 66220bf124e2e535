/*
 * Runs a compass screen. An orientation sensor listener, registered in onResume and removed in
 * onPause, rotates the dial image toward north and shows the heading both in degrees and as a
 * compass point. On creation, initializeViews either asks for fine location permission or reads
 * the current GPS fix; the fix is shown as latitude and longitude and passed to an address lookup,
 * whose callback fills the address text. A weather view model observer can also write a city name
 * into that same text, so whichever update arrives later is the one shown. initializeViews must
 * run before onResume, because it sets the sensor and location managers that later calls use.
 */
package com.example.earthepisode.Activities.GpsToolsModule.CompassModule

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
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
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import callbacks.AddressCallback
import callbacks.LocationCallback2

import app.databinding.CompassBinding

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherService
import com.example.earthepisode.Models.WeatherModel.WeatherResponse as WeatherModel
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import viewmodels.WeatherViewModel
import viewmodels.WeatherViewModelFactory

import kotlin.math.roundToInt

/**
 * Receives sensor readings through SensorEventListener, GPS fixes through LocationCallback2 and
 * address text through AddressCallback.
 */
class Compass : EpisodeBaseClass(), SensorEventListener, LocationCallback2, AddressCallback {
    private var hassensor: Boolean = false
    private var current_latitude: Double = 0.0
    private var current_longitude: Double = 0.0
    /**
     * Dial rotation in degrees (the negated azimuth) where the last animation ended; each new
     * animation starts from it so the dial does not jump.
     */
    private var start_dgree = 0f
    /**
     * Ad container, assigned only when ads are shown; its measured width sizes the adaptive
     * banner.
     */
    var includeBanner: LinearLayout? = null

    @Suppress("DEPRECATION")
    private lateinit var compass_sensorManager: SensorManager
    private var broadcastReceiver: BroadcastReceiver? = null
    private var locationManager: LocationManager? = null
    var directionValues="";
    private lateinit var binding: CompassBinding

    lateinit var weatherViewModel: WeatherViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompassBinding.inflate(layoutInflater)
        // The binding must be set before the helpers below, since each one reads or writes its
        // views.
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        mvvmObserverResponse()
        initBannerAd()
    }

    private fun getAdSizeDynamically(): AdSize {
        val adSize: AdSize?
        val bounds: Rect?
        val screenWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            screenWidth = 0
        }
        else {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            screenWidth = outMetrics.widthPixels
            bounds = null
        }
        // A container that has not been laid out yet reports width 0, so the width falls back to
        // the window bounds on API 30 and later, or to the display width on older versions, where
        // screenWidth holds the only value.
        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = if (bounds != null)  bounds.width().toFloat()  else screenWidth.toFloat()
        }
        val density = resources.displayMetrics.density
        // Converts pixels to dp, truncating the result: 1080 px at density 2.75 gives 392.7, so
        // the width is 392.
        val adWidth = (adWidthPixels / density).toInt()
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        return adSize
    }

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this);
        // Banner space is kept only when all four PurchaseStatus checks pass; otherwise both ad
        // containers are hidden.
        if (purchaseStatus.shouldShowAds()&&purchaseStatus.YearlyPurchasedAds()&&purchaseStatus.MonthlyPurchasedAds()&&purchaseStatus.WeeklyPurchasedAds())
        {
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val size = getAdSizeDynamically()
            adView.setAdSize(size)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                size
            )
        }
        else{
            val smallAd:LinearLayout=findViewById(R.id.smallAd)
            smallAd.visibility= View.GONE;
            binding.bannerConstrait.visibility = View.GONE;
        }
    }

    private fun setLatLngNew(latitude: Double,longitude: Double) {
        // Skips the lookup when either coordinate is exactly 0.0; the task reports back through
        // getAddressByLatLng because this activity is passed as its callback.
        if (latitude != 0.0 && longitude != 0.0) {
            val addressFetch = AddressFetchTask(this, this,latitude,longitude)
            addressFetch.execute()
        }
    }

    override fun getAddressByLatLng(address: String?) {
        getCurrentAddress = address
        // Any exception while setting the text is swallowed, so a late address result does not
        // crash the screen.
        try {
            binding.txtAddress.text = getCurrentAddress
        } catch (ignored: Exception) {
        }
    }



    var getCurrentAddress: String? = null
    fun buttonClickListeners(){
        binding.back.setOnClickListener { onBackPressed() }
    }


    @Suppress("DEPRECATION")
    override fun onSensorChanged(event: SensorEvent) {
        // For the orientation sensor, values[0] is the azimuth in degrees from magnetic north;
        // rounding makes it a whole number, so the label reads like 45.0º.
        val azimuth = event.values[0].roundToInt().toFloat()
        getDirectionFromDegree(azimuth)

        binding.angle.text = "$azimuth\u00BA"
        // Shifts the start angle by full turns until it is within 180 degrees of the target, so
        // the dial takes the short way. For example, going from start -350 to azimuth 10 (target
        // -10), the gap is -340, so start becomes 10 and the dial turns 20 degrees instead of 340.
        while (start_dgree - (-azimuth) > 180f) start_dgree -= 360f
        while (start_dgree - (-azimuth) < -180f) start_dgree += 360f
        // Rotates the dial about its centre by the negated azimuth, so its north mark stays
        // pointed north as the device turns.
        val animation = RotateAnimation(start_dgree, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = (210).toLong()
        // Keeps the final rotation after the 210 ms animation ends; without this the dial would
        // snap back to 0.
        animation.fillAfter = true
        binding.compass.startAnimation(animation)
        start_dgree = -azimuth
    }

    override fun onAccuracyChanged(p0: Sensor?, accuracy: Int) {
    }

    /**
     * Returns empty creation extras, so the view model is built by the factory from the repository
     * alone.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    fun requestLocationPermission() {
        // Request code 123 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty grantResults, as when the request is cancelled, is treated as a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // locationManager is set in initializeViews before the permission request, so it
                // is non-null here.
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationUtils.get_current_location(this, this)
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Location Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                )
                @Suppress("DEPRECATION")
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                // opens this app's system settings page
                snackbar.setAction("Settings") {
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + packageName)
                    ).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    }.also { startActivity(it) }
                };
                snackbar.show()
            }
        }
    }

    /**
     * Maps a heading to one of eight compass points and writes it to degreeAngle. Each point
     * covers a 45-degree sector centred on it; for example, 300 satisfies 292 < 300 < 338 and
     * shows NW.
     */
    fun getDirectionFromDegree(degree: Float): String {
        // shows the compass point for the heading in degrees

        if (degree < 23 || degree > 337) {
            binding.degreeAngle.setText("N")
        } else if (degree > 22 && degree < 68) {
            binding.degreeAngle.setText("NE")
        } else if (degree > 67 && degree < 113) {
            binding.degreeAngle.setText("E")
        } else if (degree > 112 && degree < 158) {
            binding.degreeAngle.setText("SE")
        } else if (degree > 157 && degree < 203) {
            binding.degreeAngle.setText("S")
        } else if (degree > 202 && degree < 248) {
            binding.degreeAngle.setText("SW")
        } else if (degree > 247 && degree < 293) {
            binding.degreeAngle.setText("W")
        } else if (!(degree <= 292 || degree >= 338)) {
            binding.degreeAngle.setText("NW")
        } else {
            binding.degreeAngle.setText("")
        }
        return directionValues
    }


    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        hassensor = true
        // Uses SENSOR_DELAY_GAME for frequent updates. On a device without the orientation sensor,
        // getDefaultSensor returns null and no readings arrive.
        compass_sensorManager.registerListener(
            this,
            compass_sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )

    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        hassensor = true
        // Stops sensor updates while the screen is not in the foreground; each onResume registers
        // again.
        compass_sensorManager.unregisterListener(this)
    }

    override fun getLocation(location: Location?) {
        // A null location throws here. A fix with either coordinate exactly 0.0 is stored but is
        // neither displayed nor looked up.
        location!!.let {
            current_latitude = it.latitude
            current_longitude = it.longitude
            if (current_latitude != 0.0 && current_longitude != 0.0) {
                setLatLngNew(current_latitude,current_longitude);
                binding.textLati.text= "$current_latitude"
                binding.textLongi.text= "$current_longitude"
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so leaving the screen depends on the interstitial mediator call.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Compass_Activity",this);
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(this, JourneyAnalytics.admobInterstitialAdEarthEpisode)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver that initializeViews registered, so it is not kept after the
        // activity ends.
        unRegisterNetworkBroadcast()
    }

    fun unRegisterNetworkBroadcast() {
        try {
            this.unregisterReceiver(broadcastReceiver)
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.printStackTrace()
        }
    }
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Compass_Activity",this)
        // The receiver must exist before registration and stays referenced so onDestroy can
        // unregister it.
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        compass_sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        hassensor = true
        // Location is read only when permission is granted and GPS is on. Otherwise a settings
        // alert or the permission request follows, and a granted request continues in
        // onRequestPermissionsResult.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationUtils.get_current_location(this, this)
            } else {
                LocationSettingsAlert.showSettingsAlert(this)
            }
        } else {
            requestLocationPermission()
        }

    }
    fun registerNetworkBroadcast() {
        // Registration happens only on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            registerReceiver(
                broadcastReceiver, IntentFilter(
                    CONNECTIVITY_ACTION
                )
            )
        }
    }

    fun mvvmObserverResponse(){
        // Builds the weather client stack by hand: the service, repository and factory feed a view
        // model scoped to this activity.
        val retrofitClient = RetrofitClient.getClient("https://api.openweathermap.org/data/2.5/")
        // retrofitClient!! throws if getClient returns null.
        val weatherApiServiceObj = retrofitClient!!.create(WeatherService::class.java)
        val weatherRepositoryObj = WeatherRepository(weatherApiServiceObj)
        val weatherViewModelFactoryObj = WeatherViewModelFactory(weatherRepositoryObj)
        weatherViewModel = ViewModelProvider(this, weatherViewModelFactoryObj).get(WeatherViewModel::class.java)
        // Writes the response's city name into the same address text that getAddressByLatLng uses;
        // a null response or null city leaves the text unchanged.
        val weatherObserver = androidx.lifecycle.Observer<WeatherModel> { newName ->
            if (newName != null) {
                if (newName.city!=null)
                {
                    binding.txtAddress.text=newName.city.name

                }
            }
        }
        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        weatherViewModel.weatherViewModelLiveData.observe(this, weatherObserver)

    }
}
