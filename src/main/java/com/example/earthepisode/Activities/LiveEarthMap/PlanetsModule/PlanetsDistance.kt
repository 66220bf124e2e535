/*
 * Shows eight planet images with looping animations and opens PlanetsDetails for whichever planet
 * is tapped, passing its name under the "Planets" extra. Taps go through one counter kept in
 * BackPressCounter rather than in this activity, so its position is not reset here and carries
 * across all eight planets and across visits. onCreate must inflate the binding and set the
 * content view first, then start the animations, attach the listeners and finally set up the
 * banner. The banner width comes from the ad container, or the window when the container reports
 * zero, converted to dp. Both the system back gesture and the on-screen back button finish the
 * screen, log an analytics event and hand off to the interstitial manager.
 */
package com.example.earthepisode.Activities.LiveEarthMap.PlanetsModule

import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowMetrics
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.activity.result.d_2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

import com.example.earthepisode.AdsClasses.AdsHelper
import com.example.earthepisode.AdsClasses.AdsPolicy
import com.example.earthepisode.AdsClasses.BackPressCounter
import com.example.earthepisode.AdsClasses.InterstitialAdManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

import databinding.PlanetsDistanceBinding

class PlanetsDistance : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other method touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PlanetsDistanceBinding
    var set: AnimatorSet? = null
    /**
     * Stays null unless initBannerAd takes the ads branch; getAdSizeDynamically reads it to prefer
     * the container's own width over the window width.
     */
    var includeBanner: LinearLayout? = null

    /**
     * Sends the on-screen back button through onBackPressed, so it gets the same analytics event
     * and interstitial handling as the system back gesture.
     */
    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    // The shared tap counter cycles through 0..6; the third and seventh taps open the details behind an interstitial.
    private fun handleVenusClick(view: View) {
        // Only values 0 through 6 select a branch, and each branch writes the next value in an
        // also block, which runs after the launch call returns. Trace: the counter is 2 when Venus
        // is tapped, so an Intent with "Planets" = "Venus" goes to the interstitial manager and
        // the counter becomes 3. A later tap on any other planet then starts from 3, not 0.
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Venus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Venus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Venus") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Venus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Venus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Venus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Venus") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Same seven-step cycle with "Uranus" as the extra. From 6 it launches through the
     * interstitial manager and wraps the shared counter back to 0, so the next tap on any planet
     * takes the d_2.f branch.
     */
    private fun handleUranusClick(view: View) {
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Uranus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Uranus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Uranus") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Uranus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Uranus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Uranus").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Uranus") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Same cycle with "Mercury". The d_2.f branches get the class and the key/value pair as
     * separate arguments, while the ad branches build the Intent themselves, so a change to the
     * extra must be made in both forms.
     */
    private fun handleMercuryClick(view: View) {
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mercury").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mercury").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Mercury") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mercury").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mercury").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mercury").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Mercury") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Same cycle with "Jupiter". For example, a counter of 5 sends "Jupiter" through d_2.f and
     * leaves the counter at 6, so the next tap on any planet goes through the interstitial
     * manager.
     */
    private fun handleJupiterClick(view: View) {
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Jupiter").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Jupiter").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Jupiter") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Jupiter").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Jupiter").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Jupiter").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Jupiter") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Same cycle with "Earth". The counter is read anew in each else-if test, but only one branch
     * runs per tap, because the branch that runs changes the value only after its own test has
     * passed.
     */
    private fun handleEarthClick(view: View) {
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Earth").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Earth").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Earth") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Earth").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Earth").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Earth").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Earth") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Same cycle with "Neptune". Seven taps in a row, on any mix of planets, bring the shared
     * counter back to where it started.
     */
    private fun handleNeptuneClick(view: View) {
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Neptune").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Neptune").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Neptune") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Neptune").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Neptune").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Neptune").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Neptune") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Same cycle with "Mars". Starting from 0, the third tap (counter 2) and the seventh tap
     * (counter 6) are the two that go through InterstitialAdManager.
     */
    private fun handleMarsClick(view: View) {
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mars").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mars").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Mars") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mars").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mars").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Mars").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Mars") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Same cycle with "Saturn". Adding a planet means copying this block and adding its listener
     * in buttonClickListeners, because the counter logic is repeated in each handler.
     */
    private fun handleSaturnClick(view: View) {
        if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 0) d_2.f(this, PlanetsDetails::class.java, "Planets", "Saturn").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 1 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 1) d_2.f(this, PlanetsDetails::class.java, "Planets", "Saturn").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 2 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 2) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Saturn") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 3 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 3) d_2.f(this, PlanetsDetails::class.java, "Planets", "Saturn").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 4 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 4) d_2.f(this, PlanetsDetails::class.java, "Planets", "Saturn").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 5 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 5) d_2.f(this, PlanetsDetails::class.java, "Planets", "Saturn").also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 6 }
        else if (BackPressCounter.earthEpisodeItemClickCountPlanetDistance == 6) InterstitialAdManager.mediationFor_StartActivity_EarthEpisode(this, AdsHelper.admobInterstitialAdEarthEpisode, Intent(this, PlanetsDetails::class.java).apply { putExtra("Planets", "Saturn") }).also { BackPressCounter.earthEpisodeItemClickCountPlanetDistance = 0 }
    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, with its width in dp
     * taken from the ad container if it has been laid out, otherwise from the window.
     */
    private fun getAdSizeDynamically(): AdSize
    {
        var adWidthPixels = 0F
        var screenWidthPixels = 0
        var screenBounds: Rect? = null

        // From API 30 the window bounds come from WindowMetrics. Older versions read widthPixels
        // from the deprecated default display, so only one of screenBounds and screenWidthPixels
        // gets filled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = this.windowManager.currentWindowMetrics
            screenBounds = windowMetrics.bounds
        } else {
            // This part of code will work for below R versions
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidthPixels = displayMetrics.widthPixels
        }

        if (includeBanner != null) {
            adWidthPixels = includeBanner!!.width.toFloat()
        }

        // A container that has not been measured yet reports width 0. During onCreate that is
        // usually the case, so the window width normally decides the size here.
        if (adWidthPixels == 0F) {
            if (screenBounds != null) {
                adWidthPixels = screenBounds.width().toFloat()
            } else {
                adWidthPixels = screenWidthPixels.toFloat()
            }
        }

        val density = this.resources.displayMetrics.density
        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Decides between showing a banner and hiding both banner areas, based on
     * AdsPolicy.shouldShowAds.
     */
    private fun initBannerAd() {
        val mAdMobAd = AdsPolicy(this)
        if (mAdMobAd.shouldShowAds()) {
            val adView = AdView(this)
            // Must be assigned before getAdSizeDynamically runs, since that method reads this
            // field to measure the container.
            includeBanner = findViewById(R.id.adContainer)
            val adSize = getAdSizeDynamically()
            adView.adSize = adSize
            // Both the container and the binding's banner layout are handed over together with the
            // computed size. The AdView built above is not passed along.
            AdsHelper.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(includeBanner, binding.bannerConstrait, this, adSize)
        } else {
            // With ads off, both the small ad view and the banner layout are set to GONE, so
            // neither keeps space on screen.
            val smalladview = findViewById<LinearLayout>(R.id.smallAd)
            smalladview.visibility = View.GONE
            binding.bannerConstrait.visibility = View.GONE
        }
    }

    /**
     * Attaches one handler per planet view, plus the back button. The handlers all share the same
     * counter, so which planet is tapped does not affect when an interstitial is shown.
     */
    fun buttonClickListeners() {
        binding.run {
            planetEarth.setOnClickListener { handleEarthClick(it) }
            planetSaturn.setOnClickListener { handleSaturnClick(it) }
            planetNeptune.setOnClickListener { handleNeptuneClick(it) }
            planetMars.setOnClickListener { handleMarsClick(it) }
            planetMercury.setOnClickListener { handleMercuryClick(it) }
            planetUranus.setOnClickListener { handleUranusClick(it) }
            planetJupiter.setOnClickListener { handleJupiterClick(it) }
            planetVenus.setOnClickListener { handleVenusClick(it) }
            back.setOnClickListener { handleBackClick(it) }
        }
    }

    /**
     * Returns an empty extras set instead of the activity's default one, so a ViewModel factory
     * that reads extras finds none of the keys a ComponentActivity normally provides.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Logs the screen visit, then attaches animations. Mercury gets its own animation, and the
     * other seven images share a single Animation instance, so they run on one shared timing.
     */
    fun initializeViews()
    {
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Planet_Distance_Activity", this)
        // Loaded with the application context; each call to loadAnimation creates a new Animation
        // object, which is why Mercury's instance is separate from the shared one.
        val animation: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.earth_planet_animation)
        val innerAnimation: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.earth_planet_inner_animation)
        binding.imageMercury.animation = animation
        binding.imageVenus.animation = innerAnimation
        binding.imageEarth.animation = innerAnimation
        binding.imagemars.animation = innerAnimation
        binding.imageJupiter.animation = innerAnimation
        binding.imageSaturn.animation = innerAnimation
        binding.imageUranus.animation = innerAnimation
        binding.imageNeptune.animation = innerAnimation
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        AdsHelper.firebaseAnalyticsForUsersToCheckUserJourney("Back_Press_Planets_Distance_Activity", this)
        InterstitialAdManager.mediation_For_BackPressed_EarthEpisode_App(this, AdsHelper.admobInterstitialAdEarthEpisode)
    }

    /**
     * Order matters: binding and content view must exist before initializeViews reads the binding
     * and before initBannerAd looks up views by id. The banner comes last, so the views it finds
     * are already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlanetsDistanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        buttonClickListeners()
        initBannerAd()
    }
}
