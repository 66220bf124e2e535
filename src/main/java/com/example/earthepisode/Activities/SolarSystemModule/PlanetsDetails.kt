/*
 * Shows the details of one planet whose name arrives in the "Planets" intent extra.
 * initializeViews creates the empty planetModel list and then calls get_Planet_Data. That method
 * loads Planets.json through loadJSONFromAsset and finds matching entries in the "Sheet1" array.
 * Each match is stored as a PlanetInfo and its fields are written into the views. A banner is
 * added afterwards when the purchase checks allow ads. Back presses step a counter kept in
 * AdsSettings, which decides whether the interstitial mediator or the default back handling runs.
 */
package com.example.earthepisode.Activities.SolarSystemModule

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.AdsSettings
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.example.earthepisode.AdsClasses.PurchaseStatus
import com.example.earthepisode.Models.EarthDistance.PlanetInfo
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import java.io.IOException

import app.databinding.PlanetsDetailsBinding

import androidx.lifecycle.viewmodel.CreationExtras

import org.json.JSONException
import org.json.JSONObject

class PlanetsDetails : EpisodeBaseClass() {
    private lateinit var binding: PlanetsDetailsBinding

    /**
     * lateinit list that gets one PlanetInfo for each entry matched by get_Planet_Data.
     */
    private lateinit var planetModel: MutableList<PlanetInfo>
    private var getPlanet: String? = null
    var includeBanner: LinearLayout? = null

    /**
     * Same sizing rule as the banner on the nearby screen: pixel width divided by density,
     * truncated. For example, 1440 px at density 3.5 gives 411.4, which becomes 411 dp.
     */
    private fun getAdSizeDynamically(): AdSize {
        val windowWidthPixels: Int
        var adWidthPixels: Float
        var bounds: Rect? = null

        // API 30 and later use the window bounds, so windowWidthPixels is 0 there and only read on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this@PlanetsDetails.windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            windowWidthPixels = 0
        } else {
            val displayMetrics = DisplayMetrics()
            val display = this@PlanetsDetails.windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            windowWidthPixels = displayMetrics.widthPixels
        }

        // Fall back to the window width while the banner container has not been laid out yet
        adWidthPixels = includeBanner?.getWidth()?.toFloat() ?: 0f
        if (adWidthPixels == 0f) {
            adWidthPixels = if (bounds != null) {
                bounds.width().toFloat()
            } else {
                windowWidthPixels.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Parses the whole asset on every call and scans every entry. planet_name is compared with the
     * argument exactly, so a difference in case or spacing matches nothing, the list stays empty
     * and the views keep their initial content.
     */
    private fun get_Planet_Data(planet: String) {
        try {
            val loadJson = JSONObject(loadJSONFromAsset())
            val getArray = loadJson.getJSONArray("Sheet1")
            for (i in 0 until getArray.length()) {
                val getObj = getArray.getJSONObject(i)
                // Every matching entry is added and written to the views, so with duplicate names
                // the last match is what stays on screen.
                if (getObj.getString("planet_name") == planet) {
                    // All thirteen strings are read before anything changes. A missing key in a
                    // matching entry therefore throws JSONException before that entry reaches the
                    // list or the views, and the exception ends the whole scan.
                    val planet_name = getObj.getString("planet_name")
                    val orbit_distance = getObj.getString("average_orbit_distance")
                    val orbit_velocity = getObj.getString("mean_orbit_velocity")
                    val orbit_eccentricity = getObj.getString("orbit_eccentricity")
                    val equatorial_radius = getObj.getString("equatorial_radius")
                    val equatorial_circumference = getObj.getString("equatorial_circumference")
                    val volume = getObj.getString("volume")
                    val density = getObj.getString("dnsity")
                    val mass = getObj.getString("mass")
                    val surface_area = getObj.getString("surface_area")
                    val surface_gravity = getObj.getString("surface_gravity")
                    val escape_velocity = getObj.getString("escape_velocity")
                    val description = getObj.getString("description")
                    planetModel.add(
                        PlanetInfo(
                            planet_name,
                            orbit_distance,
                            orbit_velocity,
                            orbit_eccentricity,
                            equatorial_radius,
                            equatorial_circumference,
                            volume,
                            density,
                            mass,
                            surface_area,
                            surface_gravity,
                            escape_velocity,
                            description
                        )
                    )

                    binding.planetName.text = planet_name
                    binding.orbitVelocity.text = orbit_velocity
                    binding.orbitDistance.text = orbit_distance
                    binding.orbitEccentricity.text = orbit_eccentricity
                    binding.eqRadius.text = equatorial_radius
                    binding.eqCircumference.text = equatorial_circumference
                    binding.volume.text = volume
                    binding.density.text = density
                    binding.mass.text = mass
                    binding.sArea.text = surface_area
                    binding.sGravity.text = surface_gravity
                    binding.escVelocity.text = escape_velocity
                    binding.description.text = description
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON and missing keys are only logged; entries handled before the failure
            // stay on screen.
            e.printStackTrace()
        }
    }

    /**
     * Runs last in onCreate, after the planet data is on screen. The banner is built only when
     * shouldShowAds and all three subscription checks pass; otherwise both ad areas are set to
     * GONE.
     */
    private fun initBannerAd() {
        val purchaseStatus = PurchaseStatus(this)
        if (purchaseStatus.shouldShowAds() && purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {
            includeBanner = findViewById(R.id.adContainer)
            val adView = AdView(this)
            val adSize = this@PlanetsDetails.getAdSizeDynamically()
            adView.setAdSize(adSize)
            JourneyAnalytics.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(
                includeBanner,
                binding.bannerConstrait,
                this@PlanetsDetails,
                adSize
            )
        } else {
            findViewById<LinearLayout>(R.id.smallAd).visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * Sends the toolbar back button through the onBackPressed override, so it advances the same
     * counter as the system back key.
     */
    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    fun initializeViews() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Planet_Details_Activity",
            this
        )
        // Must be created before get_Planet_Data runs, since that method appends to it.
        planetModel = ArrayList()
        getPlanet = intent.getStringExtra("Planets")
        // Without the extra, no data is loaded and neither the views nor the toolbar title change.
        if (getPlanet != null) {
            get_Planet_Data(getPlanet!!)
            // The toolbar shows the extra string itself, even when no entry in the asset matched
            // it.
            binding.planetNameToolbar.text = getPlanet
        }
    }

    /**
     * Reads Planets.json into one buffer sized by available(), using a single read, and decodes it
     * as UTF-8. If opening or reading throws IOException, json stays null and the !! on return
     * throws NullPointerException, which get_Planet_Data does not catch.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        try {
            val `is` = assets.open("Planets.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            val charset = Charsets.UTF_8
            json = String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json!!
    }

    /**
     * The counter lives in AdsSettings rather than in this activity, so it carries over between
     * separate openings of this screen. Any value outside 0 to 4 matches no branch, so that press
     * does nothing.
     */
    override fun onBackPressed() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney(
            "Back_Press_Planets_Details_Activity",
            this
        )
        // Cycles through five back presses; the first and the last of each cycle go through the interstitial
        if (AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress == 0) {
            // The two interstitial branches never call super.onBackPressed; only presses at counts
            // 1, 2 and 3 use the default back handling.
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                this,
                JourneyAnalytics.admobInterstitialAdEarthEpisode
            )
            AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress = 1
        } else if (AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress == 1) {
            AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress = 2
            super.onBackPressed()
        } else if (AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress == 2) {
            AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress = 3
            super.onBackPressed()
        } else if (AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress == 3) {
            AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress = 4
            super.onBackPressed()
        } else if (AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress == 4) {
            AdsSettings.earthEpisodeItemClickCountPlanetDetailsForBackPress = 0
            InterstitialAdMediator.mediation_For_BackPressed_EarthEpisode_App(
                this,
                JourneyAnalytics.admobInterstitialAdEarthEpisode
            )
        }
    }

    /**
     * binding is inflated before initializeViews, which writes the planet data into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlanetsDetailsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        this.initBannerAd()
    }
}
