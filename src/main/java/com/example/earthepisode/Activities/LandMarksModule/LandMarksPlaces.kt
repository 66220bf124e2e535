/*
 * Lists the landmarks of the city named by the "CityName" intent extra, in a one-column grid.
 * initializeViews reads the extra and, if it is present, get_LandMarksPlaces parses the bundled
 * JSON asset and keeps the rows whose city matches. An adapter is attached only when at least one
 * row matched. initBannerAd then either passes an adaptive banner size, based on the container
 * width, to JourneyAnalytics or hides both banner views, depending on PurchaseStatus.
 */
package com.example.earthepisode.Activities.LandMarksModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.LandMarksPlacesBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.EarthDistance.LandMarkPlacesAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkPlace
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LandMarksPlaces : EpisodeBaseClass() {

    private lateinit var binding: LandMarksPlacesBinding
    private var getCityName: String? = null
    private var landMarksPlacesModel: MutableList<LandMarkPlace>? = null
    private var landMarksPlacesAdapter : LandMarkPlacesAdapter? = null

    var includeBanner : LinearLayout? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LandMarksPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()

        initBannerAd()


    }

    /**
     * Picks a width in pixels: the container's width if it is not zero, otherwise the window
     * bounds on API 30 and later, otherwise the display width on older versions. Dividing by the
     * screen density converts it to dp, so 1080 px at density 2.75 gives 392 dp. If every source
     * is zero, 0 dp is passed.
     */
    private fun getAdSizeDynamically(): AdSize {
        val windowMetrics: WindowMetrics?
        val bounds: Rect?
        val adWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            adWidth = 0
        } else {
            bounds = null
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            adWidth = outMetrics.widthPixels
        }
        var density = 0f
        if (includeBanner != null) {
            density = includeBanner!!.width.toFloat()
        }
        // A view's width stays 0 until it has been laid out, so zero also covers a container that
        // has not been measured yet.
        if (density == 0f) {
            if (bounds != null) {
                density = bounds.width().toFloat()
            } else if (adWidth != 0) {
                density = adWidth.toFloat()
            }
        }
        val adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (density / resources.displayMetrics.density).toInt())
        return adSize
    }

    private fun initBannerAd() {
        val purchaseStatus= PurchaseStatus(this)

        // Ads are set up only when shouldShowAds and all three purchase checks return true. Every
        // other case hides both the smallAd container and the banner layout.
        if (purchaseStatus.shouldShowAds()){
            if (purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {

                    val bannerContainer = findViewById<LinearLayout>(R.id.adContainer)
                    val adView = AdView(this)
                    val adSize = getAdSizeDynamically()
                    adView.adSize = adSize

                    JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(bannerContainer,binding.bannerConstrait,this,adSize)

                } else {

                    val adContainer: LinearLayout = findViewById<LinearLayout>(R.id.smallAd)
                    adContainer.visibility = View.GONE
                    binding.bannerConstrait.visibility= View.GONE

            }
        } else{
            val adContainer: LinearLayout = findViewById<LinearLayout>(R.id.smallAd)
            adContainer.visibility = View.GONE
            binding.bannerConstrait.visibility= View.GONE
        }
    }

    fun buttonClickListeners(){
        binding.back.setOnClickListener {

            onBackPressed()

        }
    }

    fun initializeViews(){
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("LandMark_Places_Activity",this)
        getCityName = intent.getStringExtra("CityName")
        Log.d("sfsdfsdfdsfds", "initializeViews: ")
        landMarksPlacesModel = ArrayList()

        // Without the extra, the title keeps its layout text and no adapter is ever set, so the
        // list stays empty.
        if (getCityName != null){
            binding.toolbarName.text = "Explore " + getCityName
            get_LandMarksPlaces()
        }

        binding.cityPlacesRecycler.setHasFixedSize(true)
        binding.cityPlacesRecycler.layoutManager = GridLayoutManager(this,1)

    }

    /**
     * Scans every entry of the "Sheet1" array and compares its "cities" field with the extra,
     * case-sensitively, so "Paris" does not match "paris". Each match becomes a LandMarkPlace with
     * the country, the coordinates as strings, the name, the description and both image ids. A
     * missing key throws JSONException, which stops the scan but keeps the rows added before it.
     */
    private fun get_LandMarksPlaces(){
        try {
            val obj = JSONObject(loadJSONFromAsset_Places())
            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")
            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val getCityNameFromJSON: String = jo_inside.getString("cities")
                if (getCityName.equals(getCityNameFromJSON, false)) {
                    val getCountryName: String = jo_inside.getString("countries")
                    val getLatitude: String = jo_inside.getString("Latitude")
                    val getLongitude: String = jo_inside.getString("Longitude")
                    val getPlaceName: String = jo_inside.getString("Places")
                    val getDescription: String = jo_inside.getString("Description")
                    val getImage1: String = jo_inside.getString("Place image 1 link")
                    val getImage2: String = jo_inside.getString("Place image 2 link")

                    landMarksPlacesModel!!.add(LandMarkPlace(getCountryName,getLatitude,getLongitude,getPlaceName,getDescription,getImage1,getImage2))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // An unknown city leaves the recycler with no adapter.
        if (landMarksPlacesModel!!.size >0){

            landMarksPlacesAdapter = LandMarkPlacesAdapter(landMarksPlacesModel,this)
            binding.cityPlacesRecycler.adapter = landMarksPlacesAdapter

        }
    }

     /**
      * Reads the whole asset with one read call into a buffer sized by available(), then decodes
      * it as UTF-8. If opening or reading throws IOException, json becomes null, and the non-null
      * assertion on return throws NullPointerException.
      */
     fun loadJSONFromAsset_Places(): String {
        var json: String?
        try {
            val input: InputStream = assets.open("landmarkcitiesplacesdata.json")
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            json = null
        }
        return json!!
    }

    /**
     * super runs first, so the event is logged while the activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_LandMarks_Places_Activity",this)
    }
}
