/*
 * Robolectric tests of the coordinates converter: address to coordinates, coordinates to address,
 * and input checks. The map's Marker overlays show whether a lookup placed a point. Geocoding goes
 * through the PlacesGeocoder shadow set by @Config, and setUp gives it the Eiffel Tower entry
 * before the screen is built.
 */
package com.example.earthepisode.Activities.CoordinatesConverterModule

import android.content.Intent
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.PlacesGeocoder
import testsupport.await

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class CoordinatesTest {
    private lateinit var screen: Coordinates

    @Before
    fun setUp() {
        LocalServer.start()
        PlacesGeocoder.add(48.8584, 2.2945, "Eiffel Tower, Paris")
        screen = Robolectric.buildActivity(Coordinates::class.java).setup().get()
    }

    /**
     * Only Marker overlays count here. The single() calls in the tests assert that exactly one
     * marker was placed.
     */
    private fun markers() = screen.binding.mapView.overlays.filterIsInstance<Marker>()

    private fun findAddress(lat: String, lng: String) {
        screen.binding.etLatitude.setText(lat)
        screen.binding.etLongitude.setText(lng)
        screen.binding.findAddress.performClick()
    }

    @Test
    fun turnsAnAddressIntoCoordinates() {
        screen.binding.etAddress.setText("eiffel tower")
        screen.binding.findLatlng.performClick()
        await("address") { screen.binding.txtAddress.text.toString() == "Eiffel Tower, Paris" }
        assertEquals("48.8584", screen.binding.txtLat.text.toString())
        assertEquals("2.2945", screen.binding.txtLng.text.toString())
        assertEquals(48.8584, markers().single().position.latitude, 1e-9)
        // sharing sends the place found, not the device's position
        screen.binding.share.performClick()
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The started intent wraps the send intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://www.google.com/maps/?q=48.8584,2.2945"))
    }

    @Test
    fun turnsCoordinatesIntoAnAddress() {
        findAddress("48.8584", "2.2945")
        await("address") { screen.binding.txtAddress.text.toString() == "Eiffel Tower, Paris" }
        assertEquals(2.2945, markers().single().position.longitude, 1e-9)
        // a minus sign before the digits of either figure is not one of them
        findAddress("-33.85", "151.21")
        await("southern address") { screen.binding.txtAddress.text.toString() == "Sydney, Australia" }
        findAddress("37.82", "-122.47")
        await("western address") { screen.binding.txtAddress.text.toString() == "San Francisco, United States" }
    }

    @Test
    fun rejectsEmptyMalformedAndOutOfRangeEntries() {
        // Each pair must be refused with a toast before any lookup: empty fields, a latitude with
        // three whole digits or a longitude with four, a minus sign inside the digits, or two
        // decimal points.
        for ((lat, lng) in listOf("" to "", "12.5" to "", "123.5" to "10", "1-2" to "10", "1.2.3" to "4",
                "10" to "5-5", "10" to "1234.5")) {
            ShadowToast.reset()
            findAddress(lat, lng)
            assertEquals("$lat,$lng", "Enter Valid Latitude Longitude", ShadowToast.getTextOfLatestToast())
        }
        // 95 and 190 pass that format check although they are out of range. The lookup then shows
        // Not Found and adds no marker.
        for ((lat, lng) in listOf("95" to "10", "10" to "190")) {
            findAddress(lat, lng)
            await("lookup of $lat,$lng") { screen.binding.txtAddress.text.toString() == "Not Found" }
            // Cleared so the next await cannot match the previous Not Found.
            screen.binding.txtAddress.text = ""
        }
        assertTrue(markers().isEmpty())
        findAddress("22.3", "114.17")
        // 114.17 shows that longitude allows three whole digits, unlike latitude's rejected 123.5
        // above.
        await("a three-digit longitude accepted") { markers().isNotEmpty() }
    }
}
