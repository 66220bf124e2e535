/*
 * Shows the landmark cities of one country, chosen by the "CountryName" intent extra, in a
 * two-column staggered list, and adds an adaptive banner ad when the purchase checks allow it.
 * onCreate inflates the binding first, because every later step reaches views through it.
 * initializeViews then filters the "Sheet1" array of the bundled JSON asset by exact country name
 * into landMarksCitiesModel, and attaches the adapter only when something matched. Back presses,
 * from the toolbar button or the system, log an event and go to the interstitial mediator.
 */
package com.example.earthepisode.Activities.LandMarksModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.LandMarkCitiesBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.EarthDistance.LandMarkCitiesAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Models.EarthDistance.LandMarks.CountryLandmarks
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class LandMarkCities : EpisodeBaseClass() {
     lateinit var binding: LandMarkCitiesBinding
    var landmakrscitiesAdapter: LandMarkCitiesAdapter? = null
    var staggeredLayout: StaggeredGridLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null
    var landMarksCitiesModel: MutableList<CountryLandmarks?>? = null
    var getCountryName: String? = null
    var includeBanner: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LandMarkCitiesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }

    private fun initBannerAd() {
        val purchase = PurchaseStatus(this@LandMarkCities)
        // A banner is built only when all four PurchaseStatus checks return true; in every other
        // case both the smallAd layout and the banner constraint are hidden.
        if (purchase.shouldShowAds() && purchase.YearlyPurchasedAds() && purchase.MonthlyPurchasedAds() && purchase.WeeklyPurchasedAds()) {
            // includeBanner must be assigned before adSizeDynamically is read, because the getter
            // measures this container first.
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this@LandMarkCities)

            val adSize = adSizeDynamically

            adView.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@LandMarkCities,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.setVisibility(View.GONE)
        }
    }

    /**
     * Width is taken from the container, then the window bounds on API 30+, then
     * displayMetrics.widthPixels below it, and is divided by density to get dp; for example 1080
     * px at density 2.75 gives 392. If every source is 0, a width of 0 is passed.
     */
    private val adSizeDynamically: AdSize
        get() {
            var adWidthPixels = 0f
            var bounds: Rect? = null

            var widthDp: Int
            // On API 30+ widthDp stays 0, so only bounds can supply the fallback; on older
            // versions bounds stays null and widthDp is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
                bounds = windowMetrics.getBounds()
                widthDp = 0
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                widthDp = displayMetrics.widthPixels
                bounds = null
            }

            if (includeBanner != null) {
                adWidthPixels = includeBanner!!.width.toFloat()
            }

            // Fall back to the window width when the banner container has not been laid out yet
            if (adWidthPixels == 0f) {
                if (bounds != null) {
                    adWidthPixels = bounds.width().toFloat()
                } else if (widthDp != 0) {
                    adWidthPixels = widthDp.toFloat()
                }
            }
            var adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                (adWidthPixels / resources.displayMetrics.density).toInt()
            )

            return adaptiveSize
        }

    /**
     * The whole asset is read into a buffer sized by available() and decoded as UTF-8. If opening
     * or reading throws, the stack trace is printed, json stays null, and the non-null assertion
     * throws.
     */
    fun loadJSONFromAsset_Countries(): String {
        var json: String? = null
        try {
            val inputStream = assets.open("LandMarksCities.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json!!
    }

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("LandMark_Cities_Activity", this)
        // The list must exist before get_LandMarksCities runs, since that method adds to it
        // through a non-null assertion.
        landMarksCitiesModel = ArrayList()
        getCountryName = this.intent.getStringExtra("CountryName")
        // With no extra, the toolbar keeps its layout text and the list stays empty, with no
        // adapter set.
        if (getCountryName != null) {
            binding.toolbarCountryName.setText("Land Marks of " + getCountryName)
            get_LandMarksCities(getCountryName!!)
        }
        binding.countriesCitiesRecycler.setHasFixedSize(true)
        // Two vertical columns.
        staggeredLayout = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.countriesCitiesRecycler.setLayoutManager(staggeredLayout)

    }

    /**
     * Each entry's "countries" value is compared with case-sensitive equality, and each match adds
     * CountryLandmarks(country, cities, flag value). A missing key or malformed JSON throws
     * JSONException, which is caught. Entries added before that point are kept, but the adapter is
     * then never set.
     */
    private fun get_LandMarksCities(getCountryName: String) {
        try {
            val obj: JSONObject = JSONObject(loadJSONFromAsset_Countries())
            val m_jArry = obj.getJSONArray("Sheet1")
            for (i in 0 until m_jArry.length()) {
                val jo_inside = m_jArry.getJSONObject(i)
                val countryName = jo_inside.getString("countries")

                //Add your values in your `ArrayList` as below:
                if ((getCountryName == countryName)) {
                    val cities = jo_inside.getString("cities")
                    val lat = jo_inside.getString("flag")

                    landMarksCitiesModel!!.add(CountryLandmarks(countryName, cities, lat))
                }

            }
            // For example, three matching entries give a size of 3 and the adapter is attached;
            // with zero matches the RecyclerView has no adapter.
            if (landMarksCitiesModel!!.size > 0) {
                landmakrscitiesAdapter = LandMarkCitiesAdapter(landMarksCitiesModel, this)
                binding.countriesCitiesRecycler.setAdapter(landmakrscitiesAdapter)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun buttonClickListeners() {
        // The toolbar back button goes through the same override as the system back press, so both
        // log the same event and take the same interstitial path.
        binding.back.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // super is not called: the interstitial mediator finishes the activity itself.
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Land_Mark_Cities_Activity",
            this
        )
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this, JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    /**
     * ViewModels created through this activity's default factory receive empty extras, not the
     * ones ComponentActivity would supply.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
