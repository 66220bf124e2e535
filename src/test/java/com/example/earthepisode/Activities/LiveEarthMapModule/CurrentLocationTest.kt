/*
 * Robolectric test for the current-location screen, using the PlacesGeocoder shadow so the
 * geocoder returns a fixed address for the device point. It waits for the address, checks that
 * exactly one marker sits at the device coordinates, then taps share and reads the text of the
 * wrapped intent.
 */
package com.example.earthepisode.Activities.LiveEarthMapModule

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.PlacesGeocoder
import testsupport.await
import testsupport.placeDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class CurrentLocationTest {
    @Test
    fun showsMarkerAndAddressAndSharesThem() {
        placeDevice(51.5007, -0.1246)
        // Registers the address the shadowed geocoder returns for this exact point.
        PlacesGeocoder.add(51.5007, -0.1246, "Westminster, London")
        val screen = Robolectric.buildActivity(CurrentLocation::class.java).setup().get()

        await("address") { screen.binding!!.textCurrentLocation.text.toString() == "Westminster, London" }
        val marker = screen.binding!!.mapView.overlays.filterIsInstance<Marker>().single()
        assertEquals(51.5007, marker.position.latitude, 1e-9)
        assertEquals(-0.1246, marker.position.longitude, 1e-9)

        screen.binding!!.share.performClick()
        // The started activity wraps the shared intent in EXTRA_INTENT, the way a chooser does.
        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The address is URL-encoded after the latitude and longitude: the comma becomes %2C and
        // the space %20.
        assertEquals("https://www.google.com/maps/?q=51.5007,-0.1246,Westminster%2C%20London",
            shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
