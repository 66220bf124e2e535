/*
 * Shows a list of countries read from a bundled JSON asset and, when one is tapped, fills a
 * two-column grid with the landmark cities for that country from a second asset. onCreate runs
 * setup in a fixed order: it inflates the binding, then initializeView creates both model lists,
 * loads the countries and sets the layout managers, then it wires the back button, asks for the
 * notification permission on API 33 and above, and sets up the banner. A tap reaches
 * onCountryItemClick through the countries adapter, which maps the row position to a country name
 * and rebuilds the city list. Back presses are routed through the interstitial mediator.
 */
package com.example.earthepisode.Activities.LandMarksModule

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LandmarksBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.Adapters.EarthDistance.LandMarkCitiesAdapter
import com.example.earthepisode.Adapters.EarthDistance.LandMarkCountriesAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Models.EarthDistance.LandMarks.CountryLandmarks
import com.example.earthepisode.Models.EarthDistance.LandMarks.CountryNameInfo
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Registers itself as the countries adapter's click listener in get_LandMarksCountries, so taps on
 * country rows come back to onCountryItemClick.
 */
class LandMarksCountries : EpisodeBaseClass(),
    LandMarkCountriesAdapter.OnCountryItemClickListener {
    private lateinit var binding: LandmarksBinding
    var landmakrscitiesAdapter: LandMarkCitiesAdapter? = null
    private var landMarksCountriesAdapter: LandMarkCountriesAdapter? = null
    /**
     * Must be non-null before get_LandMarksCountries runs, because that method appends through !!;
     * initializeView creates it first.
     */
    private var landMarkCountriesModel: MutableList<CountryNameInfo>? = null
    /**
     * Replaced by a fresh list on every country tap, so the previous adapter keeps its own old
     * list.
     */
    var landMarksCitiesModel: MutableList<CountryLandmarks>? = null
    /**
     * Assigned only in initBannerAd when ads are shown; getAdSizeDynamically reads its width.
     */
    var includeBanner: LinearLayout? = null
    /**
     * Width comes from the banner container if it has one, otherwise from the window, then is
     * converted to dp. For example, 1080 px at density 2.75 gives 392 dp after truncation.
     */
    private fun getAdSizeDynamically(): AdSize {
        val outMetrics = DisplayMetrics()

        var widthPx = 0f
        var bounds: Rect? = null
        // On API 30 and above only bounds is filled; on older versions only outMetrics is, so at
        // most one window-width source is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics: WindowMetrics = this.windowManager.currentWindowMetrics
            bounds = currentWindowMetrics.bounds
        } else {
            this.windowManager.defaultDisplay.getMetrics(outMetrics)
        }
        // The null check fails only when includeBanner is null, which gives 0 and triggers the
        // window fallback.
        widthPx = if (includeBanner?.width != null) {
            includeBanner!!.width.toFloat()
        } else {
            0f
        }
        // Fall back to the window width when the banner container is not laid out yet
        if (widthPx == 0f) {
            if (bounds != null) {
                widthPx = bounds.width().toFloat()
            } else if (outMetrics.widthPixels != 0) {
                widthPx = outMetrics.widthPixels.toFloat()
            }
        }
        val density = this.resources.displayMetrics.density


        // toInt truncates, so the dp width is rounded down.
        val adWidth = (widthPx / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * flag is a country name compared exactly and case-sensitively with each row's "countries"
     * field, so it must match the asset's spelling. When no row matches, the adapter is not
     * replaced and the grid keeps showing the previous country's cities.
     */
    private fun get_LandMarksCities(flag: String) {
        landMarksCitiesModel = ArrayList()
        try {
            // The cities asset is read and parsed again on every tap.
            val jsonObject = JSONObject(loadJSONFromAsset_Cities())
            val sheetList = jsonObject.getJSONArray("Sheet1")
            val sheetSize = sheetList.length()
            for (i_objs in 0 until sheetSize) {
                val obj = sheetList.getJSONObject(i_objs)
                val country = obj.getString("countries")
                if (flag == country) {
                    val city = obj.getString("cities")
                    // The row's "flag" field is passed to the model as its image.
                    val image = obj.getString("flag")
                    landMarksCitiesModel!!.add(
                        CountryLandmarks(country, city, image)
                    )
                }
            }

            if (landMarksCitiesModel!!.size > 0) {
                try {
                    landmakrscitiesAdapter = LandMarkCitiesAdapter(
                        landMarksCitiesModel as MutableList<CountryLandmarks?>?,this
                    )

                    binding.citiesRecycler.adapter = landmakrscitiesAdapter
                } catch (e: Exception) {
                    Log.d("dsgsdgdgdssgdg", "get_LandMarksCities Exception: " + e.message)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Appends one entry per JSON row, in file order. That order fixes the row positions that
     * onCountryItemClick maps to names. It does not clear the list first, so it relies on being
     * called once from initializeView.
     */
    private fun get_LandMarksCountries() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset_Countries())
            val sheetList = jsonObject.getJSONArray("Sheet1")
            val sheetSize = sheetList.length()
            for (i_objs in 0 until sheetSize) {
                val obj = sheetList.getJSONObject(i_objs)
                val country = obj.getString("countries")
                landMarkCountriesModel!!.add(
                    CountryNameInfo(country)
                )
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The adapter and click listener are attached only when at least one country was read.
        // With none, the list stays empty and no taps are delivered.
        if (landMarkCountriesModel!!.size > 0) {
            landMarksCountriesAdapter = LandMarkCountriesAdapter(
                landMarkCountriesModel, this
            )
            binding.countriesRecycler.adapter = landMarksCountriesAdapter
            landMarksCountriesAdapter!!.setClickListener(this)
        }
    }

    /**
     * The banner is set up only when all four PurchaseStatus checks return true; otherwise both ad
     * containers are hidden. It uses findViewById, so it must run after setContentView.
     */
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            // includeBanner is assigned just above so the container width can be used. Before
            // layout that width is 0, so the window width is used.
            val adSize = getAdSizeDynamically()
            adView.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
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

    fun buttonClickListeners() {
        binding.back.setOnClickListener { onBackPressed() }
    }

    fun checkNotificationPermission(): Boolean {
        // Returns true only when POST_NOTIFICATIONS is already granted.
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.POST_NOTIFICATIONS
        )
    }

    fun getNotificationPermissionFromUser() {
        // Below API 33 nothing is checked or requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission()) {
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the if notification permission: ")
            } else {
                // The request is asynchronous; its outcome arrives in onRequestPermissionsResult.
                requestNotificationPermission()
                Log.d("vkbdbvjsdvsdbjvsdvk", "initializeView inside the else notification permission: ")
            }
        }
    }

    fun initializeView() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Land_Mark_Cn_Activity", this)
        // Both lists must exist before get_LandMarksCountries, which dereferences
        // landMarkCountriesModel with !!.
        landMarkCountriesModel = ArrayList()
        landMarksCitiesModel = ArrayList()
        get_LandMarksCountries()
        binding.countriesRecycler.setHasFixedSize(true)
        binding.countriesRecycler.layoutManager = LinearLayoutManager(this)
        binding.citiesRecycler.setHasFixedSize(true)
        // Cities appear two per row.
        binding.citiesRecycler.layoutManager =
            GridLayoutManager(this, 2)
    }

     /**
      * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. On an
      * IOException the trace is printed and json!! then throws a NullPointerException.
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
        }
        return json!!
    }

     /**
      * Same read as the cities loader but for the countries asset, with the same failure path.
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
        }
        return json!!
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * super is not called, so the back action goes only through the mediator call below.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Land_Cn_Activity", this)
        InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
            this,
            JourneyAnalytics.admobInterstitialAdEarthEpisode
        )
    }

    /**
     * Work runs on the main looper after 600 ms. Positions 0 to 19 map to fixed names, for example
     * position 2 gives "Spain", which loads the rows whose countries field is "Spain". Any other
     * position only updates the header text.
     */
    override fun onCountryItemClick(position: Int, data: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (data != null)
                    // The header changes only when a name is supplied.
                    binding.sampleText.text = "Cities in $data"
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
                Log.d("Fdfsdfsdffd", "onCountryItemClick exception: " + e.message)
            }

        }, 600)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding must be inflated and set before initializeView, because every later step reaches
        // views through it.
        super.onCreate(savedInstanceState)
        binding = LandmarksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        buttonClickListeners()
        getNotificationPermissionFromUser()
        initBannerAd()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 456 is the code passed in requestNotificationPermission.
        if (requestCode == 456) {
            Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult notfication permission enabled: ")
            // An empty grantResults array, which Android sends when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission granted:  ")

            } else {
                Log.d("vgfdsfgdsgsd", "onRequestPermissionsResult permission not granted:  ")
                val snackbar: Snackbar = Snackbar.make(findViewById<View>(
                    android.R.id.content
                ), "Notification Permission Not Enabled", Snackbar.LENGTH_LONG)
                snackbar.setActionTextColor(resources.getColor(R.color.white))
                // The action takes the user to the place where the permission can still be turned
                // on.
                snackbar.setAction("Settings") {
                    // Opens this app's details page in the system settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // NEW_TASK opens the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                snackbar.show()
            }
        }
    }

    fun requestNotificationPermission() {
        // Requests the single permission, so only grantResults[0] is checked in the result.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),  /*requestCode =*/
            456
        )
    }
}
