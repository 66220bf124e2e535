/*
 * Shows one image full screen, with its place name as the toolbar title, and a banner ad beneath
 * it. The image link and the name both come from the launch intent. onCreate loads the image and
 * title, wires the back button, then sizes the banner from the container width, or from the window
 * width if the container has none yet. Back presses finish the activity and log an analytics
 * event, with no interstitial.
 */
package com.example.earthepisode.Activities.AboveTheEarth

import android.graphics.Rect
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.ViewMarsImagesBinding

class ViewMarsImages : AppCompatActivity() {
    private lateinit var binding: ViewMarsImagesBinding
    private var getImageUrl: String? = null
    private var get_name: String? = null
    var includeBanner: LinearLayout? = null

    /**
     * Gives the anchored adaptive banner size in dp. It uses the container width if measured, else
     * the window width, read from currentWindowMetrics on API 30 and later or from the default
     * display metrics before that.
     */
    private val adSizeDynamically: AdSize
        get() {
            val adSize: AdSize
            val outMetrics = DisplayMetrics()
            var bounds: Rect? = null
            if (VERSION.SDK_INT >= VERSION_CODES.R) {
                val currentBounds = windowManager.currentWindowMetrics
                bounds = currentBounds.bounds
            } else {
                windowManager.defaultDisplay.getMetrics(outMetrics)
            }
            var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f

            // falls back to the window width while the container has no width yet
            if (adWidthPixels == 0f) {
                adWidthPixels = if (bounds != null) bounds.width().toFloat()
                else outMetrics.widthPixels.toFloat()
            }
            val density = resources.displayMetrics.density
            // For example, a 720 px wide window at density 2.0 gives 360 dp.
            val adWidth = (adWidthPixels / density).toInt()
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            return adSize
        }

    private fun initBannerAd() {
        var adMobBanner: AdView
        // Called at the end of onCreate, before layout, so the container width is still zero and
        // the window width is used.
        if (AdsPolicy(this).shouldShowAds()) {
            includeBanner = findViewById(R.id.adContainer)
            adMobBanner = AdView(this)
            val adSize = adSizeDynamically
            adMobBanner.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@ViewMarsImages,
                adSize
            )
        } else {
            // Without ads, both the small ad view and the banner constraint area are removed from
            // layout with GONE.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    fun buttonClickListener() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "View_Mars_Images_Activity",
            this@ViewMarsImages
        )
        // Either extra may be absent and is then null; nothing here checks before use.
        getImageUrl = intent.getStringExtra("imageUrl")
        get_name = intent.getStringExtra("placename")
        // Only exceptions thrown while setting the title or starting the Glide request are caught
        // and logged. The image loads asynchronously, so a later load failure does not reach this
        // catch.
        try {
            binding.toolbarText.text = get_name
            Glide.with(this).load(getImageUrl).into(binding.showImages)
        } catch (e: Exception) {
            Log.d("yytytty", "onCreate: " + e.message)
        }
    }

    override fun onBackPressed() {
        // By default the super call finishes the activity before the event is logged.
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_View_Mars_Images_Activity",
            this@ViewMarsImages
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewMarsImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListener()
        initBannerAd()
    }
}
