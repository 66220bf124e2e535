/*
 * Robolectric tests for the start flow: splash, language choice and the three welcome screens, in
 * that order, up to the dashboard. Each step builds one activity, clicks its button and reads the
 * intent it started; that intent builds the next activity. They also check that a second splash
 * skips the flow and that a pending app-open ad request does not hold the splash back. Finally
 * they check that the chosen language is stored and applied to screens built later.
 */
package com.example.earthepisode.Activities.SplashAndWelcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.example.earthepisode.Activities.DashBoard.MainActivity
import com.example.earthepisode.Activities.Localization.LanguagesActivity
import com.example.earthepisode.AdsClasses.AppOpenAdManager
import localization.LanguageManager
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** Starts the given activity, lets the main looper run and returns the intent it started. */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null, act: (T) -> Unit = {}): Intent {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The looper is idled before the action so that work posted during setup runs first. It is
        // idled again after the action so that any start posted by the click happens before the
        // started intent is read.
        ShadowLooper.idleMainLooper()
        act(activity)
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity
    }

    private fun splash() = launch(SplashScreen::class.java)

    @Test
    fun firstRunGoesThroughLanguagesAndWelcomeScreensToTheDashboard() {
        val toLanguages = splash()
        assertEquals(LanguagesActivity::class.java.name, toLanguages.component!!.className)
        // The extra marks the language screen as opened from the splash, which decides where Apply
        // leads.
        assertEquals("SplashActivityIntent", toLanguages.getStringExtra("ActivityType"))

        val toEarthMap = launch(LanguagesActivity::class.java, toLanguages) { it.binding.applyLanguageButton.performClick() }
        assertEquals(EarthMapWelcomeScreen::class.java.name, toEarthMap.component!!.className)

        val toStreetView = launch(EarthMapWelcomeScreen::class.java, toEarthMap) { it.binding.nextButton.performClick() }
        assertEquals(StreetView360WelcomeScreen::class.java.name, toStreetView.component!!.className)

        val toSolar = launch(StreetView360WelcomeScreen::class.java, toStreetView) { it.binding.continueButton.performClick() }
        assertEquals(SolarSystemWelcomeScreen::class.java.name, toSolar.component!!.className)

        val toMain = launch(SolarSystemWelcomeScreen::class.java, toSolar) { it.binding.startButton.performClick() }
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
    }

    @Test
    fun laterRunGoesStraightToTheDashboard() {
        // The first splash run stores that the start flow has been seen. The second run within the
        // same test therefore goes straight to the dashboard.
        splash()
        val toMain = splash()
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
    }

    @Test
    fun splashMovesOnWhileAnotherAppOpenLoadIsRunning() {
        // isRequestSent is a shared static flag. It is reset in finally so that a failed assert
        // does not leave it set for later tests.
        AppOpenAdManager.isRequestSent = true
        try {
            assertEquals(LanguagesActivity::class.java.name, splash().component!!.className)
        } finally {
            AppOpenAdManager.isRequestSent = false
        }
    }

    @Test
    fun chosenLanguageIsSavedAndEveryScreenShowsTheSavedOne() {
        // No intent is given, so the screen has no "ActivityType" extra. Apply then leads to the
        // dashboard instead of the welcome screens.
        val fromDrawer = launch(LanguagesActivity::class.java) { screen ->
            val row = screen.binding.languagesRecycler.findViewHolderForAdapterPosition(screen.languagesList.indexOf("French"))!!
            row.itemView.performClick()
            screen.binding.applyLanguageButton.performClick()
        }
        assertEquals("fr", LanguageManager(app).language)
        assertEquals(MainActivity::class.java.name, fromDrawer.component!!.className)

        // The language is set directly this time. The next screen must pick it up from storage and
        // apply the German locale to its resources.
        LanguageManager(app).language = "de"
        val welcome = Robolectric.buildActivity(EarthMapWelcomeScreen::class.java).setup().get()
        assertEquals("de", welcome.resources.configuration.locales[0].language)
        assertEquals("Sprachen", welcome.getString(R.string.languages_title))
    }
}
