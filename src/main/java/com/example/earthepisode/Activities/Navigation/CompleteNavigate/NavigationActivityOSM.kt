/*
 * Shows turn-by-turn navigation on an osmdroid map between an origin and a destination passed as
 * intent extras. When either coordinate pair is non-zero, an OSRM road manager fetches a route on
 * a background coroutine, and drawRoute draws it with one marker per step. Location fixes arrive
 * through the LocationCallback2 callback getLocation, first requested five seconds after creation.
 * Each fix moves the location overlay, rotates the map and calls
 * upadateUserCurrentLocationByDistance, which refreshes the remaining distance and time and moves
 * the step index i forward. The route field roaddddd and the index i are written by route loading
 * and read by the main-thread location updates.
 */
package com.example.earthepisode.Activities.Navigation.CompleteNavigate

import a0.GeoDistanceUtil
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.Constant.LocationHelper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import de.MapViewController
import ee.OsrmRoadManager
import ee.Road
import ee.RoadManager
import f5.ActivityNavigationOsmBinding
import ge.SdkManager
import ie.CustomTileProvider
import ke.MapTileSources
import ke.SatelliteTileSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ne.GeoPoint
import org.osmdroid.views.MapView
import pe.OsmMarker
import pe.RoutePolyline
import te.MyLocationOverlay
import u4.LocationCallback2
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Implements LocationCallback2 so that LocationHelper can deliver fixes to getLocation.
 */
class NavigationActivityOSM : AppCompatActivity(), LocationCallback2 {
    var handler: Handler? = null
    var mapController: MapViewController? = null
    var oSMMapView: MapView? = null
    /**
     * Both points are assigned only in navigation(), and the update routine reads endingPoint only
     * after it has confirmed that roaddddd is initialized.
     */
    lateinit var startingPoint: GeoPoint
    lateinit var endingPoint: GeoPoint
    var currentMarker: OsmMarker? = null
    /**
     * Used only for the initial zoom in osmMapInitializationWithPermission, while navigation()
     * sets zoom 19.
     */
    var zoomLevelValue = 16
    /**
     * Only ever added to: each update adds the user-to-current-node value from GetTotalDistance.
     */
    var travelledddddDistance: Double = 0.0
    /**
     * Set in drawRoute from the route length using a three-way rule that depends on how large the
     * length is.
     */
    private var finalresult: Double = 0.0
    var locationManager: LocationManager? = null
    var mAzimuthAngleSpeeddddd = 0f
    /**
     * Stays 0 until the first update stores the user-to-node distance as a baseline.
     */
    private var temp = 0f
    /**
     * These four coordinates default to 0.0, and initializeViews treats 0.0 as meaning the value
     * is absent.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var destination_latitude = 0.0
    private var destination_longitude = 0.0
    /**
     * Index into roaddddd.nodes of the step currently shown; drawRoute resets it to 0.
     */
    private var i = 0
    var includeBanner: LinearLayout? = null
    /**
     * Assigned on an IO coroutine in drawRoute, so readers check isInitialized before they use it.
     */
    private lateinit var roaddddd: Road
    var MapboxSatelliteLabel2: SatelliteTileSource? = null
    lateinit var osmGeoPoint: GeoPoint
    private lateinit var nodeeeeeeMarker: OsmMarker
    var myLocationOverlayyyyy: MyLocationOverlay? = null
    /**
     * Maps a node's manoeuvreIcon value to a drawable resource id through getResourceId.
     */
    private var obtainTypedArray: TypedArray? = null
    lateinit var binding: ActivityNavigationOsmBinding

    private var roadManagerrrrrrrr: OsrmRoadManager? = null
    /**
     * Formats to exactly three decimal places, for example 1.5 becomes "1.500".
     */
    private val df = DecimalFormat("0.000")

    override fun onBackPressed() {
        super.onBackPressed()
        // The analytics event is logged after the default back handling has run.
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Navigation_Activity_OSM_Activity", this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If SDK initialization fails, the error is only logged and the screen keeps loading.
        try {
            SdkManager.getInstance().initialize(applicationContext, PreferenceManager.getDefaultSharedPreferences(applicationContext))
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: " + e.localizedMessage)
        }

        binding = ActivityNavigationOsmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializeViews may already start navigation(), so the setZoom and setCenter calls in
        // osmMapInitializationWithPermission run after those made by navigation().
        initializeViews()
        buttonClickListener()
        osmMapInitializationWithPermission()
        initBannerAd()

        // Handler() binds to the looper of the calling thread, which is the main thread in
        // onCreate, so the location request runs there five seconds later.
        handler = Handler()
        handler!!.postDelayed({
            LocationHelper.get_current_location(this, this)
        }, 5000)
    }


    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Navigation_Activity_OSM", this)


        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each missing extra falls back to the field's current value, which is 0.0.
        latitude = intent.getDoubleExtra("originLat", latitude)
        longitude = intent.getDoubleExtra("originLng", longitude)
        destination_latitude = intent.getDoubleExtra("destinationLat", destination_latitude)
        destination_longitude = intent.getDoubleExtra("destinationLng", destination_longitude)

        // The overlay is created and added before navigation() runs, because navigation() turns on
        // follow mode for it.
        myLocationOverlayyyyy = MyLocationOverlay(this)
        binding.mapView.overlays.add(myLocationOverlayyyyy)
        nodeeeeeeMarker = OsmMarker(binding.mapView)
        obtainTypedArray = resources.obtainTypedArray(R.array.direction_icons)

        // Only one pair needs to be non-zero: an origin of (0, 0) with a real destination still
        // calls navigation() and routes from GeoPoint(0, 0).
        if ((latitude != 0.0 && longitude != 0.0) || (destination_latitude != 0.0 && destination_longitude != 0.0)) {
            navigation()
        }
    }

    /**
     * Runs on every non-null fix from getLocation. It returns early until the overlay has a
     * location and a route is loaded. It then measures the distance to node i, requests a fresh
     * route for the remaining-distance and remaining-time labels, and moves i forward near a step.
     */
    private fun upadateUserCurrentLocationByDistance() {
        try {
            if (myLocationOverlayyyyy!!.location != null && ::roaddddd.isInitialized) {
                if (roaddddd.nodes.size > 0) {
                    if (roaddddd.nodes[i].location != null) {
                        Log.e("TAG", "onReceive: start5")
                        val userLocation = LatLng(
                            myLocationOverlayyyyy!!.location.latitude,
                            myLocationOverlayyyyy!!.location.longitude
                        )
                        val nodeLocation = LatLng(
                            roaddddd.nodes[i].location.latitude,
                            roaddddd.nodes[i].location.longitude
                        )
                        // GetTotalDistance divides by 1000 and returns 0.0 whenever the user's
                        // latitude or longitude is exactly 0.0.
                        val distance = GetTotalDistance(userLocation, nodeLocation)

                        travelledddddDistance += distance
                        // Each fix starts its own IO coroutine that asks for a new route from the
                        // overlay's current location to endingPoint.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val roadManager: RoadManager =
                                    OsrmRoadManager(this@NavigationActivityOSM)
                                val waypoints: ArrayList<GeoPoint> = ArrayList()
                                waypoints.add(myLocationOverlayyyyy!!.location)
                                waypoints.add(endingPoint)
                                val road = roadManager.getRoad(waypoints)
                                // The duration is cut to an Int and read as seconds by
                                // CalculatedTimeAndDistance.
                                val calculatedDistanceTime = road.duration
                                val calculatedDistanceKM = road.length
                                // With "#.#", a length of 12.34 shows as "12.3" and 5.0 shows as
                                // "5".
                                val formatter = DecimalFormat("#.#")
                                val formatted = formatter.format(calculatedDistanceKM)

                                // The views are changed only on the main dispatcher, because this
                                // coroutine runs on IO.
                                withContext(Dispatchers.Main) {
                                    binding.progressbar.visibility = View.VISIBLE
                                    binding.remains.text = "$formatted Km"
                                    binding.remainstime.text =
                                        CalculatedTimeAndDistance(calculatedDistanceTime.toInt())
                                    binding.progressbar.visibility = View.GONE
                                    binding.mapView.controller.animateTo(myLocationOverlayyyyy!!.location)
                                }
                            } catch (_: NullPointerException) {

                            }
                        }

                        // The first measurement becomes the baseline, and later measurements go to
                        // the direction check.
                        if (temp == 0F) {
                            temp = distance.toFloat()
                        } else {
                            // Either branch of this check only writes a log line; it changes no
                            // field and no view.
                            val range = 5F
                            val min = temp + range
                            val max = temp - range * 2
                            val degree =
                                myLocationOverlayyyyy!!.location.distanceToAsDouble(roaddddd.nodes[i].location)
                            if (degree in min..max) {
                                Log.e("TAG:", "onReceive: Fine")
                            } else {
                                Log.e("TAG:", "onReceive: Wrong direction")
                            }
                        }

                        // Reaching within 50.0 (as measured by distanceToAsDouble) of node i
                        // advances to the next step while at least two nodes follow node i.
                        // Afterwards nodes[i] is the step now shown and nodes[i + 1] is the one
                        // after it.
                        if (i + 2 < roaddddd.nodes.size && myLocationOverlayyyyy!!.location.distanceToAsDouble(roaddddd.nodes[i].location) <= 50.0) {
                            // i is incremented before the lookups, so every icon and text below
                            // describes the new current step and the step after it.
                            i++
                            val v = obtainTypedArray!!.getResourceId(
                                roaddddd.nodes[i].manoeuvreIcon,
                                R.drawable.navig_empty
                            )
                            // getResourceId returns the navig_empty default when the typed array
                            // has no resource at that index.
                            val v1 = obtainTypedArray!!.getResourceId(
                                roaddddd.nodes[i + 1].manoeuvreIcon,
                                R.drawable.navig_empty
                            )
                            // turnTxt1 and turnImg1 show the step after the current one, while
                            // turnTxt12 and turnImg12 show the current step.
                            binding.turnTxt1.text = roaddddd.nodes[i + 1].instruction
                            // The label shows the current node's own length and duration as
                            // formatted by Road.formatDistance.
                            binding.nextstepmeter.text = Road.formatDistance(
                                roaddddd.nodes[i].length,
                                roaddddd.nodes[i].duration,
                                this
                            )
                            // Skipping the Glide loads while the activity is finishing keeps image
                            // requests from starting on a screen that is closing.
                            if (!isFinishing) {
                                // A manoeuvre with no mapped icon is shown with navig_continue
                                // instead of an empty image.
                                if (v1 != R.drawable.navig_empty) {
                                    Glide.with(this).asDrawable()
                                        .load(
                                            ResourcesCompat.getDrawable(
                                                resources,
                                                v1,
                                                null
                                            )
                                        )
                                        .into(binding.turnImg1)
                                } else {
                                    Glide.with(this).asDrawable()
                                        .load(
                                            ResourcesCompat.getDrawable(
                                                resources,
                                                R.drawable.navig_continue,
                                                null
                                            )
                                        )
                                        .into(binding.turnImg1)
                                }

                                binding.turnTxt12.text = roaddddd.nodes[i].instruction
                                if (v != R.drawable.navig_empty) {
                                    Glide.with(this).asDrawable()
                                        .load(
                                            ResourcesCompat.getDrawable(
                                                resources,
                                                v,
                                                null
                                            )
                                        )
                                        .into(binding.turnImg12)
                                } else {
                                    Glide.with(this).asDrawable()
                                        .load(
                                            ResourcesCompat.getDrawable(
                                                resources,
                                                R.drawable.navig_continue,
                                                null
                                            )
                                        )
                                        .into(binding.turnImg12)
                                }
                            }
                        } else {
                            // The distances computed in this branch are stored only in local
                            // values; no field or view is updated.
                            val nodeLocation = LatLng(
                                roaddddd.nodes[i].location.latitude,
                                roaddddd.nodes[i].location.longitude
                            )
                            val nextNodeLocation = LatLng(
                                roaddddd.nodes[i + 1].location.latitude,
                                roaddddd.nodes[i + 1].location.longitude
                            )
                            val distance = GetTotalDistance(nodeLocation, nextNodeLocation)

                            val userLocation = LatLng(
                                myLocationOverlayyyyy!!.location.latitude,
                                myLocationOverlayyyyy!!.location.longitude
                            )
                            val nodeLocation1 = LatLng(
                                roaddddd.nodes[i].location.latitude,
                                roaddddd.nodes[i].location.longitude
                            )
                            val distanceFromUser = GetTotalDistance(userLocation, nodeLocation1)
                        }
                    }
                }
            }
        } catch (e1: NullPointerException) {
            // Only a NullPointerException raised in this method is caught and logged; any other
            // exception continues to propagate.
            Log.e("sbhfsjv", "upadateDistanceRoad: " + e1.message)
        }
    }

    /**
     * Resets i, then fetches the route on a separate IO coroutine and stores it in roaddddd. It
     * draws the route as a red polyline, derives finalresult and adds one marker per node. The
     * call returns before that coroutine finishes, so the postInvalidate at its end runs before
     * the route exists, and the coroutine calls invalidate again when its work is done.
     */
    private suspend fun drawRoute(roadManager: RoadManager, waypoints: ArrayList<GeoPoint>) {
        i = 0
        CoroutineScope(Dispatchers.IO).launch {
            roaddddd = roadManager.getRoad(waypoints)
            val roadOverlay = RoutePolyline()
            roadOverlay.paint.color = -0x7fffff01
            roadOverlay.paint.strokeWidth = 5F
            roadOverlay.setPoints(roaddddd.routeGeoPoints)
            // The later width and colour replace the values set just above, so the line is drawn
            // red at width 15.
            roadOverlay.paint.strokeWidth = 15F
            roadOverlay.paint.color = Color.RED
            // Overlays may be added only on the main thread, which is why this step switches
            // dispatcher.
            withContext(Dispatchers.Main) { binding.mapView.overlays.add(roadOverlay) }
            // Worked examples: a length of 250.37 is kept as it is; 12.34 becomes 123.4, rounds to
            // 123 and gives 12.3; 0.456 becomes 456.0.
            if (roaddddd.length >= 100) {
                finalresult = roaddddd.length
            } else if (roaddddd.length >= 1) {
                finalresult =
                    (roaddddd.length * 10).roundToInt() / 10.0
            } else {
                finalresult = roaddddd.length * 1000
            }
            for (index in 0 until roaddddd.nodes.size) {
                val node = roaddddd.nodes[index]
                // Each marker is built in a separate switch to the main thread, one for each node.
                withContext(Dispatchers.Main) {
                    nodeeeeeeMarker = OsmMarker(binding.mapView)
                    nodeeeeeeMarker.position = node.location
                    nodeeeeeeMarker.title = "Step $index "
                    nodeeeeeeMarker.snippet = node.instruction
                    nodeeeeeeMarker.subDescription =
                        Road.formatDistance(node.length, node.duration, this@NavigationActivityOSM)
                    // The node's manoeuvreIcon is used as an index into the direction_icons typed
                    // array.
                    val v = obtainTypedArray!!.getResourceId(
                        node.manoeuvreIcon,
                        R.drawable.navig_empty
                    )
                    if (v != R.drawable.navig_empty) {
                        nodeeeeeeMarker.image =
                            ResourcesCompat.getDrawable(resources, v, null)
                    }
                    // If decoding or scaling fails, the error is logged and that node's marker is
                    // never added to the map.
                    try {
                        val myBitmap = BitmapFactory.decodeResource(resources, v)
                        // The default icon is cleared first, and setMapMarkerIconAsPhoto then sets
                        // the scaled bitmap as the icon.
                        nodeeeeeeMarker.setIcon(null)
                        setMapMarkerIconAsPhoto(nodeeeeeeMarker, myBitmap)
                        binding.mapView.overlays.add(nodeeeeeeMarker)
                    } catch (e: Exception) {
                        Log.e("sfsfsfd", "drawRoute: " + e.message)
                    }
                }
            }
            withContext(Dispatchers.Main) { binding.mapView.invalidate() }
        }
        binding.mapView.postInvalidate()
    }

    /**
     * Splits a count of seconds into days, hours and minutes and drops any leftover seconds. For
     * example, 3725 gives "1 hrs 2 minutes", 90061 gives "1 d 1 hrs 1 minutes", and 59 gives "0
     * minutes".
     */
    fun CalculatedTimeAndDistance(totalDistanceTime: Int): String {
        //Getting Days
        val days = totalDistanceTime / (24 * 60 * 60)
        var daysRemainder = totalDistanceTime % (24 * 60 * 60)
        //Getting Hours
        val hours = daysRemainder / (60 * 60)
        val hourRemainder = daysRemainder % (60 * 60)
        //Getting Minutes
        val minutes = hourRemainder / 60
        var timeCoversionPrint = ""
        if (days == 0) {
            timeCoversionPrint = "$hours hrs $minutes minutes"
            if (hours == 0) {
                timeCoversionPrint = "$minutes minutes"
            }
        } else {
            timeCoversionPrint = "$days d $hours hrs $minutes minutes"
        }
        return "$timeCoversionPrint"
    }

    /**
     * Returns the GeoDistanceUtil result divided by 1000. It returns 0.0 when the source latitude
     * or longitude is exactly 0.0, whatever the destination is.
     */
    private fun GetTotalDistance(sourceLatLong: LatLng, destinationLatLong: LatLng): Double {
        var distance = 0.0
        if (sourceLatLong.latitude != 0.0 && sourceLatLong.longitude != 0.0) {
            distance = GeoDistanceUtil.computeDistanceBetween(
                LatLng(sourceLatLong.latitude, sourceLatLong.longitude),
                LatLng(destinationLatLong.latitude, destinationLatLong.longitude)
            ) / 1000
        }
        return distance
    }


    /**
     * Switches to the satellite tiles and zooms to 19 on the origin. It builds the two-point
     * waypoint list, starts drawRoute off the main thread and turns on follow mode for the
     * location overlay.
     */
    private fun navigation() {
        Log.d("TAG", "navigation: ")
        binding.mapView.setTileSource(MapTileSources.MAPBOX_SATELLITE)

        roadManagerrrrrrrr = OsrmRoadManager(
            this
        )
        binding.mapView.setBuiltInZoomControls(false)
        binding.mapView.setMultiTouchControls(true)
        val mapController = binding.mapView.controller
        mapController.setZoom(19)
        startingPoint = GeoPoint(latitude, longitude)

        mapController.animateTo(startingPoint)
        val waypoints = ArrayList<GeoPoint>()
        waypoints.add(startingPoint)
        endingPoint = GeoPoint(destination_latitude, destination_longitude)
        waypoints.add(endingPoint)
        mapController.animateTo(startingPoint)

        binding.mapView.setMultiTouchControls(true)
        mapController.setZoom(19)


        // drawRoute launches its own coroutine, so this launch finishes without waiting for the
        // route to load.
        CoroutineScope(Dispatchers.IO).launch {
            drawRoute(roadManagerrrrrrrr!!, waypoints)
        }

        // Follow mode is turned on right away, before the route has loaded.
        myLocationOverlayyyyy!!.isFollowLocationEnabled = true


    }


    /**
     * Moves the overlay and the camera to each non-null fix, including its altitude. Speed in m/s
     * is multiplied by 3.6, so 12.5 m/s becomes 45.0 and is shown as "45\nkm/h". The bearing is
     * applied only at 0.1 km/h or more, so a fix taken while standing still keeps the last
     * heading.
     */
    override fun getLocation(location: Location?) {
        if (location != null) {
            val userData = GeoPoint(location.latitude, location.longitude, location.altitude)
            binding.mapView.controller.animateTo(userData)
            myLocationOverlayyyyy!!.location = userData
            myLocationOverlayyyyy!!.accuracy = location.accuracy.toInt()

            val currentSpeed = location.speed * 3.6

            val roundValueOfSpeed = Math.round(currentSpeed)
            binding.speed.text = "$roundValueOfSpeed\nkm/h"
            try {
                if (currentSpeed >= 0.1) {
                    mAzimuthAngleSpeeddddd = location.bearing

                    myLocationOverlayyyyy!!.bearing = mAzimuthAngleSpeeddddd
                    binding.mapView.controller.animateTo(userData)
                    // The map is rotated by the negative of the bearing so that the direction of
                    // travel points up on screen.
                    binding.mapView.mapOrientation = -mAzimuthAngleSpeeddddd
                }
                upadateUserCurrentLocationByDistance()
            } catch (ne: NullPointerException) {
                Log.e("sbhmdjasbfva", "getCurrentLocation: " + ne.message)
            }
        }
    }

    /**
     * Both buttons go through onBackPressed, so the back analytics event is logged either way.
     */
    fun buttonClickListener() {

        binding.stop.setOnClickListener {
            onBackPressed()
        }


        binding.back.setOnClickListener {
            onBackPressed()
        }

    }


    /**
     * Configures the map controls and caps zoom at 19.3. It casts the controller to
     * MapViewController, sets the zoom to zoomLevelValue, centres on the origin and installs
     * CustomTileProvider before setting the satellite tile source.
     */
    fun osmMapInitializationWithPermission() {
        oSMMapView = binding.mapView
        oSMMapView!!.setBuiltInZoomControls(false)
        oSMMapView!!.setMultiTouchControls(true)
        mapController = oSMMapView!!.controller as MapViewController
        binding.mapView.maxZoomLevel = 19.3
        currentMarker = OsmMarker(binding.mapView)
        val startPoint = GeoPoint(latitude, longitude)
        mapController = oSMMapView!!.controller as MapViewController
        (mapController as org.osmdroid.views.MapController)?.setZoom(zoomLevelValue)
        (mapController as org.osmdroid.views.MapController)?.setCenter(startPoint)
        oSMMapView!!.let { setMapTileProvider(this, oSMMapView!!) }
        oSMMapView!!.setTileSource(MapTileSources.MAPBOX_SATELLITE)
    }


    /**
     * The type check keeps a repeated call from replacing a CustomTileProvider that is already
     * installed.
     */
    fun setMapTileProvider(context: Context?, mMapView: MapView) {
        if (mMapView.tileProvider !is CustomTileProvider) {
            mMapView.tileProvider = CustomTileProvider(context)
        }
    }


    /**
     * Scales the bitmap to 60 by 60 and draws it into a transparent 64 by 64 bitmap, inset by 2
     * pixels on each side, which becomes the marker's icon.
     */
    fun setMapMarkerIconAsPhoto(marker: OsmMarker, thumbnail: Bitmap) {
        var thumbnail = thumbnail
        var width = 60
        var height = 60
        thumbnail = Bitmap.createScaledBitmap(thumbnail, width, height, true)

        // Calculate the overall width and height including the shadow
        val shadowLength = 4
        val overallWidth = thumbnail.width + shadowLength
        val overallHeight = thumbnail.height + shadowLength


        // Create a new bitmap with a transparent background
        val output = Bitmap.createBitmap(overallWidth, overallHeight, thumbnail.config)
        val canvas = Canvas(output)
        canvas.drawColor(Color.TRANSPARENT)

        // Draw the thumbnail image on the canvas
        canvas.drawBitmap(thumbnail, shadowLength / 2f, shadowLength / 2f, null)

        // Set this as the icon for the marker
        marker.icon = BitmapDrawable(resources, output)
    }


    /**
     * Returning Empty means default ViewModel factories receive no extras from this activity.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * When the ad policy allows ads, the container is looked up before the size is computed, so
     * getAdSizeDynamically can use its width. When it does not, both ad areas are hidden.
     */
    private fun initBannerAd() {
        if (AdsPolicy(this).shouldShowAds()){
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val adSize: AdSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner, binding.bannerConstrait, this, adSize
            )
        }
        else{
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * Uses the container's width if it is non-zero, which it is not before layout during onCreate.
     * Otherwise it uses the window bounds on API 30 and later, or the display width on older
     * versions. For example, 1080 px at density 2.75 gives an ad width of 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val screenWidthPixels: Float
        var normalWidthPixels = 0
        @SuppressLint("ObsoleteSdkInt") val bounds: Rect? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds
        } else {
            val display: Display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            normalWidthPixels = outMetrics.widthPixels
            null
        }
        if (includeBanner != null) {
            screenWidthPixels = (includeBanner!!.width).toFloat()
        }
        else {
            screenWidthPixels = 0F
        }
        val adWidthPixels = if (screenWidthPixels == 0F) (bounds?.width()?.toFloat()
            ?: normalWidthPixels.toFloat()) else screenWidthPixels
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


}
