/*
 * Shows nearby places of one category on an osmdroid map around a position taken from the
 * launching intent, marks the user's position, and opens route navigation when a place marker is
 * tapped. onCreate loads the osmdroid configuration, inflates the layout, wires the buttons,
 * builds the view model and observes its LiveData, reads the intent extras and requests the
 * places, and only then sets up the map. That order matters because initializeViews uses the view
 * model built in mvvmObserverResponse, and it also sets locationManager, which the map setup
 * dereferences. Places arrive through onNearbyResponse and become one marker each. Location fixes
 * arrive through getLocation and update get_lat, get_lng, the single current-position marker and
 * osmGeoPoint, which the zoom buttons need.
 */
package com.example.earthepisode.Activities.NavigationModule.NearByPlaces

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import callbacks.LocationCallback2
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.NavigationActivityOSM
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.example.earthepisode.Constant.LocationSettingsAlert
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile.NearbyRepository
import com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile.NearbyService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.QuickNavigationBinding
import logging.ErrorLogger
import models.NearbyPlace
import models.NearbyPlacesResponse
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import nearby.viewmodel.NearbyViewModel
import nearby.viewmodel.NearbyViewModelFactory

/**
 * Receives location fixes through LocationCallback2.getLocation and requests them through
 * LocationUtils.get_current_location(this, this).
 */
class QuickNavigation() : EpisodeBaseClass(), LocationCallback2 {
    private lateinit var binding: QuickNavigationBinding
    /**
     * get_lat and get_lng start as the intent extras and are replaced by each fix; everywhere in
     * this class a 0.0 latitude or longitude is treated as "no location yet".
     */
    var get_lat = 0.0
    var get_lng = 0.0
    var get_category: String? = null
    var get_categoryName: String? = null
    var oSMMapView: MapView? = null
    lateinit var osmGeoPoint: GeoPoint
    /**
     * Zoom level shared by marker centring and the zoom buttons; the buttons keep it within 0..18.
     */
    var zoomLevelValue = 13
    /**
     * Null until initializeViews runs; it is dereferenced with !! in onResume,
     * onRequestPermissionsResult, the map setup and the location button.
     */
    var locationManager: LocationManager? = null
    var mapController: IMapController? = null
    /**
     * One reused marker for the user's position; every branch of
     * osmMapInitializationWithPermission creates it, and addLocationMarkerOnMap moves it.
     */
    var currentMarker: Marker? = null
    lateinit var nearbyViewModelClass: NearbyViewModel
    /**
     * Assigned only when a nearby response is delivered; reading it earlier throws.
     */
    lateinit var list: List<NearbyPlace>
    /**
     * Distance of the most recently processed place in kilometres, used in that place's marker
     * title.
     */
    var currentRouteDistanceMeasure = 0.0
    var MapboxSatelliteLabel2: org.osmdroid.tileprovider.tilesource.MapBoxTileSource? = null
    var includeBanner: LinearLayout? = null


    /**
     *
     *   Override Functions from AppCompat
     **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The osmdroid configuration is loaded before the layout holding the MapView is inflated;
        // a failure is logged and startup continues.
        try {
            val context: Context = applicationContext
            Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context))
        } catch (ex: Exception) {
            ErrorLogger.logException(ex, StringBuilder("onCreate: "), "TAG")
        }


        binding = QuickNavigationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        buttonClickListeners()
        // Must run before initializeViews, which calls nearbyViewModelClass.
        mvvmObserverResponse()
        initializeViews()
        // Relies on locationManager, which initializeViews set on the line above.
        osmMapInitializationWithPermission()

        initBannerAd()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Requests a fresh fix on every resume, but only when permission is granted and GPS is on;
        // otherwise the last stored coordinates stay in use.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationUtils.get_current_location(this, this)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        binding.mapView.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 is the request code passed in requestLocationPermission.
        if (requestCode == 123) {
            // An empty grantResults, as when the request is interrupted, is handled as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LocationUtils.get_current_location(this, this)
                } else {
                    LocationSettingsAlert.showSettingsAlert(this)
                }

            } else {


                val snackbar = Snackbar.make(findViewById<View>(android.R.id.content), "Location Permission Not Enabled", Snackbar.LENGTH_LONG)
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                snackbar.setAction("Settings") {
                    // Open this app's system settings page so the permission can be granted there
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                snackbar.show()

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Quick_Navigation_Activity", this)
    }


    /**
     *
     *   Override Functions from Class File
     **/

    override fun getLocation(location: Location?) {
        // location!! throws if the callback delivers null.
        get_lat = location!!.latitude
        get_lng = location.longitude

        // A fix at exactly 0.0 latitude or longitude is ignored, like an absent one.
        if (get_lat != 0.0 && get_lng != 0.0) {
            setMarkerOnLocation(get_lat, get_lng, zoomLevelValue, "")
            // osmGeoPoint is assigned only here. Zooming before the first fix does nothing.
            osmGeoPoint = GeoPoint(get_lat, get_lng)
        }
    }


    /**
     *
     *   Other Functions
     **/


    fun osmMapInitializationWithPermission() {
        // Initialize OSM MapView
        if (checkLocationPermission()) {

            // With GPS on, the map is centred on the intent coordinates at zoom 13 and a fix is
            // requested; the fix later re-centres it.
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)

                mapController = oSMMapView!!.controller
                binding.mapView.setMaxZoomLevel(19.3)

                currentMarker = Marker(binding.mapView)

                // This local shadows the osmGeoPoint property, so the property stays uninitialised
                // and zooming remains disabled until getLocation runs.
                val osmGeoPoint = GeoPoint(get_lat, get_lng)
                mapController = oSMMapView!!.controller
                mapController!!.setZoom(zoomLevelValue)
                mapController!!.setCenter(osmGeoPoint)


                // Makes sure a basic tile provider is installed before the MAPNIK tile source is
                // set on it.
                this.setMapTileProvider(this, oSMMapView!!)

                val customOpenStreetMapTileSource = org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK
                oSMMapView!!.setTileSource(customOpenStreetMapTileSource)


                LocationUtils.get_current_location(this, this)

            } else {
                // With GPS off, the map is configured without centring and the user is sent to the
                // location settings prompt.
                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)

                mapController = oSMMapView!!.controller
                binding.mapView.setMaxZoomLevel(19.3)

                currentMarker = Marker(binding.mapView)


                LocationSettingsAlert.showSettingsAlert(this)

            }
        } else {
            // Without permission, the map is configured and permission is requested; the answer
            // comes back in onRequestPermissionsResult.
            oSMMapView = binding.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller
            binding.mapView.setMaxZoomLevel(19.3)

            currentMarker = Marker(binding.mapView)


            requestLocationPermission()
        }
    }


    fun setMapTileProvider(context: Context?, mMapView: MapView) {
        // An existing MapTileProviderBasic is kept, so calling this twice does not replace it.
        if (mMapView.tileProvider !is MapTileProviderBasic) {
            mMapView.tileProvider = MapTileProviderBasic(context)
        }
    }


    fun mvvmObserverResponse() {

        val retrofit = RetrofitClient.getClient("https://api.foursquare.com/v3/")
        val nearbyService = retrofit!!.create(NearbyService::class.java)
        val nearbyRepository = NearbyRepository(nearbyService)


        val nearbyViewModelFactory = NearbyViewModelFactory(nearbyRepository)
        nearbyViewModelClass = ViewModelProvider(this, nearbyViewModelFactory).get(NearbyViewModel::class.java)

        // The observer is tied to this activity's lifecycle, and each value it receives is passed
        // to onNearbyResponse.
        nearbyViewModelClass.nearbyViewModelLiveData.observe(this) { model -> onNearbyResponse(model) }
    }

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Quick_Navigation_Activity", this)

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager


        get_category = intent.getStringExtra("category")
        get_categoryName = intent.getStringExtra("categoryname")
        // Missing coordinates default to 0.0, which later checks read as "no location".
        get_lat = intent.getDoubleExtra("latitude", 0.0)
        get_lng = intent.getDoubleExtra("longitude", 0.0)

        try {
            binding.toolbarText.setText(get_categoryName)
        } catch (e: Exception) {
            ErrorLogger.logException(e, StringBuilder("initializeViews: "), "checkcategoryname")
        }

        // get_category!! throws if the "category" extra is absent; the request uses the intent
        // coordinates, not a GPS fix.
        nearbyViewModelClass.NearByPassDataToRepository(get_category!!, get_lat, get_lng, this)
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.currentLocationButton.setOnClickListener { onCurrentLocationClick(it) }
        binding.zoomIn.setOnClickListener { onZoomInClick(it) }
        binding.zoomOut.setOnClickListener { onZoomOutClick(it) }
    }

    private fun onNearbyResponse(response: NearbyPlacesResponse?) {

        // response!! throws on a null emission; each result adds one marker.
        list = response!!.results
        for (i in list.indices) {
            val lat = list[i].geocodes.main.latitude.toDouble()
            val log = list[i].geocodes.main.longitude.toDouble()
            val name = list[i].name
            val distance = list[i].distance
            // Example: a distance of 1234 metres gives currentRouteDistanceMeasure 1.234, so a
            // place named Cafe gets the title "Cafe1.234".
            var distancemeasure = Math.round(distance.toInt().toDouble())
            currentRouteDistanceMeasure = distancemeasure / 1000.0
            distancemeasure /= 50


            // Place markers are added only once some location is known, because a tap needs an
            // origin for navigation.
            if (get_lat != 0.0 && get_lng != 0.0) {
                NearPlaces_FindMarker(
                    lat, log,
                    "$name" + currentRouteDistanceMeasure,
                    get_lat, get_lng
                )
            }
        }
    }


    /**
     * Captures the origin when the marker is created, so later fixes do not change the origin that
     * gets passed to navigation.
     */
    private class MarkerClickListener(
        private val currentLat: Double,
        private val currentLong: Double,
        private val navigation: QuickNavigation
    ) : Marker.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker?, view: MapView?): Boolean {
            // Both the origin and the tapped position must be non-zero before
            // NavigationActivityOSM is started.
            if (currentLat != 0.0 && currentLong != 0.0) {
                val position = marker!!.position
                val latitude = position.latitude
                val longitude = position.longitude
                if (latitude != 0.0 && longitude != 0.0) {
                    val intent = Intent(navigation, NavigationActivityOSM::class.java)
                    intent.putExtra("originLat", currentLat)
                    intent.putExtra("originLng", currentLong)
                    intent.putExtra("destinationLat", marker.position.latitude)
                    intent.putExtra("destinationLng", marker.position.longitude)

                    // Tells NavigationActivityOSM which screen opened it.
                    intent.putExtra("ActivityType", "QuickNavigation")

                    navigation.startActivity(intent)
                } else {
                    Toast.makeText(navigation, "Location is missing", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(navigation, "Location is missing", Toast.LENGTH_SHORT).show()
            }
            // Returning true marks every tap as handled, including the ones that only show a
            // toast.
            return true
        }
    }

    /**
     * Set on the current-position marker so that tapping it does nothing and the tap is still
     * consumed.
     */
    private class NoOpMarkerClickListener : Marker.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker?, mapView: MapView?): Boolean {
            return true
        }
    }

    private fun NearPlaces_FindMarker(lat: Double, log: Double, markername: String, current_lat: Double, current_lng: Double) {
        // Each call adds a new overlay, and nothing in this class removes place markers, so
        // markers from repeated responses build up.
        val marker = Marker(binding.mapView)
        marker.position = GeoPoint(lat, log)

        marker.title = markername

        val nanobanana2 = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)

        marker.setIcon(null)
        // The icon is cleared first, then replaced by the bitmap through the helper class.
        EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(this, marker, nanobanana2!!)


        binding.mapView.overlays.add(marker)

        // Re-centres on the user after every place marker, so the camera ends on the user's
        // position rather than on the last place.
        setMarkerOnLocation(get_lat, get_lng, zoomLevelValue, "")
        marker.setOnMarkerClickListener(MarkerClickListener(current_lat, current_lng, this))
    }

    fun requestLocationPermission() {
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

    /**
     * Moves the position marker first, then animates the camera if the map controller exists;
     * before the map setup only the marker step is attempted.
     */
    private fun setMarkerOnLocation(latitude: Double, longitude: Double, zoomLevel: Int, markerTitle: String) {
        addLocationMarkerOnMap(GeoPoint(latitude, longitude), markerTitle)
        mapController?.let { EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(it, GeoPoint(latitude, longitude), zoomLevel) }
    }


    private fun addLocationMarkerOnMap(geoPoint: GeoPoint, markerTitle: String) {
        try {

            // Removing the marker before re-adding it keeps a single overlay entry for it.
            if (currentMarker != null)
                oSMMapView!!.overlays.remove(currentMarker)

            if (currentMarker != null)
                currentMarker?.setOnMarkerClickListener(NoOpMarkerClickListener())


            // currentMarker!! throws if the map has not been set up; the catch below logs that and
            // nothing else happens.
            currentMarker!!.position = geoPoint
            currentMarker!!.title = markerTitle
            val nanobanana2 = BitmapFactory.decodeResource(resources, R.drawable.marker_cluster)


            currentMarker!!.setIcon(null)
            EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, nanobanana2!!)

            binding.mapView.overlays.add(currentMarker)


        } catch (e: Exception) {
            ErrorLogger.logException(e, StringBuilder("addMarkerOnMap: "), "sfgSADGS")
        }
    }


    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap of the same size.
     */
    fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context!!, drawableId)
        val bitmap = Bitmap.createBitmap(drawable!!.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)


        return bitmap
    }

    fun zoomInto_map() {
        // Zoom-in stops at 18 and needs at least one fix. Example: 13 becomes 14, and the map pans
        // to the last fix.
        if (zoomLevelValue < 18 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue++
            mapController!!.animateTo(osmGeoPoint, null, null, null)
            // animateTo with null zoom and speed only pans; setZoom then applies the new level.
            mapController!!.setZoom(zoomLevelValue)
        }
    }

    private fun zoomOut_map() {
        if (zoomLevelValue > 0 && ::osmGeoPoint.isInitialized) {
            zoomLevelValue--
            mapController!!.animateTo(osmGeoPoint, zoomLevelValue.toDouble(), 2000L, 0.5f)
        }
    }


    /**
     *
     *   OnCLick Functions
     **/

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onCurrentLocationClick(view: View) {
        // Re-centres on the last stored coordinates only; it does not request a new fix.
        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (get_lat != 0.0 && get_lng != 0.0) {
                    setMarkerOnLocation(get_lat, get_lng, zoomLevelValue, "")
                }
            } else {
                LocationSettingsAlert.showSettingsAlert(this)
            }
        } else {
            requestLocationPermission()
        }
    }

    private fun onZoomInClick(view: View) {
        // Failures such as a null mapController are printed, not rethrown.
        try {
            zoomInto_map()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onZoomOutClick(view: View) {
        try {
            zoomOut_map()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *
     *   Banner Ad Sizing
     **/

    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // A banner is loaded only when all four purchase checks return true; otherwise both ad
        // containers are hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {

            includeBanner = findViewById<View>(R.id.adContainer) as LinearLayout
            val mAdView = AdView(this)

            val adSize = getAdSizeDynamically()

            mAdView.setAdSize(adSize)
            // Loading the ad is handed to the analytics helper together with the container, the
            // constraint layout and the computed size.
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

    private fun getAdSizeDynamically(): AdSize {

        val screenWidthPixels: Int
        val bounds: Rect?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds

            screenWidthPixels = 0
        } else {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            screenWidthPixels = outMetrics.widthPixels
            bounds = null
        }

        val density = resources.displayMetrics.density

        // Determine the adView width in pixels
        var adWidthPixels: Float = includeBanner?.width?.toFloat() ?: 0F

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bounds?.width()?.toFloat() ?: screenWidthPixels.toFloat()
            } else {
                screenWidthPixels.toFloat()
            }
        }

        // Converts pixels to dp for the adaptive size. Example: 1080 px at density 2.75 gives 392
        // dp.
        val adWidth = (adWidthPixels / density).toInt()

        // Obtain an adaptive banner ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


}
