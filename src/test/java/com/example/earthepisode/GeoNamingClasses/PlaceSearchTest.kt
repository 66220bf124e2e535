/*
 * Robolectric tests for the place search screen, run against the local server and a geocoder
 * shadow that knows only the places added to it. Typing lists matching places and a tap returns
 * the chosen one. Done geocodes the typed text and returns a result, or stays open with a message
 * if the text cannot be placed. Every test gets a fresh controller from open, and chosen checks
 * that the screen finished with an OK result before reading the place out of its result intent.
 */
package com.example.earthepisode.GeoNamingClasses

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.earthepisode.Constant.EarthEpisodeOSMHelperClassForBing
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.PlacesGeocoder
import testsupport.await
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class PlaceSearchTest {
    private lateinit var controller: ActivityController<EarthEpisodeGeoNameActivity>
    /**
     * A getter, so it always reads the current controller's activity.
     */
    private val screen get() = controller.get()

    @Before
    fun open() {
        LocalServer.start()
        controller = Robolectric.buildActivity(EarthEpisodeGeoNameActivity::class.java).setup()
    }

    private fun chosen(): GeoName {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        // The place comes back as a Parcelable under the same key the weather screen reads its
        // result from.
        return shadowOf(screen).resultIntent.getParcelableExtra<GeoName>("GEONAME_CLASS_TO_ACTIVITY_RESULTS")!!
    }

    @Test
    fun typedTextListsMatchingPlacesAndATapReturnsTheChosenOne() {
        // A partial name is enough to start the search.
        screen.binding.editText.setText("pari")
        val list = screen.binding.recyclerView
        // the rows come from the screen's own next frame, which only a main-thread answer asks for
        await("search rows") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(1) != null }
        // The test reads the row at position 1.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Paris", row.findViewById<TextView>(R.id.tvFlagName).text.toString())
        // name, region, country: the fields the adapter checks are the ones it shows
        assertEquals("Paris, Texas, United States", row.findViewById<TextView>(R.id.tvDetails).text.toString())

        row.performClick()
        val place = chosen()
        assertEquals("Paris", place.name)
        // Latitude and longitude are carried as strings, exactly as listed.
        assertEquals("33.66094", place.lat)
        assertEquals("-95.55551", place.lng)
    }

    @Test
    fun doneGeocodesTheTypedTextWithLatitudeAndLongitudeInTheirFields() {
        // The geocoder shadow can only place "Nairobi" because it is registered here.
        PlacesGeocoder.add(-1.2921, 36.8219, "Nairobi, Kenya")
        screen.binding.editText.setText("Nairobi")
        screen.binding.doneIcon.performClick()
        val place = chosen()
        assertEquals("Nairobi", place.name)
        assertEquals("-1.2921", place.lat)
        assertEquals("36.8219", place.lng)
    }

    @Test
    fun doneWithTextTheGeocoderCannotPlaceStaysAndSaysSo() {
        screen.binding.editText.setText("Atlantis")
        screen.binding.doneIcon.performClick()
        // The toast is posted to the main looper, so it is idled before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bingKeyCheckAcceptsAKeyAndRefusesAnEmptyOne() = runBlocking {
        assertTrue(EarthEpisodeOSMHelperClassForBing.checkBingMapKeyResponseAndThenPassToMethod("some-key"))
        assertFalse(EarthEpisodeOSMHelperClassForBing.checkBingMapKeyResponseAndThenPassToMethod(""))
    }
}
