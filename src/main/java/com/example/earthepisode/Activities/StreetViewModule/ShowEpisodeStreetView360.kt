/*
 * Shows one 360-degree panorama inside a GLSurfaceView driven by VRLibrary, with its URL and place
 * name passed in as intent extras. The library asks for its image through a BitmapProvider.
 * loadImage answers by downloading the URL with a shared Picasso instance, then sets the library's
 * view bounds and hands the bitmap over in the callback's SoftReference. initializeView must run
 * after the binding is set, because it writes the toolbar text and builds the library against a
 * view in that layout. Back presses step a shared counter in AdsSettings that decides when an
 * interstitial is requested instead of leaving.
 */
package com.example.earthepisode.Activities.StreetViewModule

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import bitmapprovider.BitmapProvider
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.Constant.InternetCheckClass
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.StreetView360Binding
import hotspot.Hotspot
import hotspotlistener.HotspotListenerWrapper
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.ref.SoftReference
import ray.Ray
import vrlib.VRLibrary

class ShowEpisodeStreetView360 : EpisodeBaseClass() {

    lateinit var binding: StreetView360Binding
    var imageLinkEarthEpisode: String? = null
    var placeNameEarthEpisode: String? = null
    /**
     * Stays null if configuring or building the library throws in initialize360ViewLibrary.
     */
    private var mVRLibraryEarthEpisode: VRLibrary? = null
    /**
     * Kept in a field because Picasso holds its Targets only weakly, so a Target referenced
     * nowhere else could be collected before the image arrives.
     */
    private var mTargetEarthEpisode: Target? = null

    fun initializeView() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Show_Street_View_360_Activity", this)

        imageLinkEarthEpisode = intent.getStringExtra("Link360Url")
        placeNameEarthEpisode = intent.getStringExtra("placename")
        binding.toolbarText.text = placeNameEarthEpisode

        initialize360ViewLibrary()

    }

    fun buttonClickListeners() {

        binding.back.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * loadImage runs only through this listener, whenever the library calls onProvideBitmap;
     * nothing here downloads the image directly.
     */
    private fun initialize360ViewLibrary() {
        try {
            val builder = VRLibrary.Builder(this)
            builder.sourceId(101)
            builder.projection(2)
            builder.bitmapProvider(BitmapProvider(object : VRLibrary.BitmapListener {
                override fun onProvideBitmap(callback: BitmapProvider.Callback) {
                    loadImage(callback)
                }
            }))
            builder.displayMode(1)

            builder.hotspotListener(HotspotListenerWrapper(HotspotHitLogger()))
            builder.hotSpotsEnabled(true)

            val glSurfaceView =
                builder.build(findViewById<View>(R.id.gl_surface_views) as GLSurfaceView)
            mVRLibraryEarthEpisode = glSurfaceView
        } catch (e: Exception) {
            Log.e("sdfgsdfgsdf", "initVRLibrary: ${e.message}")
        }
    }

    /**
     * Builds the Target first and then starts the download. With no connection, no request is
     * made, the callback is never answered and only a toast appears.
     */
    private fun loadImage(callback: BitmapProvider.Callback) {
        mTargetEarthEpisode = object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                Log.e("safsfasf", "onBitmapFailed placeholder failed to load: $placeHolderDrawable")
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {

                val vrLibrary = mVRLibraryEarthEpisode!!
                // The bounds follow the decoded bitmap's size after the resize below, not the size
                // of the image on the server.
                vrLibrary.viewBounds.set(0f, 0f, bitmap!!.width.toFloat(), bitmap.height.toFloat())

                // Any earlier bitmap's reference is cleared before the new one is stored, so the
                // callback holds only the latest download.
                val bitmapCallback = callback as BitmapProvider.BitmapCallback
                if (bitmapCallback.cachedBitmap != null) {
                    bitmapCallback.cachedBitmap!!.clear()
                }
                bitmapCallback.cachedBitmap = null
                bitmapCallback.cachedBitmap = SoftReference(bitmap)
                // The loading animation is hidden on success and on failure. When offline it
                // keeps showing.
                binding.loadLottieAnimation.visibility = View.GONE // Hide the loading animation

            }

            // A failed download hides the loader and tells the user; the library's callback gets
            // no bitmap.
            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                Log.e("safsfasf", "onBitmapFailed drawable failed: $errorDrawable")
                Log.e("safsfasf", "onBitmapFailed exception: ${e.message}")
                binding.loadLottieAnimation.visibility = View.GONE
                Toast.makeText(
                    this@ShowEpisodeStreetView360,
                    "Unable to load the 360 image",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        try {
            if (InternetCheckClass.isConnected(this)) {

                // Reuses the one Picasso instance from the companion object.
                val imageLoader = imageLoader(this)

                // The square target only shrinks images. With a callback size of 1024, an image
                // larger than 1024 on either side comes out 1024x1024, while an 800x400 image is
                // left unchanged.
                imageLoader.load(imageLinkEarthEpisode).resize(
                    (callback as BitmapProvider.BitmapCallback).size,
                    callback.size
                )
                    .onlyScaleDown()
                    .placeholder(R.drawable.streetview_icon_three_sixty_for_recycler)
                    .into(mTargetEarthEpisode!!)
            } else {
                Toast.makeText(
                    this,
                    "Please check your internet connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Catches failures that happen while starting the request, such as the cast of
            // callback, and only logs them.
            Log.e("fassafsafs", "loadImage: ${e.message}")
        }
    }

    companion object {
        /**
         * Created on first use, then reused by every instance of this activity for the life of the
         * process; built from the application context so that it holds no activity.
         */
        private var picasso: Picasso? = null

        /** Picasso on the app's one OkHttp client, so image requests take its server setting too. */
        fun imageLoader(context: android.content.Context): Picasso = picasso
            ?: Picasso.Builder(context.applicationContext)
                .downloader(OkHttp3Downloader(RetrofitClient.httpClient)).build().also { picasso = it }
    }

    /**
     * Logs each hit's hotspot and ray at debug level; a hit changes nothing on screen.
     */
    private class HotspotHitLogger : VRLibrary.HotspotListener {
        override fun onHotspotHit(hitHotspot: Hotspot, ray: Ray) {
            Log.d("Ray22", "Ray:$ray, hitHotspot:$hitHotspot")
        }
    }

    /**
     * The counter lives in AdsSettings, so its value outlasts this activity. Trace: 0 leaves and
     * sets 1; 1 requests an interstitial and sets 2; 2 and 4 request one only while the category
     * counter is 0, otherwise they leave, and then set 3 and 6; 3 leaves and sets 4. On the
     * interstitial paths this method does not call super.onBackPressed itself.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Show_Street_View_360_Activity", this)

        if (AdsSettings.earthEpisodeItemClickCountBackpressShow360 == 0) {
            super.onBackPressed()
            AdsSettings.earthEpisodeItemClickCountBackpressShow360 = 1
        } else if (AdsSettings.earthEpisodeItemClickCountBackpressShow360 == 1) {
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                this,
                JourneyAnalytics.admobInterstitialAdEarthEpisode
            )
            AdsSettings.earthEpisodeItemClickCountBackpressShow360 = 2
        } else if (AdsSettings.earthEpisodeItemClickCountBackpressShow360 == 2) {
            if (AdsSettings.earthEpisodeItemClickCountStreetViewCategory == 0) {
                InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode
                )
            } else {
                super.onBackPressed()
            }
            AdsSettings.earthEpisodeItemClickCountBackpressShow360 = 3
        } else if (AdsSettings.earthEpisodeItemClickCountBackpressShow360 == 3) {
            super.onBackPressed()
            AdsSettings.earthEpisodeItemClickCountBackpressShow360 = 4
        } else if (AdsSettings.earthEpisodeItemClickCountBackpressShow360 == 4) {
            if (AdsSettings.earthEpisodeItemClickCountStreetViewCategory == 0) {
                InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode
                )
            } else {
                super.onBackPressed()
            }
            AdsSettings.earthEpisodeItemClickCountBackpressShow360 = 6
        } else if (AdsSettings.earthEpisodeItemClickCountBackpressShow360 == 6) {
            if (AdsSettings.earthEpisodeItemClickCountStreetViewCategory == 0) {
                InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                    this,
                    JourneyAnalytics.admobInterstitialAdEarthEpisode
                )
            } else {
                super.onBackPressed()
            }
        } else {
            // Any other value, such as 5 or a negative number, just leaves.
            super.onBackPressed()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StreetView360Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        buttonClickListeners()
    }
}
