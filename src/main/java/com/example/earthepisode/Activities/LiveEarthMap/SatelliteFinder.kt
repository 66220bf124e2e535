/*
 * Shows the user's position on an osmdroid map and turns a compass dial and needle so they point
 * toward a satellite's ground point, with a text readout of the angle and direction. onCreate
 * loads the osmdroid configuration, inflates the views and reads the launch extras. It then sets
 * up the map on the main dispatcher and asks for a location fix. Each fix reaches getLocation,
 * which moves the marker and recomputes the bearing with setSatellite. When an "id" extra was
 * given, the first fix also starts one Find_Satellite search. The bearing is kept in the field
 * result and in preferences, and the compass listener and set_needle read it back. initializeViews
 * must run before osmMapInitializationWithPermission because it sets locationManager.
 */
package com.example.earthepisode.Activities.LiveEarthMap

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationHelper
import com.example.earthepisode.Constant.LocationSettingsHelper
import com.example.earthepisode.Constant.MapUtils
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.example.earthepisode.RetrofitClasses.SatelliteApi
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import models.SatelliteInfo
import models.SatelliteResponse
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.OverlayWithIW
import interfaces.CompassCallback
import interfaces.LocationCallback2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import databinding.ActivitySatelliteFinderBinding

class SatelliteFinder : AppCompatActivity() , LocationCallback2{
    var oSMMapView: MapView? = null
    var sateliteFindDialog: SatelliteFindDialog? = null
    var binding :ActivitySatelliteFinderBinding? = null
    var progressdialog : ProgressDialog? = null
    var mapController: IMapController? = null
    var preferences: SharedPreferences? = null
    /**
     * Last heading handed to animate_compass or set_needle. Each uses it as its animation start
     * and then overwrites it, so inside the compass listener set_needle starts from the value
     * animate_compass has just stored.
     */
    var currentAzimuth = 0f
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Bearing in degrees, 0 to under 360, from the user to the satellite point, written by
     * setSatellite. It stays 0.0 until setSatellite first runs.
     */
    var result = 0.0
    var MapboxSatelliteLabel2 : ke.d_2? = null
    var currentMarker: Marker? = null
    var get_name: String? = "TV"
    var get_id = 34
    /**
     * Set on the first usable fix so that Find_Satellite runs at most once per activity instance,
     * even though getLocation fires on every fix and every onResume.
     */
    var satelliteSearchAsked = false
    var get_slat = 0.0
    var get_slng = 0.0
    var get_sname:String?= null
    var directionValues = ""
    /**
     * Starting zoom used when the map is first centred; later fixes zoom with the value 15 through
     * setMarkerOnLocation.
     */
    var zoomLevelValue = 16
    var locationManager: LocationManager? = null
    var satellite_angel: String? = null
    var satellite_latitude = 0.0
    var satellite_longitude = 0.0
    var includeBanner: LinearLayout?= null
    var compass: Compass? = null
    var compassListener: CompassCallback?=null
    var broadcastReceiver: BroadcastReceiver? = null
    lateinit var osmGeoPoint: GeoPoint
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val appContext = applicationContext
            val config = Configuration.getInstance()
            val prefs =  PreferenceManager.getDefaultSharedPreferences(appContext)
            (config as DefaultConfigurationProvider).load(appContext, prefs)

        }catch (e:Exception){
            // A failure here is only logged, and the map view is still inflated below.
            Log.d("TAG", "onCreate: " + e.message)
        }

        binding = ActivitySatelliteFinderBinding.inflate(layoutInflater)
        val root = binding!!.root
        setContentView(root)
        // Needs binding set, since it writes to views and may call setcompass_in_map.
        initializeViews()
        buttonClickListeners()
        osmMapInitializationWithPermission()
        initBannerAd()
    }
    /**
     * Shows the progress dialog only while the activity isn't finishing, so a late call can't show
     * it on a dying window. It then queries the satellite REST endpoint with the position, the id
     * i and a key from string resources. Retrofit runs these callbacks on the main thread, so they
     * can touch views directly.
     */
    private fun Find_Satellite(lat: Double, log: Double, i: Int) {
        if (!isFinishing) {
            progressdialog!!.show()
        }
        RetrofitClient.getClient("https://api.n2yo.com/rest/v1/").create(SatelliteApi::class.java)
            .getSatellite(lat, log, i, getString(R.string.satellite_finder_key))
            .enqueue(object : Callback<SatelliteResponse?> {
                override fun onResponse(call: Call<SatelliteResponse?>, response: Response<SatelliteResponse?>) {
                    if (response.isSuccessful) {
                        progressdialog!!.dismiss()
                            val satelliteResponse = response.body()
                            // Any null or empty "above" list leaves the state unchanged and shows
                            // no dialog, although the progress dialog is already dismissed.
                            if (satelliteResponse != null && satelliteResponse.above != null && satelliteResponse.above!!.isNotEmpty() && satelliteResponse.above!![0] != null) {
                                // Only the first entry's coordinates become the bearing target.
                                // setSatellite isn't called here, so the dial keeps the old
                                // bearing until the next fix or setcompass_in_map.
                                satellite_latitude = satelliteResponse.above!![0].satlat
                                satellite_longitude = satelliteResponse.above!![0].satlng
                                try {
                                    val satelliteList: List<SatelliteInfo> = satelliteResponse.above!!
                                    val satelliteFindDialog = SatelliteListDialog(this@SatelliteFinder, satelliteList)
                                    satelliteFindDialog.show()
                                } catch (e: Exception) {
                                    Log.d("dadfadfaf", "onResponse: " + e.message)
                                }
                                if (lat != 0.0 && log != 0.0) {
                                    // The marker goes to the stored user fields latitude/longitude
                                    // rather than to the lat/log arguments; the arguments only
                                    // gate the call.
                                    setMarkerOnLocation(latitude, longitude, 15, "")
                                }
                            }
                    } else {
                        progressdialog!!.dismiss()
                        Toast.makeText(this@SatelliteFinder, "Error! Please try again!", Toast.LENGTH_SHORT).show()
                    }
                }
                override fun onFailure(call: Call<SatelliteResponse?>, t: Throwable) {
                    progressdialog!!.dismiss()
                    // After a network failure the connectivity receiver is registered again.
                    registerNetworkBroadcast()
                }
            })
    }
    /**
     * Rotates the satelliteCurrent view about its centre from the previous heading to the new one,
     * both negated so the dial turns against the device. For example, going from 10 to 40 animates
     * from -10° to -40° over 500 ms. A repeatCount of -1 means the animation repeats without end
     * until another one replaces it.
     */
    fun animate_compass(approxAngle:Float) {
        val ra = RotateAnimation(
            -currentAzimuth,
            -approxAngle,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        currentAzimuth = approxAngle
        ra.duration = 500
        ra.fillAfter = true
        ra.repeatCount = -1
        ra.setInterpolator(this, android.R.anim.linear_interpolator)
        ra.fillAfter = true
        binding!!.satelliteCurrent.animation = ra

    }

    fun buttonClickListeners() {
        binding!!.back.setOnClickListener {
            onBackPressed()
        }
        binding!!.satellite.setOnClickListener {
            // The dialog is created in initializeViews, so this needs onCreate to have run; it
            // does, since listeners are set right after.
            sateliteFindDialog!!.show()
        }
    }

    fun checkLocationPermission(): Boolean {
        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        val result = ContextCompat.checkSelfPermission(this, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Writes an eight-point label into the directions view using 45° sectors centred on each
     * point. Branches are tested in order, so the slight overlaps resolve to the earlier one: 22.5
     * → "N", 45 → "NE", 337.5 → "N", 337 → "NW". NaN fails every comparison and blanks the label.
     * The return value is the directionValues field, which this method never changes.
     */
    fun getDirectionFromDegree(degree: Float): String {
        if (degree < 23 || degree > 337) {
            binding!!.directions.text = "N"
        } else if (degree > 22 && degree < 68) {
            binding!!.directions.text = "NE"
        } else if (degree > 67 && degree < 113) {
            binding!!.directions.text = "E"
        } else if (degree > 112 && degree < 158) {
            binding!!.directions.text = "SE"
        } else if (degree > 157 && degree < 203) {
            binding!!.directions.text = "S"
        } else if (degree > 202 && degree < 248) {
            binding!!.directions.text = "SW"
        } else if (degree > 247 && degree < 293) {
            binding!!.directions.text = "W"
        } else if (degree > 292 && degree < 338) {
            binding!!.directions.text = "NW"
        } else {
            binding!!.directions.text = ""
        }
        return directionValues
    }

    override fun onDestroy() {
        super.onDestroy()
        // The compass and its listener exist only when setcompass_in_map ran, that is, when the
        // activity was opened with "slat" and "slng".
        if (compassListener != null&&compass!=null) {
            compass!!.drestroyListener(compassListener!!)
            compass!!.Stop()
        }
        // Unregistering throws if the receiver was never registered; that method catches it.
        unRegisterNetworkBroadcast()
        progressdialog?.dismiss()
    }
    private fun initBannerAd() {
        val adsPolicy = AdsPolicy(this)
        if (adsPolicy.shouldShowAds()){
            // includeBanner is assigned before getAdSizeDynamically so that the size can be read
            // from the container's width.
            val mainBannerAd = this.findViewById<ConstraintLayout>(R.id.bannerConstrait)
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val mAdSize = getAdSizeDynamically()
            adView.setAdSize(mAdSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner,mainBannerAd,this,mAdSize)
        }else{
            val mainBannerAd = this.findViewById<LinearLayout>(R.id.smallAd)
            mainBannerAd.visibility = View.GONE
            val includeBannerAd = this.findViewById<ConstraintLayout>(R.id.bannerConstrait)
            includeBannerAd.visibility = View.GONE
        }
    }
    /**
     * Gives an anchored adaptive banner size for the current orientation, in dp. The width comes
     * from the banner container or, if that is 0 (for example before layout), from the window
     * bounds on API 30 and up or the display width below. Example: 1080 px at density 2.75 gives
     * 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val adWidth: Int
        var metrics: Rect? = null
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = this.windowManager.currentWindowMetrics
            metrics = windowMetrics.bounds
            // On API 30 and up this is unused because metrics is non-null.
            adWidth = 0
        } else {
            val display = this.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            adWidth = outMetrics.widthPixels
        }
        var width = includeBanner?.width?.toFloat() ?: 0f
        if (width == 0f) {
            width = if (metrics != null) {
                metrics.width().toFloat()
            } else {
                adWidth.toFloat()
            }
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            (width / this.resources.displayMetrics.density).toInt()
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logs the event and runs the back-press interstitial after the activity has already
        // started finishing through super.
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Satellite_Finder_Activity",this)
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this,AdsHelper.admobInterstitialAdEarthEpisode)
    }
    /**
     * Reuses the single currentMarker: it takes it off the overlays, moves it, sets its title and
     * icon, and adds it back, so at most one location marker is shown. If the map setup hasn't yet
     * created currentMarker, the !! below throws, the catch only logs, and no marker appears for
     * that call.
     */
    private fun addLocationMarkerOnMap(f: GeoPoint, c:String) {
        try {
            if (currentMarker != null) {
                oSMMapView!!.overlays.remove(currentMarker!!)
            }
            currentMarker!!.position = f
            val marker: OverlayWithIW = currentMarker!!
            marker.title = c
            var icon: Bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.custom_marker_for_osm)
            // The icon is cleared before MapUtils applies the decoded bitmap to the marker.
            currentMarker!!.icon = null
            MapUtils.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, icon)
            binding!!.mapView.overlays.add(currentMarker)
        } catch (e: java.lang.Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: " + e.message)
        }
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Satellite_Finder_Activity",this)
        preferences = getSharedPreferences("", 0)
        progressdialog = ProgressDialog(this)
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // The second style call overrides the first, so the dialog shows a spinner.
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")
        sateliteFindDialog = SatelliteFindDialog(this)
        if (intent.hasExtra("id")) {
            // The satellites are searched once the first fix arrives; 34 is used when the extra
            // holds no int.
            get_id = intent.getIntExtra("id", 34)
            get_name = intent.getStringExtra("satellite_name")
            binding!!.satellite.text = get_name
        }
        // With a satellite position passed in, the compass starts at once. The user fields are
        // still 0.0 here, so the first bearing is from 0,0 until getLocation recomputes it.
        if (intent.hasExtra("slat") && intent.hasExtra("slng")) {
            get_slat = intent.getDoubleExtra("slat", 0.0)
            get_slng = intent.getDoubleExtra("slng", 0.0)
            get_sname = intent.getStringExtra("name")
            binding!!.satellite.text = get_sname
            setcompass_in_map(get_slat, get_slng)
        }

        broadcastReceiver = InternetCheckClass()
        // Registered here and unregistered in onDestroy; on API levels below 24 nothing is
        // registered.
        registerNetworkBroadcast()
        // Must be set before osmMapInitializationWithPermission and onResume dereference it.
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
    }
    /**
     * Stores the target point, computes the first bearing, then starts the Compass. Each heading
     * update then refreshes both animations, the angle text and the direction label.
     */
    private fun setcompass_in_map(s_lat: Double, s_long: Double) {
        satellite_latitude = s_lat
        satellite_longitude = s_long
        setSatellite(latitude, longitude)
        compass = Compass(this)
       compass!!.start(this)
        compassListener = CompassCallback { azimuth ->
            // angle between the stored satellite bearing and the current heading
            val angle = result - azimuth
            animate_compass(azimuth)
            set_needle(azimuth)
            satellite_angel = String.format(Locale.ENGLISH, "%.0f", angle.toFloat()) + "\u00b0"
            binding!!.angels.text = satellite_angel
            getDirectionFromDegree(azimuth)
        }
        compass!!.setListener(compassListener)
    }
    /**
     * Initial great-circle bearing, in degrees clockwise from north, from the point (v, v1) to
     * (satellite_latitude, satellite_longitude). v is used as a latitude and v1 as a longitude.
     * The satellite fields are assigned in setcompass_in_map and in the Find_Satellite response,
     * so until then the target is 0.0, 0.0.
     */
    fun setSatellite(v: Double, v1: Double) {
        // Despite the local name this holds the target longitude; q below is the longitude
        // difference from v1 to it.
        val destinationLatitude = satellite_longitude
        val currentLatitude = Math.toRadians(satellite_latitude)
        val lon: Double = Math.toRadians(v)
        val q = Math.toRadians(destinationLatitude - v1)
        val f1: Double = Math.sin(q) * cos(currentLatitude)
        val f2: Double = cos(lon) * sin(currentLatitude) - sin(lon) * cos(currentLatitude) * cos(q)
        // atan2(f1, f2) is the standard forward-azimuth formula. Example from (0,0) to (0,90): f1
        // = sin 90° · cos 0 = 1 and f2 = 0, giving 90°. A raw −90° becomes (−90 + 360) % 360 =
        // 270.
        var bear: Double = Math.atan2(f1, f2)
        bear = Math.toDegrees(bear)
        result = (bear + 360) % 360
        // Persisted so that set_needle, which reads it through GetFloat, offsets the needle by the
        // same bearing.
        SaeValues_floating("kiblat_derajat", result.toFloat())
    }


    override fun onResume() {
        super.onResume()
        // osmdroid's MapView needs these onResume/onPause calls to follow the activity lifecycle.
        binding!!.mapView.onResume()
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // A fix is requested on every resume when permission and GPS are available, so the
                // marker and bearing refresh after returning from settings or the permission
                // dialog.
                LocationHelper.get_current_location(this,this)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
        // The dialog was created in initializeViews, so it is non-null here.
        sateliteFindDialog!!.dismiss()

    }
    private fun setMarkerOnLocation(lati: Double, longi: Double, type: Int, si: String) {
        addLocationMarkerOnMap(GeoPoint(lati, longi), si)
        if (mapController != null) {
            // type is passed as the zoom argument; every caller passes 15.
            MapUtils.zoomCameraWithAnimate(mapController!!, GeoPoint(lati, longi), type)
        }
    }
    /**
     * All three branches do the same map setup (no built-in zoom buttons, multitouch, a maximum
     * zoom of 19.3 and a fresh currentMarker). They differ only in what follows: a location
     * request and centring, the location settings alert, or the permission request. The launched
     * block runs on the main thread after the current call returns, so currentMarker is still null
     * while the rest of onCreate runs.
     */
    fun osmMapInitializationWithPermission() {
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CoroutineScope(Dispatchers.Main).launch {
                    oSMMapView = binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.getController()
                    binding!!.mapView.setMaxZoomLevel(19.3)
                    currentMarker = Marker(binding!!.mapView)
                    LocationHelper.get_current_location(this@SatelliteFinder, this@SatelliteFinder)
                    // These read the fields as they are now. Before any fix they are 0.0, 0.0, so
                    // the map first centres there, and getLocation later moves the camera to the
                    // real fix.
                    val la = latitude
                    val lu = longitude
                    val myPosition = GeoPoint(la, lu) // location to center and zoom to
                    mapController = oSMMapView!!.getController()
                    mapController!!.setZoom(zoomLevelValue)
                    mapController!!.setCenter(myPosition) // to keep in center use a fixed point
                    MapUtils.bingMapStylingSatelliteView(oSMMapView!!,this@SatelliteFinder)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    oSMMapView = binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.getController()
                    binding!!.mapView.setMaxZoomLevel(19.3)
                    currentMarker = Marker(binding!!.mapView)
                    LocationSettingsHelper.showSettingsAlert(this@SatelliteFinder)
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                oSMMapView = binding!!.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.getController()
                binding!!.mapView.setMaxZoomLevel(19.3)
                currentMarker = Marker(binding!!.mapView)
                // The result comes back in onRequestPermissionsResult with request code 123.
                requestLocationPermission()
            }

        }
    }

    /**
     * Fixes where either coordinate is exactly 0.0 are ignored entirely.
     */
    override fun getLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        if (latitude != 0.0 && longitude != 0.0) {
            setMarkerOnLocation(
                latitude, longitude, 15, ""
            )
            // osmGeoPoint is lateinit and is only assigned here, so reading it before the first
            // usable fix throws.
            osmGeoPoint = GeoPoint(latitude, longitude)
            if (compass != null) {
                // The bearing is recomputed only when setcompass_in_map has already created the
                // compass.
                setSatellite(latitude, longitude)
            }
            if (intent.hasExtra("id") && !satelliteSearchAsked) {
                satelliteSearchAsked = true
                Find_Satellite(latitude, longitude, get_id)
            }
        }
    }

    fun GetFloat(key: String?): Float {
        // Returns 0 when the key was never written, so the needle has no bearing offset until
        // setSatellite has run once.
        return preferences!!.getFloat(key, 0f)
    }

    fun SaeValues_floating(key: String?, value: Float?) {
        val editor = preferences!!.edit()
        // Throws if value is null; callers pass a Float converted from a Double.
        editor.putFloat(key, value!!)
        editor.apply()
    }
    fun registerNetworkBroadcast() {
        // On API levels below 24 this does nothing, and the later unregister throws and is caught.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
    fun requestLocationPermission() {
        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        ActivityCompat.requestPermissions(this, arrayOf(permission), 123)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 matches the code sent by requestLocationPermission.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationHelper.get_current_location(this, this)
                } else {
                    LocationSettingsHelper.showSettingsAlert(this)
                }
            } else {
                // On denial, the snackbar's click listener opens this app's system details screen
                // through a "package:" URI, where the user can grant the permission by hand.
                val snackbar = Snackbar.h(findViewById(android.R.id.content), "Location Permission Not Enabled")
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                snackbar.i(View.OnClickListener {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                })
                snackbar.show()
            }
        }
    }
    /**
     * Like animate_compass but for the needle view, with both angles shifted by the stored
     * bearing. For example, bearing 90, previous heading 10 and new heading 30 animate from 80° to
     * 60°.
     */
    fun set_needle(approxAngle:Float) {
        val get_kiblat_derajat = GetFloat("kiblat_derajat")
        val ra = RotateAnimation(
            -currentAzimuth + get_kiblat_derajat,
            -approxAngle + get_kiblat_derajat,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        currentAzimuth = approxAngle
        ra.duration = 500
        ra.repeatCount = -1
        ra.fillAfter = true
        ra.setInterpolator(
            this, android.R.anim.linear_interpolator
        )
        binding!!.satelliteCurrentNeedle.animation = ra


    }
}
