/*
 * Shows a welcome screen with a full-screen background image and a continue button that opens
 * SolarSystemWelcomeScreen. onCreate inflates the binding before it calls initializeView and
 * buttonClickListeners, because both read binding. Opening the screen, continuing and going back
 * each log their own journey event.
 */
package com.example.earthepisode.Activities.SplashAndWelcome

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import app.databinding.StreetViewWelcomeScreenBinding

class StreetView360WelcomeScreen : EpisodeBaseClass() {

    lateinit var binding: StreetViewWelcomeScreenBinding

    fun initializeView() {
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Street_View_Welcome",this)

        Glide.with(this)
            .load(R.drawable.street_view_welcome_background_image)
            .into(binding.showImages)

    }
    fun buttonClickListeners() {

        binding.continueButton.setOnClickListener {
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Street_View_Welcome_continue",this)
            // The activity is not finished here, so it stays in the back stack and back from the
            // next screen returns to it.
            val intent = Intent(this, SolarSystemWelcomeScreen::class.java)
            startActivity(intent)
        }

    }

    override fun onBackPressed() {
        // The default back handling runs first and the event is logged afterwards.
        super.onBackPressed()
        JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_Street_View_Welcome",this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StreetViewWelcomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        buttonClickListeners()
    }

}
