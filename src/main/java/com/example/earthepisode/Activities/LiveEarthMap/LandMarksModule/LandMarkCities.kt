/*
 * Shows the landmark cities of one country, whose name arrives as the "CountryName" intent extra.
 * onCreate inflates the binding, then initializeViews reads the extra, keeps the rows of the
 * bundled LandMarksCities.json whose "countries" value equals it, and hands the matches to a
 * LandMarkCitiesAdapter on a two-column staggered grid. initBannerAd then either requests an
 * adaptive banner sized from the container or window width, or hides the ad views when AdsPolicy
 * declines ads. Back presses, including the toolbar back button, finish the normal back handling
 * first, then log an analytics event and request a back-press interstitial.
 */
package com.example.earthepisode.Activities.LiveEarthMap.LandMarksModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.example.earthepisode.Adapters.EarthDistance.LandMarkCitiesAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkCityModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import databinding.LandMarkCitiesBinding

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

class LandMarkCities : AppCompatActivity() {
    //*..................................... ViewBinding
    lateinit var binding: LandMarkCitiesBinding
    //*...................Lists
    var landMarksCitiesModel : MutableList<LandMarkCityModel>? = null
    //*....................Intents
    var getCountryName: String? = null
    //*..................Adapter
    var landmakrscitiesAdapter:   LandMarkCitiesAdapter?=null
    //*.....................LayoutManager
    var staggeredLayout: StaggeredGridLayoutManager?=null
    var gridLayoutManager: GridLayoutManager?=null

    /**
     * Assigned only when ads are shown; getAdSizeDynamically reads its width, which is still 0
     * before the first layout pass.
     */
    var includeBanner: LinearLayout? = null

    //*......................initialization
    fun initializeViews(){
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "LandMark_Cities_Activity",
            this@LandMarkCities

        )

        // Must come before the get_LandMarksCities call below, which adds to this list with !!.
        landMarksCitiesModel = ArrayList<LandMarkCityModel>()
        // With no extra, the title is left as laid out and no adapter is attached, so the grid
        // stays empty.
        getCountryName = intent.getStringExtra("CountryName")
        if (getCountryName!=null){
            binding.toolbarCountryName.setText("Land Marks of $getCountryName")
            get_LandMarksCities(getCountryName!!)
        }
        binding.countriesCitiesRecycler.setHasFixedSize(true)
        staggeredLayout = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        // The adapter may already be attached at this point; both run inside onCreate, before the
        // first layout pass.
        binding.countriesCitiesRecycler.setLayoutManager(staggeredLayout)
    }

    /**
     * Scans every "Sheet1" row in order and keeps those whose "countries" value equals countryName
     * exactly, case included. For example, rows France/Paris, Spain/Madrid and France/Nice with
     * "France" give two items, Paris then Nice. The adapter is built only when at least one row
     * matched. A JSONException stops the scan before setAdapter runs, so rows added so far stay in
     * the list but none are shown.
     */
    private fun get_LandMarksCities(countryName:String) {
        // Local variable that shadows the field of the same name; the field keeps the intent
        // value.
        var getCountryName: String? = null
        var getCityName: String? = null
        var getFlag: String? = null
        try {
            val jsonObject = JSONObject(loadJSONFromAsset_Countries())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            val jsonArrayLength = jsonArray.length()
            var i = 0
            while (i < jsonArrayLength) {
                val `object` = jsonArray.getJSONObject(i)
                getCountryName = `object`.getString("countries")
                if (countryName ==  getCountryName)
                {
                    getCityName = `object`.getString("cities")
                    getFlag = `object`.getString("flag")
                    landMarksCitiesModel!!.add(
                        LandMarkCityModel(
                            getCountryName,
                            getCityName,
                            getFlag
                        )
                    )
                }
                i++
            }
            if (landMarksCitiesModel!!.size > 0) {
                landmakrscitiesAdapter = LandMarkCitiesAdapter(landMarksCitiesModel,this)
                binding.countriesCitiesRecycler.setAdapter(landmakrscitiesAdapter)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Reads LandMarksCities.json, sizing the buffer from available() and decoding the bytes as
     * UTF-8. On IOException the trace is printed and the !! on the null result throws a
     * NullPointerException, which the caller's JSONException handler does not catch.
     */
    fun loadJSONFromAsset_Countries(): String {
        var json: String? = null
        try {
            val `is` = assets.open("LandMarksCities.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            json = null
        }

        return json!!
    }

    /**
     * super.onBackPressed runs first, so the analytics event and the interstitial request happen
     * while the activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Land_Mark_Cities_Activity",
            this@LandMarkCities
        )
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this@LandMarkCities,
            AdsHelper.admobInterstitialAdEarthEpisode
        )
    }

    private fun initBannerAd() {
        val policy = AdsPolicy(this)

        if (policy.shouldShowAds()) {
            // Set before getAdSizeDynamically is called, since that method reads this container's
            // width.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)

            val adView = AdView(this@LandMarkCities)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@LandMarkCities,
                adSize
            )
        }  else {
            // Without ads, both the small ad holder and the banner area are hidden so they take no
            // space.
            val view = findViewById<LinearLayout>(R.id.smallAd)
            view.setVisibility(View.GONE)

            binding.bannerConstrait.setVisibility(View.GONE)
        }
    }


    /**
     * Prefers the container width, then the window width, and converts pixels to dp. Example: the
     * container is 0 px before layout, window bounds on API 30+ are 1080 px, density 2.75, so 1080
     * / 2.75 = 392.7, truncated to 392 dp. If every source is 0, a width of 0 dp is passed on.
     */
    private fun getAdSizeDynamically(): AdSize {
        var adWidthPixels = 0
        var bound: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            bound = windowMetrics.bounds
        } else {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            adWidthPixels = outMetrics.widthPixels
        }

        val bannerHolder = includeBanner

        var adWidth = if (bannerHolder != null) bannerHolder.width.toFloat() else 0f

        // Fall back to the window width while the container has no width yet
        if (adWidth == 0f) {
            if (bound != null) {
                adWidth = bound.width().toFloat()
            } else if (adWidthPixels != 0) {
                adWidth = adWidthPixels.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        val adWidthDp = (adWidth / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp)
    }


    /**
     * View-model factories asking this activity for default creation extras get an empty set
     * instead of the ones ComponentActivity normally supplies.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    //*.....................buttonClickListener
    fun buttonClickListeners(){
        // The toolbar back button goes through onBackPressed, so it logs and requests the
        // interstitial just as the system back does.
        binding.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * The binding must be inflated and set as content before initializeViews and initBannerAd,
     * which read binding views and call findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LandMarkCitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }
}
