/*
 * Shows the device's current position on an osmdroid map, labels it with a looked-up address, and
 * lets the user share it, zoom, refresh it or leave. onCreate loads the map configuration,
 * inflates the layout, registers a connectivity receiver, wires the buttons, prepares the map
 * according to permission and GPS state, and then sets up a banner. A fix arrives in getLocation,
 * which stores the coordinates, starts an address lookup that reports back through
 * getAddressByLatLng, and places the marker and camera. The share and zoom handlers read that
 * shared state. Request code 123 links requestLocationPermission to onRequestPermissionsResult.
 */
package com.example.earthepisode.Activities.LiveEarthMap

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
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
import android.widget.LinearLayout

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
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import api.IMapController

import config.DefaultMapConfigurationProvider
import config.MapConfiguration

import databinding.CurrentLocationBinding

import geo.GeoPoint

import org.osmdroid.views.MapController
import org.osmdroid.views.MapView

import overlay.OsmMarker

import tiles.TileSource

import listeners.AddressResultListener
import listeners.LocationCallback2

class CurrentLocation : AppCompatActivity(), LocationCallback2, AddressResultListener {

    /**
     * Set in onCreate; every later binding!! relies on onCreate having run first.
     */
    var binding: CurrentLocationBinding? = null
    var broadcastReceiver: BroadcastReceiver? = null
    var locationManager: LocationManager? = null
    /**
     * Stays null until the first address lookup returns; sharing appends it only when it is
     * non-null.
     */
    var getCurrentAddress: String? = null
    /**
     * Both start at 0.0, so sharing before any fix sends the coordinates 0.0,0.0.
     */
    var latitude = 0.0
    var longitude = 0.0
    var oSMMapView: MapView? = null
    /**
     * Zoom level tracked by the zoom buttons, starting at 15; zooming out stops at 0 and zooming
     * in stops at 18.
     */
    var zoomLevelValue = 15
    /**
     * One instance is created during map setup and reused for every fix, so the overlays never
     * hold two copies of it.
     */
    var currentMarker: OsmMarker? = null
    var mapController: IMapController? = null
    /**
     * Assigned only in getLocation after a non-zero fix; reading it earlier throws, which the zoom
     * click handlers catch.
     */
    lateinit var osmGeoPoint: GeoPoint
    var MapboxSatelliteLabel2: TileSource? = null
    var includeBanner: LinearLayout? = null

    /**
     * Click handlers take the activity as an explicit argument; the clicked view is passed but
     * never read.
     */
    companion object {
        private fun onBackClick(location: CurrentLocation, it: View) {
            location.onBackPressed()
        }

        private fun onShareClick(location: CurrentLocation, it: View) {
            "https://www.google.com/maps/?q=${location.latitude},${location.longitude}${location.getCurrentAddress?.let { "\n$it" } ?: ""}".let { toSend ->
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, toSend)
                }.also { intentToSend -> location.startActivity(Intent.createChooser(intentToSend, "Share in...")) }
            }
        }

        /**
         * Checks in order: without permission it asks for it; with permission but GPS off it shows
         * the settings alert; otherwise it requests a fresh location.
         */
        private fun onLocationButtonClick(location: CurrentLocation, it: View) {
            if (location.checkLocationPermission()) {
                if (location.locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationHelper.get_current_location(location, location)
                } else {
                    LocationSettingsHelper.showSettingsAlert(location)
                }
            } else {
                location.requestLocationPermission()
            }
        }

        private fun onZoomInClick(location: CurrentLocation, it: View) {
            try {
                location.zoomInto_map()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onZoomOutClick(location: CurrentLocation, it: View) {
            try {
                location.zoomOut_map()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Opens this app's system details page so a user who denied location can grant it by hand.
         */
        private fun onOpenSettingsClick(location: CurrentLocation, it: View) {
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${location.packageName}")
            ).also { intent ->
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                location.startActivity(intent)
            }
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before the layout, and the map view inside it, is inflated; a failure is only
        // logged, so the screen still opens.
        try {
            val context = applicationContext
            (MapConfiguration.getInstance() as DefaultMapConfigurationProvider).load(
                context,
                PreferenceManager.getDefaultSharedPreferences(context)
            )
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: ${e.message}")
        }
        binding = CurrentLocationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // initializeViews must run before map setup because that step dereferences
        // locationManager.
        initializeViews()
        buttonCLickListeners()
        osmMapInitializationWithPermission()
        initBannerAd()
    }

    // Consumes marker taps.
    class MarkerClickListener : OsmMarker.OnMarkerClickListener {
        override fun onMarkerClick(marker: OsmMarker?, mapView: MapView?): Boolean {
            return true
        }
    }

    /**
     * Removes the previous marker from the overlays, reconfigures the same instance, and adds it
     * back; any exception is logged and the map keeps its current overlays.
     */
    private fun addLocationMarkerOnMap(location: GeoPoint, snippet: String?) {
        try {
            if (currentMarker != null) {
                oSMMapView!!.overlays.remove(currentMarker!!)
            }
            currentMarker!!.apply {
                mOnMarkerClickListener = MarkerClickListener()
                position = location
                title = snippet
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
                // The icon is cleared, and the decoded custom_marker_for_osm bitmap is handed to
                // MapUtils together with the marker.
                icon = null
                MapUtils.setMarkerIconImageAsPhotoForBing(
                    this@CurrentLocation,
                    this,
                    bitmap!!
                )
            }
            binding!!.mapView.overlays.add(currentMarker)
        } catch (e: Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: ${e.message}")
        }

    }

    /**
     * The second coordinate parameter is the longitude; the camera moves only once mapController
     * has been set by map setup.
     */
    private fun setMarkerOnLocation(lati: Double, lati1: Double, zoom: Int, addr: String?) {
        addLocationMarkerOnMap(GeoPoint(lati, lati1), addr)
        mapController?.let {
            MapUtils.zoomCameraWithAnimate(
                it,
                GeoPoint(lati, lati1),
                zoom
            )
        }
    }

    /**
     * Converts the available pixel width to dp for the adaptive banner, e.g. 1080 px at density
     * 2.75 gives 392 dp after truncation; API 30+ reads window bounds, older versions read display
     * metrics.
     */
    private fun getAdSizeDynamically(): AdSize {
        val bounds: Rect?
        var widthAvailablee = 0
        val isAboveR =
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R
        if (isAboveR) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            widthAvailablee = outMetrics.widthPixels
            bounds = null
        }
        // Falls back to the window width while the banner container is not laid out yet.
        var screenWidth = this.includeBanner?.width?.toFloat() ?: 0.0f
        if (screenWidth == 0.0f) {
            if (bounds != null) {
                screenWidth = bounds.width().toFloat()
            } else if (widthAvailablee != 0) {
                screenWidth = widthAvailablee.toFloat()
            }
        }
        val density = resources.displayMetrics.density
        val adWidth = (screenWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {
        val appOpenAdsHandler =
            AdsPolicy(this)
        // When AdsPolicy says no, both ad containers are hidden so they take no space.
        if (appOpenAdsHandler.shouldShowAds()) {
            val bannerAdContainer = findViewById<ConstraintLayout>(R.id.bannerConstrait)
            this.includeBanner = findViewById(R.id.adContainer)
            val adViewAdMob = AdView(this)
            val adSize = getAdSizeDynamically()
            adViewAdMob.adSize = adSize

            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                this.includeBanner,
                bannerAdContainer,
                this,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility =
                View.GONE
            findViewById<ConstraintLayout>(R.id.bannerConstrait).visibility =
                View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.b()
    }

    /**
     * From level 15 this animates to 14.0 over 2000 ms and then stores 14; at 0 it does nothing.
     */
    private fun zoomOut_map() {
        if (zoomLevelValue > 0) {
            (mapController as MapController).animateTo(osmGeoPoint, (zoomLevelValue - 1).toDouble(), 2000, 0.5f)

            zoomLevelValue--
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.c()
        // Refreshes the position on every resume, so returning from the settings screen with GPS
        // enabled fetches a fix.
        if (checkLocationPermission() && locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER))
            LocationHelper.get_current_location(this, this)
    }

    /**
     * On API levels below N the receiver is never registered; unregistering it then throws
     * IllegalArgumentException, which unRegisterNetworkBroadcast catches.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Only fine location is checked; coarse-only access counts as not granted.
     */
    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Code 123 must match the check in onRequestPermissionsResult.
     */
    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    /**
     * The address lookup starts even for a zero coordinate, but the marker and osmGeoPoint are
     * updated only when both values are non-zero.
     */
    override fun getLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        AddressFetchTask(this, this, latitude, longitude).execute()
        if (latitude != 0.0 && longitude != 0.0) {
            // The marker title is empty; the address appears in the text view once the lookup
            // reports it.
            setMarkerOnLocation(latitude, longitude, zoomLevelValue, "")
            osmGeoPoint = GeoPoint(latitude, longitude)
        }
    }

    /**
     * Receives the result of the AddressFetchTask started in getLocation and shows it above the
     * map.
     */
    override fun getAddressByLatLng(address: String) {
        getCurrentAddress = address
        binding!!.textCurrentLocation.text = getCurrentAddress
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Current_Location_Activity",
            this@CurrentLocation
        )
        // The receiver is created before it is registered, so registerNetworkBroadcast never
        // passes null here.
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

    }

    @SuppressLint("SuspiciousIndentation")
    fun buttonCLickListeners() {
        binding!!.back.setOnClickListener { onBackClick(this, it) }
        binding!!.share.setOnClickListener { onShareClick(this, it) }
        binding!!.currentLocationButton.setOnClickListener {
            onLocationButtonClick(this, it)
        }
        binding!!.zoomIn.setOnClickListener { onZoomInClick(this, it) }
        binding!!.zoomOut.setOnClickListener { onZoomOutClick(this, it) }

    }

    @SuppressLint("ResourceAsColor")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant repeats the map setup from osmMapInitializationWithPermission before fetching a
        // location, because that earlier setup ran without permission.
        if (requestCode == 123) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    oSMMapView = binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.controller
                    binding!!.mapView.setMaxZoomLevel(19.3)
                    currentMarker = OsmMarker(binding!!.mapView)
                    LocationHelper.get_current_location(this, this)
                } else {
                    LocationSettingsHelper.showSettingsAlert(this)
                }
            } else {
                // On denial, a snackbar on the content view is built, and the lambda passed to it
                // calls onOpenSettingsClick.
                val snack = Snackbar.h(
                    findViewById<View>(android.R.id.content),
                    "Location Permission Not Enabled"
                )
                snack.j(this@CurrentLocation.resources.getColor(R.color.white))
                snack.i { onOpenSettingsClick(this, it) }
                snack.k()
            }
        }
    }


    /**
     * All three branches prepare the map the same way: no built-in zoom buttons, multitouch on,
     * max zoom 19.3 and a fresh marker. They differ in the follow-up: fetching a location, showing
     * the GPS settings alert, or requesting permission.
     */
    fun osmMapInitializationWithPermission() {
        if (checkLocationPermission() && locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            oSMMapView = binding!!.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller
            binding!!.mapView.setMaxZoomLevel(19.3)
            currentMarker = OsmMarker(binding!!.mapView)
            LocationHelper.get_current_location(this, this)
            // Built from the current latitude and longitude, which on first creation are still the
            // 0.0 defaults; the real position arrives later through getLocation.
            val geoPoint = GeoPoint(latitude, longitude)
            mapController = oSMMapView!!.controller
            (mapController as MapController).f(zoomLevelValue)
            (mapController as MapController).e(geoPoint)
        } else if (checkLocationPermission() && !locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            oSMMapView = binding!!.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller
            binding!!.mapView.setMaxZoomLevel(19.3)
            currentMarker = OsmMarker(binding!!.mapView)
            LocationSettingsHelper.showSettingsAlert(this)
        } else {
            oSMMapView = binding!!.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller
            binding!!.mapView.setMaxZoomLevel(19.3)
            currentMarker = OsmMarker(binding!!.mapView)

            requestLocationPermission()
        }
    }


    /**
     * Increments only below 18, so the tracked level stays under the map's 19.3 maximum; e.g. 15
     * becomes 16 before it is passed to the controller.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18) {
            (mapController as MapController).animateTo(
                osmGeoPoint,
                null,
                null,
                null
            )
            zoomLevelValue++
            (mapController as MapController).f(zoomLevelValue)
        }
    }

    /**
     * Logs the back press and hands control to the interstitial manager; super.onBackPressed is
     * not called here, so closing the screen is left to that manager.
     */
    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Current_Location_Activity",
            this@CurrentLocation
        )
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this@CurrentLocation, AdsHelper.admobInterstitialAdEarthEpisode
        )
    }
}
