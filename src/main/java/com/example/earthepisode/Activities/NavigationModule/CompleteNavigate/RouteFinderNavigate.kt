/*
 * Screen that shows an osmdroid map centred on the device's position and lets the user pick a
 * destination through a geo-name search screen, then opens NavigationActivityOSM with origin and
 * destination coordinates. onCreate loads the osmdroid configuration, then sets up the location
 * manager, click handlers, the map and the banner, in that order. Fixes arrive in getLocation,
 * which stores lati/longi and moves the single reused marker. A search result comes back in
 * onActivityResult and is passed to LatlngFromAddressCor. The destination arrives in
 * getLocationByAddress. A coordinate of 0.0 is treated as "no position yet" throughout, so
 * navigation starts only when both the fix and the destination are non-zero.
 */
package com.example.earthepisode.Activities.NavigationModule.CompleteNavigate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.LocationByAddressCallback
import callbacks.LocationCallback2
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.LatlngFromAddressCor
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoName
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.ActivityRouteFinderNavigateBinding
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class RouteFinderNavigate : EpisodeBaseClass(), LocationCallback2, LocationByAddressCallback {
    /**
     * Assigned only in getLocation; the zoom buttons check isInitialized before reading it.
     */
    lateinit var osmGeoPoint: GeoPoint
    private lateinit var binding: ActivityRouteFinderNavigateBinding
    /**
     * Shared by startActivityForResult in searchLocationGeoNaming and the check in
     * onActivityResult, so a result is accepted only from that search screen.
     */
    val SEARCH_LOCATION_REQUEST_CODE = 12345
    var MapboxSatelliteLabel2: org.osmdroid.tileprovider.tilesource.MapBoxTileSource? = null
    /**
     * The zoom the activity tracks itself: zoom-in stops at 18, zoom-out stops at 0, and marker
     * placement zooms to this value.
     */
    var zoomLevelValue = 16
    /**
     * Stay 0.0 until the first fix, and 0.0 is read as "no fix" by the button, getLocation and
     * getLocationByAddress checks.
     */
    var lati: Double = 0.0
    var longi: Double = 0.0
    var mapController: IMapController? = null
    var placeNameMap: String? = null
    var locationManager: LocationManager? = null
    var oSMMapView: MapView? = null
    var includeBanner: LinearLayout? = null
    /**
     * Created by the map setup and reused; addLocationMarkerOnMap removes it and adds it back
     * instead of creating new markers.
     */
    var currentMarker: Marker? = null
    var destination_lati: Double = 0.0
    var destination_longi: Double = 0.0

    /**
     * Supplies empty creation extras to the default view model factory.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    /**
     * When currentMarker has not been created yet, the !! below throws, the catch logs it, and
     * nothing is drawn.
     */
    private fun addLocationMarkerOnMap(point: GeoPoint, title: String?) {
        try {
            if (currentMarker != null) {
                val ov: MutableList<Overlay> = oSMMapView!!.overlays
                // Removing before the add at the end keeps the one marker object in the overlay
                // list only once, however often a fix arrives.
                ov.remove(currentMarker!!)

            }
            if (currentMarker != null) {
                currentMarker!!.setOnMarkerClickListener(MarkerClickListener())
            }

            currentMarker!!.setPosition(point)
            currentMarker!!.setTitle(title)
            val markerIcon = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
            // Clears the current icon before the helper applies the decoded bitmap.
            currentMarker!!.setIcon(null)
            EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, markerIcon)
            // binding.mapView is the same view that oSMMapView points to after map setup.
            binding.mapView.overlays.add(currentMarker!!)
        } catch (e: Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: " + e.message)
        }
    }

    // Uses the banner container width, falling back to the window width when it is not laid out yet
    private fun getAdSizeDynamically(): AdSize {
        // API 30 and later read window bounds from currentWindowMetrics; older versions fill
        // DisplayMetrics from the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds

            var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f

            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }

            val density = resources.displayMetrics.density
            // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 2.75 gives
            // 392.7, truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        } else {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f

            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            val density = resources.displayMetrics.density
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        }

    }

    private fun initBannerAd() {

        val purchaseStatus = PurchaseStatus(this)

        // The banner is set up only when all four PurchaseStatus checks return true; otherwise
        // both ad containers are hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            // Assigned before getAdSizeDynamically runs so its width can be measured; a container
            // that is not laid out yet reports 0, which triggers the window-width fallback.
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)

            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            // The container, its constraint layout and the computed size are handed over for
            // loading.
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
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


    private fun setMarkerOnLocation(lati: Double, longi: Double, zoomLevel: Int, title: String?) {
        val point = GeoPoint(lati, longi)
        addLocationMarkerOnMap(point, title)

        // With no controller yet, only the marker attempt happens and the camera stays where it
        // is.
        mapController?.let { EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(it, GeoPoint(lati, longi), zoomLevel) }
    }

    /**
     * osmGeoPoint is assigned only after getLocation receives a non-zero fix. Until then this
     * does nothing. Each step animates over 2000 ms.
     */
    private fun zoomOut_map() {
            // Example: at 16 one tap animates to 15; at 0 nothing happens.
            if (zoomLevelValue > 0 && ::osmGeoPoint.isInitialized) {
                zoomLevelValue--
                mapController!!.animateTo(osmGeoPoint, zoomLevelValue.toDouble(), 2000L, 0.5f)

            }

    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.currentLocationButton.setOnClickListener {
            // A recentre needs the fine-location permission, an enabled GPS provider and a fix
            // already received; otherwise the permission is requested or the settings alert is
            // shown.
            if (checkLocationPermission()) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Before the first fix this tap does nothing.
                    if (lati != 0.0 && longi != 0.0) {
                        setMarkerOnLocation(lati, longi, zoomLevelValue, "")
                    }
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }
            } else {
                requestLocationPermission()
            }
        }

        binding.zoomIn.setOnClickListener {
            try {
                zoomInto_map()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.zoomOut.setOnClickListener {
            try {
                zoomOut_map()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The icon and the search field both open the same search screen.
        binding.iconSearch.setOnClickListener {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Route_Finder_Navigate_Geo_Naming_Search",this)
            searchLocationGeoNaming()
        }


        binding.search.setOnClickListener{
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Route_Finder_Navigate_Geo_Naming_Search",this)
            searchLocationGeoNaming()
        }

    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, matching the only permission requested.
     */
    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    override fun getLocation(location: Location?) {
        // A null location throws here.
        lati = location!!.latitude
        longi = location.longitude
        if (lati != 0.0 && longi != 0.0) {
            setMarkerOnLocation(lati, longi, zoomLevelValue, "")
            // Set after the marker call, and only for a non-zero fix, so the zoom buttons start
            // working after the first valid fix.
            osmGeoPoint = GeoPoint(lati, longi)
        }
    }

    override fun getLocationByAddress(latLng: LatLng?) {
        destination_lati = latLng!!.latitude
        destination_longi = latLng.longitude
        // Navigation needs both a non-zero destination and a non-zero current fix; otherwise the
        // result is dropped without notice.
        if (destination_lati != 0.0 && destination_longi != 0.0 && lati != 0.0 && longi != 0.0) {
            // The origin is the device fix and the destination is the resolved place, passed as
            // double extras under these four keys.
            val intent = Intent(this, NavigationActivityOSM::class.java)
            intent.putExtra("originLat", lati)
            intent.putExtra("originLng", longi)
            intent.putExtra("destinationLat", destination_lati)
            intent.putExtra("destinationLng", destination_longi)
            startActivity(intent)
        }
    }


    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Route_Finder_Navigate_Activity",this)
        // Must run before buttonClickListeners and osmMapInitializationWithPermission, which
        // dereference locationManager with !!.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Ignores cancelled searches, other request codes and empty results.
        if (requestCode == SEARCH_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            val geoNamesModel = data.getParcelableExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS") as GeoName?

            if (geoNamesModel != null) {
                try {
                    // These locals shadow the fields, so the device fix in lati/longi is left
                    // unchanged and the picked place's coordinates go only to
                    // LatlngFromAddressCor.
                    val lati = geoNamesModel.getLat().toDouble()
                    val longi = geoNamesModel.getLng().toDouble()

                    binding.search.setText(geoNamesModel.getName())
                    placeNameMap = geoNamesModel.getName()
                    if (lati != 0.0 && longi != 0.0) {
                        // Runs only when the picked place has non-zero coordinates; any exception
                        // in this block is logged and the result is dropped.
                        LatlngFromAddressCor(this, placeNameMap!!, lati, longi, this).execute()
                    }
                } catch (exception: Exception) {
                    Log.d(
                        "dbhmfsdgjas",
                        "onActivityResult exception: " + exception.message
                    )
                }
            }

        }
    }

    /**
     * super is not called, so leaving the screen depends on the mediator call.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Route_Finder_Navigate_Activity",this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The osmdroid configuration is loaded from default shared preferences before the layout
        // containing the MapView is inflated; a failure is only logged.
        try {
            val appContext = applicationContext
            val osmConfiguration = Configuration.getInstance()
            val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
            (osmConfiguration as DefaultConfigurationProvider).load(appContext, preferences)
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: " + e.message)
        }

        binding = ActivityRouteFinderNavigateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: locationManager is created first because the later setup steps use it
        // with !!.
        initializeViews()
        buttonClickListeners()
        osmMapInitializationWithPermission()
        initBannerAd()
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 is the code sent by requestLocationPermission.
        if (requestCode == 123) { // Check the request code to identify the permission request
            // grantResults[0] is the fine-location result, the only permission in the request.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, you can now access the user's location
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Repeats the full map setup, because the onCreate path without permission set
                    // up only the view, controller and marker, with no tiles and no location
                    // request.
                    oSMMapView = binding.mapView
                    oSMMapView!!.setBuiltInZoomControls(false)
                    oSMMapView!!.setMultiTouchControls(true)
                    mapController = oSMMapView!!.controller
                    binding.mapView.setMaxZoomLevel(19.3)
                    currentMarker = Marker(binding.mapView)
                    // lati/longi are usually still 0.0 here, so the map starts at 0,0 until
                    // getLocation moves the marker and camera.
                    val point = GeoPoint(lati, longi)
                    mapController = oSMMapView!!.controller
                    mapController!!.setZoom(zoomLevelValue)
                    mapController!!.setCenter(point)
                    setMapTileProvider(this, oSMMapView!!)
                    oSMMapView!!.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK)
                    // This activity is passed as the LocationCallback2, so fixes land in
                    // getLocation.
                    LocationUtils.get_current_location(this, this)

                } else {
                    LocationSettingsAlert.showSettingsAlert(this)

                }


            } else {
                // On denial, a long snackbar offers a Settings action instead of asking again.
                val snackbar =Snackbar.make(
                    findViewById(android.R.id.content), "Location Permission Not Enabled", Snackbar.LENGTH_LONG)
                snackbar.setActionTextColor(resources.getColor(R.color.white))


                // Opens this app's settings page so the permission can be granted there
                snackbar.setAction("Settings") {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // NEW_TASK launches the system settings screen as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                snackbar.show()
            }
        }
    }

    /**
     * Asks for a fresh fix whenever the screen returns, e.g. after the user enables GPS or grants
     * the permission in settings.
     */
    override fun onResume() {
        super.onResume()

        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationUtils.get_current_location(this, this)
            }
        }
    }


    /**
     * Every branch prepares the view, controller, 19.3 max zoom and marker. Only the branch with
     * permission and GPS also centres the map, sets tiles and requests a fix.
     */
    fun osmMapInitializationWithPermission() {
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller
                binding.mapView.setMaxZoomLevel(19.3)
                currentMarker = Marker(binding.mapView)

                // lati/longi still hold their 0.0 defaults at this point in onCreate.
                val point = GeoPoint(lati, longi)
                mapController = oSMMapView!!.controller
                mapController!!.setZoom(zoomLevelValue)
                mapController!!.setCenter(point)
                setMapTileProvider(this, oSMMapView!!)

                oSMMapView!!.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK)
                LocationUtils.get_current_location(this, this)
            } else {
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller
                binding.mapView.setMaxZoomLevel(19.3)
                currentMarker = Marker(binding.mapView)
                // Without GPS the map has no tile setup here. Once GPS is enabled, onResume
                // requests a fix, but it does not run this setup again.
                LocationSettingsAlert.showSettingsAlert(this)
            }
        } else {
            oSMMapView = binding.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller
            binding.mapView.setMaxZoomLevel(19.3)
            currentMarker = Marker(binding.mapView)

            // The answer arrives in onRequestPermissionsResult under code 123.
            requestLocationPermission()
        }
    }


    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            123
        )
    }

    fun searchLocationGeoNaming() {

                val intent = Intent(this, EarthEpisodeGeoNameActivity::class.java)
                // The picked place returns through onActivityResult under
                // SEARCH_LOCATION_REQUEST_CODE.
                startActivityForResult(intent, SEARCH_LOCATION_REQUEST_CODE)

    }


    fun setMapTileProvider(context: Context?, mMapView: MapView) {
        // Replaces the provider only when it is not already a MapTileProviderBasic, so the
        // repeated setup in onCreate and the permission result does not build a second provider.
        if (mMapView.tileProvider !is org.osmdroid.tileprovider.MapTileProviderBasic) {
            mMapView.setTileProvider(org.osmdroid.tileprovider.MapTileProviderBasic(context))
        }
    }

    fun zoomInto_map() {
            // Capped at 18, below the map's 19.3 maximum. Example: at 16 one tap goes to 17;
            // before the first fix nothing happens.
            if (zoomLevelValue < 18 && ::osmGeoPoint.isInitialized) {
                zoomLevelValue++
                mapController!!.animateTo(osmGeoPoint, null, null, null)
                mapController!!.setZoom(zoomLevelValue)
            }

    }
}
