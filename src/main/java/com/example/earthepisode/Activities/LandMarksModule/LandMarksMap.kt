/*
 * Shows one landmark, passed in through intent extras, on an osmdroid satellite map, along with
 * two image cards and an optional banner ad. onCreate loads the osmdroid configuration, inflates
 * the layout and reads the extras in initializeViews. Only then does it build the map and marker,
 * because the marker coordinates come from those extras. The map is rebuilt on every onResume, and
 * the shared fields currentMarker, mapController, osmGeoPoint and zoomLevelValue carry state
 * between these rebuilds and the zoom buttons. Back presses go through a counter kept in
 * AdsSettings that decides when an interstitial is shown.
 */
package com.example.earthepisode.Activities.LandMarksModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import org.osmdroid.api.IMapController
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.example.earthepisode.Constant.InternetCheckClass
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.LandMarksMapBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import org.osmdroid.util.GeoPoint
import logging.ErrorLogger
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.config.IConfigurationProvider
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource
import androidx.lifecycle.viewmodel.CreationExtras

class LandMarksMap : EpisodeBaseClass() {

    private lateinit var binding: LandMarksMapBinding
    var get_place_name: String? = null
    var get_place_lat: String? = null
    var get_place_lng: String? = null
    var dLatitude = 0.0
    var dLongitude = 0.0
    var broadcastReceiver: BroadcastReceiver? = null
    var mapController: IMapController? = null
    /**
     * The zoom counter starts at 18, which is also the upper limit in zoomInto_map, so zoom-in
     * does nothing until the user has zoomed out at least once.
     */
    var zoomLevelValue = 18
    lateinit var osmGeoPoint: GeoPoint
    var placeDescription: String? = null
    var imageUrl1: String? = null
    var imageUrl2: String? = null
    var mapMarkerLatitude = 0.0
    var mapMarkerLongitude = 0.0
    var MapboxSatelliteLabel2: MapBoxTileSource? = null
    /**
     * A new marker is created on each call to osmMapInitializationWithPermission, and the previous
     * marker is removed from the overlays first.
     */
    var currentMarker: Marker? = null
    var oSMMapView: MapView? = null
    /**
     * Requires currentMarker to be set by osmMapInitializationWithPermission; if it is null, the
     * !! throws, and the catch logs the exception so no marker is added. The marker is removed
     * before being added again at the end, so repeated calls leave only one copy in the overlays.
     * The custom marker drawable is decoded and passed to the Bing helper, which sets the marker
     * icon.
     */
    private fun addLocationMarkerOnMap(locationGeoPoint: GeoPoint, locationLabelValue: String?) {
        try {
            if (currentMarker != null) {
                val overlayToRemove = oSMMapView!!.getOverlays()
                overlayToRemove.remove(currentMarker)
            }
            // MarkerClickListener returns true, so each marker tap is reported as consumed.
            currentMarker?.setOnMarkerClickListener(MarkerClickListener())
            currentMarker!!.setPosition(locationGeoPoint)
            currentMarker!!.title = locationLabelValue
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.custom_marker_for_osm)
            currentMarker!!.setIcon(null)
            EarthEpisodeOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, bitmap!!)
            binding.mapView.getOverlays().add(currentMarker)
        } catch (e: Exception) {
            ErrorLogger.logException(e, StringBuilder("addMarkerOnMap: "), "sfgSADGS")
        }
    }

    /**
     * Gives view models created through the default factory an empty CreationExtras, so they
     * receive no extras from this activity.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Registers the connectivity receiver and shows both progress bars; the Glide listeners in
     * setImageIntoCard hide the bars again. It also copies the intent extras into fields.
     */
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("LandMark_Map_Activity", this)
        broadcastReceiver = InternetCheckClass()
        registerNetworkBroadcast()
        binding!!.progressbar1!!.setVisibility(View.VISIBLE)
        binding!!.progressbar2!!.setVisibility(View.VISIBLE)

        get_place_name = intent.getStringExtra("placeName")
        get_place_lat = intent.getStringExtra("place_latitude")
        get_place_lng = intent.getStringExtra("place_longitude")
        placeDescription = intent.getStringExtra("description")
        imageUrl1 = intent.getStringExtra("LandMarkimage1")
        imageUrl2 = intent.getStringExtra("LandMarkimage2")
        // The coordinates are parsed outside the try, so the place_latitude and place_longitude
        // extras must be present and numeric, or onCreate throws.
        mapMarkerLatitude = get_place_lat!!.toDouble()
        mapMarkerLongitude = get_place_lng!!.toDouble()
        try {
            binding!!.toolbarName!!.setText(get_place_name)
            dLatitude = get_place_lat!!.toDouble()
            dLongitude = get_place_lng!!.toDouble()
        } catch (e: Exception) {
            ErrorLogger.logException(e, StringBuilder("initializeViews: "), "ytytyt")
        }
    }

    /**
     * The counter goes 0, 1, 2. On the first press (0) the activity closes normally and the
     * counter becomes 1. On the next press (1) the interstitial mediator is called instead of
     * super and the counter becomes 2. From then on every press closes normally. Because the
     * counter is read from AdsSettings rather than from this instance, it carries over between
     * visits to this screen.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_LandMarks_Map_Activity",
            this
        )
        if (AdsSettings.earthEpisodeItemClickCountBackpressLandMarkMap == 0) {
            super.onBackPressed()
            AdsSettings.earthEpisodeItemClickCountBackpressLandMarkMap = 1
        } else if (AdsSettings.earthEpisodeItemClickCountBackpressLandMarkMap == 1) {
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                this,
                JourneyAnalytics.admobInterstitialAdEarthEpisode
            )
            AdsSettings.earthEpisodeItemClickCountBackpressLandMarkMap = 2
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only the button counter is checked, not the map's real zoom. Pinch zoom (multi-touch is
     * enabled) does not update zoomLevelValue. For example, at 17 the counter becomes 18, the map
     * pans to osmGeoPoint and then the zoom is set.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18) {
            zoomLevelValue = zoomLevelValue + 1
            mapController!!.animateTo(osmGeoPoint, null, null, null)
            mapController!!.setZoom(zoomLevelValue.toDouble())
        }
    }

    /**
     * The counter can go down to 0. The new zoom is passed into animateTo with a 2000 ms duration,
     * so panning and zooming happen in one animation; for example, 18 becomes 17.
     */
    private fun zoomOut_map() {
        if (zoomLevelValue > 0) {
            zoomLevelValue = zoomLevelValue - 1
            mapController!!.animateTo(
                osmGeoPoint,
                zoomLevelValue.toDouble(),
                2000L,
                0.5f
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx: Context = applicationContext
        try {
            // osmdroid's configuration must be loaded from the default shared preferences before
            // the MapView in the layout is inflated. The cast assumes the default provider; if the
            // load fails, it is logged and startup continues.
            val tileCache: IConfigurationProvider = Configuration.getInstance()
            val preferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(ctx)
            (tileCache as DefaultConfigurationProvider).load(
                ctx,
                preferences
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e, StringBuilder("onCreate: "), "TAG")
        }

        binding = LandMarksMapBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
        // Order matters here. initializeViews fills mapMarkerLatitude and mapMarkerLongitude, and
        // the map initialization that follows reads them.
        initializeViews()
        osmMapInitializationWithPermission()
        buttonClickListeners()
        setImageIntoCard()
        initBannerAd()
    }

    private fun initBannerAd() {
        val purchase_status = PurchaseStatus(this)
        // The banner is shown only when all four PurchaseStatus checks return true. Otherwise both
        // banner containers are hidden.
        if (purchase_status.shouldShowAds() && purchase_status.YearlyPurchasedAds() && purchase_status.MonthlyPurchasedAds() && purchase_status.WeeklyPurchasedAds()) {
            // includeBanner must be assigned before adSizeDynamically is read, because the getter
            // measures this container.
            includeBanner = findViewById(R.id.adContainer)
            val bannerAdview = AdView(this)
            val adSize = adSizeDynamically
            bannerAdview.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding!!.bannerConstrait,
                this,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).setVisibility(View.GONE)
            binding!!.bannerConstrait.setVisibility(View.GONE)
        }
    }

    var includeBanner: LinearLayout? = null
    /**
     * On API 30 and above, the window bounds are used and width stays 0; below that, the display
     * width in pixels is used. The container width is used first, but during onCreate it has not
     * been laid out yet, so it is 0 and the window width is used instead. Example: 1080 px at
     * density 2.75 gives 392 dp for the anchored adaptive size.
     */
    private val adSizeDynamically: AdSize
        get() {
            var bounds: Rect? = null
            val width: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = this.windowManager.getCurrentWindowMetrics()
                bounds = windowMetrics.getBounds()
                width = 0
            } else {
                val displayMetrics = DisplayMetrics()
                this.windowManager.getDefaultDisplay().getMetrics(displayMetrics)
                width = displayMetrics.widthPixels
            }
            var adWidthPixels = 0f
            adWidthPixels = if (includeBanner != null) {
                includeBanner!!.getWidth().toFloat()
            } else 0f
            // Fall back to the window width while the banner container has not been laid out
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

    /**
     * Runs from onCreate and again on every onResume, so on first launch it runs twice. Each run
     * replaces the marker and re-centres the map at the current zoomLevelValue, then applies the
     * Bing satellite styling through the helper.
     */
    fun osmMapInitializationWithPermission() {
        oSMMapView = binding!!.mapView
        oSMMapView!!.setBuiltInZoomControls(false)
        oSMMapView!!.setMultiTouchControls(true)

        mapController = oSMMapView!!.getController()
        // The map allows zooming past 19, while the buttons stop at 18; only pinch zoom can reach
        // the higher levels.
        binding!!.mapView.setMaxZoomLevel(19.3)

        currentMarker?.let { oSMMapView!!.getOverlays().remove(it) }
        currentMarker = Marker(binding!!.mapView)
        osmGeoPoint = GeoPoint(mapMarkerLatitude, mapMarkerLongitude)
        mapController = oSMMapView!!.getController()
        mapController!!.setZoom(zoomLevelValue.toDouble())
        mapController!!.setCenter(osmGeoPoint)
        EarthEpisodeOSMHelperClassForBing.bingMapStylingSatelliteView(oSMMapView!!, this)
        // The marker is skipped if either coordinate is exactly 0.0, so a place on the equator or
        // the prime meridian gets no marker.
        if (mapMarkerLatitude != 0.0 && mapMarkerLongitude != 0.0) {
            setMarkerOnLocation(
                mapMarkerLatitude,
                mapMarkerLongitude, zoomLevelValue, ""
            )
        }
    }

    /**
     * Adds the marker and then lets the Bing helper animate the camera to the point at the given
     * zoom. Only a non-null controller is animated.
     */
    private fun setMarkerOnLocation(
        latitude: Double,
        longitude: Double,
        zoomLevel: Int,
        markerTitle: String
    ) {
        addLocationMarkerOnMap(GeoPoint(latitude, longitude), markerTitle)
        if (mapController != null) {
            EarthEpisodeOSMHelperClassForBing.zoomCameraWithAnimate(mapController!!, GeoPoint(latitude, longitude), zoomLevel)
        }
    }

    fun buttonClickListeners() {
        binding!!.zoomIn!!.setOnClickListener { view -> onZoomInClick(view) }
        binding!!.zoomOut!!.setOnClickListener { view -> onZoomOutClick(view) }
        // Both image cards open the same dialog with the description and both image ids.
        binding!!.landmarkImage1!!.setOnClickListener { view -> onShowDetailsClick(view) }
        binding!!.landmarkImage2!!.setOnClickListener { view -> onLandmarkDetailsClick(view) }
        binding!!.back!!.setOnClickListener { view -> onBackClick(view) }
    }

    /**
     * Forwards the lifecycle event to the MapView first, then rebuilds the map and marker.
     */
    public override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
        osmMapInitializationWithPermission()
    }

    public override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
    }

    override fun onDestroy() {
        unRegisterNetworkBroadcast()
        super.onDestroy()
    }

    /**
     * The receiver is registered only on API 24 and above. On older versions it is never
     * registered, and unregistering then throws IllegalArgumentException, which
     * unRegisterNetworkBroadcast catches.
     */
    fun registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    fun unRegisterNetworkBroadcast() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun onShowDetailsClick(view: View?) {
        val dialog = LandMarkImageDialog()
        // The description and both image extras must be non-null, or the !! throws when the card
        // is tapped.
        dialog.showDialog(this, placeDescription!!, imageUrl1!!, imageUrl2!!)
    }

    private fun onZoomInClick(view: View?) {
        try {
            zoomInto_map()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onZoomOutClick(view: android.view.View?) {
        try {
            zoomOut_map()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun onLandmarkDetailsClick(view: android.view.View?) {
        val dialog = LandMarkImageDialog()
        dialog.showDialog(this, placeDescription!!, imageUrl1!!, imageUrl2!!)
    }

    private fun onBackClick(view: android.view.View?) {
        // Routed through onBackPressed so the toolbar back button uses the same ad counter as the
        // system back button.
        onBackPressed()
    }

    /**
     * Each card's progress bar is hidden when its image loads or fails. Both callbacks return
     * false, so Glide still updates the target itself.
     */
    fun setImageIntoCard() {
        // Each image extra is appended to a fixed download prefix, so the extra holds a file
        // identifier rather than a full address; a null extra becomes the text "null".
        Glide.with(this)
            .load("https://drive.google.com/uc?export=download&id=" + imageUrl1)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding!!.progressbar1!!.setVisibility(View.GONE)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding!!.progressbar1!!.setVisibility(View.GONE)
                    return false
                }
            })
            .into(binding!!.landmarkImage1)
        Glide.with(this)
            .load("https://drive.google.com/uc?export=download&id=" + imageUrl2)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding!!.progressbar2!!.setVisibility(View.GONE)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding!!.progressbar2!!.setVisibility(View.GONE)
                    return false
                }
            })
            .into(binding!!.landmarkImage2)
    }
}
