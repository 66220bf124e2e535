/*
 * Shows the webcam videos for one category, named by the "PlaceName" intent extra. onCreate first
 * runs initializeViews, which logs the screen, parses webcams.json from assets and keeps only the
 * entries whose "Cat" equals that name. The matches become VideoModel rows in a vertical
 * RecyclerView through YoutubeVideoAdapter. initBannerAd then either loads an adaptive banner or
 * hides the ad containers, depending on the PurchaseStatus checks. Back presses go through a
 * counter held in AdsSettings, which alternates interstitial mediation with plain back navigation.
 */
package com.example.earthepisode.Activities.WebCamsModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WebcamListBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.WebCams.YoutubeVideoAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import models.VideoModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class WebCamList : EpisodeBaseClass() {


    /**Global Variables*/
    private lateinit var binding: WebcamListBinding
    /**
     * Created empty in initializeViews before the parse fills it, so get_WeCamCategories_places
     * must not run before that assignment.
     */
    private lateinit var webModel: MutableList<VideoModel>
    /**
     * Holds the category name taken from the "PlaceName" extra; the parse uses it as the filter
     * key.
     */
    private var get_Urls: String? = null
    private var webCamListAdapter: YoutubeVideoAdapter? = null
    /**
     * Assigned in initBannerAd before getAdSizeDynamically reads its width, and stays null when
     * ads are hidden.
     */
    var includeBanner: LinearLayout? = null

    /**
     * Supplies an empty extras set, so view models built by the default factory receive none of
     * this activity's arguments or saved state.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebcamListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views and data are bound before the banner setup, which needs the binding's
        // bannerConstrait.
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    /** Ads Methods */
    private fun getAdSizeDynamically(): AdSize {
        // Screen density
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val density = displayMetrics.density

        // Get actual screen width depending on Android version
        val widthPixels: Int
        // Exactly one width source is filled: on API 30+ the window bounds (with widthPixels 0),
        // below it the display metrics (with bounds null).
        val bounds: Rect? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            widthPixels = 0
            windowMetrics.bounds
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            widthPixels = metrics.widthPixels
            null
        }

        // Use the width of the banner placeholder if available
        val adWidthPixels: Float =
            includeBanner?.width?.toFloat() ?: 0f

        // A container that has not been laid out yet reports width 0, which is likely during
        // onCreate, so the window width is used instead. For example, adContainer 0 px and bounds
        // 1080 px give 1080f.
        val finalWidth: Float = when {
            adWidthPixels != 0f -> adWidthPixels
            bounds != null -> bounds.width().toFloat()
            widthPixels != 0 -> widthPixels.toFloat()
            else -> 0f
        }

        // The adaptive banner API takes dp, so pixels are divided by density; 1080 px at density
        // 2.75 gives 392 dp after truncation.
        val adWidth = (finalWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun initBannerAd() {

        /**Initially, loadBanner and setGoneAdView*/
        val purchaseStatus = PurchaseStatus(this@WebCamList)
        // A banner is shown only when all four PurchaseStatus checks return true; any false result
        // hides both ad areas.
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)

            // 1. Create the AdView
            val adView = AdView(this)

            // 2. Set Ad size (adaptive)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            // 3. Call your logic to load the ad
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@WebCamList,
                adSize
            )
        } else {
            // Both the small ad layout and the banner constraint are hidden, so no empty ad space
            // is left on screen.
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE

        }

    }

    /** Button Click Listener Methods */

    fun buttonClickListeners() {
        // The toolbar back button goes through onBackPressed so that the same ad counter applies.
        binding.back.setOnClickListener { onBackPressed() }
    }


    /** Initialize Views and global variables */
    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Web_Cam_List_Activity", this)
        webModel = mutableListOf()
        val places: String? = intent.getStringExtra("PlaceName")
        get_Urls = places
        if (places != null) {
            binding.toolbarText.text = places
            // Without the extra, the list stays empty and no adapter is attached.
            get_WeCamCategories_places(get_Urls!!)
        }
        binding.webcamPlaceRecycler.setHasFixedSize(true)
        binding.webcamPlaceRecycler.layoutManager = LinearLayoutManager(this@WebCamList)



    }


    /**Json Method*/

    private fun get_WeCamCategories_places(cat_name: String) {
        try {
            val cat_detail = JSONObject(loadJSONFromAsset())
            val webOnline_Cat: JSONArray = cat_detail.getJSONArray("Sheet1") // JSON array of places
            for (i in 0 until webOnline_Cat.length()) {
                val webObj: JSONObject = webOnline_Cat.getJSONObject(i)
                // The comparison is exact and case-sensitive, so "Beach" does not match "beach".
                if (webObj.getString("Cat") == cat_name) {
                    val catName: String = webObj.getString("Cat")
                    val PlaceName: String = webObj.getString("Place Name")
                    val videoUrl: String = webObj.getString("Video URL")

                    webModel.add(VideoModel(catName, PlaceName, videoUrl))
                }
            }
        } catch (e: JSONException) {
            // A malformed entry ends the loop, but rows added before it are kept and still shown.
            e.printStackTrace()
        }

        // The adapter is attached only when at least one row matched; otherwise the RecyclerView
        // stays blank.
        if (webModel.size > 0) {
            webCamListAdapter = YoutubeVideoAdapter(
                webModel,
                this@WebCamList,
            )
            binding.webcamPlaceRecycler.setAdapter(webCamListAdapter)
        }
    }


    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8.
     */
    fun loadJSONFromAsset(): String {
        var jsonString: String?

        try {
            val inputStream = assets.open("webcams.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            jsonString = String(buffer, charset = Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            jsonString = null
        }
        return jsonString!!
    }


    /**
     * The shared counter cycles 0 → 1 → 2 → 0: state 0 starts interstitial mediation, state 1
     * performs a normal back, and state 2 starts mediation again. Because the counter lives in
     * AdsSettings, it carries over between openings of this screen. In states 0 and 2 this method
     * does not itself close the screen.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_WebCam_List_Activity", this)
        // Shared counter decides whether to show an interstitial or go back
        if (AdsSettings.earthEpisodeItemClickCountWebCamsBackPress == 0) {
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(this@WebCamList,JourneyAnalytics.admobInterstitialAdEarthEpisode)
            AdsSettings.earthEpisodeItemClickCountWebCamsBackPress = 1  // Flip counter
        } else if (AdsSettings.earthEpisodeItemClickCountWebCamsBackPress == 1) {
            super.onBackPressed()  // Allow back press
            AdsSettings.earthEpisodeItemClickCountWebCamsBackPress = 2
        } else if ( AdsSettings.earthEpisodeItemClickCountWebCamsBackPress == 2) {
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(this@WebCamList,JourneyAnalytics.admobInterstitialAdEarthEpisode)
            AdsSettings.earthEpisodeItemClickCountWebCamsBackPress = 0
        }
    }


}
