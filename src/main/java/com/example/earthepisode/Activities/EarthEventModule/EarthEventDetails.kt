/*
 * Shows the details of one earth event on an osmdroid map, with a banner ad and an interstitial on
 * back press. onCreate loads the osmdroid configuration, inflates the layout and reads the place
 * name and coordinates from the intent. The name is matched against the bundled EarthEvents.json
 * asset to fill the text fields. osmMapInitializationWithPermission then centres the map and
 * places a marker, and it runs again on every resume. The zoom buttons, the marker helpers and the
 * map init share zoomLevelValue, osmGeoPoint, mapController and currentMarker. A connectivity
 * receiver is registered while the views are set up and unregistered in onDestroy.
 */
package com.example.earthepisode.Activities.EarthEventModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing as BingMapHelper
import com.example.earthepisode.Constant.InternetCheckClass
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.ActivityEarthEventDetailsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import java.io.IOException

class EarthEventDetails : EpisodeBaseClass() {
    /**
     * Coordinates parsed from the intent extras. They stay 0.0 if parsing fails, and 0.0 in either
     * one means no marker is placed.
     */
    var dLatitude = 0.0
    var dLongitude = 0.0
    /**
     * Current zoom, shared by map init and the zoom buttons. It starts at 18, the top bound
     * zoomInto_map allows, so zoom-in does nothing until zoom-out has lowered it.
     */
    var zoomLevelValue = 18
    /**
     * Set in each map init run. It must be set before either zoom button runs, or the lateinit
     * access throws, which the click handlers catch.
     */
    lateinit var osmGeoPoint: GeoPoint
    var includeBanner: LinearLayout? = null
    var broadcastReceiver: BroadcastReceiver? = null
    private lateinit var binding: ActivityEarthEventDetailsBinding
    var oSMMapView: MapView? = null
    var mapboxSatelliteLabel2: MapBoxTileSource? = null
    /**
     * A new marker is created on each map init, after the previous one is removed from the
     * overlays.
     */
    var currentMarker: Marker? = null
    var locationManager: LocationManager? = null
    var mapController: IMapController? = null
    private  var  getPlaceName: String? = null
    var get_place_lat: String? = null
    var get_place_lng: String? = null
    /**
     * Supplies empty creation extras to view model factories in place of the activity defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    /**
     * Raises the zoom by one up to 18. It pans with no zoom or duration arguments and then sets
     * the new zoom directly, so the zoom change is not animated.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18) {
            zoomLevelValue += 1
            mapController!!.animateTo(osmGeoPoint, null, null, null)
            mapController!!.setZoom(zoomLevelValue)
        }
    }

    /**
     * Lowers the zoom by one down to 0, animating pan and zoom together over 2000 ms. From 18, one
     * press animates to 17.
     */
    private fun zoomOut_map() {
        if (zoomLevelValue > 0) {
            zoomLevelValue -= 1
            mapController!!.animateTo(
                osmGeoPoint,
                zoomLevelValue.toDouble(),
                2000L,
                0.5f
            )
        }
    }

    /**
     * Title is passed through to the marker. The camera move is skipped if the controller is not
     * yet set.
     */
    private fun setMarkerOnLocation(Latitude: Double, Longitude: Double, Zoom: Int, Title: String) {
        addLocationMarkerOnMap(GeoPoint(Latitude, Longitude), Title)
        val mapController = this.mapController
        if (mapController != null) {
            BingMapHelper.zoomCameraWithAnimate(mapController, GeoPoint(Latitude, Longitude), Zoom)
        }
    }

    /**
     * Any exception, including a null currentMarker hitting the !! calls, is logged and leaves the
     * map without a marker.
     */
    private fun addLocationMarkerOnMap(loc: GeoPoint, text: String) {
        try {
            if (currentMarker != null) {
                // Removing first keeps the same marker from being added to the overlay list twice
                // when this runs again.
                val ols = oSMMapView!!.overlays
                ols.remove(currentMarker!!)
            }
            // Marker clicks are consumed without opening an info window
            currentMarker?.setOnMarkerClickListener(Marker.OnMarkerClickListener { marker, mapView ->
                true
            })
            currentMarker!!.position = loc
            currentMarker!!.title = text
            val d = BitmapFactory.decodeResource(
                resources, R.drawable.custom_marker_for_osm
            )
            // Clears the old icon before the helper sets the decoded drawable as the marker image.
            currentMarker!!.setIcon(null)
            BingMapHelper.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, d!!)
            binding.mapView.getOverlays().add(currentMarker)
        } catch (e: java.lang.Exception) {
            Log.e("sfgSADGS", "addMarkerOnMap: " + e.message)
        }
    }

    /**
     * Banner width in dp for an anchored adaptive ad. The container width is used if it has been
     * laid out; otherwise it falls back to the window width. For example, 1080 px at density 2.75
     * gives 392 dp.
     */
    private val adSizeDynamically: AdSize
        private get() {
            var outMetrics = 0
            var bounds: Rect? = null
            // From API 30, window bounds are used. Older versions read widthPixels from the
            // default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val currentWindowMetrics = windowManager.currentWindowMetrics
                bounds = currentWindowMetrics.bounds
            } else {
                val outMetrics1 = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(outMetrics1)
                outMetrics = outMetrics1.widthPixels
            }
            var widthPixels = 0f
            widthPixels = if (includeBanner != null) {
                includeBanner!!.width.toFloat()
            } else {
                0f
            }

            // A width of 0 means the container is missing or not yet measured.
            if (widthPixels == 0f) {
                var pixels = 0
                pixels = if (bounds != null) {
                    bounds.width().toFloat().toInt()
                } else {
                    outMetrics.toFloat().toInt()
                }
                widthPixels = pixels.toFloat()
            }
            val adWidth = (widthPixels / resources.displayMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Loads the banner ad, or hides the banner area when ads are not shown.
     */
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        // The ad is loaded only when all four checks return true. Otherwise both banner areas are
        // hidden.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds()
            && purchaseStatus.MonthlyPurchasedAds()
            && purchaseStatus.WeeklyPurchasedAds()
        ) {
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val mAdSize = adSizeDynamically
            adView.setAdSize(mAdSize)
            // The container, its constraint layout and the computed size go to the shared helper,
            // which picks the ad network.
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@EarthEventDetails,
                mAdSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).setVisibility(View.GONE)
            binding.bannerConstrait.setVisibility(View.GONE)
        }
    }

    fun buttonClickListeners() {
        // Back goes through the overridden onBackPressed, so it follows the same ad alternation.
        binding.back.setOnClickListener { v: View? -> onBackPressed() }
        binding.zoomIn.setOnClickListener { v: View? ->
            try {
                zoomInto_map()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        binding.zoomOut.setOnClickListener { v: View? ->
            try {
                zoomOut_map()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver was never registered, for
     * example below API N. That exception is caught here.
     */
    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (illegalArgument: IllegalArgumentException) {
            illegalArgument.printStackTrace()
        }
    }

    fun registerNetworkBroadcast() {
        // The receiver is registered only on API 24 and above, with the connectivity action
        // filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * Reads the whole asset in one read sized by available(), and decodes it as UTF-8.
     */
    fun loadJSONFromAsset_Places(): String {
        var json: String? = null
        json = try {
            val `is` = this.assets.open("EarthEvents.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
        return json!!
    }

    /**
     * Fills the detail fields from every entry whose place is a substring of the passed name. If
     * several entries match, the last one's values stay on screen. A JSON error stops the loop and
     * leaves the fields as they were.
     */
    private fun get_EarthEventDetails() {
        try {
            val obj = JSONObject(loadJSONFromAsset_Places())
            val m_jArry = obj.getJSONArray("Sheet1")
            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val place = jo_inside.getString("place")
                // getPlaceName is non-null here, because the only caller checks for null first.
                if (getPlaceName!!.contains(place)) {
                    val time = jo_inside.getString("time")
                    val latitude = jo_inside.getString("latitude")
                    val longitude = jo_inside.getString("longitude")
                    val depth = jo_inside.getString("depth")
                    val gap = jo_inside.getString("gap")
                    val type = jo_inside.getString("type")
                    val status = jo_inside.getString("status")
                    binding.placeName.text = place
                    binding.time.text = time
                    binding.latitude.text = latitude
                    binding.longitude.text = longitude
                    binding.depth.text = depth
                    binding.gap.text = gap
                    binding.type.text = type
                    binding.status.text = status
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid reads its configuration from default shared preferences. This has to happen
        // before the layout inflates the MapView.
        try {
            val ctx = applicationContext
            val provider = Configuration.getInstance()
            val preferences = PreferenceManager.getDefaultSharedPreferences(ctx)
            provider.load(ctx, preferences)
        } catch (e: Exception) {
            Log.e("TAG", "onCreate: " + e.message)
        }
        binding = ActivityEarthEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The coordinates must be read first, because map init builds osmGeoPoint from them.
        initializeViews()
        buttonClickListeners()
        osmMapInitializationWithPermission()
        initBannerAd()
    }

    fun initializeViews() {
        // call firebase for analytics...
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Earth_Event_Details_Activity",
            this
        )
        // The place name and both coordinate strings come from the intent extras.
        getPlaceName = intent.getStringExtra("placeName")
        get_place_lat = intent.getStringExtra("place_latitude")
        get_place_lng = intent.getStringExtra("place_longitude")
        try {
            // A missing or non-numeric coordinate is logged, and both values keep their previous
            // values, 0.0 on first load.
            dLatitude = get_place_lat!!.toDouble()
            dLongitude = get_place_lng!!.toDouble()
        } catch (e: Exception) {
            Log.e("ytyytytt", "initializeViews: "+e.message)
        }
        if (getPlaceName != null) {
            binding.toolbarName.text = getPlaceName
            get_EarthEventDetails()
        }
        //---------------------------- network check code start
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
        //---------------------------- network check code end
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the MapView, then runs map init again. This resets
        // zoom-independent state and replaces the marker.
        binding.mapView.onResume()
        osmMapInitializationWithPermission()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Pairs with registerNetworkBroadcast in initializeViews.
     */
    override fun onDestroy() {
        super.onDestroy()

        // unregister the broadcast receiver for the internet connectivity callback
        unRegisterNetworkBroadcast()
    }

    // call firebase for analytics for user...
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Earth_Event_Details_Activity",
            this
        ) //call firebase_analytics
        // The shared counter alternates between 0 and 1. At 0 the screen closes directly and the
        // counter becomes 1. At 1 the counter resets and the interstitial mediator takes over;
        // super is not called on that path.
        if (AdsSettings.earthEpisodeItemClickCountEarthEventDetailsForBackPress == 0) {
            super.onBackPressed()
            //setting 1 so that the next back press shows an ad
            AdsSettings.earthEpisodeItemClickCountEarthEventDetailsForBackPress = 1
        } else if (AdsSettings.earthEpisodeItemClickCountEarthEventDetailsForBackPress == 1) {
            AdsSettings.earthEpisodeItemClickCountEarthEventDetailsForBackPress = 0
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                this,
                JourneyAnalytics.admobInterstitialAdEarthEpisode
            )
        }
    }

    fun osmMapInitializationWithPermission() {
        // Launched on the main dispatcher, so the body runs after the current main-thread work
        // rather than inline. It is not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            oSMMapView = binding.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)
            mapController = oSMMapView!!.controller
            binding.mapView.setMaxZoomLevel(19.3)
            // Removes the previous marker before a fresh one is created, so repeated resumes do
            // not stack markers.
            currentMarker?.let { binding.mapView.overlays.remove(it) }
            currentMarker = Marker(binding.mapView)
            osmGeoPoint = GeoPoint(dLatitude, dLongitude)
            mapController = oSMMapView!!.controller
            mapController!!.setZoom(zoomLevelValue)
            mapController!!.setCenter(osmGeoPoint)
            // The basic tile provider is installed first, then the MAPNIK source is set on the
            // map.
            setMapTileProvider(this@EarthEventDetails, oSMMapView!!)
            oSMMapView!!.setTileSource(TileSourceFactory.MAPNIK)
            // A coordinate of exactly 0.0 is treated as missing, so no marker or camera move
            // happens.
            if (dLatitude != 0.0 && dLongitude != 0.0) {
                setMarkerOnLocation(
                    dLatitude, dLongitude, zoomLevelValue, ""
                )
            }
        }
    }

    /**
     * The provider is replaced only when it is not already a MapTileProviderBasic, so repeated
     * calls keep the existing one.
     */
    fun setMapTileProvider(context: Context, mMapView: MapView) {
        if (mMapView.tileProvider !is MapTileProviderBasic) {
            mMapView.tileProvider = MapTileProviderBasic(context)
        }
    }
}
