/*
 * Lets the user pick a start and a destination through the place-search screen, looks up any end
 * that has no coordinates by its name, fetches an OSRM road between the two points off the main
 * thread, and draws it on an osmdroid map with a marker at each end. The names and GeoPoints live
 * in the activity's fields. Two paths fill them, onActivityResult and getRouteBetweenTwoLocations,
 * and both end in drawRouteIfReady, which does nothing until both points are set. A separate path
 * shows the device position with its own marker, fetched at start and from the location button
 * once permission is held.
 */
package com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.databinding.ActivityRouteFinderBinding
import callbacks.GetRouteBetweenLocationsInterfaceClass
import callbacks.LocationCallback2
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.MarkerClickListener
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.example.earthepisode.Constant.LocationUtils
import com.example.earthepisode.CoroutineClass.FindStartAndDestinationPointCor
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoName
import com.google.android.gms.ads.AdSize
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.bonuspack.routing.RoadManager
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/**
 * Route finder: a start and a destination picked in the place search (or geocoded from their
 * names) and the road between them drawn on the map with a marker at each end.
 */
class RouteFinder : EpisodeBaseClass(), LocationCallback2, GetRouteBetweenLocationsInterfaceClass {
    lateinit var binding: ActivityRouteFinderBinding
    /**
     * Current zoom step; zoom() keeps it within 0..18, and the current-location animation reuses
     * it.
     */
    var zoomLevelValue = 16
    /**
     * Names come from the search screen. The matching points stay null until coordinates are
     * known, either from the search result or from the name lookup.
     */
    var startName: String? = null
    var destinationName: String? = null
    var startPoint: GeoPoint? = null
    var destinationPoint: GeoPoint? = null
    var currentPoint: GeoPoint? = null
    /**
     * Reused across location updates so only one current-position marker is on the map.
     */
    private var currentMarker: Marker? = null
    /**
     * Overlays of the drawn route (the line and both end markers), kept so the next drawing
     * removes exactly these and leaves the location marker alone.
     */
    private val routeOverlays = ArrayList<org.osmdroid.views.overlay.Overlay>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // osmdroid loads its settings from the default shared preferences before the layout,
            // and so the map view, is inflated below; a failure is only logged and the map carries
            // on.
            Configuration.getInstance().load(applicationContext, PreferenceManager.getDefaultSharedPreferences(applicationContext))
        } catch (e: Exception) {
            Log.e("RouteFinder", "onCreate: ${e.message}")
        }
        binding = ActivityRouteFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Route_Finder_Activity", this)
        binding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        binding.mapView.setMultiTouchControls(true)
        binding.mapView.setMaxZoomLevel(19.3)
        binding.mapView.controller.setZoom(zoomLevelValue.toDouble())
        buttonClickListeners()
        // Asks for a fix only when permission is already held; otherwise the user starts the
        // request from the location button.
        if (checkLocationPermission()) LocationUtils.get_current_location(this, this)
        initBannerAd()
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
        // The field and its icon open the search for the same end; the request code START or
        // DESTINATION tells onActivityResult which end the result fills.
        binding.search.setOnClickListener { searchPlace(START) }
        binding.iconSearch.setOnClickListener { searchPlace(START) }
        binding.searchDestination.setOnClickListener { searchPlace(DESTINATION) }
        binding.iconSearchDestination.setOnClickListener { searchPlace(DESTINATION) }
        binding.findLocations.setOnClickListener { findRoute() }
        binding.currentLocationButton.setOnClickListener {
            if (checkLocationPermission()) {
                LocationUtils.get_current_location(this, this)
            } else {
                // Request code 123 is the one onRequestPermissionsResult checks before it fetches
                // the location.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123)
            }
        }
        binding.zoomIn.setOnClickListener { zoom(1) }
        binding.zoomOut.setOnClickListener { zoom(-1) }
    }

    private fun searchPlace(type: Int) {
        // type is passed as the request code, so it returns as requestCode in onActivityResult.
        startActivityForResult(Intent(this, EarthEpisodeGeoNameActivity::class.java), type)
    }

    private fun zoom(step: Int) {
        // Steps that would leave 0..18 are ignored; for example, at 18 a zoom-in gives 19 and
        // nothing changes.
        if (zoomLevelValue + step in 0..18) {
            zoomLevelValue += step
            binding.mapView.controller.setZoom(zoomLevelValue.toDouble())
        }
    }

    fun checkLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search, or one with no place in it, leaves both ends as they were.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val geoName = data.getParcelableExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS") as GeoName? ?: return
        // If the latitude or longitude text does not parse, the point stays null while the name is
        // still stored, so findRoute falls back to looking the name up.
        val point = try {
            GeoPoint(geoName.getLat().toDouble(), geoName.getLng().toDouble())
        } catch (e: Exception) {
            null
        }
        // Any other request code is ignored.
        if (requestCode == START) {
            startName = geoName.getName()
            startPoint = point
            binding.search.text = geoName.getName()
        } else if (requestCode == DESTINATION) {
            destinationName = geoName.getName()
            destinationPoint = point
            binding.searchDestination.text = geoName.getName()
        }
    }

    /** Looks up whichever end is not known yet, then draws the road. */
    fun findRoute() {
        // Both names are checked before any lookup starts, so a half-filled form starts nothing.
        if (startName.isNullOrBlank()) {
            Toast.makeText(this, "Please enter a starting point", Toast.LENGTH_SHORT).show()
            return
        }
        if (destinationName.isNullOrBlank()) {
            Toast.makeText(this, "Please enter a destination", Toast.LENGTH_SHORT).show()
            return
        }
        // Lookups run only for ends without coordinates, and each answers through
        // getRouteBetweenTwoLocations with the same type. If both points are already known, the
        // call below draws at once. Otherwise it returns early, and the last lookup to answer
        // draws the route.
        if (startPoint == null) FindStartAndDestinationPointCor(this, this, startName!!, START).execute()
        if (destinationPoint == null) FindStartAndDestinationPointCor(this, this, destinationName!!, DESTINATION).execute()
        drawRouteIfReady()
    }

    override fun getRouteBetweenTwoLocations(location: Location, type: Int) {
        // The lookup answers 0,0 when the name is not found.
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show()
            return
        }
        val point = GeoPoint(location.latitude, location.longitude)
        // Any type other than START is taken as the destination.
        if (type == START) startPoint = point else destinationPoint = point
        drawRouteIfReady()
    }

    private fun drawRouteIfReady() {
        // Returns quietly until both ends are set, which lets every path call this without
        // checking first.
        val start = startPoint ?: return
        val destination = destinationPoint ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // The road request runs on the IO dispatcher, and the overlays are then changed on
            // Main, the thread that owns the map view.
            val road = OSRMRoadManager(this@RouteFinder).getRoad(arrayListOf(start, destination))
            withContext(Dispatchers.Main) { drawRoad(road, start, destination) }
        }
    }

    private fun drawRoad(road: Road, start: GeoPoint, destination: GeoPoint) {
        // Earlier route overlays are cleared first, even when the new road turns out empty, so an
        // old line never sits beside new ends; the location marker is not in this list and stays.
        binding.mapView.overlays.removeAll(routeOverlays)
        routeOverlays.clear()
        // An empty node list means no road was found between the points.
        if (road.mNodes.isEmpty()) {
            Toast.makeText(this, "No route found", Toast.LENGTH_SHORT).show()
            return
        }
        val polyline: Polyline = RoadManager.buildRoadOverlay(road)
        polyline.outlinePaint.color = Color.RED
        polyline.outlinePaint.strokeWidth = 15f
        routeOverlays.add(polyline)
        // The markers take the names current at drawing time.
        routeOverlays.add(endMarker(start, startName))
        routeOverlays.add(endMarker(destination, destinationName))
        binding.mapView.overlays.addAll(routeOverlays)
        // Centres on the start and leaves the zoom level unchanged.
        binding.mapView.controller.animateTo(start)
        binding.mapView.invalidate()
    }

    private fun endMarker(point: GeoPoint, title: String?): Marker {
        val marker = Marker(binding.mapView)
        marker.position = point
        marker.title = title
        marker.setOnMarkerClickListener(MarkerClickListener())
        val icon = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
        // If the drawable cannot be decoded, the marker keeps osmdroid's default icon.
        if (icon != null) EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(this, marker, icon)
        return marker
    }

    override fun getLocation(location: Location?) {
        // A missing fix, or one at exactly 0,0, is dropped, the same 0,0 rule the lookup callback
        // applies.
        if (location == null || (location.latitude == 0.0 && location.longitude == 0.0)) return
        val point = GeoPoint(location.latitude, location.longitude)
        currentPoint = point
        if (currentMarker == null) currentMarker = Marker(binding.mapView)
        // Removed before being added again so the marker appears once in the overlay list however
        // many fixes arrive.
        binding.mapView.overlays.remove(currentMarker)
        currentMarker!!.position = point
        currentMarker!!.setOnMarkerClickListener(MarkerClickListener())
        binding.mapView.overlays.add(currentMarker)
        EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(binding.mapView.controller, point, zoomLevelValue)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 123 with the first permission granted triggers a fetch; a denial does
        // nothing.
        if (requestCode == 123 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationUtils.get_current_location(this, this)
        }
    }

    private fun initBannerAd() {
        val purchase = PurchaseStatus(this)
        // The banner is set up only when all four PurchaseStatus checks return true; otherwise
        // both ad containers are hidden.
        if (purchase.shouldShowAds() && purchase.YearlyPurchasedAds() && purchase.MonthlyPurchasedAds() && purchase.WeeklyPurchasedAds()) {
            val includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            // Screen width in dp for the adaptive banner; for example, 1080 px at density 2.75
            // gives 392.
            val adWidth = (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view is passed the activity's resume and pause, as osmdroid's MapView expects.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Route_Finder_Activity", this)
        // super is not called here, so whether the screen closes depends on this mediator call.
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(this, JourneyAnalytics.admobInterstitialAdEarthEpisode)
    }

    companion object {
        /**
         * Used both as activity request codes and as the type a lookup answers with.
         */
        const val START = 1
        const val DESTINATION = 2
    }
}
