/*
 * Shows a satellite-styled osmdroid map centred on the device's position and a compass that points
 * toward a satellite's ground position. onCreate loads the map settings, inflates the layout and
 * reads the launch extras in initializeViews, then sets up the map for whichever permission and
 * GPS state applies. Location fixes arrive through getLocation, which moves the marker, recomputes
 * the bearing and, when an id extra was passed, runs the remote satellite search once. The bearing
 * in result is also saved to preferences, where set_needle reads it back, and currentAzimuth is
 * shared by both rotation animations so each turn starts where the last one stopped.
 */
package com.example.earthepisode.Activities.SatelliteFinderModule

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras

import callbacks.LocationCallback2
import callbacks.CompassListener

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing as BingMapHelper
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.example.earthepisode.RetrofitClasses.SatelliteApi
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import org.osmdroid.tileprovider.tilesource.MapBoxTileSource

import models.SatelliteResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.databinding.SatelliteFinderBinding

import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Implements LocationCallback2 so that LocationUtils.get_current_location(this, this) sends its
 * fixes to getLocation.
 */
class SatelliteFinder : EpisodeBaseClass(), LocationCallback2 {
    /**
     * Starting zoom for the map setup; the marker zoom in setMarkerOnLocation uses 15 instead.
     */
    var zoomLevelValue = 16
    /**
     * get_slat, get_slng and get_sname come from the slat/slng/name extras and are read only when
     * both coordinate extras are present.
     */
    var get_slat = 0.0
    var get_slng = 0.0
    var get_sname: String? = null
    /**
     * Bearing in degrees, in the range [0, 360), from the device to the satellite's ground point,
     * written by setSatellite; the compass listener subtracts the heading from it.
     */
    var result = 0.0
    var satellite_angel: String? = null
    /**
     * Satellite ground coordinates, set from the extras in setcompass_in_map or from the first
     * entry of a successful search reply.
     */
    var satellite_latitude = 0.0
    var satellite_longitude = 0.0

    var progressdialog: ProgressDialog? = null
    /**
     * Connectivity receiver registered in initializeViews, registered again after a failed search,
     * and unregistered in onDestroy.
     */
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Opened by the satellite button and dismissed in onPause; created in initializeViews, so it
     * exists before either call.
     */
    var sateliteFindDialog: SatelliteNamesDialog? = null
    /**
     * Holds the bearing under the key that SaeValues_floating writes and GetFloat reads; it is
     * null until initializeViews runs.
     */
    var preferences: SharedPreferences? = null

    /**
     * Last heading passed to animate_compass or set_needle; each new rotation starts from it, so
     * both animations share it.
     */
    var currentAzimuth = 0.0f
    /**
     * Created only when the slat/slng extras are present; getLocation recomputes the bearing only
     * while it is non-null.
     */
    var compass: SatelliteCompass? = null
    var directionValues = ""
    /**
     * Category id sent to the search; it stays 34 unless an id extra holds an int.
     */
    var get_id = 34
    var get_name: String? = "TV"
    /**
     * One-shot guard: onResume asks for a fix every time, so without it each later fix would start
     * another search.
     */
    var satelliteSearchAsked = false
    /**
     * Ad container whose measured width getAdSizeDynamically prefers; it stays null when ads are
     * hidden.
     */
    var includeBanner: LinearLayout? = null
    var binding: SatelliteFinderBinding? = null
    /**
     * Assigned at the end of initializeViews and dereferenced with !! in onResume, the permission
     * result and the map setup.
     */
    var locationManager: LocationManager? = null

   /**
    * Both map view and controller are set inside the coroutine in
    * osmMapInitializationWithPermission; setMarkerOnLocation checks the controller with ?. because
    * it can still be null.
    */
   var oSMMapView: MapView? = null
   var mapController: IMapController? = null

    /**
     * Last device fix; 0.0 until the first getLocation, and a zero value is treated as no fix.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Kept so that onDestroy can detach it from the compass.
     */
    var compassListener: CompassListener? = null
    /**
     * Set on each usable fix; reading it before the first fix throws because it is lateinit.
     */
    lateinit var osmGeoPoint: GeoPoint
    /**
     * The single marker that is reused: addLocationMarkerOnMap removes it from the overlays and
     * adds it again.
     */
    var currentMarker : Marker? = null

    var MapboxSatelliteLabel2: MapBoxTileSource? = null

    /**
     * The default ViewModel factory receives empty creation extras on this screen.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Writes asynchronously with apply(); a null value throws at value!!, and preferences must
     * already be set by initializeViews.
     */
    fun SaeValues_floating(key: String?, value: Float?) {
        val edit = preferences!!.edit()
        edit.putFloat(key, value!!)
        edit.apply()
    }

    /**
     * Fine-location check that picks the branch in onResume and in the map setup.
     */
    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Called only from getNotificationPermissionFromUser, which first checks for API 33 or higher.
     */
    fun checkNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, android.Manifest.permission.POST_NOTIFICATIONS
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request code 123 is matched in onRequestPermissionsResult to handle the location answer.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 123
        )
    }

    /**
     * Request code 456 is matched in onRequestPermissionsResult to handle the notification answer.
     */
    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 456
        )
    }

    /**
     * Searches the remote satellite API with the device position, the category id and a key from
     * string resources. A Retrofit client is built for each call. The reply opens a list dialog
     * and keeps the first satellite's coordinates.
     */
    @SuppressLint("SetTextI18n")
    private fun Find_Satellite(myLatitude: Double, myLongitude: Double, sat_id: Int) {
        // The progress dialog is not shown while the activity is finishing, so no window is
        // attached to a closing screen.
        if (!isFinishing) {
            progressdialog!!.show()
        }
        RetrofitClient.getClient("https://api.n2yo.com/rest/v1/").create(
            SatelliteApi::class.java
        ).getSatellite(
            myLatitude,
            myLongitude,
            sat_id,
            getString(R.string.satellite_finder_key)
        ).enqueue(object : Callback<SatelliteResponse?> {
            // The dialogs and messages run on the UI thread whichever thread Retrofit calls back on.
            override fun onResponse(
                call: Call<SatelliteResponse?>, response: Response<SatelliteResponse?>
            ) = runOnUiThread {
                if (response.isSuccessful) {
                    progressdialog!!.dismiss()
                    val body = response.body()
                    // A null body or an empty list only shows a toast; no dialog opens and the
                    // satellite coordinates stay as they were.
                    if (body == null || body.above.isNullOrEmpty()) {
                        Toast.makeText(this@SatelliteFinder, "No satellites above your location", Toast.LENGTH_SHORT).show()
                    } else {
                        // Only the first entry's position is stored for the bearing, while the
                        // dialog receives the whole list.
                        if (body.above!![0] != null) {
                            satellite_latitude = body.above!![0]?.satlat ?: 0.0
                            satellite_longitude = body.above!![0]?.satlng ?: 0.0
                            // A dialog failure is logged and swallowed, so the marker below is
                            // still placed.
                            try {
                                val sats = SatelliteCategoriesDialog(
                                    this@SatelliteFinder, body.above!!
                                )
                                sats.show()
                            } catch (e: Exception) {
                                Log.d("dadfadfaf", "onResponse: ${e.message}")
                            }
                            // The only caller is getLocation, which passes the latitude and
                            // longitude fields themselves, so the checked arguments and the marked
                            // position are the same values.
                            if (myLatitude != 0.0 && myLongitude != 0.0) {
                                setMarkerOnLocation(latitude, longitude, 15, "")
                            }
                        }
                    }
                } else {
                    // A non-2xx HTTP reply ends here with a toast; the search is not retried,
                    // because satelliteSearchAsked is already true.
                    progressdialog?.dismiss()
                    Toast.makeText(this@SatelliteFinder, "Error! Please try again!", Toast.LENGTH_SHORT).show()
                }
            }
            // A transport failure dismisses the dialog and registers the connectivity receiver
            // again.
            override fun onFailure(call: Call<SatelliteResponse?>, t: Throwable) = runOnUiThread {
                progressdialog!!.dismiss()
                registerNetworkBroadcast()
            }
        })
    }


    /**
     * If the map is not set up yet, currentMarker is null and addLocationMarkerOnMap's try block
     * logs the failure; the camera zoom is skipped while the controller is null.
     */
    private fun setMarkerOnLocation(latitude: Double, longitude: Double, zoomTo: Int, title: String) {
        // Use OSM marker function to add a marker on the map
        addLocationMarkerOnMap(GeoPoint(latitude, longitude), title)
        mapController?.let {
            BingMapHelper.zoomCameraWithAnimate(it, GeoPoint(latitude, longitude), zoomTo)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location granted: get a fix if GPS is on, otherwise show the location settings alert.
        // Denied: show a snackbar whose action opens this app's settings page.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // The map was already set up through its no-permission branch, so a grant here
                // only starts the location request.
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationUtils.get_current_location(this, this)
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                Snackbar.make(
                    findViewById(android.R.id.content), "Location Permission Not Enabled", Snackbar.LENGTH_LONG
                ).apply {
                    setActionTextColor(resources.getColor(R.color.white))
                    setAction("Settings") {
                        // The package: URI points the app details settings screen at this app;
                        // FLAG_ACTIVITY_NEW_TASK starts it as a new task.
                        val intent = Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                                "package:$packageName"
                            )
                        )
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    show()
                }
            }
        } else if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled : ")
            // A granted notification permission is only logged; a denial shows the same settings
            // snackbar as the location case.
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "Notification Permission Not Enabled",
                    Snackbar.LENGTH_LONG
                ).apply {
                    setActionTextColor(resources.getColor(R.color.white))
                    setAction("Settings") {
                        val intent = Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                                "package:$packageName"
                            )
                        )
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    show()
                }
            }
        }
    }

    @SuppressLint("MissingSuperCall", "MissingPermission", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {

            // Load the osmdroid configuration from the default preferences
            val ctxx: Context = applicationContext
            // Loads osmdroid's settings from the default preferences before the layout with the
            // map view is inflated below; any failure is logged and the screen carries on.
            val config = Configuration.getInstance()
            val mPref = PreferenceManager.getDefaultSharedPreferences(ctxx)
            config.load(ctxx, mPref)

        }catch (e : Exception){
            Log.d("TAG", "onCreate: ${e.message}")
        }


        // Every later binding!! in this class relies on this assignment.
        binding = SatelliteFinderBinding.inflate(layoutInflater)
        val view: View = binding!!.root
        setContentView(view)


        // initializeViews assigns locationManager, which osmMapInitializationWithPermission
        // dereferences, so it must run first. The search and the bearing wait for the first fix
        // (getLocation), since latitude and longitude are still 0.0 here.
        initializeViews()
        buttonClickListeners()
        osmMapInitializationWithPermission()
        // Runs after setContentView because initBannerAd looks up the ad views by id.
        initBannerAd()
    }

    override fun onResume() {
        super.onResume()
        // osmdroid's MapView must be resumed and paused along with the activity.
        binding!!.mapView.onResume()

        if (checkLocationPermission()) {
        // With permission and GPS on, every resume asks for a fresh fix, so getLocation can run
        // many times during one visit.
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // The notification prompt appears at most once for each time AdsSettings sets this
            // flag, because the flag is cleared right after.
            if (AdsSettings.appOpenIsDismissedForPostNotificationPermission){
                getNotificationPermissionFromUser()

                AdsSettings.appOpenIsDismissedForPostNotificationPermission = false
            }

            LocationUtils.get_current_location(this, this)
        }

        }
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
        // Dismissing here keeps the dialog from outliving the paused screen.
        sateliteFindDialog!!.dismiss()

    }

    /**
     * All three branches give the map the same setup and style. Only the permission-plus-GPS
     * branch requests a fix and centres the map; without GPS the settings alert is shown, and
     * without permission the permission is requested. Each block is launched on Dispatchers.Main,
     * so it runs after onCreate returns.
     */
    fun osmMapInitializationWithPermission() {
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                CoroutineScope(Dispatchers.Main).launch {
                    // Initialize OSM Map View
                    oSMMapView = binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.controller

                    // Caps how far users can zoom in; it is set in all three branches.
                    binding!!.mapView.setMaxZoomLevel(19.3)
                    // Initialize OSM Marker
                    currentMarker = Marker(binding!!.mapView)
                   LocationUtils.get_current_location(this@SatelliteFinder,this@SatelliteFinder)

                    // Set initial map position and zoom level
                    val geoPoint = GeoPoint(latitude, longitude)
                    mapController = oSMMapView!!.controller
                    mapController!!.setZoom(zoomLevelValue)
                    mapController!!.setCenter(geoPoint)
                    BingMapHelper.bingMapStylingSatelliteView(oSMMapView!!,this@SatelliteFinder)

                }
            }

            else {
                CoroutineScope(Dispatchers.Main).launch {


                    // Initialize OSM Map View
                    oSMMapView = binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.controller

                    binding!!.mapView.setMaxZoomLevel(19.3)
                    // Initialize OSM Marker
                    currentMarker = Marker(binding!!.mapView)
                    mapController!!.setZoom(zoomLevelValue)
                    BingMapHelper.bingMapStylingSatelliteView(oSMMapView!!,this@SatelliteFinder)
                    // The map is styled first, so the map is already in place behind the alert.
                    LocationSettingsAlert.showSettingsAlert(this@SatelliteFinder)
                }
            }


        } else {
            CoroutineScope(Dispatchers.Main).launch {


                // Initialize OSM Map View
                oSMMapView = binding!!.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller

                binding!!.mapView.setMaxZoomLevel(19.3)
                // Initialize OSM Marker
                currentMarker = Marker(binding!!.mapView)
                mapController!!.setZoom(zoomLevelValue)
                BingMapHelper.bingMapStylingSatelliteView(oSMMapView!!,this@SatelliteFinder)

                // The answer comes back in onRequestPermissionsResult under code 123.
                requestLocationPermission()
            }
        }
    }

    fun buttonClickListeners() {
        // Goes through the overridden onBackPressed, which shows an interstitial instead of
        // finishing directly.
        binding!!.back.setOnClickListener { onBackPressed() }

        binding!!.satellite.setOnClickListener { sateliteFindDialog!!.show() }
    }

    /**
     * Reads the launch extras, prepares preferences, the dialogs, the compass and the connectivity
     * receiver, and ends by setting locationManager, which the map setup needs afterwards.
     */
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Satellite_Finder_Activity",this)

        preferences = getSharedPreferences("", 0)
        progressdialog = ProgressDialog(this)

        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // The second setProgressStyle call replaces the first, so the dialog shows a spinner.
        progressdialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressdialog!!.setMessage("Please Wait....")

        sateliteFindDialog = SatelliteNamesDialog(this)
        // With an id extra the satellites are searched once the first fix arrives; 34 is used
        // when the extra holds no int.
        if (intent.hasExtra("id")) {
            get_id = intent.getIntExtra("id", 34)
            // The name can be null when the extra is missing, and the button then shows empty
            // text.
            get_name = intent.getStringExtra("satellite_name")
            binding!!.satellite.text = get_name
        }
        // Both coordinate extras are needed to start the compass; a value of the wrong type reads
        // as 0.0.
        if (intent.hasExtra("slat") && intent.hasExtra("slng")) {
            get_slat = intent.getDoubleExtra("slat", 0.0)
            get_slng = intent.getDoubleExtra("slng", 0.0)
            get_sname = intent.getStringExtra("name")
            binding!!.satellite.text = get_sname


            // The first bearing is computed while latitude and longitude are still 0.0;
            // getLocation recomputes it once a fix arrives because compass is then non-null.
            setcompass_in_map(get_slat, get_slng)


        }
        // Registered here and unregistered in onDestroy.
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()

        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Stores the satellite position, computes the first bearing, starts the compass sensor and
     * attaches a listener that updates the angle text, both rotations and the direction label.
     */
    private fun setcompass_in_map(slat: Double, slng: Double) {
        satellite_latitude = slat
        satellite_longitude = slng
        setSatellite(latitude, longitude)
        compass = SatelliteCompass(this@SatelliteFinder)
        this.compass?.start(this@SatelliteFinder)
        // Update the angle text, the animations and the direction on every heading change
        compassListener = CompassListener { azimut ->
            val degree = (result - azimut).toFloat()
            // Order matters: animate_compass overwrites currentAzimuth before set_needle reads it.
            animate_compass(azimut)
            set_needle(azimut)

            // The English locale keeps ASCII digits on any device locale; %.0f rounds, so 59.6
            // becomes "60".
            val calculatedDegree = String.format(Locale.ENGLISH, "%.0f", degree)
            satellite_angel = "$calculatedDegree°"
            binding!!.angels.text = satellite_angel
            // The label comes from the raw heading, not from the angle to the satellite.
            getDirectionFromDegree(azimut)
        }
        compass!!.setListener(compassListener)

    }

    /**
     * super is not called, so the screen closes only if the interstitial mediator closes it.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Satellite_Finder_Activity",this)


        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )

    }


    override fun onDestroy() {
        super.onDestroy()
        // Both exist only after setcompass_in_map has run, so without the slat/slng extras there
        // is nothing to stop.
        if(compassListener !=null && compass !=null) {
            compass!!.drestroyListener(compassListener)
            compass!!.Stop()
        }
        progressdialog?.dismiss()
        // unRegisterNetworkBroadcast catches the error thrown when the receiver is not registered.
        unRegisterNetworkBroadcast()
    }

    fun setSatellite(latitude: Double, longitude: Double) {
        // Initial great-circle bearing from the passed point (the device) to
        // satellite_latitude/satellite_longitude (the satellite's ground point).
        // Example: from (0,0) to (0,90) the east part is sin90°·cos0° = 1 and the north part is 0,
        // so atan2 gives 90° (east).
        val longitudeDifference = satellite_longitude - longitude

        val latitudeRadian = Math.toRadians(satellite_latitude)
        val secondLatitudeRad = Math.toRadians(latitude)
        val longitudeDifferenceRad = Math.toRadians(longitudeDifference)

        val longitudeDifferenceInPerpendicularAngle = sin(longitudeDifferenceRad) * cos(latitudeRadian)
        val latitudeInPerpendicularAngle = cos(secondLatitudeRad) * sin(latitudeRadian) - cos(
            longitudeDifferenceRad
        ) * (sin(secondLatitudeRad) * cos(latitudeRadian))
        var angle = Math.toDegrees(
            atan2(
                longitudeDifferenceInPerpendicularAngle,
                latitudeInPerpendicularAngle
            )
        )
        // atan2 returns values in (-180, 180]; adding 360 and taking % 360 maps -90 to 270 and
        // leaves 90 at 90.
        angle = (angle + 360) % 360
        result = angle
        // Saved for set_needle, which reads it back through GetFloat instead of using the field.
        SaeValues_floating("kiblat_derajat", result.toFloat())
    }

    /**
     * Sets the directions label to one of eight 45° sectors centred on the compass points: 100
     * gives "E", 340 gives "N", and a negative value or one above 360 also gives "N".
     */
    fun getDirectionFromDegree(degree: Float): String {
        val direction = directionValues
        if (degree < 23 || degree > 337) {
            binding!!.directions.text = "N"
        } else {
            if (degree > 22 && degree < 68) {
                binding!!.directions.text = "NE"
            } else {
                if (degree > 67 && degree < 113) {
                    binding!!.directions.text = "E"
                } else {
                    if (degree > 112 && degree < 158) {
                        binding!!.directions.text = "SE"
                    } else {
                        if (degree > 157 && degree < 203) {
                            binding!!.directions.text = "S"
                        } else {
                            if (degree > 202 && degree < 248) {
                                binding!!.directions.text = "SW"
                            } else {
                                if (degree > 247 && degree < 293) {
                                    binding!!.directions.text = "W"
                                } else {
                                    if (degree > 292 && degree < 338) {
                                        binding!!.directions.text = "NW"
                                    } else {
                                        // Only a NaN heading reaches this branch, since every
                                        // other float falls into one of the ranges above.
                                        binding!!.directions.text = ""
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return direction
    }

    /**
     * Rotates the needle to the stored bearing minus the heading, so with a stored 90 and a
     * heading of 30 it ends at 60°.
     */
    fun set_needle(azimuth: Float) {
        val degreeStart = GetFloat("kiblat_derajat")
        // Turns from stored bearing minus currentAzimuth to stored bearing minus the new heading,
        // pivoting on the view centre (0.5, 0.5).
        val ra = RotateAnimation(
            degreeStart - currentAzimuth, degreeStart - azimuth, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        currentAzimuth = azimuth
        ra.setDuration(500)
        // A repeat count of -1 is infinite: the 500 ms turn repeats until the next heading
        // replaces it, and fillAfter keeps the end angle.
        ra.repeatCount = -1
        ra.fillAfter = true
        ra.setInterpolator(this@SatelliteFinder, android.R.anim.linear_interpolator)

        binding!!.satelliteCurrentNeedle.animation = ra
    }

    fun GetFloat(key: String?): Float {
        // Returns 0 when no bearing has been saved yet, that is, before the first setSatellite.
        return preferences!!.getFloat(key, 0.0f)
    }

    /**
     * Turns the dial opposite to the heading. The while loops shift the start by 360° so the turn
     * is never more than 180°.
     */
    fun animate_compass(degree5: Float) {
        var start = -currentAzimuth
        // Example: currentAzimuth 350, new heading 10. The start is -350 and the target -10; their
        // difference of -340 makes the second loop add 360, so the dial turns 20° from 10 to -10
        // instead of 340°.
        while (start - (-degree5) > 180f) start -= 360f
        while (start - (-degree5) < -180f) start += 360f
        val rotationAnimation2 = RotateAnimation(
            start, -degree5, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        currentAzimuth = degree5
        rotationAnimation2.duration = 500
        rotationAnimation2.fillAfter = true
        rotationAnimation2.repeatCount = -1
        rotationAnimation2.setInterpolator(this@SatelliteFinder, android.R.anim.linear_interpolator)
        rotationAnimation2.fillAfter = true
        binding!!.satelliteCurrent.animation = rotationAnimation2
    }

    /**
     * Takes the marker off the overlays, moves and re-icons it, then adds it back, so the map
     * never holds more than one copy.
     */
    private fun addLocationMarkerOnMap(geoPoint: GeoPoint, title: String) {
        try {
            // Remove the previous marker if it exists
            currentMarker?.let { oSMMapView!!.overlays.remove(it) }

            // Set position and title for the current marker
            currentMarker!!.position = geoPoint
            currentMarker!!.title = title

            // Decode the marker bitmap
            val markerBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
            // The icon is cleared first and then set again from the bitmap by the helper.
            currentMarker!!.icon = null
            BingMapHelper.setMarkerIconImageAsPhotoForBing(this,currentMarker!!,markerBitmap!!)

            binding!!.mapView.overlays.add(currentMarker)
        } catch (e: java.lang.Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: ${e.message}")
        }
    }

    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun registerNetworkBroadcast() {
        // The receiver is registered only on API 24 or higher; on older versions there is no
        // connectivity receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * Width in dp comes from the container width, falling back to the window bounds on API 30+ or
     * the display width before that. For example, 1080 px at density 2.75 gives 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        //        AdSize with standard height with respect to device width.
        var windowBounds: Rect? = null
        var containerWidth = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //        Get current window metrics
            val windowMetrics = windowManager.currentWindowMetrics
            //        Get window bounds
            windowBounds = windowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            containerWidth = outMetrics.widthPixels
        }
        // During onCreate the container has not been measured, so this width is 0 and the fallback
        // is used.
        var adWidthPixels = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        if (adWidthPixels == 0f) {
            if (windowBounds != null) {
                adWidthPixels = windowBounds.width().toFloat()
            } else if (containerWidth != 0) {
                adWidthPixels = containerWidth.toFloat()
            }
        }

        val density = this.resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {

        val purchaseStatus = PurchaseStatus(this)
        // The banner is shown only when all four PurchaseStatus checks return true; otherwise both
        // ad views are hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {

            val constraint = findViewById<ConstraintLayout>(R.id.bannerConstrait)
            includeBanner = findViewById(R.id.adContainer)

            val adaptiveAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            adaptiveAdView.setAdSize(adSize)

            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner,constraint,this,adSize)

        }
        else{
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.bannerConstrait).visibility = View.GONE
        }
    }

    override fun getLocation(location: Location) {
        // Zero coordinates count as no fix: nothing is marked, stored or searched for them.
        latitude = location.latitude
        longitude = location.longitude

        if (latitude != 0.0 && longitude != 0.0) {

            setMarkerOnLocation(latitude, longitude, 15, "")
            osmGeoPoint = GeoPoint(latitude, longitude)
            // The bearing is refreshed only when the compass was started from the slat/slng
            // extras.
            if (compass != null) setSatellite(latitude, longitude)
            // The search runs for the first usable fix only, and only when the screen was opened
            // with an id extra.
            if (intent.hasExtra("id") && !satelliteSearchAsked) {
                satelliteSearchAsked = true
                Find_Satellite(latitude, longitude, get_id)
            }
        }
    }

    fun getNotificationPermissionFromUser(){
        // Below API 33 nothing is requested, because notification posting needs no runtime
        // permission there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
            } else {
                requestNotificationPermission()

                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the else notification permission: ")

            }
        }
    }

}
