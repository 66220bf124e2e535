/*
 * Runs the first welcome page: it logs journey events, preloads the ads used when the splash
 * app-open ad failed, draws the background image with Glide, and opens the street-view welcome
 * page when Next is tapped. onCreate must set the lateinit binding before initializeView and
 * buttonClickListeners run, since both read it. Back closes this page and opens the dashboard in
 * its place.
 */
package com.example.earthepisode.Activities.SplashAndWelcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import app.databinding.WelcomeScreenBinding
import com.example.earthepisode.Activities.DashBoard.MainActivity
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R

class EarthMapWelcomeScreen : EpisodeBaseClass() {

    lateinit  var binding: WelcomeScreenBinding

    override fun onBackPressed() {
        // The default back handling finishes this page first; the event is then logged and the
        // dashboard is started as a new activity.
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Earth_Map_Welcome", this)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }
    /**
     * Gives view-model factories an empty set of creation extras instead of the activity's default
     * ones.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    fun initializeView() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Welcome",this)
        // Preloading here gives the fallback ads time to load before the later welcome pages ask
        // for them.
        JourneyAnalytics.preLoadAds_Admob_For_Splash_App_Open_Fail_Case(this)
        // Load the background image using Glide
        Glide.with(this).load(R.drawable.earth_map_welcome_background_image).into(binding.showImages)
    }

    fun buttonClickListeners() {

        binding.nextButton.setOnClickListener{

            // The click goes through the companion helper, which takes this activity as its
            // screen.
            EarthMapWelcomeScreen.handleNextButtonClick(this, it)
        }

    }

    companion object {
        private fun handleNextButtonClick(scr: EarthMapWelcomeScreen, view: View) {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Earth_Map_Welcome_next", scr)
            // This page is not finished, so it stays on the back stack under the street-view
            // welcome page.
            scr.startActivity(Intent(scr, StreetView360WelcomeScreen::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeView()

        buttonClickListeners()
    }

}
