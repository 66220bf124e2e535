/*
 * Lists every entry of the "Sheet1" array in the bundled webcamscategory.json asset as a
 * WebCamCategory, pairing "Cat" with "Links", in a vertical RecyclerView. onCreate inflates the
 * binding before anything reads it, then loads the list, wires the back button and builds the
 * banner. The banner is sized from the ad container's width, or from the window width while the
 * container has none yet. A back press finishes through super with no interstitial step, and the
 * event is logged afterwards.
 */
package com.example.earthepisode.Activities.LiveStreetView.WebCams

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.earthepisode.Adapters.WebCams.WebCamCategoryAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import models.WebCamCategory
import databinding.WebcamsCategoryBinding
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

class WebCamsCategory : AppCompatActivity() {
    /**
     * Created in initializeViews before get_WeCam_places fills it.
     */
    private lateinit var webCategoryModel: MutableList<WebCamCategory>
    private var webCamAdapter: WebCamCategoryAdapter? = null
    private lateinit var binding: WebcamsCategoryBinding
    var includeBanner : LinearLayout?=null


    /**
     * Adds every entry without filtering. A missing "Cat" or "Links" key throws a JSONException,
     * which ends the loop but keeps the earlier rows. The adapter is attached only when the list
     * is non-empty.
     */
    private fun get_WeCam_places() {
        try {
            val o1 = JSONObject(loadJSONFromAsset())
            val o2 = o1.getJSONArray("Sheet1")
            for (i in 0 until o2.length()) {
                val o3 = o2.getJSONObject(i)
                val catNames = o3.getString("Cat")
                val linkUrls = o3.getString("Links")
                webCategoryModel.add(WebCamCategory(catNames, linkUrls))
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        if (webCategoryModel.size > 0) {
            webCamAdapter = WebCamCategoryAdapter(webCategoryModel, this@WebCamsCategory)
            binding.webcamsRecycler.adapter = webCamAdapter
        }
    }

    /**
     * Reads the asset into a buffer sized by available() with one read and decodes it as UTF-8. An
     * IOException leaves json null, so the !! throws.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        try {
            val `is`: InputStream = assets.open("webcamscategory.json")
            val size: Int = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json!!
    }

    /**
     * Uses the container width when it is non-zero. Otherwise it uses the window bounds on API 30
     * and above, or widthPixels below that. The result is divided by density to get dp: 720 px at
     * density 2.0 gives 360.
     */
    private fun getAdSizeDynamically(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val displayMetrics: DisplayMetrics
        var screenWidth = 0
        var bounds: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the SDK version is >= 30:
            bounds = this.windowManager.currentWindowMetrics.bounds
        } else {
            // If the SDK version is < 30:
            displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION") this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        }
        // Before layout the container width is usually 0, which triggers the window-width
        // fallback.
        var adWidth = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        // Fall back to the screen width while the banner container has no width yet.
        if (adWidth == 0f) {
            if (bounds != null) adWidth = bounds.width().toFloat()
            else if (screenWidth != 0) adWidth = screenWidth.toFloat()
        }

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, (adWidth / resources.displayMetrics.density).toInt()
        )
    }

    fun buttonClickListeners() {


        binding.back.setOnClickListener { onBackPressed() }


    }


    /**
     * initializeViews, buttonClickListeners and initBannerAd all use binding, so inflation and
     * setContentView must come first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebcamsCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()

       initBannerAd()
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Web_Cams_Category_Activity",
            this
        )
        webCategoryModel = ArrayList()
        get_WeCam_places()
        binding.webcamsRecycler.setHasFixedSize(true)
        binding.webcamsRecycler.layoutManager = LinearLayoutManager(this@WebCamsCategory)
    }

    private fun initBannerAd() {


        // Only an exact true shows the banner. Otherwise both the small ad area and the banner
        // wrapper are hidden.
        if (AdsPolicy(this).shouldShowAds() == true) {
            includeBanner=findViewById(R.id.adContainer)
            val adView = AdView(this)

            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this,
                adSize

            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }


    }

    /**
     * The analytics call still runs after super.onBackPressed, because finishing does not
     * interrupt this method.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_WebCam_Category_Activity",
            this
        )
    }
}
