/*
 * Shows turn-by-turn driving navigation on an osmdroid map between an origin and a destination
 * taken from the launching intent. Setup reads the coordinates and, if either pair is set, asks
 * OSRM on a background coroutine for a road, then draws its polyline and one marker per route
 * node. Location fixes are requested every 5000 ms through the companion step and arrive in
 * getLocation, which moves and rotates the map and then runs the progress check. That check
 * re-requests a road from the current fix to endingPoint for the remaining distance and time, and
 * advances stepIndex through road.mNodes to update the turn banner. road, stepIndex, endingPoint,
 * myLocationOverlay and obtainTypedArray are shared by these steps, so routing must have run
 * before progress can be tracked.
 */
package com.example.earthepisode.Activities.NavigationModule.CompleteNavigate

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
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
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.LocationCallback2
import com.bumptech.glide.Glide
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.LocationUtils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.ActivityNavigationOsmBinding
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.api.IMapController
import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.bonuspack.routing.RoadManager
import org.osmdroid.bonuspack.routing.RoadNode
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.DirectedLocationOverlay

/**
 * Receives location fixes through LocationCallback2.getLocation, which drives all updates after
 * the first route is drawn.
 */
class NavigationActivityOSM : EpisodeBaseClass(), LocationCallback2 {
   lateinit var binding: ActivityNavigationOsmBinding
    /**
     * Starting zoom applied in osmMapInitializationWithPermission, just under the 19.3 maximum set
     * on the map.
     */
    var zoomLevelValue: Int = 19
    var oSMMapView: MapView?=null
    var includeBanner:LinearLayout?=null
    /**
     * Running sum, in km, of the distance from each fix to the current route node, added on every
     * progress check.
     */
    var travelledDistance = 0.0
    var currentMarker: Marker?=null
    var mapController: IMapController?=null
    var mAzimuthAngleSpeed = 0f
    var myLocationOverlay: DirectedLocationOverlay?=null
    var MapboxSatelliteLabel2: MapBoxTileSource? = null
    /**
     * Metres to the current node at the first progress check; 0 means not yet recorded. Only that
     * first check assigns it, and later checks compare against a window around it.
     */
    private var temp: Float = 0f
    private var roadManager: OSRMRoadManager? = null
    /**
     * Set from a background coroutine in drawRoute; checks test isInitialized before reading it.
     */
    private lateinit var road: Road
    private var latitude: Double = 0.0
    lateinit var osmGeoPoint: GeoPoint
    /**
     * Route length in mixed units: km at 1 or more, metres below 1.
     */
    private var finalresult:Double = 0.0
    lateinit var startingPoint: GeoPoint
    private var destination_latitude: Double=0.0
    var locationManager: LocationManager?=null
    /**
     * Maps an OSRM maneuver type, used as the index, to a direction icon resource; missing entries
     * fall back to R.drawable.navig_empty.
     */
    private var obtainTypedArray: TypedArray? = null
    private var destination_longitude: Double=0.0
    var handler: Handler? = null
    lateinit var endingPoint: GeoPoint
    /**
     * Index into road.mNodes of the node being approached. Reset to 0 for each new route, it only
     * increases, and it stays at or below the last index.
     */
    private var stepIndex = 0
    private val df = DecimalFormat("0.000")
    private var longitude: Double = 0.0
    private lateinit var nodeMarker: Marker

    /**
     * Returns CreationExtras.Empty, so view-model factories get no extras from this activity.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Splits a duration in seconds into days, hours and minutes and drops the seconds. For example
     * 3725 gives days 0, hours 1 and minutes 2, so "1 hrs 2 minutes". 90061 gives "1 d 1 hrs 1
     * minutes". Anything under 60 gives "0 minutes".
     */
    private fun CalculatedTimeAndDistance(time: Int): String {
        val days = time / 86400
        var remaining = time % 86400
        val hours = remaining / 3600
        remaining %= 3600
        val minutes = remaining / 60
        val secondsResult = remaining % 60
        var result = ""
        if (days == 0) {
            result = hours.toString() + " hrs " + minutes + " minutes"
            if (hours == 0) {
                result = minutes.toString() + " minutes"
            }
        } else {
            result = "$days d $hours hrs $minutes minutes"
        }
        return result
    }

    /**
     * Returns 0.0 whenever the first point has a zero latitude or longitude, which is treated as
     * unset. The second point is not checked. The result is SphericalUtil.computeDistanceBetween divided by 1000.
     */
    private fun GetTotalDistance(ppLatLng1: LatLng, ppLatLng2: LatLng): Double {

        val point1: LatLng
        val point2: LatLng
        var final_distance = 0.0
        if (ppLatLng1.latitude != 0.0 && ppLatLng1.longitude != 0.0) {
            point1 = LatLng(
                ppLatLng1.latitude,
                ppLatLng1.longitude
            )
            point2 = LatLng(
                ppLatLng2.latitude,
                ppLatLng2.longitude
            )
            // computeDistanceBetween returns metres, so 1500 m becomes 1.5.
            final_distance = SphericalUtil.computeDistanceBetween(point1, point2) / 1000
        }
        return final_distance
    }

    /**
     * Both buttons go through onBackPressed, so the back-press analytics event is logged for each
     * of them.
     */
    fun buttonClickListener() {
        binding.stop.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        binding.back.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
    }
    @SuppressLint("MissingSuperCall", "Recycle")
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // osmdroid configuration is loaded from default shared preferences before the layout with
        // the MapView is inflated, so the map starts with it. A failure here is only logged, and
        // setup continues.
        try {
            val ctx = getApplicationContext()
            val configuration = Configuration.getInstance()
            configuration.load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        } catch (e: Exception) {
            Log.e("TAG", "onCreate: ${e.message}")
        }
         binding = ActivityNavigationOsmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initializeViews must run first: it reads the coordinate extras that
        // osmMapInitializationWithPermission centres on, and it creates the overlay and icon array
        // that routing uses.
        initializeViews()
        buttonClickListener()
        osmMapInitializationWithPermission()
        initBannerAd()
       // The no-argument Handler binds to the current (main) looper, so the delayed location step
       // runs on the UI thread.
       handler= Handler()
        // The first location request is posted to the main looper 5000 ms after creation. Fixes
        // come back through getLocation(), and getCurrentLocation asks again every 5000 ms.
        handler!!.postDelayed(MultiTaskRunnable(0, this), 5000)
    }
    @SuppressLint("Recycle")
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Navigation_Activity_OSM", this)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        latitude = intent.getDoubleExtra("originLat", latitude)
        longitude = intent.getDoubleExtra("originLng", longitude)
        destination_latitude =
            intent.getDoubleExtra("destinationLat", destination_latitude)
        destination_longitude =
            intent.getDoubleExtra("destinationLng", destination_longitude)
        // The overlay draws the user's position and heading. getLocation later sets its location,
        // and the progress check reads it.
        myLocationOverlay = DirectedLocationOverlay(this)
        binding.mapView.overlays.add(myLocationOverlay)
        // Gives the lateinit marker a value up front; drawRoute replaces it with a new marker for
        // each node.
        nodeMarker = Marker(binding.mapView)
        obtainTypedArray = resources.obtainTypedArray(R.array.direction_icons)

        // The extras default to 0.0, which counts as "not supplied". Routing starts when either
        // the origin pair or the destination pair is fully non-zero. myLocationOverlay and
        // obtainTypedArray must already be set here, because navigation() and drawRoute() use them
        // with !!.
        if (latitude != 0.0 && longitude != 0.0 || destination_latitude != 0.0 && destination_longitude != 0.0) {
            navigation()
        }
    }
    /**
     * Centres the map on the origin extras, or on 0,0 when none were passed. The basic tile
     * provider is ensured before the MAPNIK tile source is set.
     */
    fun osmMapInitializationWithPermission() {
        oSMMapView = binding.mapView
        oSMMapView!!.setBuiltInZoomControls(false)
        oSMMapView!!.setMultiTouchControls(true)
        mapController = oSMMapView!!.controller
        binding.mapView.setMaxZoomLevel(19.3)
        currentMarker = Marker(binding.mapView);
        var startPoint: GeoPoint = GeoPoint(
            latitude,
            longitude
        );
        mapController = oSMMapView!!.controller
        mapController!!.setZoom(zoomLevelValue)
        mapController!!.setCenter(startPoint)
        setMapTileProvider(this, oSMMapView!!)
        oSMMapView!!.setTileSource(TileSourceFactory.MAPNIK)
    }

    /**
     * Runs once per fix from getLocation, after the overlay has been moved to the fix. It
     * refreshes remaining distance and time in the background, checks whether the user stays
     * within a band of the first distance to the current node, and advances the step when the node
     * is reached.
     */
    private fun upadateUserCurrentLocationByDistance() {
        try {
            // The check needs a known position and at least one route node. road and
            // endingPoint are lateinit and only get values in navigation() and drawRoute().
            if (myLocationOverlay!!.location != null && ::road.isInitialized && road.mNodes.size>0 && road.mNodes[stepIndex].mLocation!=null) {
                Log.e("TAG", "onReceive: start5")
                val point1 = LatLng(
                    myLocationOverlay!!.location.latitude,
                    myLocationOverlay!!.location.longitude
                )
                val point2 = LatLng(
                    road.mNodes[stepIndex].mLocation.latitude,
                    road.mNodes[stepIndex].mLocation.longitude
                )
                // Kilometres from the fix to the current node, or 0.0 if the fix has a zero
                // coordinate.
                var finalDistance:Double = GetTotalDistance(point1,point2)
                travelledDistance += finalDistance
                // Each fix starts a fresh OSRM request from the current position to endingPoint.
                // The local road shadows the field, so the drawn route and stepIndex stay as they
                // are; only the remaining-distance labels and the camera change.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val roadManager = OSRMRoadManager(this@NavigationActivityOSM)
                        val waypoints = ArrayList<GeoPoint>()
                        waypoints.add(myLocationOverlay!!.location)
                        waypoints.add(endingPoint)
                        val road = roadManager.getRoad(waypoints)
                        val remaintime: Double = road.mDuration
                        val distance: Double = road.mLength
                        // mLength is in km and "#.#" keeps at most one decimal, so 12.34 shows as
                        // "12.3" and 5.0 as "5".
                        val remdistance: String = DecimalFormat("#.#").format(distance)
                        withContext(Dispatchers.Main) {
                            binding.progressbar.visibility =
                                View.VISIBLE
                            binding.remains.text = "$remdistance Km"
                            binding.remainstime.text =
                                CalculatedTimeAndDistance(
                                    remaintime.toInt()
                                )
                            binding.progressbar.visibility =
                                View.GONE
                            binding.mapView.controller.animateTo(
                                myLocationOverlay!!.location,
                                null,
                                null,
                                null
                            )
                        }
                    } catch (e: NullPointerException) {
                        // ignored
                    }
                }
                // The first check stores the distance in metres, e.g. 0.2 km gives 200. Later
                // checks accept 190 to 205 m (temp − 10 to temp + 5) and only log the outcome.
                if (temp == 0f) {
                    temp = (finalDistance * 1000).toFloat()
                } else {
                    val upperlimit: Float = temp + 5
                    val lowerlimit: Float = temp - 10
                    val checkDirection: Double = myLocationOverlay!!.location.distanceToAsDouble(
                        road.mNodes[stepIndex].mLocation
                    )
                    if (lowerlimit <= checkDirection && checkDirection <= upperlimit) {
                        Log.e("TAG:", "onReceive: Fine")
                    } else {
                        Log.e("TAG:", "onReceive: Wrong direction")
                    }
                }
                // A node counts as reached within 50 of it, in metres as
                // GeoPoint.distanceToAsDouble measures. Reaching it moves stepIndex on by one, up to
                // the arrival node, and the banner then shows the new current node and the one after
                // it (the arrival node again once there is none after it).
                if (myLocationOverlay!!.location.distanceToAsDouble(
                        road.mNodes[stepIndex].mLocation
                    ) <= 50 && stepIndex < road.mNodes.lastIndex
                ) {
                    stepIndex += 1
                    // getResourceId uses the maneuver type as the array index and returns
                    // navig_empty when that index has no resource.
                    val closestResourceId = obtainTypedArray!!.getResourceId(
                        road.mNodes[stepIndex].mManeuverType,
                        R.drawable.navig_empty
                    )
                    val closestNextResourceId = obtainTypedArray!!.getResourceId(
                        road.mNodes[minOf(stepIndex + 1, road.mNodes.lastIndex)].mManeuverType,
                        R.drawable.navig_empty
                    )
                    // turnTxt1 and turnImg1 show the node after the current one; turnTxt12 and
                    // turnImg12 show the current node.
                    binding.turnTxt1.text = road.mNodes[minOf(stepIndex + 1, road.mNodes.lastIndex)].mInstructions
                    // Glide.with refuses an activity that is being destroyed, so icon loads are
                    // skipped once the screen is finishing.
                    if (!isFinishing) {
                        // Nodes without a mapped icon show the navig_continue icon instead.
                        if (closestNextResourceId != R.drawable.navig_empty) {
                            Glide.with(this)
                                .load(
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        closestNextResourceId,
                                        null
                                    )
                                )
                                .into(binding.turnImg1)
                        } else {
                            Glide.with(this)
                                .load(
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.navig_continue,
                                        null
                                    )
                                )
                                .into(binding.turnImg1)
                        }
                        binding.turnTxt12.text =
                            road.mNodes[stepIndex].mInstructions
                        if (closestResourceId != R.drawable.navig_empty) {
                            Glide.with(this)
                                .load(
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        closestResourceId,
                                        null
                                    )
                                )
                                .into(binding.turnImg12)
                        } else {
                            Glide.with(this)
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
                    // minOf clamps the next index, so at the arrival node nextPoint equals
                    // intermediatePoint and the distance between them is 0.
                    val intermediatePoint = LatLng(
                        road.mNodes[stepIndex].mLocation.latitude,
                        road.mNodes[stepIndex].mLocation.longitude
                    )
                    val nextPoint = LatLng(
                        road.mNodes[minOf(stepIndex + 1, road.mNodes.lastIndex)].mLocation.latitude,
                        road.mNodes[minOf(stepIndex + 1, road.mNodes.lastIndex)].mLocation.longitude
                    )
                    val distanceToNext = SphericalUtil.computeDistanceBetween(
                        intermediatePoint,
                        nextPoint
                    )
                    val point3 = LatLng(
                        myLocationOverlay!!.location.latitude,
                        myLocationOverlay!!.location.longitude
                    )
                    val distanceToIntermediate = SphericalUtil.computeDistanceBetween(
                        point3,
                        LatLng(
                            road.mNodes[stepIndex].mLocation.latitude,
                            road.mNodes[stepIndex].mLocation.longitude
                        )
                    )
                }
            }
        } catch (e: NullPointerException) {
            Log.e("sbhfsjv", "upadateDistanceRoad: "+e.message )
        }
    }

    /**
     * Null fixes are ignored. The camera moves and the overlay takes the new position before the
     * progress check, which reads that position.
     */
    override fun getLocation(location: Location?) {
        if (location!=null) {
           val currentLatLng = GeoPoint(
                location.latitude,
                location.longitude,
                location.altitude
            )

            val mapViewController = binding.mapView
                .controller
            mapViewController.animateTo(currentLatLng, null, null, null)
            myLocationOverlay!!.location=currentLatLng
            myLocationOverlay!!.setAccuracy(location.accuracy.toInt())
            // Speed arrives in m/s, and × 3.6 gives km/h; for example 10 m/s shows as "36" over
            // "km/h".
            val kmph: Double = (location.speed * 3.6)
            binding.speed.text = "${Math.round(kmph)}"+"\n"+"km/h"
            try {
                // Bearing is applied only while moving at 0.1 km/h or more, so a stationary device
                // keeps its last heading. The map is rotated by the negative bearing so the
                // direction of travel points up.
                if (kmph >= 0.1){
                    mAzimuthAngleSpeed = location.bearing
                    myLocationOverlay!!.setBearing(mAzimuthAngleSpeed)
                    binding.mapView.controller
                        .animateTo(currentLatLng, null, null, null)
                    binding.mapView.mapOrientation = -mAzimuthAngleSpeed
                }
                upadateUserCurrentLocationByDistance()
            } catch (e: NullPointerException) {
                Log.e("sbhmdjasbfva", "getCurrentLocation: ${e.message}")
            }
        }
    }

    /**
     * Replaces the map's tile provider only when it is not already a MapTileProviderBasic.
     */
    fun setMapTileProvider(context: Context?, mMapView: MapView) {
        if (mMapView.tileProvider !is MapTileProviderBasic) {
            mMapView.tileProvider = MapTileProviderBasic(context)
        }
    }

    /**
     * Takes the banner container width in pixels. At onCreate the container has not been laid out
     * yet, so its width is 0 and the window bounds (API R and later) or the display width are used
     * instead. Dividing by density gives dp; for example 1080 px at density 2.75 gives 392.
     */
    private fun getAdSizeDynamically(): AdSize {
        var width = 0
        var bounds: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            width = metrics.widthPixels
        }
        var adWidthPixels: Float =
            if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (width != 0) {
                adWidthPixels = width.toFloat()
            }
        }
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /* Ad Mob Banner is getting call here.*/
    private fun initBannerAd() {
        // The banner is set up only when shouldShowAds and all three purchase checks return true;
        // in every other case both ad containers are hidden.
        val purchase = PurchaseStatus(this@NavigationActivityOSM)
        if (purchase.shouldShowAds()) {
            if (purchase.YearlyPurchasedAds() && purchase.MonthlyPurchasedAds() && purchase.WeeklyPurchasedAds()) {
                includeBanner = findViewById(R.id.adContainer)
                val adView = AdView(this@NavigationActivityOSM)
                val adSize = getAdSizeDynamically()
                adView.setAdSize(adSize)
                JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                    includeBanner,
                    binding.bannerConstrait,
                    this@NavigationActivityOSM,
                    adSize
                )
            } else {
                findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
                binding.bannerConstrait.visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }
    /**
     * Scales the bitmap to 60×60 and draws it at offset 2,2 on a 64×64 canvas cleared to
     * transparent, giving a 2 px transparent border round the marker icon.
     */
    fun setMapMarkerIconAsPhoto(
        marker: Marker,
        thumbnail: Bitmap
    ) {
        val bmpResized = Bitmap.createScaledBitmap(thumbnail, 60, 60, true)
        val emptyBitmap = Bitmap.createBitmap(
            bmpResized.width + 4,
            bmpResized.height + 4,
            bmpResized.config
        )
        val cb = Canvas(emptyBitmap)
        cb.drawColor(Color.TRANSPARENT)
        cb.drawBitmap(bmpResized, 2f, 2f, null)
        marker.setIcon(
            BitmapDrawable(resources, emptyBitmap)
        )
    }

        /**
         * Builds a two-point route from the origin extras to the destination extras. If only the
         * destination was supplied, the start is 0,0. endingPoint is set here and is later the
         * target of every reroute request, and the road request itself runs on an IO coroutine.
         */
        @SuppressLint("SuspiciousIndentation")
        private fun navigation() {
            Log.d("TAG", "navigation: ")
            binding.mapView.setTileSource(TileSourceFactory.MAPNIK)
            roadManager = OSRMRoadManager(this)
            binding.mapView.setBuiltInZoomControls(false)
            binding.mapView.setMultiTouchControls(true)
            val mapController = binding.mapView.controller
            mapController.setZoom(19)
            startingPoint = GeoPoint(
                latitude,
                longitude
            )
            mapController.animateTo(
                startingPoint,
                null,
                null,
                null
            )
            val waypoints = ArrayList<GeoPoint>()
            waypoints.add(startingPoint)
            endingPoint = GeoPoint(
                destination_latitude,
                destination_longitude
            )

            waypoints.add(endingPoint)
            mapController.animateTo(
                startingPoint,
                null,
                null,
                null
            )
            binding.mapView.setMultiTouchControls(true)
            mapController.setZoom(19)
            CoroutineScope(Dispatchers.IO).launch {
                drawRoute(roadManager!!, waypoints)

            }
            // Turns on the position overlay that getLocation updates.
            myLocationOverlay!!.isEnabled = true
    }

    /**
     * Resets stepIndex and then launches its own IO coroutine, so it returns before the road
     * arrives. The road field, finalresult and the overlays are filled in from that coroutine.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForColorStateLists")
    private suspend fun drawRoute(
        roadManager: RoadManager,
        waypoints: ArrayList<GeoPoint>
    ) {
        stepIndex = 0
        CoroutineScope(Dispatchers.IO).launch {
            road = roadManager.getRoad(waypoints)

            // mLength is in km. At 100 or more it is kept as is. From 1 up to 100 it is rounded to
            // one decimal, e.g. 12.34 → 123.4 → 123 → 12.3. Below 1 it is converted to metres,
            // e.g. 0.25 → 250.
            if (road.mLength >= 100) {
                finalresult = road.mLength;
            } else if (road.mLength >= 1) {
                var km = road.mLength * 10;
                km = km.roundToInt() / 10.0;
                finalresult = km;
            } else {
                var m = road.mLength * 1000;
                finalresult = m;
            }

            // Draws the mRouteHigh geometry. The paint's last assignments win, so the line is red
            // and 15 wide.
            val polyline: Polyline = Polyline()
            val mPaint: Paint = polyline.outlinePaint
            mPaint.color = 0x800000FF.toInt()
            mPaint.strokeWidth = 5f
            polyline.setPoints(road.mRouteHigh)
            mPaint.strokeWidth = 15f
            mPaint.color = Color.RED
            binding.mapView.overlays.add(polyline)

            // Creates one marker per route node on the main thread, titled "Step i" and carrying
            // the node's instruction and a distance-and-time description.
            for (i in 0 until road.mNodes.size) {
                val node: RoadNode = road.mNodes[i]
                withContext(Dispatchers.Main ){
                nodeMarker = Marker(binding.mapView)
                nodeMarker.position = node.mLocation
                nodeMarker.title = "Step $i "
                nodeMarker.snippet = node.mInstructions
                var distance = ""
                // Node lengths use the same three ranges as finalresult: whole km at 100 or more,
                // one decimal from 1 up to 100, and whole metres below 1 (0.42 → 420).
                if (node.mLength >= 100) {
                    distance = getString(
                        R.string.osmbonuspack_format_distance_kilometers,
                        node.mLength.toInt()
                    ) + ", "
                } else if (node.mLength >= 1) {
                    distance = getString(
                        R.string.osmbonuspack_format_distance_kilometers,
                        Math.round(node.mLength * 10.0) / 10.0
                    ) + ", "
                } else {
                    distance = getString(
                        R.string.osmbonuspack_format_distance_meters,
                        (node.mLength * 1000).toInt()
                    ) + ", "
                }

                // For example 3725 s gives hours 1, minutes 62 − 60 = 2 and secs 5; hours and
                // minutes are appended, and seconds only when both are zero.
                val seconds: Int = node.mDuration.toInt()
                val hours = seconds / 3600
                val minutes = (seconds / 60 - hours * 60)
                val secs = seconds % 60
                if (hours != 0) distance += getString(
                    R.string.osmbonuspack_format_hours,
                    hours
                ) + " "
                if (minutes != 0) distance += getString(
                    R.string.osmbonuspack_format_minutes,
                    minutes
                ) + " "
                if (hours == 0 && minutes == 0) distance += getString(
                    R.string.osmbonuspack_format_seconds,
                    secs
                )
                nodeMarker.subDescription = distance
                // The marker image is set only when the maneuver has a mapped icon.
                val iconId: Int =
                    obtainTypedArray!!.getResourceId(node.mManeuverType, R.drawable.navig_empty)
                if (iconId != R.drawable.navig_empty) {
                    nodeMarker.image =
                        ResourcesCompat.getDrawable(resources, iconId, null)
                }
                // If decodeResource returns null, bitmap!! throws and the exception is logged, so
                // that node's marker is not added to the map.
                try {

                    val bitmap = BitmapFactory.decodeResource(
                        this@NavigationActivityOSM.resources,
                        iconId
                    )
                    nodeMarker.setIcon(null)
                    setMapMarkerIconAsPhoto(nodeMarker, bitmap!!);
                    binding.mapView.overlays.add(nodeMarker)
                } catch (e: Exception) {
                    Log.e("sfsfsfd", "drawRoute: ${e.message}")
                }
            }
            }
            // Redraws the map once, after all node markers have been processed.
            withContext(Dispatchers.Main) {
                binding.mapView.invalidate()
            }
        }
    }
    /**
     * The back-press event is logged after super.onBackPressed, which starts finishing the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Navigation_Activity_OSM_Activity",
            this
        )
    }

    companion object {
        /**
         * The screen's location step: asks for a fix, which comes back through getLocation(), and
         * asks again 5000 ms later until the screen finishes or is destroyed, so the map follows
         * the device.
         */
        @JvmStatic
        fun getCurrentLocation(activity: NavigationActivityOSM) {
            // Stops the 5000 ms loop once the screen is finishing or destroyed.
            if (activity.isFinishing || activity.isDestroyed) return
            LocationUtils.get_current_location(activity, activity)
            // handler is set in onCreate before the first post; the safe call does nothing if it
            // is null.
            activity.handler?.postDelayed(MultiTaskRunnable(0, activity), 5000)
        }
    }
    }
