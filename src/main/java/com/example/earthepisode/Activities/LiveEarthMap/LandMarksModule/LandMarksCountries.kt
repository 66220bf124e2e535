/*
 * Builds a two-pane landmark browser: a vertical list of countries read from
 * LandMarksCountries.json and a two-column grid of one country's cities read from
 * LandMarksCities.json. onCreate fills the country list, registers this activity as the adapter's
 * CountryClickListener, wires the back button and sets up the banner. A country tap waits 600 ms
 * on the main looper, sets the "Cities in" heading, maps the tapped position to a fixed country
 * name and rebuilds the city list and its adapter from the cities file. Back presses log an
 * analytics event and request an interstitial after the normal back handling, and the banner is
 * sized from the container or window width.
 */
package com.example.earthepisode.Activities.LiveEarthMap.LandMarksModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.earthepisode.Adapters.EarthDistance.LandMarkCitiesAdapter
import com.example.earthepisode.Adapters.EarthDistance.LandMarkCountriesAdapter
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkCityModel
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkCountryModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import databinding.LandMarksCountriesBinding

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

class LandMarksCountries : AppCompatActivity() , LandMarkCountriesAdapter.CountryClickListener {
    //*.........................ViewBinding
    private lateinit var binding: LandMarksCountriesBinding

    //*......................List
    private var landMarkCountriesModel : MutableList<LandMarkCountryModel>? = null
    /**
     * Replaced by a new list on every get_LandMarksCities call; an adapter built on an earlier
     * call keeps the list it was given.
     */
    var  landMarksCitiesModel : MutableList<LandMarkCityModel>? = null
    //*...........................INT
    var currentIndexPosition = 0
    //*................Adapters
    private var landMarksCountriesAdapter: LandMarkCountriesAdapter? = null
    var landmakrscitiesAdapter:   LandMarkCitiesAdapter?=null

    /**
     * Assigned only when ads are shown; getAdSizeDynamically reads its width, which is 0 until the
     * view is laid out.
     */
    var includeBanner: LinearLayout? = null

    //*.................. initialization
    fun initializeView() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "LandMark_Countries_Activity",
            this@LandMarksCountries

        )
        // Both lists must exist before get_LandMarksCountries runs, because it adds to them with
        // !!.
        landMarkCountriesModel = ArrayList<LandMarkCountryModel>()
        landMarksCitiesModel = ArrayList<LandMarkCityModel>()
        get_LandMarksCountries()
        binding.countriesRecycler.setHasFixedSize(true)
        binding.countriesRecycler.setLayoutManager(LinearLayoutManager(this))

        binding.citiesRecycler.setHasFixedSize(true)
        // The cities grid has no adapter until a country is tapped, so it starts empty.
        binding.citiesRecycler.setLayoutManager(  GridLayoutManager(this, 2))
    }

    /**
     * Adds one LandMarkCountryModel per "Sheet1" row, in file order, keeping duplicates. After the
     * list is attached, setClickListener routes taps to onCountryItemClick.
     */
    private fun get_LandMarksCountries() {
        var getCountryName: String? = null

        try {
            val jsonObject = JSONObject(loadJSONFromAsset_Countries())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            val jsonArrayLength = jsonArray.length()
            var i = 0
            while (i < jsonArrayLength) {
                val `object` = jsonArray.getJSONObject(i)
                getCountryName = `object`.getString("countries")
                landMarkCountriesModel!!.add(LandMarkCountryModel(getCountryName))

                i++
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Countries read before a parse error are still shown
        if (landMarkCountriesModel!!.size > 0) {
            landMarksCountriesAdapter = LandMarkCountriesAdapter(landMarkCountriesModel,this)
            binding.countriesRecycler.setAdapter(landMarksCountriesAdapter)
            landMarksCountriesAdapter!!.setClickListener(this)
        }


    }


    /**
     * Starts from a fresh list and keeps rows whose "countries" value equals countryName exactly.
     * For example, rows Spain/Madrid, France/Paris and Spain/Seville with "Spain" give Madrid then
     * Seville. With no match, no new adapter is set, so the grid keeps the cities from the
     * previous tap while the heading already names the new country.
     */
    private fun get_LandMarksCities(countryName:String) {
        landMarksCitiesModel = ArrayList<LandMarkCityModel>()
        var getCountryName: String? = null
        var getCityName: String? = null
        var getFlag: String? = null
        try {
            val jsonObject = JSONObject(loadJSONFromAsset_Cities())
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
                // Any exception from building or attaching the adapter is only logged, leaving the
                // previous adapter in place.
                try {
                    landmakrscitiesAdapter = LandMarkCitiesAdapter(landMarksCitiesModel,this)
                    binding.citiesRecycler.setAdapter(landmakrscitiesAdapter)

                } catch (e: Exception) {
                    Log.d("dsgsdgdgdssgdg", "get_LandMarksCities Exception: ${e.message}")
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }




    //*.....................BackPress
    override fun onBackPressed() {
        super.onBackPressed()



        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Land_Mark_Countries_Activity",
            this@LandMarksCountries
        )
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(
            this@LandMarksCountries,
            AdsHelper.admobInterstitialAdEarthEpisode
        )

    }





    /**
     * Reads LandMarksCountries.json with a buffer sized from available(), decoded as UTF-8. On
     * IOException the null result hits !! and throws a NullPointerException, which the caller's
     * JSONException catch does not handle.
     */
    fun loadJSONFromAsset_Countries(): String {
        var json: String? = null
        try {
            val `is` = assets.open("LandMarksCountries.json")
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
     * Same reading steps as loadJSONFromAsset_Countries, differing only in the asset name.
     */
    fun loadJSONFromAsset_Cities(): String {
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
     * View-model factories that ask this activity for default creation extras receive an empty set
     * instead of the ones ComponentActivity normally provides.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    /**
     * Order matters: the binding must exist before initializeView fills the recyclers, and
     * setContentView must run before initBannerAd looks up its views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LandMarksCountriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        buttonClickListeners()
        initBannerAd()
    }

    private fun initBannerAd() {
        val policy = AdsPolicy(this)

        if (policy.shouldShowAds()) {
            // Set before getAdSizeDynamically runs, since the size is derived from this
            // container's width.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)

            val adView = AdView(this@LandMarksCountries)
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)

            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@LandMarksCountries,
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
     * Uses the container width when it is non-zero, otherwise the window width, then converts to
     * dp. Example: on a device below API 30 the container is still 0 px, widthPixels is 720 and
     * density is 2.0, so 720 / 2.0 gives 360 dp. If every source is 0, a width of 0 dp is passed
     * to the SDK.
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
    //*.....................buttonClickListener
    fun buttonClickListeners(){
        // Routes the toolbar back button through onBackPressed, so it logs and requests the
        // interstitial just like the system back.
        binding.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * The heading uses the country argument, but the rows are looked up by position through the
     * fixed table below, so that table's order has to match the order of the country list.
     * Example: a tap on position 2 loads the rows whose "countries" is "Spain". A position above
     * 19 matches no branch, so the heading changes while the grid keeps its previous cities.
     */
    override fun onCountryItemClick(position: Int, country: String?) {
        // The work is posted to the main looper 600 ms after the tap and runs on the main thread,
        // where it touches the binding views.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (country != null) {
                    binding.sampleText.text =  "Cities in $country"}
                when (position) {
                    0 -> get_LandMarksCities("United States")
                    1 -> get_LandMarksCities("France")
                    2 -> get_LandMarksCities("Spain")
                    3 -> get_LandMarksCities("China")
                    4 -> get_LandMarksCities("Italy")
                    5 -> get_LandMarksCities("Turkey")
                    6 -> get_LandMarksCities("Mexico")
                    7 -> get_LandMarksCities("Germany")
                    8 -> get_LandMarksCities("United Kingdom")
                    9 -> get_LandMarksCities("Japan")
                    10 -> get_LandMarksCities("Austria")
                    11 -> get_LandMarksCities("Malaysia")
                    12 -> get_LandMarksCities("Russia")
                    13 -> get_LandMarksCities("Portugal")
                    14 -> get_LandMarksCities("Canada")
                    15 -> get_LandMarksCities("Netherlands")
                    16 -> get_LandMarksCities("United Arab Emirates")
                    17 -> get_LandMarksCities("South Africa")
                    18 -> get_LandMarksCities("Algeria")
                    19 -> get_LandMarksCities("Sweden")

                }
            } catch (e: Exception) {
                // Any exception raised while updating the heading or loading cities is logged here
                // and does not propagate out of the posted runnable.
                Log.d("Fdfsdfsdffd", "onCountryItemClick exception: ${e.message}")
            }
        }, 600L)

    }
}
