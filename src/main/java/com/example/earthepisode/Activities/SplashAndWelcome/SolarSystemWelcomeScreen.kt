/*
 * Runs the last welcome page: it logs journey events, starts zoom animations on the planet images,
 * and turns a Start tap into a dashboard intent tagged with the route the user came by. The intent
 * is passed to the interstitial mediator for the failed-splash case along with the preloaded
 * fallback interstitial; no code in this file starts the intent. onCreate sets the lateinit
 * binding before initializeViews and buttonClickListeners read it. Back keeps the default
 * behaviour and adds only a logged event.
 */
package com.example.earthepisode.Activities.SplashAndWelcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.SolarSystemWelcomeBinding
import com.example.earthepisode.Activities.DashBoard.MainActivity
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.InterstitialAdMediator
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class SolarSystemWelcomeScreen : EpisodeBaseClass() {

    lateinit var binding: SolarSystemWelcomeBinding

    override fun onBackPressed() {
        // Unlike the earth-map page, back here opens nothing else after the default handling.
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Solar_System_Welcome",this)

    }

    /**
     * Gives view-model factories an empty set of creation extras instead of the activity's default
     * ones.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    fun buttonClickListeners() {

        binding.startButton.setOnClickListener {

            SolarSystemWelcomeScreen.handleStartButtonClick(this, it)

        }

    }

    companion object {
        private fun handleStartButtonClick(scr: SolarSystemWelcomeScreen, view: View) {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Solar_System_Welcome_Start", scr)
            val intent = Intent(scr, MainActivity::class.java)
            // The "ActivityFrom" extra records which route led to the dashboard.
            intent.putExtra("ActivityFrom", "Splash_Languages_Welcome_Solar")
            // The mediator receives the intent, the ad object and this screen; launching the
            // dashboard is left to that call.
            InterstitialAdMediator.mediation_for_interstitial_for_splash_app_open_failed_case(scr,JourneyAnalytics.admobInterstitialAdEarthEpisodeInCaseSplashAppOpenFailed,intent)
        }

    }

    fun initializeViews()
    {

        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Solar_System_Welcome",this)

        // Both animations are loaded with the application context, because they need only
        // resources and not this activity.
        val animationOfZoomIn = AnimationUtils.loadAnimation(applicationContext, R.anim.earth_planet_animation)
        val animationOfZoomOut = AnimationUtils.loadAnimation(applicationContext, R.anim.earth_planet_inner_animation)

        // Mercury alone gets the first animation. The other seven planets share one Animation
        // instance, so they run on the same timing.
        binding.imageMercury.setAnimation(animationOfZoomIn)

        binding.imageVenus.setAnimation(animationOfZoomOut)
        binding.imageEarth.setAnimation(animationOfZoomOut)
        binding.imagemars.setAnimation(animationOfZoomOut)
        binding.imageJupiter.setAnimation(animationOfZoomOut)
        binding.imageSaturn.setAnimation(animationOfZoomOut)
        binding.imageUranus.setAnimation(animationOfZoomOut)
        binding.imageNeptune.setAnimation(animationOfZoomOut)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SolarSystemWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeViews()

        buttonClickListeners()

    }

}
