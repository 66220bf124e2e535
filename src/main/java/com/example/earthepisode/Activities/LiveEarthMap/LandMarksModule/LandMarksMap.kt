/*
 * Shows one landmark on an osmdroid map, with two photos and a banner ad. onCreate reads the
 * landmark's name, coordinates, description and two image ids from the Intent, then sets up the
 * map, wires the buttons, starts two Glide image loads and sets up the banner. This order matters
 * because the map setup needs the coordinates that are parsed first. The marker is kept in
 * currentMarker and rebuilt on every map setup, with the old overlay removed first so only one
 * stays on the map. zoomLevelValue is shared by the first centering and by the zoom buttons.
 */
package com.example.earthepisode.Activities.LiveEarthMap.LandMarksModule

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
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

import databinding.ActivityLandMarksMapBinding

import de.b_2

import k4.g_2
import ke.d_2
import r3.a_2
import t3.r_2

import ne.f_2

import org.osmdroid.views.MapView

import pe.e_2

class LandMarksMap : AppCompatActivity() {

    private lateinit var binding: ActivityLandMarksMapBinding

    /**
     * Starting zoom and the upper limit for zoomInto_map. The zoom buttons change it, and every
     * later map setup reads it again.
     */
    var zoomLevelValue = 18
    /**
     * Set only inside initBannerAd when ads are shown. Until then getAdSizeDynamically falls back
     * to the window width.
     */
    var includeBanner: LinearLayout? = null

    var get_place_name: String? = null
    var get_place_lat: String? = null
    var get_place_lng: String? = null
    var placeDescription: String? = null
    var imageUrl1: String? = null
    var imageUrl2: String? = null



    var broadcastReceiver: BroadcastReceiver? = null
    var MapboxSatelliteLabel2: d_2? = null

    var mapMarkerLatitude = 0.0
    var mapMarkerLongitude = 0.0
    var dLatitude = 0.0

    var dLongitude = 0.0


    var oSMMapView: MapView? = null
    var mapController: b_2? = null

    var currentMarker: e_2? = null

    lateinit var osmGeoPoint: f_2


    /**
     * Always returns true, so a marker tap counts as handled and nothing else happens.
     */
    class MarkerClickListener : e_2.a_2 {
        override fun onMarkerClick(marker: e_2?, mapView: MapView?): Boolean {

            return true // Return true if you consumed the event
        }
    }


    fun buttonClickListeners() {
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


        // Both photos open the same dialog. The three values are force-unwrapped, so a tap throws
        // if any of those Intent extras was missing.
        binding.landmarkImage1.setOnClickListener {
            val showDialog=  LandMarkDialog()
            showDialog.showDialog(this,placeDescription!!,imageUrl1!!,imageUrl2!!)
        }
        binding.landmarkImage2.setOnClickListener {
            val showDialog=  LandMarkDialog()
            showDialog.showDialog(this,placeDescription!!,imageUrl1!!,imageUrl2!!)
        }


        binding.back.setOnClickListener {
            onBackPressed()
        }


    }


     /**
      * Must run before osmMapInitializationWithPermission, which centres the map on the
      * coordinates parsed here.
      */
     fun initializeViews() {

        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("LandMark_Map_Activity", this)

        broadcastReceiver = InternetCheckClass()
        // Registration only happens on SDK 24 and up; see registerNetworkBroadcast.
        registerNetworkBroadcast()



        // Both spinners stay visible until the matching Glide listener in setImageIntoCard hides
        // them on success or failure.
        binding.progressbar1.visibility= View.VISIBLE
        binding.progressbar2.visibility= View.VISIBLE

        get_place_name = intent.getStringExtra("placeName")
        get_place_lat = intent.getStringExtra("place_latitude")
        get_place_lng = intent.getStringExtra("place_longitude")
        placeDescription = intent.getStringExtra("description")
        imageUrl1 = intent.getStringExtra("LandMarkimage1")
        imageUrl2 = intent.getStringExtra("LandMarkimage2")
        // This parsing sits outside the try below, so a missing or non-numeric coordinate extra
        // throws here and stops onCreate.
        mapMarkerLatitude = get_place_lat!!.toDouble()
            mapMarkerLongitude = get_place_lng!!.toDouble()

        try {
binding.toolbarName.text =get_place_name
            dLatitude = get_place_lat!!.toDouble()
            dLongitude = get_place_lng!!.toDouble()

        } catch (e: Exception) {
            Log.d("ytytyt", "initializeViews: " + e.message)
        }


    }

    /**
     * Picks a pixel width in this order: the laid-out ad container, then the window bounds (API
     * 30+), then the display metrics. It converts that width to dp for an anchored adaptive
     * banner. For example, a 1080 px screen at density 2.75 gives 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        var adWidthPixel = 0f
        val currentMetrics: WindowMetrics?
        val bounds: Rect?
        var width = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            currentMetrics = windowManager.currentWindowMetrics
            bounds = currentMetrics.getBounds()
        } else {
            currentMetrics = null
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            width = outMetrics.widthPixels
            bounds = null
        }
        if (includeBanner != null) {
            adWidthPixel = includeBanner!!.width.toFloat()
        }


        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixel == 0f) {
            if (bounds != null) {
                adWidthPixel = bounds.width().toFloat()
            } else if (width != 0) {
                adWidthPixel = width.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixel / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


    private fun initBannerAd() {
        // With ads off, both ad holders are hidden so they take no space.
        if (AdsPolicy(this).shouldShowAds()) {
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            val adView = AdView(this)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize
            )
        }else{
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility= View.GONE

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The try keeps a failure in this setup call from stopping onCreate. It runs before the
        // layout is inflated.
        try {
            val ctx = applicationContext
            val instance = ge.a_2.i()
            instance.i(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: " + e.message)
        }


        binding = ActivityLandMarksMapBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        initializeViews()
        osmMapInitializationWithPermission()
        buttonClickListeners()
        setImageIntoCard()
        initBannerAd()

    }


    override fun onPause() {
        super.onPause()

        // Paired with the c() call on the map view in onResume.
        binding.mapView.b()
    }

    override fun onResume() {
        super.onResume()

        binding.mapView.c()
        // Runs again after the call in onCreate. It rebuilds the marker and recentres the camera
        // on the same coordinates at the current zoomLevelValue.
        osmMapInitializationWithPermission()
    }

    override fun onDestroy() {
        // Called before super.onDestroy(). On SDK below 24 the receiver was never registered, and
        // the catch in unRegisterNetworkBroadcast absorbs the resulting error.
        unRegisterNetworkBroadcast()
        super.onDestroy()
    }





    fun osmMapInitializationWithPermission(){
        oSMMapView = binding.mapView

        oSMMapView!!.setBuiltInZoomControls(false)
        oSMMapView!!.setMultiTouchControls(true)
        mapController = oSMMapView!!.controller

        binding.mapView.setMaxZoomLevel(19.3)

        // Removing the previous overlay first keeps resumes from stacking extra markers on the
        // map.
        currentMarker?.let { binding.mapView.overlays.remove(it) }
        currentMarker = e_2(binding.mapView)
         osmGeoPoint = f_2(
            mapMarkerLatitude,
             mapMarkerLongitude
        ) // Latitude and longitude
        val controller = oSMMapView!!.controller
          mapController= controller
        // The controller is given zoomLevelValue and then osmGeoPoint, before the map styling is
        // applied.
        mapController!!.f(zoomLevelValue)
        mapController!!.e(osmGeoPoint)
        MapUtils.bingMapStylingSatelliteView(oSMMapView!!,this)

        // A coordinate of exactly 0.0 also counts as missing. For example, a place at latitude 0.0
        // gets the camera setup but no marker.
        if (mapMarkerLatitude != 0.0 && mapMarkerLongitude != 0.0) {
            setMarkerOnLocation(mapMarkerLatitude, mapMarkerLongitude, zoomLevelValue, "")
        }
    }



    private fun setMarkerOnLocation(
        latitude: Double,
        longitude: Double,
        zoomLevel: Int,
        informationWindowText: String
    ) {
        val geoPoint = f_2(latitude, longitude) // Latitude and longitude
        addLocationMarkerOnMap(geoPoint, informationWindowText)
        // The camera move runs only when a controller exists. The marker has already been added
        // either way.
        if (mapController != null) {
            MapUtils.zoomCameraWithAnimate(
                mapController!!, f_2(
                    latitude, longitude
                ), zoomLevel
            )
        }
    }


    private fun addLocationMarkerOnMap(geoPoint: f_2, informationWindowText: String) {
        try {
            // Same removal as in osmMapInitializationWithPermission, so calling this alone still
            // leaves a single overlay.
            if (currentMarker != null) {
                oSMMapView!!.overlays.remove(currentMarker!!)
            }
            if (currentMarker != null) {
                currentMarker!!.m = MarkerClickListener()

            }

            // If currentMarker were null, this throws and the catch below only logs it. The same
            // happens when the drawable fails to decode and bitmap!! throws.
            currentMarker!!.j(geoPoint)
            currentMarker!!.c = informationWindowText
            val bitmap =
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.custom_marker_for_osm
                )
            currentMarker!!.i(null)
            MapUtils.setMarkerIconImageAsPhotoForBing(this, currentMarker!!, bitmap!!)
            // Added last, after position, text and icon are set, so the map shows a fully
            // configured marker.
            binding.mapView.overlays.add(currentMarker)
        } catch (e: Exception) {
            Log.d("sfgSADGS", "addMarkerOnMap: " + e.message)
        }
    }


    /**
     * Acts only below 18. Because the level starts at 18, a zoom-out must come first: 18 goes to
     * 17, and a zoom-in brings it back to 18.
     */
    fun zoomInto_map() {
        if (zoomLevelValue < 18) {
            zoomLevelValue++
            mapController!!.b(osmGeoPoint, null, null, null)
            mapController!!.f(zoomLevelValue)
        }
    }

    private fun zoomOut_map() {
        // Lowers the level by one each tap, down to 0, passing the new level as a Double to the
        // controller.
        if (zoomLevelValue > 0) {
            zoomLevelValue--
            mapController!!.b(
                osmGeoPoint,
                zoomLevelValue.toDouble(),
                2000L,
                0.5f
            )
        }
    }

    fun registerNetworkBroadcast() {
        // On SDK below 24 nothing is registered, and broadcastReceiver stays unattached.
        if (Build.VERSION.SDK_INT >= 24) {
            registerReceiver(broadcastReceiver, IntentFilter(CONNECTIVITY_ACTION))
        }
    }

    fun unRegisterNetworkBroadcast() {
        try {
            // Throws IllegalArgumentException when the receiver was never registered. Catching it
            // lets onDestroy finish.
            unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Each photo gets its own Glide request, whose URL is built from the image id extra. A null id
     * becomes the text "null" in the URL.
     */
    fun setImageIntoCard() {
        val requestBuilder = com.bumptech.glide.b_2.c(this).g(this).l(

            "https://drive.google.com/uc?export=download&id=$imageUrl1"
        ).u(object : j4.f_2<Drawable?> {
            override fun onLoadFailed(
                e: r_2?,
                model: Any,
                target: g_2<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide apply its normal failure handling. The progress bar
                // is hidden on failure as well as on success.
                binding.progressbar1.visibility= View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: g_2<Drawable?>,
                dataSource: a_2,
                isFirstResource: Boolean
            ): Boolean {
                binding.progressbar1.visibility= View.GONE

                // Returning false lets Glide put the drawable into landmarkImage1 as usual.
                return false
            }
        })
        requestBuilder.y(binding.landmarkImage1)

        val requestBuilder1 = com.bumptech.glide.b_2.c(this).g(this).l(

            "https://drive.google.com/uc?export=download&id=$imageUrl2"
        ).u(object : j4.f_2<Drawable?> {
            override fun onLoadFailed(
                e: r_2?,
                model: Any,
                target: g_2<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // Same handling as the first image, but for progressbar2.
                binding.progressbar2.visibility= View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: g_2<Drawable?>,
                dataSource: a_2,
                isFirstResource: Boolean
            ): Boolean {
                binding.progressbar2.visibility= View.GONE
                return false
            }
        })
        // Glide runs the two loads on their own, so either spinner can disappear first.
        requestBuilder1.y(binding.landmarkImage2)
    }

    /**
     * The counter is held on BackPressCounter, not on this instance. The first back press (counter
     * 0) leaves normally and sets it to 1. The second (counter 1) hands off to the interstitial
     * mediation without calling super and sets it to 2. Every later press leaves normally.
     */
    public override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_LandMarks_Map_Activity",
            this
        )
        if (BackPressCounter.earthEpisodeItemClickCountBackpressLandMarkMap == 0) {
            super.onBackPressed()
            BackPressCounter.earthEpisodeItemClickCountBackpressLandMarkMap = 1
        } else if (BackPressCounter.earthEpisodeItemClickCountBackpressLandMarkMap == 1) {
            InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode
            )
            BackPressCounter.earthEpisodeItemClickCountBackpressLandMarkMap = 2
        } else {
            super.onBackPressed()
        }
    }
}
