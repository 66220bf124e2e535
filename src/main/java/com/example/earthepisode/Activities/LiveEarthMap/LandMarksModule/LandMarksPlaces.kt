/*
 * Shows the landmarks of one city in a two-column grid. onCreate reads the city from the
 * "CityName" extra and, when it is present, scans the bundled landmark JSON asset for rows whose
 * "cities" value matches, turning each one into a LandMarkModel that feeds LandMarksPlacesAdapter.
 * A banner is then requested through AdsHelper when AdsPolicy allows ads, sized from the window
 * width; otherwise the banner areas are hidden. Both the back button and system back go through
 * onBackPressed, which records an analytics label.
 */
package com.example.earthepisode.Activities.LiveEarthMap.LandMarksModule

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.example.earthepisode.Adapters.EarthDistance.LandMarksPlacesAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.LandMarksPlacesBinding
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class LandMarksPlaces : AppCompatActivity() {
    private lateinit var binding: LandMarksPlacesBinding
    private var getCityName: String? =null
    private var landMarksPlacesAdapter: LandMarksPlacesAdapter? = null
    /**
     * Width source for getAdSizeDynamically; while it is null or not yet measured, the window
     * width is used instead.
     */
    var includeBanner : LinearLayout? =null

    /**
     * Created in initializeViews before get_LandMarksPlaces runs, which is what the non-null
     * assertions there rely on.
     */
    private var landMarksPlacesModel: MutableList<LandMarkModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= LandMarksPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    fun initializeViews() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("LandMark_Places_Activity",this)
        // Without this extra no data is loaded, the toolbar text is left unchanged and the grid
        // gets no adapter.
        getCityName= intent.getStringExtra("CityName")
        Log.d("sfsdfsdfdsfds", "initializeViews: ")
        landMarksPlacesModel= ArrayList<LandMarkModel>()
        if (getCityName!=null) {
            binding.toolbarName.text="Explore $getCityName"
            get_LandMarksPlaces()
        }

        binding.cityPlacesRecycler.setHasFixedSize(true)
        binding.cityPlacesRecycler.layoutManager = GridLayoutManager(this, 2)
    }

    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed() }
    }


    /**
     * Keeps every row of "Sheet1" whose "cities" value equals the selected city exactly, case
     * included (ignoreCase is false), so "paris" would not match "Paris". A missing key or
     * malformed JSON throws JSONException, which is printed and stops the scan, but rows already
     * added are still shown.
     */
    private fun get_LandMarksPlaces(){
        try {
            val obj = JSONObject(loadJSONFromAsset_Places())
            val userDetail_forUi = obj.getJSONArray("Sheet1")
            for (i in 0 until userDetail_forUi.length()) {
                val user_detail = userDetail_forUi.getJSONObject(i)
                val cities = user_detail.getString("cities")
                if (getCityName.equals(cities, false)) {

                    val country = user_detail.getString("countries")
                    val Latitude = user_detail.getString("Latitude")
                    val Longitude = user_detail.getString("Longitude")
                    val Places = user_detail.getString("Places")
                    val Description = user_detail.getString("Description")
                    val placeImage1 = user_detail.getString("Place image 1 link")
                    val placeImage2 = user_detail.getString("Place image 2 link")
                    landMarksPlacesModel!!.add(
                        LandMarkModel(
                            country,Latitude,Longitude,Places,Description,placeImage1,placeImage2
                        )
                    )
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The adapter is attached only when at least one row matched; with none, the RecyclerView
        // stays without an adapter and shows nothing.
        if (landMarksPlacesModel!!.size > 0) {
            landMarksPlacesAdapter = LandMarksPlacesAdapter(landMarksPlacesModel, context = this)
            binding.cityPlacesRecycler.adapter = landMarksPlacesAdapter
        }
    }
    /**
     * Reads the whole asset into one UTF-8 string, with the buffer sized by available(). An
     * IOException is printed and leaves json null, so the non-null assertion then throws
     * NullPointerException, which get_LandMarksPlaces does not catch.
     */
    fun loadJSONFromAsset_Places(): String {
        var json: String? = null
        json =try {
            val `is` = assets.open("landmarkcitiesplacesdata.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
        return json!!
    }
    private fun initBannerAd() {
        val adsPolicy= AdsPolicy(this)

        // When ads are off, both the smallAd container and bannerConstrait are hidden so no empty
        // banner space remains.
        if (adsPolicy.shouldShowAds()){

            // Create a new ad view.
            val smallAdContainer = findViewById<LinearLayout>(R.id.adContainer)
            val adView = AdView(this)
            val adSize: AdSize = getAdSizeDynamically()

            adView.adSize=adSize
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(smallAdContainer,binding.bannerConstrait,this,adSize)
        }
        else
        {
            findViewById<LinearLayout>(R.id.smallAd).visibility= View.GONE
            binding.bannerConstrait.visibility=View.GONE
        }
    }
    /**
     * Converts a pixel width to dp for an anchored adaptive banner. The container's width is used
     * when it has been measured; otherwise the window width comes from currentWindowMetrics on
     * Android 11 and later, or from the display metrics before that. Example: 1080 px at density
     * 2.75 gives 392.7, which is truncated to 392 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val windowMetrics: WindowMetrics?
        val outMetrics: DisplayMetrics?

        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            // Check if Android 11 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For Android 11 (R) and above
                windowMetrics = windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                adWidthPixels = bounds.width().toFloat()
            } else {
                // For Android 10 (Q) and below
                outMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(outMetrics)
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * super runs first, so the label is recorded while the activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_LandMarks_Places_Activity",this)
    }

}
