/*
 * Shows the physical data of one planet. The planet name comes from the "Planets" extra, and
 * get_Planet_Data scans the "Sheet1" array of the bundled planets JSON. For each row whose
 * "planet_name" matches, it builds a PlanetModel and writes every field into its TextView. A
 * banner ad is set up through AdsHelper when AdsPolicy allows, sized from the banner container or
 * the window width. Back presses run through a counter held in BackPressCounter, which decides
 * whether an interstitial is requested or the screen simply closes.
 */
package com.example.earthepisode.Activities.LiveEarthMap.PlanetsModule

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowMetrics
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.BackPressCounter
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.example.earthepisode.Models.EarthDistance.PlanetModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import databinding.PlanetsDetailsBinding
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class PlanetsDetails : AppCompatActivity() {
    private lateinit var binding: PlanetsDetailsBinding
    private var getPlanet: String? =null
    /**
     * Set to the adContainer layout in initBannerAd just before the size is computed; it stays
     * null when ads are off.
     */
    var includeBanner : LinearLayout? =null
    /**
     * Created in initializeViews before get_Planet_Data appends to it; reading it before then
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var planetModel:MutableList<PlanetModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= PlanetsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()

    }
    fun initializeViews() {

        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Planet_Details_Activity",this)
        planetModel= ArrayList<PlanetModel>()
        getPlanet= intent.getStringExtra("Planets")
        // With no extra no lookup runs, and every detail view keeps its layout text.
        if (getPlanet != null)
        {
            get_Planet_Data(getPlanet!!)
            // The toolbar shows the extra as given, even when no JSON row matched it.
            binding.planetNameToolbar.text=getPlanet
        }

    }
    fun buttonClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed() }
    }
    /**
     * The match is an exact, case-sensitive String.equals. Each matching row overwrites the same
     * views, so if several rows shared a name the last one would be shown, while all of them would
     * be in planetModel.
     */
    private fun get_Planet_Data(selectedPlanet: String) {
        try {
            val obj = JSONObject(loadJSONFromAsset())
            val userDetail_forUi = obj.getJSONArray("Sheet1")
            for (i in 0 until userDetail_forUi.length()) {
                val user_detail = userDetail_forUi.getJSONObject(i)
                if (user_detail.getString("planet_name").equals(selectedPlanet)) {
                        val planet_name = user_detail.getString("planet_name")
                        val average_orbit_distance = user_detail.getString("average_orbit_distance")
                        val mean_orbit_velocity = user_detail.getString("mean_orbit_velocity")
                        val orbit_eccentricity = user_detail.getString("orbit_eccentricity")
                        val equatorial_radius = user_detail.getString("equatorial_radius")
                        val equatorial_circumference =
                            user_detail.getString("equatorial_circumference")
                        val volume = user_detail.getString("volume")
                        val dnsity = user_detail.getString("dnsity")
                        val mass = user_detail.getString("mass")
                        val surface_area = user_detail.getString("surface_area")
                        val surface_gravity = user_detail.getString("surface_gravity")
                        val escape_velocity = user_detail.getString("escape_velocity")
                        val description = user_detail.getString("description")
                        planetModel.add(
                            PlanetModel(
                                planet_name,
                                average_orbit_distance,
                                mean_orbit_velocity,
                                orbit_eccentricity,
                                equatorial_radius,
                                equatorial_circumference,
                                volume,
                                dnsity,
                                mass,
                                surface_area,
                                surface_gravity,
                                escape_velocity,
                                description
                            )
                        )
                        // Values are shown as the raw strings from the JSON; no parsing or units
                        // are added here.
                        binding.planetName.setText(planet_name)
                        binding.orbitVelocity.setText(mean_orbit_velocity)
                        binding.orbitDistance.setText(average_orbit_distance)
                        binding.orbitEccentricity.setText(orbit_eccentricity)
                        binding.eqRadius.setText(equatorial_radius)
                        binding.eqCircumference.setText(
                            equatorial_circumference
                        )

                        binding.volume.setText(volume)
                        binding.density.setText(dnsity)
                        binding.mass.setText(mass)
                        binding.sArea.setText(surface_area)
                        binding.sGravity.setText(surface_gravity)
                        binding.escVelocity.setText(escape_velocity)
                        binding.description.setText(description)
                }
            }

        } catch (e: JSONException) {
            // A missing key or bad JSON stops the scan, and views already filled by an earlier
            // matching row keep their values.
            e.printStackTrace()
        }
    }
    /**
     * Reads Planets.json whole into a UTF-8 string, with the buffer sized by available(). On
     * IOException json stays null and the non-null assertion throws NullPointerException, which
     * the JSONException handler in get_Planet_Data does not catch.
     */
    fun loadJSONFromAsset(): String {
        var json: String? = null
        json = try {
            val `is` = assets.open("Planets.json")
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

        if (adsPolicy.shouldShowAds()){

            // Assigned before getAdSizeDynamically so that method can read the container's width.
            // During onCreate the container is normally not laid out yet, so its width is 0 and
            // the window width is used.
            includeBanner = findViewById<LinearLayout>(R.id.adContainer)
            val adView = AdView(this)
            val adSize: AdSize = getAdSizeDynamically()
            adView.adSize=adSize
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner,binding.bannerConstrait,this,adSize)


        }
        else
        {
            findViewById<LinearLayout>(R.id.smallAd).visibility= View.GONE
            binding.bannerConstrait.visibility=View.GONE
        }
    }
    /**
     * Returns an anchored adaptive banner size for the current orientation. The pixel width is
     * divided by density and truncated to dp: a 1440 px window at density 3.5 gives 411.4, so 411
     * dp is used.
     */
    private fun getAdSizeDynamically(): AdSize {
        val windowMetrics: WindowMetrics?
        val outMetrics: DisplayMetrics?

        var adWidthPixels = includeBanner?.width?.toFloat() ?: 0f
        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowMetrics = this.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                adWidthPixels = bounds.width().toFloat()
            } else {
                outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                this.windowManager.defaultDisplay.getMetrics(outMetrics)
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
        }

        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * The counter lives on BackPressCounter rather than on the activity, so it carries over
     * between visits to this screen. Trace from 0: the first press requests an interstitial and
     * sets 1 without calling super. The next three presses step 1→2, 2→3 and 3→4 and close the
     * screen. The press at 4 resets the counter to 0 and requests an interstitial again.
     */
    override fun onBackPressed() {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Planets_Details_Activity",this)
        // Any counter value outside 0 to 4 matches no branch, so the press neither closes the
        // screen nor requests an ad.
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress==0)
        {
            // This branch does not call super.onBackPressed itself, so whether the screen closes
            // is left to InterstitialAdManager.
            InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this,AdsHelper.admobInterstitialAdEarthEpisode)
            BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress=1
        }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress==1){
            BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress=2
            super.onBackPressed()
        }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress==2){
            BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress=3
            super.onBackPressed()
        }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress==3){
            BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress=4
            super.onBackPressed()
        }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress==4){
            BackPressCounter.earthEpisodeItemClickCountPlanetDetailsForBackPress=0
            InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this,AdsHelper.admobInterstitialAdEarthEpisode)
        }
    }
}
