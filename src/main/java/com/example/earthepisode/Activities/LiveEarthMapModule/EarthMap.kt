/*
 * Runs a map screen around an osmdroid MapView centred on a single marker. The user can restyle
 * the tiles, zoom, search for a place or jump to the device location, and a banner ad shows unless
 * PurchaseStatus says ads are off. latitude, longitude, currentAddress and zoomLevelValue are
 * shared state: search results, location fixes and reverse-geocoded addresses all write them and
 * then go through setMarkerOnLocation, which rebuilds the marker, updates the search label and
 * moves the camera. onCreate loads the osmdroid configuration, inflates the binding and runs
 * initializeViews before the map setup, because that setup dereferences locationManager. The
 * companion object holds the click handlers, each taking the activity as an argument, and the
 * network receiver registered during setup is unregistered in onDestroy.
 */
package com.example.earthepisode.Activities.LiveEarthMapModule

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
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
import android.os.Handler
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

import app.databinding.EarthMapBinding
import com.bumptech.glide.Glide
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.AddressFetchTask
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoName
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import callbacks.AddressCallback
import callbacks.LocationByAddressCallback
import callbacks.LocationCallback2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.config.IConfigurationProvider
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay

class EarthMap : EpisodeBaseClass(),AddressCallback, LocationCallback2, LocationByAddressCallback {

    /**
     * Set in initializeViews; the permission and resume paths dereference it with !!, so it must
     * be assigned before osmMapInitializationWithPermission or onResume runs.
     */
    var locationManager : LocationManager? = null
    var handler : Handler? = null
    /**
     * Holds the InternetCheckClass receiver, which is registered for connectivity changes on API N
     * and above and unregistered in onDestroy.
     */
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Camera target for the zoom buttons. setMarkerOnLocation and getLocation write it, and both
     * zoom methods check isInitialized first, so zoom taps before the first position do nothing.
     */
    lateinit var osmGeoPoint: GeoPoint
    var oSMMapView : MapView? = null
    /**
     * Pairs startActivityForResult in searchLocationGeoNaming with the matching check in
     * onActivityResult.
     */
    val SEARCH_LOCATION_REQUEST_CODE = 12345

    var binding:EarthMapBinding? = null
    var includeBanner: LinearLayout? = null
    var mapController: IMapController? = null
    var currentMarker: Marker? = null
    var MapboxSatelliteLabel2: MapBoxTileSource? = null
    var placeName: String? = null
    /**
     * The default coordinates are non-zero, so the 0.0 guards pass at startup and a marker is
     * placed at this point before any search or fix.
     */
    var latitude = 22.3028399
    var longitude = 114.1696615
    /**
     * Label shown in the search field and as the marker snippet; addLocationMarkerOnMap overwrites
     * it with each new address.
     */
    var currentAddress = "8 Austin Rd, Tsim Sha Tsui, Hong Kong"
    /**
     * Starting zoom and also the ceiling used by zoomInto_map; the MapView itself is allowed up to
     * 19.3.
     */
    var zoomLevelValue = 18


    companion object{

        @JvmStatic fun onSearchClick(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Geo_Naming_Search", earthMap)
            earthMap.searchLocationGeoNaming()
        }

        private fun searchIconAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Geo_Naming_Search", earthMap)
            earthMap.searchLocationGeoNaming()
        }

        private fun backAction(earthMap: EarthMap,view:View){
            earthMap.onBackPressed()
        }

        /**
         * Uses the same three-way gate as the map setup: no permission requests it, permission
         * without GPS opens the settings alert, and only permission plus GPS asks LocationUtils
         * for the current location.
         */
        private fun currentLocationAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Current_Location_Button", earthMap)
            if (earthMap.checkLocationPermission()) {
                if (earthMap.locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationUtils.get_current_location(earthMap,earthMap)
                } else {
                    LocationSettingsAlert.showSettingsAlert(earthMap)
                }
            } else {
                earthMap.requestLocationPermission()
            }
        }

        private fun zoomInAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Zoom_In_Button", earthMap)
            // zoomInto_map does nothing until a position has set osmGeoPoint, and throws if
            // mapController is still null. The catch keeps the tap from crashing the activity.
            try {
                earthMap.zoomInto_map()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun zoomOutAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Zoom_Out_Button", earthMap)
            try {
                earthMap.zoomOut_map()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Each style action sets or clears the colour filter, switches the tiles, then reloads all
         * four style icons so that only the chosen one is blue.
         */
        private fun normalViewAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Normal_View_Button", earthMap)
            // The filter is cleared first because night view leaves INVERT_COLORS on the tiles
            // overlay, and that filter would otherwise carry over to these tiles.
            earthMap.binding!!.mapView.overlayManager.tilesOverlay.setColorFilter(null)
            // Puts a basic tile provider back if another provider is in place, before switching
            // the source to MAPNIK tiles.
            earthMap.setMapTileProvider(earthMap, earthMap.oSMMapView!!)
            earthMap.oSMMapView!!.setTileSource(TileSourceFactory.MAPNIK)
            Glide.with(earthMap).load(R.drawable.traffic_white_icon).into(earthMap.binding!!.trafficView)
            Glide.with(earthMap).load(R.drawable.satellite_white_icon).into(earthMap.binding!!.satelliteView)
            Glide.with(earthMap).load(R.drawable.night_mode_white_icon).into(earthMap.binding!!.nightView)
            Glide.with(earthMap).load(R.drawable.normal_mode_blue_icon).into(earthMap.binding!!.normalView)
        }

        private fun satelliteViewAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Satellite_View_Button", earthMap)
            earthMap.binding!!.mapView.overlayManager.tilesOverlay.setColorFilter(null)
            EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(earthMap.oSMMapView!!,earthMap)
            Glide.with(earthMap).load(R.drawable.traffic_white_icon).into(earthMap.binding!!.trafficView)
            Glide.with(earthMap).load(R.drawable.satellite_blue_icon).into(earthMap.binding!!.satelliteView)
            Glide.with(earthMap).load(R.drawable.night_mode_white_icon).into(earthMap.binding!!.nightView)
            Glide.with(earthMap).load(R.drawable.normal_mode_white_icon).into(earthMap.binding!!.normalView)
        }

        private fun nightViewAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Night_View_Button", earthMap)
            // Night view is the normal MAPNIK tiles with their colours inverted by the overlay
            // filter, not a separate dark tile source.
            earthMap.setStdTileProvider()
            earthMap.binding!!.mapView.setTileSource(TileSourceFactory.MAPNIK)
            earthMap.binding!!.mapView.overlayManager.tilesOverlay.setColorFilter(TilesOverlay.INVERT_COLORS)
            Glide.with(earthMap).load(R.drawable.traffic_white_icon).into(earthMap.binding!!.trafficView)
            Glide.with(earthMap).load(R.drawable.satellite_white_icon).into(earthMap.binding!!.satelliteView)
            Glide.with(earthMap).load(R.drawable.night_mode_blue_icon).into(earthMap.binding!!.nightView)
            Glide.with(earthMap).load(R.drawable.normal_mode_white_icon).into(earthMap.binding!!.normalView)
        }

        private fun trafficViewAction(earthMap: EarthMap,view:View){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Traffic_View_Button", earthMap)
            earthMap.binding!!.mapView.overlayManager.tilesOverlay.setColorFilter(null)
            EarthEpisodeOSMHelperClassForBing.bingMapStylingROADSView(earthMap.oSMMapView!!,earthMap)
            Glide.with(earthMap).load(R.drawable.traffic_blue_icon).into(earthMap.binding!!.trafficView)
            Glide.with(earthMap).load(R.drawable.satellite_white_icon).into(earthMap.binding!!.satelliteView)
            Glide.with(earthMap).load(R.drawable.night_mode_white_icon).into(earthMap.binding!!.nightView)
            Glide.with(earthMap).load(R.drawable.normal_mode_white_icon).into(earthMap.binding!!.normalView)
        }

        /**
         * Used as the snackbar action when location permission is denied; it opens the system
         * details page for this package in a new task.
         */
        @JvmStatic fun onAppSettingsButtonClick(earthMap: EarthMap,view:View){
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.parse("package:" + earthMap.packageName)
            intent.data = uri
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            earthMap.startActivity(intent)
        }
    }



    /**
     * Returns an anchored adaptive banner size for the current orientation, sized by a width in
     * dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val displayMetrics: DisplayMetrics
        val screenWidthPixels: Int
        val windowMetrics: WindowMetrics
        val bounds: Rect?
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            // On R and above the width comes from the window bounds, so screenWidthPixels stays 0
            // and only the bounds branch below can apply.
            screenWidthPixels = 0
        } else {
            displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            bounds = null
            screenWidthPixels = displayMetrics.widthPixels
        }
        // This runs from onCreate before layout, so the container width is normally 0 and the
        // fallback below decides.
        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (screenWidthPixels != 0) {
                adWidthPixels = screenWidthPixels.toFloat()
            }
        }
        // Converts pixels to dp and truncates; for example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        val adWidth = (adWidthPixels / resources.displayMetrics.density).toInt()
        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        return size
    }

    /**
     * Shows the adaptive banner when PurchaseStatus allows ads; otherwise it hides both the small
     * ad container and the banner container.
     */
    private fun initBannerAd() {
        var AdsPolicyObject = PurchaseStatus(this)
        if(AdsPolicyObject.shouldShowAds()) {
            val bannerAdsConstraintLayoutEarthEpisode = findViewById<ConstraintLayout>(R.id.bannerConstrait)
            // Assigned before getAdSizeDynamically, which reads this container's width.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            var adView = AdView(this)
            val adSizeForAdaptiveBanner = getAdSizeDynamically()
            adView.setAdSize(adSizeForAdaptiveBanner)

            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                bannerAdsConstraintLayoutEarthEpisode, this, adSizeForAdaptiveBanner)

        }else{
            val smallAd = findViewById<LinearLayout>(R.id.smallAd)
            smallAd.visibility = View.GONE

            val bannerAdsConstraintLayoutBD = findViewById<ConstraintLayout>(R.id.bannerConstrait)
            bannerAdsConstraintLayoutBD.visibility = View.GONE
        }
    }

    /**
     * Must run before osmMapInitializationWithPermission, which uses locationManager. The first
     * icon state marks satellite as selected, matching the satellite styling that the map setup
     * applies.
     */
    fun initializeViews(){

        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Activity", this)
        broadcastReceiver= InternetCheckClass()
        // The receiver is registered right after it is created; onDestroy undoes this.
        registerNetworkBroadcast()

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        handler= Handler();

        Glide.with(this@EarthMap).load(R.drawable.normal_mode_white_icon).into(binding!!.normalView)
        Glide.with(this@EarthMap).load(R.drawable.satellite_blue_icon).into(binding!!.satelliteView)
        Glide.with(this@EarthMap).load(R.drawable.night_mode_white_icon).into(binding!!.nightView)
        Glide.with(this@EarthMap).load(R.drawable.traffic_white_icon).into(binding!!.trafficView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The osmdroid configuration is loaded before the binding is inflated, so the MapView
        // created next starts with the stored settings. A failure is only logged, and the screen
        // still opens.
        try {

            val context: Context = applicationContext
            val configurationManager: IConfigurationProvider = Configuration.getInstance()
            val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            configurationManager.load(context, preferences)
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: " + e.message)
        }

        binding= EarthMapBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Order matters: initializeViews sets locationManager and the receiver,
        // buttonClickListeners needs binding, and the map setup uses both.
        initializeViews()
        buttonClickListeners()
        osmMapInitializationWithPermission()



        // The banner is set up last, after setContentView has made the ad containers findable by
        // id.
        initBannerAd()
    }

    /**
     * Wires each binding view to its companion handler and passes this activity as the handler's
     * first argument.
     */
    fun buttonClickListeners() {

        binding!!.search.setOnClickListener { onSearchClick(this, it) }

        binding!!.iconSearch.setOnClickListener { searchIconAction(this, it) }
        binding!!.back.setOnClickListener { backAction(this, it) }

        binding!!.currentLocationButton.setOnClickListener { currentLocationAction(this, it) }
        binding!!.zoomIn.setOnClickListener { zoomInAction(this, it) }
        binding!!.zoomOut.setOnClickListener { zoomOutAction(this, it) }

        binding!!.normalView.setOnClickListener { normalViewAction(this, it) }
        binding!!.satelliteView.setOnClickListener { satelliteViewAction(this, it) }
        binding!!.nightView.setOnClickListener { nightViewAction(this, it) }
        binding!!.trafficView.setOnClickListener { trafficViewAction(this, it) }
    }



    /**
     * All three branches configure the same map: no built-in zoom buttons, pinch zoom on, max zoom
     * 19.3, centred on the stored point at the stored zoom. They differ only in what follows.
     * Launching on Dispatchers.Main posts the block to the main thread, so it runs after the
     * current message instead of inline.
     */
    fun osmMapInitializationWithPermission() {
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Permission granted, proceed with your logic
                CoroutineScope(Dispatchers.Main).launch {
                    oSMMapView =binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    binding!!.mapView.setMaxZoomLevel(19.3)
                    val geoPoint = GeoPoint(latitude, longitude)
                    mapController = oSMMapView!!.controller
                    mapController!!.setZoom(zoomLevelValue)
                    mapController!!.setCenter(geoPoint)

                    // A marker object exists before the first placement; addLocationMarkerOnMap
                    // replaces it on every placement.
                    currentMarker = Marker(binding!!.mapView)
                    if (latitude != 0.0 && longitude != 0.0) {
                        setMarkerOnLocation(latitude, longitude, zoomLevelValue, currentAddress)
                    }
                    EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(oSMMapView!!,this@EarthMap)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    oSMMapView =binding!!.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    binding!!.mapView.setMaxZoomLevel(19.3)
                    val geoPoint = GeoPoint(latitude, longitude)
                    mapController = oSMMapView!!.controller
                    mapController!!.setZoom(zoomLevelValue)
                    mapController!!.setCenter(geoPoint)

                    EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(oSMMapView!!,this@EarthMap)
                    // GPS is off, so the map shows the stored point without a marker and the user
                    // is pointed to the location settings.
                    LocationSettingsAlert.showSettingsAlert(this@EarthMap)
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                oSMMapView =binding!!.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                binding!!.mapView.setMaxZoomLevel(19.3)

                val geoPoint = GeoPoint(latitude, longitude)
                mapController = oSMMapView!!.controller
                mapController!!.setZoom(zoomLevelValue)
                mapController!!.setCenter(geoPoint)


                EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(oSMMapView!!,this@EarthMap)
                // Without permission no marker is placed here; the answer arrives in
                // onRequestPermissionsResult under code 123.
                requestLocationPermission()
                // Permission not granted, request it
            }
        }
    }

    /**
     * Only fine location is checked, so a coarse-only grant counts as not granted.
     */
    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission() {
        // Request code 123 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    fun searchLocationGeoNaming() {
        val intent = Intent(this, EarthEpisodeGeoNameActivity::class.java)
        startActivityForResult(intent, SEARCH_LOCATION_REQUEST_CODE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEARCH_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The chosen place arrives as a parcelable GeoName under this key. lat and lng are
            // strings parsed below, so a non-numeric value throws into the catch and no marker is
            // placed.
            val result = data.getParcelableExtra<GeoName>("GEONAME_CLASS_TO_ACTIVITY_RESULTS")
            if (result != null) {
                try {
                    latitude = result.lat.toDouble()
                    longitude = result.lng.toDouble()
                    currentAddress = result.name
                    // The label is set here as well, so it changes even when the 0.0 guard skips
                    // the marker.
                    binding!!.search.text = currentAddress
                    if (latitude != 0.0 && longitude != 0.0) {
                        setMarkerOnLocation(latitude, longitude, zoomLevelValue, currentAddress)
                    }
                } catch (e: Exception) {
                    Log.d("dbhmfsdgjas", "onActivityResult exception: " + e.message)
                }
            }
        }
    }

    /**
     * Receives an address for the stored coordinates and places the marker with it; the address
     * must be non-null, or !! throws.
     */
    override fun getAddressByLatLng(address: String?) {

        setMarkerOnLocation(latitude, longitude, zoomLevelValue, address!!)
    }

    /**
     * Stores a location fix. For a non-zero fix it starts AddressFetchTask, passing this activity,
     * which implements AddressCallback. It also sets osmGeoPoint at once, so the zoom buttons work
     * before any address returns.
     */
    override fun getLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        if (latitude != 0.0 && longitude != 0.0) {
            AddressFetchTask(this, this,latitude, longitude).execute()
            osmGeoPoint = GeoPoint(latitude, longitude)
        }
    }
    /**
     * Only a LatLng arrives here, so the existing currentAddress is used as the label; a null
     * latLng throws at !!.
     */
    override fun getLocationByAddress(latLng: LatLng?) {
        latitude = latLng!!.latitude
        longitude = latLng.longitude
        if (latitude != 0.0 && longitude != 0.0) {
            setMarkerOnLocation(latitude, longitude, zoomLevelValue, currentAddress)
        }
    }
    /**
     * The shared placement step for search, fixes, address results and resume: rebuild the marker,
     * record the zoom target, then animate the camera. mapController is null until the map setup
     * block has run, and in that case the camera move is skipped.
     */
    private fun setMarkerOnLocation(lat: Double, lng: Double, zoomLevel: Int, address: String) {


        val geoPoint = GeoPoint(lat, lng)
        addLocationMarkerOnMap(geoPoint, address)
        osmGeoPoint = GeoPoint(lat, lng)
        mapController?.let {
            EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(it, GeoPoint(lat, lng), zoomLevel)
        }
    }

    /**
     * Besides the marker, it overwrites currentAddress and the search label with address. Any
     * exception, including a null bitmap from the decode, is only logged.
     */
    private fun addLocationMarkerOnMap(latLng: GeoPoint, address: String) {
        try {
            // A new Marker is built on every call, after the previous one leaves the map.
            oSMMapView!!.overlays.remove(currentMarker)
            currentMarker = Marker(binding!!.mapView)
            currentMarker?.setOnMarkerClickListener(MarkerClickListener())
            currentAddress = address
            binding!!.search.text = currentAddress
            currentMarker!!.position = latLng
            currentMarker!!.snippet = address

            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
            // The icon is cleared before the helper applies the decoded bitmap.
            currentMarker!!.setIcon(null)
            EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(this,currentMarker!!,bitmap!!)
            // The marker is added through binding.mapView, the same view that oSMMapView refers to
            // once setup has run.
            binding!!.mapView.overlays.add(currentMarker)

        } catch (e: Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: " + e.message)

        }
    }
    // Consumes marker taps so no info window is opened
    class MarkerClickListener : Marker.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker?, mapView: MapView?): Boolean {
            return true
        }
    }


    /**
     * Swaps in a MapTileProviderBasic only when the current provider is another type, so repeated
     * taps on normal view keep the provider already in place.
     */
    fun setMapTileProvider(context: Context?, mMapView: MapView) {
        val currentTileProvider = mMapView.tileProvider
        if (currentTileProvider !is MapTileProviderBasic) {
            mMapView.tileProvider = MapTileProviderBasic(context)
        }
    }

    /**
     * Same check as setMapTileProvider, but always applied to this activity's map view.
     */
    private fun setStdTileProvider() {
        if (binding!!.mapView.tileProvider !is MapTileProviderBasic) {
            val tileProvider = MapTileProviderBasic(this)
            binding!!.mapView.tileProvider = tileProvider
        }
    }



    /**
     * The map view gets pause here and resume in onResume, following its host's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
    }


    /**
     * Lowers the zoom by one, to no less than 0, and animates to osmGeoPoint over 2000 ms; for
     * example, 18 becomes 17.
     */
    private fun zoomOut_map() {
        if (zoomLevelValue > 0 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue--
            mapController!!.animateTo(osmGeoPoint, zoomLevelValue.toDouble(), 2000L, 0.5f)
        }
    }



    /**
     * Raises the zoom by one only while it is below 18. Because the start value is 18, this does
     * nothing until zoom out has lowered it, for example from 17 back to 18. The centre and the
     * zoom are set in separate calls.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue++
            mapController!!.animateTo(osmGeoPoint,null,null,null)
            mapController!!.setZoom(zoomLevelValue)
        }
    }




    /**
     * super is not called, so pressing back does not finish the activity here; what happens next
     * is left to the interstitial mediator.
     */
    override fun onBackPressed() {
        val eventAnalytics_BackPressed = "Back_Press_Earth_Map_Activity"
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(eventAnalytics_BackPressed, this)

        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )

    }
    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
        // Places the marker again when both permission and GPS are available, for example after
        // the user comes back from the location settings screen with GPS on.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Permission granted, proceed with your logic
                if (latitude != 0.0 && longitude != 0.0) {
                    setMarkerOnLocation(latitude, longitude, zoomLevelValue, currentAddress)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Matches the code used in requestLocationPermission. An empty grantResults, as when the
        // request is interrupted, is handled as a denial.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Permission granted, proceed with your logic
                    CoroutineScope(Dispatchers.Main).launch {
                        oSMMapView = binding!!.mapView
                        oSMMapView!!.setBuiltInZoomControls(false)
                        oSMMapView!!.setMultiTouchControls(true)
                        mapController = oSMMapView!!.controller
                        binding!!.mapView.setMaxZoomLevel(19.3)

                        currentMarker = Marker(binding!!.mapView)
                        if (latitude != 0.0 && longitude != 0.0) {
                            setMarkerOnLocation(latitude, longitude, zoomLevelValue, currentAddress)
                        }
                    }
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                // Permission not granted, offer a way to the app settings
                val snack = Snackbar.make(
                    findViewById(android.R.id.content),
                    "Location Permission Not Enabled",
                    Snackbar.LENGTH_SHORT
                )
                snack.setActionTextColor(resources.getColor(R.color.white))
                snack.setAction("") { onAppSettingsButtonClick(this, it) }
                snack.show()
            }
        }
    }

    /**
     * Registration happens only on API N and above; below that the receiver is never registered.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver created in initializeViews. Below N nothing was registered, and
        // the resulting IllegalArgumentException is caught in unRegisterNetworkBroadcast.
        unRegisterNetworkBroadcast();
    }
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver);

        } catch (e: IllegalArgumentException) {
            e.printStackTrace();
        }
    }
}
