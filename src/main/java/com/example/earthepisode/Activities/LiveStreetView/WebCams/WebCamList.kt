/*
 * Shows the webcam places of one category. The category name arrives as the "PlaceName" intent
 * extra, becomes the toolbar title, and filters the "Sheet1" array of the bundled webcams.json
 * asset into WebCamPlace rows for a vertical RecyclerView. onCreate must inflate the binding
 * first, because every later step reads it; it then fills the list, wires the back button and sets
 * up the banner. Back presses step through a counter kept in BackPressCounter's companion, so an
 * interstitial call and a plain finish alternate, and the count carries over between instances in
 * the same process.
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
import com.example.earthepisode.Adapters.WebCams.WebCamPlaceAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.BackPressCounter
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import models.WebCamPlace
import databinding.WebCamListBinding
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

class WebCamList : AppCompatActivity() {
    /**
     * Assigned in initializeViews before get_WeCamCategories_places runs; reading it any earlier
     * throws an uninitialized-property exception.
     */
    private lateinit var webModel: MutableList<WebCamPlace>
    private var webCamListAdapter: WebCamPlaceAdapter? = null
    private var get_Urls: String? = null
    private lateinit var binding: WebCamListBinding
    var includeBanner:LinearLayout?=null

    /**
     * Keeps only entries whose "Cat" equals get_catName exactly, case included. For example,
     * entries "Beach", "Zoo", "Beach" with the name "Beach" add two rows. Rows are appended, so a
     * second call would add duplicates. A JSONException stops the loop but keeps the rows already
     * added. The adapter is attached only when at least one row exists.
     */
    private fun get_WeCamCategories_places(get_catName: String) {
        try {
            // Only JSONException is caught here, so a failed asset read surfaces as the
            // NullPointerException thrown by loadJSONFromAsset.
            val o1_Places = JSONObject(loadJSONFromAsset())
            val o2_Places = o1_Places.getJSONArray("Sheet1")
            for (i in 0 until o2_Places.length()) {
                val o3_Places = o2_Places.getJSONObject(i)
                if (o3_Places.getString("Cat") == get_catName) {
                    val catNames = o3_Places.getString("Cat")
                    val placeName = o3_Places.getString("Place Name")
                    val videoUrl = o3_Places.getString("Video URL")
                    webModel.add(WebCamPlace(catNames, placeName, videoUrl))
                }
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        if (webModel.size > 0) {
            webCamListAdapter = WebCamPlaceAdapter(webModel, this@WebCamList)
            binding.webcamPlaceRecycler.adapter = webCamListAdapter
        }
    }

    /**
     * Sizes the buffer with available() and does a single read, then decodes the bytes as UTF-8.
     * On IOException json stays null and the !! throws.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        try {
            val `is`: InputStream = assets.open("webcams.json")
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
     * Prefers the laid-out width of the banner container. When that width is 0, it falls back to
     * the window bounds on API 30 and above, or to the display's widthPixels below that. It
     * converts pixels to dp by dividing by density: 1080 px at density 2.75 gives 392.7, truncated
     * to 392.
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
            @Suppress("DEPRECATION")
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        }
        // includeBanner is set in initBannerAd just before this call. During onCreate the
        // container is not yet laid out, so its width is usually 0 and the fallback applies.
        var adWidth = if (includeBanner != null) includeBanner!!.width.toFloat() else 0f
        // Fall back to the screen width while the banner container has no width yet.
        if (adWidth == 0f) {
            if (bounds != null) adWidth = bounds.width().toFloat()
            else if (screenWidth != 0) adWidth = screenWidth.toFloat()
        }

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            (adWidth / resources.displayMetrics.density).toInt())
    }

    fun buttonClickListeners() {


        binding.back.setOnClickListener { onBackPressed() }


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebCamListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()

        initBannerAd()
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Web_Cam_List_Activity",
            this
        )
        webModel = ArrayList()
        // If the extra is missing, the title keeps its layout text and the list stays empty.
        get_Urls = intent.getStringExtra("PlaceName")
        if (get_Urls != null) {
            binding.toolbarText.text = get_Urls
            get_WeCamCategories_places(get_Urls!!)
        }

        binding.webcamPlaceRecycler.setHasFixedSize(true)
        binding.webcamPlaceRecycler.layoutManager = LinearLayoutManager(this@WebCamList)
    }

    private fun initBannerAd() {


        // Anything other than true, including null, takes the else branch and hides both ad areas.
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
     * The journey event is logged on every press, before the counter is checked.
     */
    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_WebCam_List_Activity",
            this
        )

        BackPressCounter.Companion.apply {
            // The counter cycles 0 → 1 → 2 → 0. The first press calls the interstitial mediation,
            // the second calls super.onBackPressed, and the third calls the mediation again. Only
            // state 1 calls super here. Any value outside 0 to 2 matches no branch, so the press
            // does nothing.
            when (earthEpisodeItemClickCountWebCamsBackPress) {
                0 -> {
                    InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                        this@WebCamList,
                        AdsHelper.admobInterstitialAdEarthEpisode
                    )

                    earthEpisodeItemClickCountWebCamsBackPress = 1

                }

                1 -> {


                    super.onBackPressed()

                    earthEpisodeItemClickCountWebCamsBackPress = 2

                }

                2 -> {

                    InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
                        this@WebCamList,
                        AdsHelper.admobInterstitialAdEarthEpisode
                    )

                    earthEpisodeItemClickCountWebCamsBackPress = 0

                }


            }
        }



    }
}
