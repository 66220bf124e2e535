/*
 * Robolectric tests of the dashboard. Each button, drawer item and module row must start the
 * expected screen or intent, and back and exit must show the dialog that AdsSettings selects.
 * Started intents are taken one per click from the shadow activity's queue, so each check sees the
 * intent of the click just made.
 */
package com.example.earthepisode.Activities.DashBoard

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.earthepisode.Activities.AboveTheEarthModule.AboveTheEarthActivity
import com.example.earthepisode.Activities.CoordinatesConverterModule.Coordinates
import com.example.earthepisode.Activities.EarthEventModule.EarthEvents
import com.example.earthepisode.Activities.GPSCameraModule.GpsMapCamera
import com.example.earthepisode.Activities.GpsToolsModule.GpsToolsActivity
import com.example.earthepisode.Activities.InAppPurchase.InAppPurchasesActivity
import com.example.earthepisode.Activities.LandMarksModule.LandMarksCountries
import com.example.earthepisode.Activities.LiveEarthMapModule.CurrentLocation
import com.example.earthepisode.Activities.LiveEarthMapModule.EarthMap
import com.example.earthepisode.Activities.Localization.LanguagesActivity
import com.example.earthepisode.Activities.NavigationModule.NavigateActivity
import com.example.earthepisode.Activities.SatelliteFinderModule.SatelliteFinder
import com.example.earthepisode.Activities.SolarSystemModule.PlanetsDistance
import com.example.earthepisode.Activities.StreetViewModule.StreetViewCategoryActivity
import com.example.earthepisode.Activities.WebCamsModule.WebCamsCategory
import com.example.earthepisode.Adapters.Dashboard.DashboardModulesAdapter
import com.example.earthepisode.AdsClasses.AdsSettings
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private fun dashboard(): MainActivity {
        LocalServer.start()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns, and !! fails the test when a click
     * started nothing.
     */
    private fun MainActivity.next(): Intent = shadowOf(this).nextStartedActivity!!

    @Test
    fun buttonsAndModulesOpenTheirScreens() {
        val main = dashboard()
        val b = main.binding.mainLayout
        // The view named landmarks is expected to open PlanetsDistance; the landmark countries
        // screen is reached through a module row instead.
        val buttons = listOf(
            b.liveEarthMapButton to EarthMap::class.java,
            b.landmarks to PlanetsDistance::class.java,
            b.streetViewButton to StreetViewCategoryActivity::class.java,
            b.satelliteFinder to SatelliteFinder::class.java,
            b.currentLocationButton to CurrentLocation::class.java,
            b.webcams to WebCamsCategory::class.java,
            main.findViewById<View>(R.id.inapp_purchase) to InAppPurchasesActivity::class.java
        )
        for ((button, screen) in buttons) {
            button.performClick()
            assertEquals(screen.name, main.next().component!!.className)
        }

        // Expected targets in adapter order, where the bound position decides which screen a tap
        // opens.
        val modules = listOf(
            GpsMapCamera::class.java, LandMarksCountries::class.java, Coordinates::class.java,
            EarthEvents::class.java, NavigateActivity::class.java, AboveTheEarthActivity::class.java,
            GpsToolsActivity::class.java
        )
        val recycler = b.dashboardModulesRecycler
        val adapter = recycler.adapter as DashboardModulesAdapter
        assertEquals(modules.size, adapter.itemCount)
        for ((i, screen) in modules.withIndex()) {
            // Holders are created and bound by hand rather than laid out, so the click reaches the
            // listener bound for position i.
            val holder = adapter.onCreateViewHolder(recycler, 0)
            adapter.onBindViewHolder(holder, i)
            holder.itemView.performClick()
            assertEquals(screen.name, main.next().component!!.className)
        }
        val first = adapter.onCreateViewHolder(recycler, 0).also { adapter.onBindViewHolder(it, 0) }
        // Row 0 must show the gps_camera string, matching its GpsMapCamera target.
        assertEquals(main.getString(R.string.gps_camera), first.itemView.findViewById<TextView>(R.id.moduleName).text)
    }

    @Test
    fun drawerOpensLanguageShareAndLinks() {
        val main = dashboard()
        main.findViewById<View>(R.id.language).performClick()
        val language = main.next()
        assertEquals(LanguagesActivity::class.java.name, language.component!!.className)
        assertEquals("MainActivityIntent", language.getStringExtra("ActivityType"))

        main.findViewById<View>(R.id.share_app).performClick()
        // Sharing starts an intent that carries the send intent in EXTRA_INTENT, and the text is
        // checked on that inner intent.
        val share = main.next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.share_app), share.getStringExtra(Intent.EXTRA_TEXT))

        main.findViewById<View>(R.id.privacy_policy).performClick()
        // Privacy policy and more apps open intents whose data is the text of the privacy_policy
        // and more_app string resources.
        assertEquals(main.getString(R.string.privacy_policy), main.next().dataString)
        main.findViewById<View>(R.id.more_apps).performClick()
        assertEquals(main.getString(R.string.more_app), main.next().dataString)
    }

    @Test
    fun backAndExitShowTheChosenExitDialog() {
        // With the flag true, back shows the dialog holding exit_button. Once it is set to false
        // after startup, exit shows the dialog holding rate_us_exit, so the flag is read when the
        // click is handled.
        AdsSettings.earthEpisodeDecideToShowDialog = true
        val main = dashboard()
        main.onBackPressed()
        // getLatestDialog returns the most recently created dialog, so each check sees the dialog
        // of the action just made.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_button))

        AdsSettings.earthEpisodeDecideToShowDialog = false
        main.findViewById<View>(R.id.exit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.rate_us_exit))
    }
}
