/*
 * Shows the device's position on an osmdroid map, keeps a marker and address label in step with
 * each location fix, and lets the user zoom, recentre and share that spot. onCreate loads the
 * osmdroid configuration, inflates the layout, sets up the LocationManager and network receiver,
 * then prepares the map. When location permission is granted and GPS is on, it asks LocationUtils
 * for a fix, passing this activity as the callback. Each fix arrives in getLocation, which stores
 * the coordinates, starts an AddressFetchTask whose result comes back through getAddressByLatLng,
 * and moves the marker and camera. The latitude, longitude, osmGeoPoint, zoomLevelValue and
 * getCurrentAddress fields carry that state to the zoom and share buttons, while request codes 123
 * and 456 link the permission prompts to onRequestPermissionsResult.
 */
package com.example.earthepisode.Activities.LiveEarthMapModule

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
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
import android.view.WindowMetrics
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras

import callbacks.AddressCallback
import callbacks.LocationCallback2
import app.databinding.CurrentLocationBinding

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class CurrentLocation : EpisodeBaseClass(), LocationCallback2, AddressCallback {
    var binding: CurrentLocationBinding? = null
    var locationManager: LocationManager? = null
    lateinit var osmGeoPoint: GeoPoint
    /**
     * One zoom level shared by the zoom buttons and every later fix, so a new fix keeps the zoom
     * the user last chose instead of resetting to 15.
     */
    var zoomLevelValue = 15
    var MapboxSatelliteLabel2: MapBoxTileSource? = null
    var broadcastReceiver: BroadcastReceiver? = null
     /**
      * Both coordinates stay at 0.0 until the first fix, and the share button and getLocation
      * treat 0.0 as "no usable fix yet".
      */
     var latitude = 0.0
     var longitude = 0.0

     /**
      * Holds the last address from getAddressByLatLng, and the share button appends it to the link
      * only when it is non-null.
      */
     var getCurrentAddress :String ?= null
     var mapController: IMapController? = null
     var oSMMapView: MapView? = null
     var currentMarker: Marker? = null
    var includeBanner: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val context: Context = applicationContext
            val sharedPref: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            // osmdroid reads its settings from this configuration, so it is loaded before the
            // layout containing the MapView is inflated. A failure is only logged and creation
            // continues.
            Configuration.getInstance().load(context, sharedPref)
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: " + e.message)
        }
        binding = CurrentLocationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // initializeViews must run before osmMapInitializationWithPermission, because it assigns
        // locationManager and the next call dereferences it with !!.
        initializeViews()
        buttonCLickListeners()
        osmMapInitializationWithPermission()
        initBannerAd()
    }

    /**
     * All three branches set up the map view, controller, 19.3 max zoom and reusable Marker in the
     * same way, so currentMarker is non-null after onCreate. Only the branch with permission and
     * GPS enabled requests a fix; the others prompt for GPS settings or for the permission.
     */
    fun osmMapInitializationWithPermission() {
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                oSMMapView = binding!!.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller
                binding!!.mapView.maxZoomLevel = 19.3
                currentMarker = Marker(binding!!.mapView)
                LocationUtils.get_current_location(this, this)
                // Centres on whatever latitude and longitude hold at this point, which is 0.0, 0.0
                // unless a fix has already been delivered through getLocation.
                val geoPoint = GeoPoint(latitude, longitude)
                mapController = oSMMapView!!.controller
                mapController!!.setZoom(zoomLevelValue)
                mapController!!.setCenter(geoPoint)
            } else {
                oSMMapView = binding!!.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller
                binding!!.mapView.maxZoomLevel = 19.3
                currentMarker = Marker(binding!!.mapView)
                LocationSettingsAlert.showSettingsAlert(this)
            }
        } else {
            oSMMapView = binding!!.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller
            binding!!.mapView.maxZoomLevel = 19.3
            currentMarker = Marker(binding!!.mapView)
            requestLocationPermission()
        }
    }

    fun buttonCLickListeners() {
        binding!!.back.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        // Re-checks permission and GPS on every tap, because either can change while the screen is
        // open.
        binding!!.currentLocationButton.setOnClickListener(View.OnClickListener { // Handle the click event
            if (checkLocationPermission()) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationUtils.get_current_location(this, this)
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                requestLocationPermission()
            }
        })

        binding!!.zoomOut.setOnClickListener(View.OnClickListener {
            try {
                // zoomOut_map does nothing until the first usable fix has set the lateinit
                // osmGeoPoint.
                zoomOut_map()
            } catch (e: Exception) {
                e.printStackTrace()
            } // Handle the click event
        })

        binding!!.zoomIn.setOnClickListener(View.OnClickListener {
            try {
                // Same as zoom out: before the first usable fix, osmGeoPoint is uninitialised and
                // nothing happens.
                zoomInto_map()
            } catch (e: Exception) {
                e.printStackTrace()
            } // Handle the click event
        })

        binding!!.share.setOnClickListener(View.OnClickListener { // Handle the click event

            // No fix yet, so there is nothing to share.
            if (latitude == 0.0 && longitude == 0.0) return@OnClickListener
            val addressPart = getCurrentAddress?.let { "," + Uri.encode(it) } ?: ""
            val CoordinateText:String = "https://www.google.com/maps/?q=$latitude,$longitude$addressPart"
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, CoordinateText)
            startActivity(Intent.createChooser(shareIntent, "Share in..."))

        })
    }
    /**
     * Returning true marks the click as handled, so osmdroid's default marker click handling does
     * not run for the current-location marker.
     */
    class MarkerClickListener : Marker.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
            // Consume the marker click
            return true
        }
    }
    fun zoomInto_map() {
        // Zoom-in is capped at 18, below the map's 19.3 maximum. For example, 15 becomes 16, and a
        // tap at 18 does nothing.
        if (zoomLevelValue < 18 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue += 1
            // Passing null for zoom, speed and orientation only pans to the point, and setZoom
            // then applies the new level directly without animation.
            mapController!!.animateTo(osmGeoPoint, null, null, null)
            mapController!!.setZoom(zoomLevelValue)
        }
    }
    private fun zoomOut_map() {
        // Unlike zoom-in, the new level goes into the pan animation, which runs for 2000 ms. It
        // stops at 0.
        if (zoomLevelValue > 0 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue -= 1
            mapController!!.animateTo(
                osmGeoPoint,
                zoomLevelValue.toDouble(),
                2000L,
                0.5f
            )
        }
    }
    /** add location marker on map*/
    private fun addLocationMarkerOnMap(point: GeoPoint, title: String) {
        try {
            if (currentMarker != null) {
                // The same Marker object is reused for every fix, so it is taken off the overlays
                // before being re-added. Otherwise repeated fixes would add it more than once.
                oSMMapView!!.overlays.remove(currentMarker!!)
            }
            if (currentMarker != null) {
                currentMarker?.setOnMarkerClickListener(MarkerClickListener())
            }
            // currentMarker is created in osmMapInitializationWithPermission. If that has not
            // happened, the !! throws and the catch below only logs it, so no marker appears.
            currentMarker!!.position = point
            currentMarker!!.title = title

            val currentMarkerBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.custom_marker_for_osm)
            // The default icon is cleared before the helper applies the bitmap decoded from
            // custom_marker_for_osm.
            currentMarker!!.setIcon(null)
            EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(
                this,
                currentMarker!!,
                currentMarkerBitmap!!
            )
            binding!!.mapView.overlays.add(currentMarker)
        } catch (e: Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: " + e.message)
        }
    }

    /**
     * The zoomLevelValue parameter hides the field of the same name. getLocation passes the field,
     * so the camera uses the current button-controlled zoom.
     */
    private fun setMarkerOnLocation(Lat: Double, Long: Double, zoomLevelValue: Int, title: String) {
        addLocationMarkerOnMap(GeoPoint(Lat, Long), title)
        // The camera moves only when a controller exists. The marker is still placed without one.
        if (mapController != null) {
            EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(mapController!!, GeoPoint(Lat, Long), zoomLevelValue)
        }
    }

    /**
     * Works out the banner width in pixels and converts it to dp, the unit the adaptive-size call
     * expects. For example, 1080 px at density 2.75 gives 392 dp after truncation.
     */
    private fun getAdSizeDynamically(): AdSize {
        var bounds: Rect? = null
        var widthPixels = 0
        // Before API 30 the width comes from the default display's metrics. From API 30 it comes
        // from the current window bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val display= windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            widthPixels = outMetrics.widthPixels
        }
        else
        {
            val windowMetrics: WindowMetrics= windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        }
        var adWidthPixels:Float=0f
        adWidthPixels= includeBanner?.width?.toFloat() ?: 0f
        // The container width is still 0 if it has not been laid out yet. In that case the window
        // or display width is used instead.
        if (adWidthPixels == 0f){
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            }
            else if (widthPixels != 0) {adWidthPixels = widthPixels.toFloat()}
        }
        val density:Float=resources.displayMetrics.density
        val adWidth =(adWidthPixels/density).toInt()
        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // Ads are set up only when all four PurchaseStatus checks return true. Otherwise both ad
        // containers are hidden.
        if (purchaseStatus.shouldShowAds()&& purchaseStatus.YearlyPurchasedAds()&& purchaseStatus.MonthlyPurchasedAds()&& purchaseStatus.WeeklyPurchasedAds())
        {
            val bannerConstraint: ConstraintLayout = findViewById(R.id.bannerConstrait)
            // includeBanner is assigned here, just before getAdSizeDynamically reads its width.
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.adSize = adSize
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner,bannerConstraint,this,adSize)
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.bannerConstrait).visibility = View.GONE
        }
    }

    fun initializeViews(){
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Current_Location_Activity",this)
        // The receiver is created before registerNetworkBroadcast, which registers it, and
        // onDestroy later unregisters this same instance.
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()

        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
    }

    /**
     * Called for each fix requested through LocationUtils.get_current_location with this activity
     * as the callback.
     */
    override fun getLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        // An address lookup starts for every fix, including one at 0.0, before the zero check
        // below.
        val task = AddressFetchTask(this, this, latitude, longitude)
        task.execute()

        // The marker moves only when both coordinates are non-zero. A fix such as latitude 0.0,
        // longitude 30.0 updates the fields and address but not the marker or osmGeoPoint.
        if (latitude != 0.0 && longitude != 0.0) {
            setMarkerOnLocation(latitude, longitude, zoomLevelValue,"")
            // The first usable fix initialises osmGeoPoint, which the zoom buttons require before
            // they do anything.
            osmGeoPoint = GeoPoint(latitude, longitude)
        }

    }

    /**
     * Result of the AddressFetchTask started in getLocation. The address is stored for sharing and
     * shown in the label.
     */
    override fun getAddressByLatLng(address: String) {
       getCurrentAddress = address
        binding!!.textCurrentLocation.text=getCurrentAddress
    }

    override fun onPause() {
        super.onPause()
        // The MapView is paused and resumed together with the activity, following osmdroid's
        // lifecycle forwarding.
        binding!!.mapView.onPause()
    }
    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
        // onResume also runs right after onCreate, so on a launch with permission and GPS on, a
        // fix is requested from both places.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The flag is cleared after use, so the notification prompt runs once each time
                // the flag is set elsewhere.
                if (AdsSettings.appOpenIsDismissedForPostNotificationPermission)
                {
                    getNotificationPermissionFromUser()
                    AdsSettings.appOpenIsDismissedForPostNotificationPermission = false
                }
                LocationUtils.get_current_location(this,this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 is the code used by requestLocationPermission. The same map setup as in
        // osmMapInitializationWithPermission is repeated before the fix is requested.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//here we are checking the permission
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    oSMMapView = binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.controller
                    binding!!.mapView.maxZoomLevel = 19.3
                    currentMarker = Marker(binding!!.mapView)
                    LocationUtils.get_current_location(this, this)
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                // On denial, the Settings action opens this app's details page so the user can
                // grant location permission there.
                val snackbar = Snackbar.make(
                    findViewById<View>(android.R.id.content),
                    "Location Permission Not Enabled",
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                snackbar.setAction("Settings", View.OnClickListener {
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
        } else if (requestCode == 456) {
            Log.d(
                "vgfdsfgdsgsd",
                "onRequestPermissionsResult notfication permission enabled: "
            )
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")
            } else {
                Log.d(
                    "vgfdsfgdsgsd",
                    "onRequestPermissionsResult permission not granted:  "
                )
                val snackbar = Snackbar.make(
                    findViewById<View>(android.R.id.content),
                    "Notification Permission Not Enabled",
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                snackbar.setAction("Settings", View.OnClickListener {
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
        * Gives view-model factories empty creation extras instead of the activity's defaults, so
        * no keys can be read from them.
        */
       override val defaultViewModelCreationExtras: CreationExtras
       get() = CreationExtras.Empty

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }
    /**
     * On versions below N the receiver is never registered, so unregisterReceiver throws
     * IllegalArgumentException, which is caught here.
     */
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
    /**
     * super.onBackPressed() is not called, so the default finish does not happen in this method.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Current_Location_Activity",this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    fun getNotificationPermissionFromUser() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so nothing is requested on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
            } else {
                requestNotificationPermission()
                Log.d(
                    "vkbdbvjsdvsdbjvsdvk",
                    "initializeView inside the else notification permission: "
                )
            }
        }
    }

    fun requestLocationPermission() {
        // The request code 123 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),123)
    }

    fun checkNotificationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun registerNetworkBroadcast() {
        // CONNECTIVITY_ACTION is registered only on API N and above, which is why
        // unRegisterNetworkBroadcast catches the unregistered case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    fun requestNotificationPermission() {
        // The request code 456 must match the notification branch in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 456)
    }
}
