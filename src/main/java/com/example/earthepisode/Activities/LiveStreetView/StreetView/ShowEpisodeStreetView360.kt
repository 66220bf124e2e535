/*
 * Shows one 360-degree image, whose link and place name arrive as intent extras, in a GL surface
 * driven by the VR library. onCreate inflates the binding and calls initializeView, which sets the
 * toolbar title and builds the library. The library's bitmap provider calls loadImage whenever it
 * needs a texture. loadImage downloads through Picasso into a target that sizes the library bounds
 * and hands over the bitmap. onBackPressed steps through a counter held in BackPressCounter,
 * outside this activity, and on each press either leaves directly or calls the interstitial
 * manager.
 */
package com.example.earthepisode.Activities.LiveStreetView.StreetView

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import b3.VRLibrary
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.BackPressCounter
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Constant.InternetCheckClass
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import d3.HotspotCallbackAdapter
import f5.StreetView360Binding
import n3.ImageProvider
import wb.BitmapTarget
import wb.Picasso

class ShowEpisodeStreetView360 : AppCompatActivity() {
    /**
     * Null until build succeeds, and it stays null if setup throws; onBitmapLoaded dereferences it
     * with !!.
     */
    private var mVRLibraryEarthEpisode: VRLibrary? = null

    lateinit var binding:StreetView360Binding
    var imageLinkEarthEpisode: String? = null
    var placeNameEarthEpisode: String? = null
    /**
     * Kept in a field so the target outlives loadImage while the asynchronous load is pending.
     */
    private var mTargetEarthEpisode: BitmapTarget? = null

    private fun initialize360ViewLibrary() {
        try {
            val builder = VRLibrary.Builder(this)
            builder.setMode(101)
            builder.setProjection(2)
            // The library, not this activity, decides when to ask for a bitmap; each request is
            // routed to loadImage with the library's callback.
            builder.setBitmapProvider(ImageProvider(object : VRLibrary.BitmapProvider {
                override fun onProvideBitmap(callback: ImageProvider.Callback) {
                    loadImage(callback)
                }
            }))
            builder.setDisplayMode(1)
            // Hotspot hits are only logged.
            builder.setHotspotListener(HotspotCallbackAdapter(HotspotHitLogger()))
            builder.setTouchEnabled(true)
            // Needs setContentView to have run already so the GL surface can be found; onCreate
            // guarantees that order.
            mVRLibraryEarthEpisode = builder.build(findViewById<GLSurfaceView>(R.id.gl_surface_views))
        } catch (e:Exception) {
            Log.d("sdfgsdfgsdf", "initVRLibrary: " + e.message)
        }
    }

    /**
     * Only a successful load hands a bitmap to the callback. On failure nothing is delivered, the
     * loading animation is hidden and a message is shown. When offline nothing is delivered and
     * the animation stays visible.
     */
    private fun loadImage(callback: ImageProvider.Callback) {
        mTargetEarthEpisode = object : BitmapTarget {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                // Bounds match the delivered bitmap, which is the resized one; for example a 2048
                // by 1024 result gives bounds 0, 0, 2048, 1024.
                mVRLibraryEarthEpisode!!.bounds.set(
                    0.0f, 0.0f, bitmap!!.width.toFloat(),
                    bitmap.height.toFloat()
                )
                (callback as ImageProvider.CallbackImpl).setBitmap(bitmap)
                binding.loadLottieAnimation.visibility = View.GONE
            }

            override fun onBitmapFailed(e: Exception, drawable: Drawable?) {
                Log.e("safsfasf", "onBitmapFailed drawable failed: $drawable")
                Log.d("safsfasf", "onBitmapFailed exception: " + e.message)
                binding.loadLottieAnimation.visibility = View.GONE
                Toast.makeText(this@ShowEpisodeStreetView360, "Failed to load image", Toast.LENGTH_SHORT).show()
            }

            // Runs before the request starts, with the placeholder drawable, and only logs it.
            override fun onPrepareLoad(drawable: Drawable?) {
                Log.e("safsfasf", "onBitmapFailed placeholder failed to load: $drawable")
            }
        }
        try {
            if(InternetCheckClass.isConnected(this)) {
                // The callback's size bounds both sides, only larger images shrink, and aspect
                // ratio is kept; with size 2048 an 8192 by 4096 panorama arrives as 2048 by 1024,
                // while a 1024 by 512 image is left unchanged.
                Picasso.get().load(imageLinkEarthEpisode)
                    .resize(
                        (callback as ImageProvider.CallbackImpl).size,
                        (callback as ImageProvider.CallbackImpl).size
                    )
                    .onlyScaleDown()
                    .centerInside()
                    .placeholder(R.drawable.streetview_icon_three_sixty_for_recycler)
                    .into(mTargetEarthEpisode!!)
            }
            else
            {
                Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show()

            }
        } catch (e:Exception) {
            // Exceptions thrown while starting the request are only logged, and no bitmap reaches
            // the callback.
            Log.d("fassafsafs", "loadImage: " + e.message)
        }
    }





    fun initializeView() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Show_Street_View_360_Activity",this)
        // Either extra may be missing and yields null.
        imageLinkEarthEpisode = intent.getStringExtra("Link360Url")
        placeNameEarthEpisode = intent.getStringExtra("placename")
        binding.toolbarText.text = placeNameEarthEpisode
        // Built last, after the extras are read, because the provider's first load uses
        // imageLinkEarthEpisode.
        initialize360ViewLibrary()


    }
    fun buttonClickListeners() {


        // Routes through onBackPressed so the back button follows the same counter logic as the
        // system back.
        binding.back.setOnClickListener {
            onBackPressed()
        }



    }

    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Show_Street_View_360_Activity",this)
        // Trace: at 0 the screen closes and the counter becomes 1; at 1 only the interstitial
        // manager is called and the counter becomes 2; at 2 and 4 the interstitial manager is
        // called only when the category counter is 0, otherwise the screen closes; 3 closes and
        // moves to 4; any other value just closes.
        if (BackPressCounter.earthEpisodeItemClickCountBackpressShow360 == 0) {
            super.onBackPressed()
            BackPressCounter.earthEpisodeItemClickCountBackpressShow360 = 1
        } else if (BackPressCounter.earthEpisodeItemClickCountBackpressShow360 == 1) {
            InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                this,
                AdsHelper.admobInterstitialAdEarthEpisode
            )
            BackPressCounter.earthEpisodeItemClickCountBackpressShow360 = 2
        } else if (BackPressCounter.earthEpisodeItemClickCountBackpressShow360 == 2) {
            if (BackPressCounter.earthEpisodeItemClickCountStreetViewCategory == 0) {
                InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                    this,
                    AdsHelper.admobInterstitialAdEarthEpisode
                )
            } else {
                super.onBackPressed()
            }
            BackPressCounter.earthEpisodeItemClickCountBackpressShow360 = 3
        } else if (BackPressCounter.earthEpisodeItemClickCountBackpressShow360 == 3) {
            super.onBackPressed()
            BackPressCounter.earthEpisodeItemClickCountBackpressShow360 = 4
        } else if (BackPressCounter.earthEpisodeItemClickCountBackpressShow360 == 4) {
            if (BackPressCounter.earthEpisodeItemClickCountStreetViewCategory == 0) {
                InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                    this,
                    AdsHelper.admobInterstitialAdEarthEpisode
                )
            } else {
                super.onBackPressed()
            }
            // Jumps from 4 to 6, so 5 is never reached by this method.
            BackPressCounter.earthEpisodeItemClickCountBackpressShow360 = 6
        } else if (BackPressCounter.earthEpisodeItemClickCountBackpressShow360 == 6) {
            // The counter is not advanced at 6, so every later press repeats this category check.
            if (BackPressCounter.earthEpisodeItemClickCountStreetViewCategory == 0) {
                InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                    this,
                    AdsHelper.admobInterstitialAdEarthEpisode
                )
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before initializeView, which writes the toolbar text and looks up the
        // GL surface.
        binding = StreetView360Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        buttonClickListeners()
    }



}
