/*
 * Shows one earth event: the place name and coordinates come from intent extras, the matching row
 * of the bundled EarthEvents.json asset fills the detail text views, and an osmdroid map is
 * centred on the coordinates with a marker. onCreate loads the map configuration, reads the
 * extras, then queues map setup on the main dispatcher, and onResume queues the same setup again.
 * The zoom buttons and the map setup share zoomLevelValue, osmGeoPoint, mapController and
 * currentMarker. A network receiver is registered while the views are set up and unregistered in
 * onDestroy, a banner is shown only when AdsPolicy allows it, and back presses alternate between
 * leaving and showing an interstitial.
 */
package com.example.earthepisode.Activities.LiveStreetView.EarthEventModule

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.BackPressCounter
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.MapUtils
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.ActivityEarthEventDetailsBinding
import ke.d_2
import ke.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import java.io.IOException

class EarthEventDetails : AppCompatActivity() {

    /**
     * Inflated in onCreate before any other method uses it, and lateinit, so any access before
     * that throws.
     */
    private lateinit var binding: ActivityEarthEventDetailsBinding

    var broadcastReceiver: BroadcastReceiver? = null

    var MapboxSatelliteLabel2: d_2? = null
    private var getPlaceName: String? = null
    var oSMMapView: MapView? = null

    lateinit var osmGeoPoint: GeoPoint
    var mapController: IMapController? = null

    /**
     * Shared by the initial map zoom, the marker camera move and both zoom buttons, which keep it
     * within 0..18; it is never reset, so a resume keeps the user's zoom.
     */
    var zoomLevelValue: Int = 18
    /**
     * Replaced on every map setup, and the old one is removed from the overlays first, so repeated
     * resumes leave a single marker.
     */
    var currentMarker: Marker? = null

    var locationManager: LocationManager? = null
    var get_place_lat: String? = null
    var get_place_lng: String? = null
    /**
     * Stays 0.0 when an extra is missing or not numeric, and 0.0 in either coordinate means no
     * marker is placed.
     */
    var dLatitude: Double = 0.0
    var dLongitude: Double = 0.0

    var includeBanner: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // osmdroid settings are loaded from the default shared preferences before the map view is
        // inflated; a failure is only logged and inflation goes on.
        try {
            val context = applicationContext
            Configuration.getInstance().load(
                context,
                PreferenceManager.getDefaultSharedPreferences(context)
            )
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: ${e.stackTraceToString()}")
        }

        binding = ActivityEarthEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initializeViews must run before map setup, because it parses the coordinates that map
        // setup centres on.
        initializeViews()
        buttonClickListeners()
        osmMapInitializationWithPermission()
        initBannerAd()
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Event_Details_Activity", this@EarthEventDetails)

        getPlaceName = intent.getStringExtra("placeName")
        get_place_lat = intent.getStringExtra("place_latitude")
        get_place_lng = intent.getStringExtra("place_longitude")

        // A null extra throws NullPointerException through !!, and text such as "abc" throws
        // NumberFormatException; both are caught, so "12.5" gives 12.5 and anything else leaves
        // 0.0.
        try {
            dLatitude = get_place_lat!!.toDouble()
            dLongitude = get_place_lng!!.toDouble()
        } catch (e: Exception) {
            Log.d("ytyytytt", "initializeViews: ${e.stackTraceToString()}")
        }
        // The asset lookup and the toolbar title need the place name; without it the detail fields
        // keep their layout values.
        if(getPlaceName != null) {
            binding.toolbarName.text = getPlaceName
            get_EarthEventDetails()
        }

        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
    }

    /**
     * Returns an anchored adaptive banner size from a width in dp, for example a container still 0
     * wide on a 1080 px window at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392.
     */
    private fun getAdSizeDynamically(): AdSize {
        val outMetrics: Rect?
        val outscreenWidthInPixels: Int

        // API 30 and later read the window bounds; older versions read widthPixels from the
        // default display, and only one of the two results is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            outMetrics = windowMetrics.bounds
            outscreenWidthInPixels = 0
        } else {
            val display = windowManager.defaultDisplay
            val outMetrics1 = DisplayMetrics()
            display.getMetrics(outMetrics1)
            outscreenWidthInPixels = outMetrics1.widthPixels
            outMetrics = null
        }

        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f

        // Fall back to the window width while the container is not laid out yet
        if (adWidthPixels == 0f) {
            if (outMetrics != null) adWidthPixels =
                outMetrics.width().toFloat() else if (outscreenWidthInPixels != 0) adWidthPixels =
                outscreenWidthInPixels.toFloat()
        }


        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {
        if ((AdsPolicy(this).shouldShowAds())) {
            // Assigned before the size is computed so that the container width is used when it is
            // already measured, and the window width otherwise.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            // Create a new ad view.
            val bannerAd = AdView(this)
            val adSize = getAdSizeDynamically()
            bannerAd.setAdSize(adSize)


            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner, binding.bannerConstrait, this@EarthEventDetails, adSize
            )
        } else {
            // With ads off, both the small ad view and the banner constraint are hidden so they
            // take no space.
            findViewById<LinearLayout>(R.id.smallAd).visibility =
                View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }

        // A failure while zooming is printed and swallowed, so a tap can never end the activity.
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
    }

    fun osmMapInitializationWithPermission() {
        // Launched on the main dispatcher, so it is queued and runs after the current callback
        // returns; because onCreate and onResume both call it, it normally runs twice on first
        // start.
        CoroutineScope(Dispatchers.Main).launch {

            oSMMapView = binding.mapView
            oSMMapView!!.setBuiltInZoomControls(false)
            oSMMapView!!.setMultiTouchControls(true)

            mapController = oSMMapView!!.controller

            binding.mapView.setMaxZoomLevel(19.3)

            // Removes the marker left by an earlier run before a new one is created.
            currentMarker?.let { binding.mapView.overlays.remove(it) }
            currentMarker = Marker(binding.mapView)
            osmGeoPoint = GeoPoint(dLatitude, dLongitude)

            mapController = oSMMapView!!.controller
            // Uses the current zoomLevelValue, so after zooming out and resuming the map comes
            // back at that zoom rather than 18.
            mapController!!.setZoom(zoomLevelValue)
            mapController!!.setCenter(osmGeoPoint)


            // The tile provider is checked first, and then the tile source is set on the map.
            setMapTileProvider(this@EarthEventDetails, oSMMapView!!)

            oSMMapView!!.setTileSource(f_2.b)


            //latitude and longitude
            if(dLatitude != 0.0 && dLongitude != 0.0) {
                setMarkerOnLocation(
                    dLatitude,
                    dLongitude,
                    zoomLevelValue,
                    ""
                )
            }
        }
    }

    // Consumes marker taps so nothing else reacts to them
    private class MarkerClickConsumer : Marker.OnMarkerClickListener {
        /**
         * Returning true marks the tap as handled, so osmdroid does no default handling of it.
         */
        override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
            return true
        }
    }

    /**
     * Removes the current marker from the overlays and adds it back once, with the given point,
     * the given string as c and an icon decoded from a drawable; any failure is only logged.
     */
    private fun addLocationMarkerOnMap(f_: GeoPoint, c1: String) {
        try {
            if (currentMarker != null) oSMMapView!!.overlays.remove(
            currentMarker!!
        )

            currentMarker?.m = MarkerClickConsumer()
            currentMarker!!.setPosition(f_)
            currentMarker!!.c = c1

            val icon : Bitmap = BitmapFactory.decodeResource(
                resources, R.drawable.custom_marker_for_osm
            )
            currentMarker!!.i(null)
            MapUtils.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, icon)

            binding.mapView.overlays.add(currentMarker)

        } catch (e: Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: ${e.stackTraceToString()}")
        }
    }
    fun zoomInto_map() {
        // Increases only below 18; the screen starts at 18, so zooming in does nothing until the
        // user has zoomed out at least once.
        if ((zoomLevelValue < 18)) {
            zoomLevelValue += 1

            // Pans back to the event point and then sets the new zoom at once, without animating
            // the zoom.
            mapController!!.animateTo(osmGeoPoint)
            mapController!!.setZoom(zoomLevelValue)
        }
    }

    private fun zoomOut_map() {
        if ((zoomLevelValue > 0)) {
            zoomLevelValue -= 1

            // Pans to the event point and animates to the lowered zoom over 2000 ms; below 1 it
            // stops, so the zoom never goes under 0.
            mapController!!.animateTo(osmGeoPoint, zoomLevelValue.toDouble(), 2000L, 0.5f)
        }
    }

    /**
     * Places the marker first, then moves the camera only when a controller exists, which is the
     * case once map setup has run.
     */
    private fun setMarkerOnLocation(latitude: Double, longitude: Double, zoomWhere: Int, aString: String) {

        val f_ = GeoPoint(latitude, longitude)
        addLocationMarkerOnMap(f_, aString)

        if (mapController != null) {
            MapUtils.zoomCameraWithAnimate(
                mapController!!, GeoPoint(latitude, longitude), zoomWhere
            )
        }
    }

    /**
     * Scans the "Sheet1" array and writes every row whose "place" matches into the views, so the
     * last matching row wins; a JSONException, such as a row missing a key, ends the scan but
     * keeps the text already written.
     */
    private fun get_EarthEventDetails() {
        try {

            val jsonFileString: String? = loadJSONFromAsset_Places()
            val jsonObject = JSONObject(jsonFileString!!)

            val jsonArray = jsonObject.getJSONArray("Sheet1")

            // For an empty array the range is 0..-1, so the body never runs.
            for (i in 0..(jsonArray.length() - 1)) {
                val get_sheet_jsonObject = jsonArray.getJSONObject(i)

                val get_place = get_sheet_jsonObject.getString("place")
                // ignoreCase is false, so "Tokyo" does not match "tokyo".
                if (getPlaceName.equals(get_place, false)) {
                    val get_time = get_sheet_jsonObject.getString("time")
                    val get_latitude = get_sheet_jsonObject.getString("latitude")
                    val get_longitude = get_sheet_jsonObject.getString("longitude")
                    val get_depth = get_sheet_jsonObject.getString("depth")

                    val get_gap = get_sheet_jsonObject.getString("gap")
                    val get_type = get_sheet_jsonObject.getString("type")
                    val get_status = get_sheet_jsonObject.getString("status")

                    binding.placeName.text = get_place
                    binding.time.text = get_time
                    binding.latitude.text = get_latitude
                    binding.longitude.text = get_longitude
                    binding.depth.text = get_depth
                    binding.gap.text = get_gap
                    binding.type.text = get_type
                    binding.status.text  = get_status
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the asset in one read call into a buffer sized by available() and decodes it as UTF-8;
     * on IOException json stays null and the final !! throws NullPointerException.
     */
    fun loadJSONFromAsset_Places(): String {
        var json: String? = null
        try {
            val `is` = assets.open("EarthEvents.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, kotlin.text.Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json!!
    }

    /**
     * The receiver is registered only on API 24 and later; on older versions unregistering then
     * throws IllegalArgumentException, which unRegisterNetworkBroadcast catches.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(broadcastReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * A new MapTileProviderBasic is created only when the map does not already use one, so
     * repeated setups keep the existing provider.
     */
    fun setMapTileProvider(context: Context, mMapView: MapView) {
        if (mMapView.tileProvider !is MapTileProviderBasic) {
            mMapView.setTileProvider(MapTileProviderBasic(context))
        }
    }

    override fun onResume() {
        super.onResume()
        // Map setup runs again on each resume, re-centring the map and rebuilding the marker.
        osmMapInitializationWithPermission()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.b()
    }

    override fun onDestroy() {
        super.onDestroy()

        unRegisterNetworkBroadcast()
    }


    /**
     * The counter is kept in BackPressCounter, not in the activity: at 0 the activity closes and
     * the counter becomes 1, and at 1 the counter returns to 0 and the interstitial mediation is
     * called instead of closing here.
     */
    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Earth_Event_Details_Activity", this@EarthEventDetails)
        if (BackPressCounter.getEarthEpisodeItemClickCountEarthEventDetailsForBackPress() == 0) {
            super.onBackPressed()

            BackPressCounter.setEarthEpisodeItemClickCountEarthEventDetailsForBackPress(1)
        } else if (BackPressCounter.getEarthEpisodeItemClickCountEarthEventDetailsForBackPress() == 1) {
            BackPressCounter.setEarthEpisodeItemClickCountEarthEventDetailsForBackPress(0)
            InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                this@EarthEventDetails, AdsHelper.admobInterstitialAdEarthEpisode
            )
        }
    }
}
