/*
 * Shows a map of places from one category near the user, fetched through NearbyViewModel, and lets
 * the user start navigation to any of them. onCreate must keep its order. mvvmObserverResponse
 * creates nearbyViewModelClass, and initializeViews then uses it to request places.
 * initializeViews also sets locationManager, which the map setup reads. Location fixes arrive in
 * getLocation, which updates get_lat/get_lng and osmGeoPoint and moves currentMarker. Each places
 * response adds one marker per result, and tapping that marker opens NavigationActivityOSM through
 * RouteMarkerClickListener.
 */
package com.example.earthepisode.Activities.Navigation.NearByPlaces

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import callbacks.LocationCallback2
import com.applovin.exoplayer2.e.i.a0_2
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.Constant.LocationHelper
import com.example.earthepisode.Constant.LocationSettingsHelper
import com.example.earthepisode.Constant.MapUtils
import com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile.NearbyRepository
import com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile.NearbyService
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.ActivityQuickNavigationBinding
import de.b_2
import models.Place
import models.PlacesResponse
import ne.f_2
import org.osmdroid.views.MapView
import pe.e_2
import viewmodels.NearbyViewModel
import viewmodels.NearbyViewModelFactory

class QuickNavigation : AppCompatActivity(), LocationCallback2 {
    /**
     * Current zoom level shared by the map setup, both zoom buttons and every setMarkerOnLocation
     * call; it starts at 13 and the zoom methods keep it between 0 and 18.
     */
    var zoomLevelValue:Int=13
    var get_category: String? = null
    var get_categoryName :String? = null
    /**
     * First filled from the intent extras, then replaced by each location fix; 0.0 in either
     * coordinate means "no location", so markers and navigation are skipped.
     */
    var get_lat:Double = 0.0
    var get_lng:Double = 0.0

    var mapController: b_2?=null
    var oSMMapView: org.osmdroid.views.MapView?=null
    var currentMarker: e_2?=null
    var locationManager: LocationManager? = null
    private lateinit var binding: ActivityQuickNavigationBinding
    var includeBanner: LinearLayout? = null
    var MapboxSatelliteLabel2: ke.d_2?=null
    /**
     * Assigned only in getLocation; the local of the same name in
     * osmMapInitializationWithPermission does not set it, so zooming in or out before the first
     * fix throws, and the click handlers catch that.
     */
    lateinit var osmGeoPoint: f_2
    /**
     * Overwritten for every place in a response, so after the loop it holds the last place's
     * distance in kilometres.
     */
    var currentRouteDistanceMeasure:Double = 0.0

    lateinit var list:List<Place?>


    lateinit var nearbyViewModelClass: NearbyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load the configuration from the default shared preferences
        try {
            val ctx: Context = applicationContext
            val cfgStore: ge.c_2 = ge.a_2.i()
            val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx)
            (cfgStore as ge.b_2).i(ctx, sp)
        } catch (exception: Exception) {
            a0_2.d(exception, StringBuilder("onCreate: "), "TAG")
        }

        binding = ActivityQuickNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order below matters: initializeViews needs nearbyViewModelClass from
        // mvvmObserverResponse, and the map setup needs locationManager from initializeViews.
        buttonClickListeners()
        mvvmObserverResponse()
        initializeViews()
        osmMapInitializationWithPermission()
        initBannerAd()
    }

    /**
     * Prepares the map in all three cases: permission with GPS on, permission with GPS off, and no
     * permission. It only asks for the current location in the first case; otherwise it shows the
     * settings alert or requests the permission.
     */
    fun osmMapInitializationWithPermission(){

        if (checkLocationPermission()) {
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)){

                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller

                binding.mapView.setMaxZoomLevel(19.3)
                currentMarker = e_2(binding.mapView)
                // Local value used only to centre the camera on the start coordinates; the
                // osmGeoPoint field stays unset here.
                val osmGeoPoint =
                    f_2(get_lat, get_lng)
                mapController = oSMMapView!!.controller
                (mapController as org.osmdroid.views.b_2).f(zoomLevelValue)
                (mapController as org.osmdroid.views.b_2).e(osmGeoPoint)

                setMapTileProvider(this, oSMMapView!!)
                oSMMapView!!.setTileSource(ke.f_2.b)
                // The fix comes back asynchronously through getLocation on this activity.
                LocationHelper.get_current_location(this,this)
            }
            else{

                oSMMapView = binding.mapView
                oSMMapView!!.setBuiltInZoomControls(false)
                oSMMapView!!.setMultiTouchControls(true)
                mapController = oSMMapView!!.controller

                binding.mapView.setMaxZoomLevel(19.3)
                currentMarker = e_2(binding.mapView)
                // With GPS off, no tile provider, zoom or centre is set here; onResume asks for a
                // location again once the user returns with GPS on.
                LocationSettingsHelper.showSettingsAlert(this)
            }
        }
        else {

            oSMMapView = binding.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller

            binding.mapView.setMaxZoomLevel(19.3)
            currentMarker = e_2(binding.mapView)
            (mapController as org.osmdroid.views.b_2).f(zoomLevelValue)
            setMapTileProvider(this, oSMMapView!!)
            oSMMapView!!.setTileSource(ke.f_2.b)
            // The result comes back in onRequestPermissionsResult under request code 123.
            requestLocationPermission()

        }
    }

    /**
     * Installs an ie.g_2 provider only when the map does not already use one, so repeated setup
     * calls keep the existing provider.
     */
    fun setMapTileProvider(context: Context?, mMapView: org.osmdroid.views.MapView) {
        if (mMapView.tileProvider !is ie.g_2) {
            mMapView.tileProvider = ie.g_2(context)
        }
    }

    /**
     * Raises the level by one up to a cap of 18: from the default 13, five taps reach 18 and
     * further taps do nothing. Needs osmGeoPoint, so it throws before the first fix.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18) {
            zoomLevelValue++
            (mapController!! as org.osmdroid.views.b_2).b(osmGeoPoint, null, null, null)
            (mapController!! as org.osmdroid.views.b_2).f(zoomLevelValue)
        }
    }

    /**
     * Lowers the level by one down to 0 and animates to it over 2000 ms around osmGeoPoint.
     */
    private fun zoomOut_map() {
        if (zoomLevelValue > 0) {
            zoomLevelValue--
            (mapController!! as org.osmdroid.views.b_2).b(osmGeoPoint, zoomLevelValue.toDouble(),2000L, 0.5f)
        }
    }

    /**
     * Reuses the single currentMarker: it is removed from the overlays first and added back at the
     * end, so repeated calls never leave duplicate user markers. Any exception, including a null
     * currentMarker before map setup, is caught.
     */
    private fun addLocationMarkerOnMap(point: f_2, title:String) {
        try {
            if (currentMarker != null) {
                oSMMapView!!.overlays.remove(currentMarker)
            }
            if (currentMarker != null) { // Check if currentMarker is not null before assigning the click listener
                // The listener returns true for every tap on the user's own marker.
                currentMarker!!.m = object : e_2.a_2 {

                    override fun onMarkerClick(marker: e_2?, view: org.osmdroid.views.MapView?): Boolean {
                        return true
                    }
                }
            }
            currentMarker!!.j(point)
            currentMarker!!.c = title
            // Set custom marker icon for Bing Map
            val d = BitmapFactory.decodeResource(resources, R.drawable.marker_cluster)
            currentMarker!!.i(null)
            MapUtils.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, d)
            binding.mapView.overlays.add(currentMarker)
        } catch (e: Exception) {
            a0_2.d(e, StringBuilder("addMarkerOnMap: "), "sfgSADGS")
        }
    }


    /**
     * Moves currentMarker to the point, then animates the camera there at the given level, but
     * only once mapController exists.
     */
    private fun setMarkerOnLocation(lat: Double, lng: Double, level: Int, title: String) {
        addLocationMarkerOnMap(f_2(lat, lng), title)
        if (mapController != null) {
            MapUtils.zoomCameraWithAnimate(mapController!!, f_2(lat, lng), level)
        }
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap. The drawable must have a
     * positive intrinsic width and height, or createBitmap throws.
     */
    fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        var drawable: Drawable = ContextCompat.getDrawable(context!!, drawableId)!!
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
    /**
     * Builds the Retrofit service, repository and view-model factory, then routes every LiveData
     * emission to onNearbyResponse. A null client makes the factory expression throw.
     */
    fun mvvmObserverResponse(){
        val api = RetrofitClient.getClient("https://api.foursquare.com/v3/")?.b(NearbyService::class.java)
        val repository = api?.let { NearbyRepository(it) }
        nearbyViewModelClass = ViewModelProvider(this, repository?.let { NearbyViewModelFactory(it) }!!).get(
            NearbyViewModel::class.java)

        nearbyViewModelClass.nearbyViewModelLiveData.d(this) { response ->
            onNearbyResponse(response)
        }
    }

    /**
     * A null response or null list entry throws. Places are only drawn when the user's coordinates
     * are known.
     */
    private fun onNearbyResponse(model: PlacesResponse?) {


        list = model!!.results
        for (i in list.indices){

            var geocodesLatitude = list[i]!!.geocodes.main.latitude.toDouble()
            var geocodesLongitude = list[i]!!.geocodes.main.longitude.toDouble()
            val get_placeName = list[i]!!.name
            val get_distance = list[i]!!.distance


            val distance_Int = get_distance.toInt()




            // Example: a distance of 1534 metres gives 1534 / 1000.0 = 1.534 km in
            // currentRouteDistanceMeasure.
            val currentRouteDistanceMeasure1 = Math.round(distance_Int.toDouble())
            currentRouteDistanceMeasure = currentRouteDistanceMeasure1 /1000.0
            val no_trees = (currentRouteDistanceMeasure1 / 50)

            if (get_lat != 0.0 && get_lng != 0.0){
                NearPlaces_FindMarker(
                    geocodesLatitude,
                    geocodesLongitude,
                    get_placeName + "Jory Vance" + currentRouteDistanceMeasure,get_lat,get_lng
                )
            }


         }

    }
    /**
     * Creates a new marker for one place with its title and icon, then re-centres on the user.
     * Each place repeats that re-centre, so the camera ends on the user's position.
     */
    private fun NearPlaces_FindMarker(
        lat: Double,
        lng: Double,
        title: String,
        currentLat: Double,
        currentLng: Double
    ) {

        val oSMMapView = binding.mapView
        val adminMarker = e_2(oSMMapView)
        val markerPoint = f_2(lat, lng,0.0)
        adminMarker.h = markerPoint
        if (adminMarker.g()) {
            adminMarker.f?.a()
            adminMarker.k()
        }
        val boundingBox = ne.a_2(lat, lng, lat, lng)

        adminMarker.c = title

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
        adminMarker.i(null)
        MapUtils.setMarkerIconImageAsPhotoForBing(this, adminMarker, bitmap)
        binding.mapView.overlays.add(adminMarker)
        setMarkerOnLocation(get_lat,get_lng,zoomLevelValue,"")

        // Captures the user's coordinates at creation time; later fixes do not update an existing
        // marker's origin.
        adminMarker.m = RouteMarkerClickListener(currentLat,currentLng,this)

    }

    private fun backClick(view: View) {
        onBackPressed()
    }

    /**
     * Re-centres only when permission is granted, GPS is on and a non-zero location is already
     * known; otherwise it prompts for settings or permission.
     */
    private fun currentLocationClick(view: View) {

        if (checkLocationPermission() ){

            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) == true){

                if (get_lat !=0.0 && get_lng !=0.0 ){
                    setMarkerOnLocation(get_lat,get_lng,zoomLevelValue,"")

                }
            }
            else{
                LocationSettingsHelper.showSettingsAlert(this)
            }
        }
        else{
            requestLocationPermission()
        }

    }

    /**
     * Exceptions from zooming, such as osmGeoPoint not yet set, are printed and ignored.
     */
    private fun zoomInClick(view: View) {
        try{
            zoomInto_map()
        }catch (e:java.lang.Exception){  e.printStackTrace() }
    }
    private fun zoomOutClick(view: View) {
        try {
            zoomOut_map()
        }catch (e:Exception){ e.printStackTrace() }
    }

    fun buttonClickListeners(){
        binding.back.setOnClickListener { view -> backClick(view) }
        binding.currentLocationButton.setOnClickListener { view -> currentLocationClick(view) }
        binding.zoomIn.setOnClickListener { view -> zoomInClick(view) }
        binding.zoomOut.setOnClickListener { view -> zoomOutClick(view) }
    }

    /**
     * Reads category, name and start coordinates from the launching intent, then fires the places
     * request. Missing coordinates default to 0.0, and a missing category throws.
     */
    fun initializeViews(){

        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Quick_Navigation_Activity",this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager


        get_category = intent.getStringExtra("category")
        get_categoryName = intent.getStringExtra("categoryname")
        get_lat = intent.getDoubleExtra("latitude",0.0)
        get_lng = intent.getDoubleExtra("longitude",0.0)

        try {
            binding.toolbarText.setText(get_categoryName)
        }
        catch (e: java.lang.Exception) {
            a0_2.d(e, StringBuilder("initializeViews: "), "checkcategoryname")
        }

        nearbyViewModelClass.NearByPassDataToRepository(get_category!!, get_lat, get_lng,this)

     }

    /**
     * Code 123 must match the value checked in onRequestPermissionsResult.
     */
    fun requestLocationPermission() {
        val LOCATION_PERMISSION_REQUEST_CODE = 123

        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * If granted, it fetches the location when GPS is on or shows the settings alert. If denied or
     * cancelled, including an empty result array, it shows a snackbar whose action opens this
     * app's settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val LOCATION_PERMISSION_REQUEST_CODE = 123

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                   LocationHelper.get_current_location(this,this)
                } else {
                    LocationSettingsHelper.showSettingsAlert(this)
                }
            }else {

                val mySnackbar = Snackbar.h(
                    findViewById<View>(android.R.id.content),
                    "Location Permission Not Enabled"
                )
                mySnackbar.j(resources.getColor(R.color.white))

                mySnackbar.i(openAppSettingsClick())
                mySnackbar.k()

            }
        }
    }

    /**
     * Opens the system details screen for this package, where the user can grant the location
     * permission by hand.
     */
    private fun openAppSettingsClick(): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
    /**
     * Requests a fresh fix on every resume when permission and GPS allow, which covers returning
     * from the settings alert or the app settings screen.
     */
    override fun onResume() {
        super.onResume()
        if (checkLocationPermission() ){
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) == true){
                LocationHelper.get_current_location(this,this)
            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Quick_Navigation_Activity",this)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.b()

    }

    /**
     * Location callback; a null location throws. A fix at exactly 0.0 in either coordinate is
     * stored but not shown, and osmGeoPoint is left unchanged.
     */
    override fun getLocation(location: Location?) {
        get_lat = location!!.latitude
        get_lng = location.longitude

        if (get_lat != 0.0 && get_lng != 0.0){
            setMarkerOnLocation(get_lat,get_lng,zoomLevelValue,"")
            this.osmGeoPoint = f_2(
                get_lat,
                get_lng
            )
        }
    }
    /**
     * Picks the banner width in pixels from, in order: the ad container's measured width, the
     * window bounds on Android R and above, or the display metrics below R. It then converts that
     * width to dp. Example: 1080 px at density 2.75 gives 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val windowInsets: Rect?
        val screenWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics: WindowMetrics = this.windowManager.currentWindowMetrics
            windowInsets = currentWindowMetrics.bounds
            screenWidth = 0
        } else {
            val display: Display = this.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            windowInsets = null
            screenWidth = outMetrics.widthPixels
        }
        var adWidthPixels = 0f
        if (this.includeBanner != null) {
            adWidthPixels = includeBanner!!.width.toFloat()
        }
        // The container reports 0 before layout, so the window width is used instead.
        if (adWidthPixels == 0f) {
            if (windowInsets != null) {
                adWidthPixels = windowInsets.width().toFloat()
            } else if (screenWidth != 0) {
                adWidthPixels = screenWidth.toFloat()
            }
        }
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * includeBanner is assigned before getAdSizeDynamically runs so the container width can be
     * used. When ads are off, both ad areas are hidden.
     */
    private fun initBannerAd() {
        if (AdsPolicy(this).shouldShowAds()){
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            val adView1: BaseAdView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView1.setAdSize(adSize)

            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait,this,adSize)
        }else{

            val smallAd = findViewById<LinearLayout>(R.id.smallAd)
            smallAd.visibility= View.GONE

            binding.bannerConstrait.visibility =  View.GONE

        }

    }

}
