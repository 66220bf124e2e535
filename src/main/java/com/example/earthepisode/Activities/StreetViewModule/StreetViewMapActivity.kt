/*
 * Shows an osmdroid satellite map centred on a place whose coordinates and name arrive as string
 * intent extras, with one marker on that spot, zoom buttons, an optional banner ad and a
 * connectivity receiver. onCreate loads the osmdroid configuration, inflates the layout, then
 * parses the extras into dLatitude and dLongitude before the map is built. The map build runs on a
 * main-thread coroutine at create and again on every resume, so it replaces the marker and
 * re-centres each time. zoomLevelValue, osmGeoPoint and mapController are shared between the build
 * and the zoom buttons.
 */
package com.example.earthepisode.Activities.StreetViewModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.widget.LinearLayout

import androidx.lifecycle.viewmodel.CreationExtras

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.InternetCheckClass
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import app.databinding.StreetViewMapBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class StreetViewMapActivity : EpisodeBaseClass() {
    private lateinit var binding: StreetViewMapBinding
    var get_place_name: String? = null
    var get_place_lat: String? = null
    var get_place_lng: String? = null
    /**
     * Both coordinates stay 0.0 when an extra is missing or not numeric, and a 0.0 value
     * suppresses the marker.
     */
    var dLongitude: Double = 0.0
    var dLatitude: Double = 0.0
    /**
     * Starting zoom and the current level for the zoom buttons; re-applied on each resume, so a
     * level the user chose survives a pause.
     */
    var zoomLevelValue: Int = 18

    /**
     * Assigned only inside the map-build coroutine; the zoom handlers read it within try/catch
     * blocks.
     */
    lateinit var osmGeoPoint: GeoPoint

    var MapboxSatelliteLabel2: MapBoxTileSource? = null
    var mapController: IMapController? = null
    var includeBanner: LinearLayout? = null
    var oSMMapView: MapView? = null


    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * The single marker overlay; it is recreated on each map build, and the old one is removed
     * first.
     */
    var currentMarker: Marker? = null


    /**
     * Detaches the previous marker overlay, moves the marker to geoPoint, sets its title and lets
     * the helper paint the bitmap as its icon. Any exception is logged, and the marker is then not
     * re-added.
     */
    private fun addLocationMarkerOnMap(geoPoint: GeoPoint, markerText: String) {

        try {
            if (currentMarker != null) {
                oSMMapView!!.overlays.remove(currentMarker!!)
            }

            currentMarker?.setOnMarkerClickListener(MarkerClickListener())
            currentMarker!!.setPosition(geoPoint)
            currentMarker!!.title = markerText
            val bitmap = BitmapFactory.decodeResource(
                resources, R.drawable.custom_marker_for_osm
            )

            currentMarker!!.setIcon(null)

            EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(this,
                currentMarker!!, bitmap!!
            )

            // binding.mapView is the same view held in oSMMapView.
            binding.mapView.overlays.add(currentMarker)

        } catch (e: java.lang.Exception) {
            Log.e("sfgSADGS", "addMarkerOnMap: ${e.message}")
        }
    }

    /**
     * Returns an anchored adaptive banner size in dp. Example: the container is not laid out yet
     * (width 0) on API 30+, the window is 1080 px wide and the density is 2.625, so 1080 / 2.625 =
     * 411 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        var displayWidthPixels = 0
        var bounds: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val currentWindowMetrics = this.windowManager.currentWindowMetrics
            bounds = currentWindowMetrics.bounds

        } else {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayWidthPixels = displayMetrics.widthPixels
        }

        // includeBanner is assigned in initBannerAd just before this call.
        var adWidthPixels = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f

        // Falls back to the window width when the banner container has not been laid out yet
        if (adWidthPixels == 0f) {
            if (bounds != null) {
                adWidthPixels = bounds.width().toFloat()
            } else if (displayWidthPixels != 0) {
                adWidthPixels = displayWidthPixels.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, adWidth
        )


    }
    /**
     * When ads are allowed, measures a banner and hands the container and size to the analytics
     * helper; otherwise it hides both ad containers.
     */
    private fun initBannerAd() {
        val adsPolicy = PurchaseStatus(this)
        if (adsPolicy.shouldShowAds()) {
            includeBanner = findViewById(R.id.adContainer)

            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(

                includeBanner, binding.bannerConstrait, this, adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = android.view.View.GONE
            binding.bannerConstrait.visibility = android.view.View.GONE
        }
    }


    /**
     * Places the marker, then animates the camera only if a controller exists.
     */
    private fun setMarkerOnLocation(latitude: Double, longitude: Double, zoomLevel: Int, markerText: String) {

        addLocationMarkerOnMap(GeoPoint(latitude, longitude), markerText)
        mapController?.let {
            EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(it, GeoPoint(latitude, longitude), zoomLevel)
        }
    }

    /**
     * Lowers the level by one, never below 0, and animates to it over 2000 ms around the place
     * point.
     */
    private fun zoomOut_map() {
        if (zoomLevelValue > 0) {
            zoomLevelValue--
            mapController!!.animateTo(osmGeoPoint, zoomLevelValue.toDouble(), 2000L, 0.5f)
        }
    }

    /**
     * Exceptions from the zoom actions are printed and not rethrown, so a tap made before the map
     * is ready does nothing.
     */
    fun buttonClickListeners() {

        binding.back.setOnClickListener { onBackPressed() }

        binding.zoomIn.setOnClickListener {
            try {
                zoomInto_map()
            }
            catch (e: java.lang.Exception)
            {

                e.printStackTrace()
            }
        }

        binding.zoomOut.setOnClickListener {
            try {
                zoomOut_map()
            }
            catch (e: java.lang.Exception)
            {

                e.printStackTrace()
            }
        }

    }

    /**
     * Gives default ViewModel factories an empty CreationExtras, so they get no intent arguments
     * or application through it.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * If the latitude parses but the longitude does not, dLatitude is set and dLongitude stays
     * 0.0, and the zero check later skips the marker; the toolbar text is then not set.
     */
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Street_View_Map_Activity",this)
        get_place_lat = intent.getStringExtra("place_latitude")
        get_place_lng = intent.getStringExtra("place_longitude")
        get_place_name = intent.getStringExtra("place_name")
        try {
            dLatitude = get_place_lat!!.toDouble()
            dLongitude = get_place_lng!!.toDouble()
            binding.toolbarText.setText(get_place_name)
        } catch (e: java.lang.Exception) {
            Log.e("rhrhhrhr", "initializeViews: ${e.message}")
        }

        // The receiver must exist before registration and is unregistered in onDestroy.
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()

    }

    /**
     * super is not called, so leaving the screen depends on the interstitial mediator.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Street_View_Map_Activity",this)

        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode)
    }

    /**
     * The osmdroid configuration is loaded before the layout inflates the MapView; initializeViews
     * runs before the map build because the build reads the parsed coordinates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val ctx: Context = applicationContext
            val configuration = Configuration.getInstance()
            val pref: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(ctx)
            (configuration as DefaultConfigurationProvider).load(ctx, pref)

        } catch (e: java.lang.Exception) {
            Log.e("TAG", "onCreate: ${e.message}")
        }
        binding = StreetViewMapBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initializeViews()
        // The coroutine is only queued here; onResume queues a second build soon after.
        osmMapInitializationWithPermission()
        buttonClickListeners()
        initBannerAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterNetworkBroadcast()
    }

    /**
     * osmdroid's MapView needs the host's pause and resume forwarded.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

        // Rebuilds the marker and re-centres at zoomLevelValue on each return to the screen.
        osmMapInitializationWithPermission()
    }

    fun osmMapInitializationWithPermission() {
        CoroutineScope(Dispatchers.Main).launch {
            oSMMapView = binding.mapView

            oSMMapView!!.setBuiltInZoomControls(false)

            oSMMapView!!.setMultiTouchControls(true)

            mapController = oSMMapView!!.controller

            binding.mapView.setMaxZoomLevel(19.3)


            // Removing the old overlay first keeps a single marker on the map.
            currentMarker?.let { binding.mapView.overlays.remove(it) }
            currentMarker = Marker(binding.mapView)
            osmGeoPoint = GeoPoint(dLatitude, dLongitude)
            mapController = oSMMapView!!.controller




            mapController!!.setZoom(zoomLevelValue.toDouble())

            mapController!!.setCenter(osmGeoPoint)



            EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(oSMMapView!!, this@StreetViewMapActivity)

            // A coordinate of exactly 0.0 is treated as no location.
            if (dLatitude != 0.0 && dLongitude != 0.0) {
                setMarkerOnLocation(dLatitude, dLongitude, zoomLevelValue, "")
            }

        }
    }


    /**
     * Registers only on API 24 and above; on older devices the unregister call throws
     * IllegalArgumentException, which is caught.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver, IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION
                )
            )
        }
    }

    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: java.lang.IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Raises the level by one while it is below 18, so from the default 18 this does nothing until
     * zoom out is used. It animates to the point, keeping the current zoom, then sets the new
     * level at once.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18) {
            zoomLevelValue++
            mapController!!.animateTo(osmGeoPoint, null, null, null)

            mapController!!.setZoom(zoomLevelValue.toDouble())
        }
    }

}
