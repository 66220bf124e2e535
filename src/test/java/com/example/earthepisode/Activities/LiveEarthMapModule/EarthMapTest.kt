/*
 * Robolectric tests for the live earth map screen. Before each test, setUp starts the local
 * server, places the device in Paris, registers a geocoder address for that point and builds a
 * fresh EarthMap. The tests check that the style buttons swap the tile source and color filter,
 * and that the location button leaves one marker and fills the search text with the address. They
 * also check that a result from the place search moves a marker to the chosen place.
 */
package com.example.earthepisode.Activities.LiveEarthMapModule

import android.app.Activity
import android.content.Intent
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoName
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.PlacesGeocoder
import testsupport.await
import testsupport.placeDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class EarthMapTest {
    /**
     * Rebuilt before every test, so no screen state carries from one test to the next.
     */
    private lateinit var map: EarthMap

    @Before
    fun setUp() {
        LocalServer.start()
        placeDevice(48.8566, 2.3522)
        PlacesGeocoder.add(48.8566, 2.3522, "Place de l'Hotel de Ville, Paris")
        map = Robolectric.buildActivity(EarthMap::class.java).setup().get()
    }

    private val mapView: MapView get() = map.binding!!.mapView
    /**
     * Null when the current tile source is not a BingMapTileSource, so an await on it keeps
     * polling.
     */
    private fun bingStyle() = (mapView.tileProvider.tileSource as? BingMapTileSource)?.style
    /**
     * The overlay's private currentColorFilter field is read by reflection, so it can be compared
     * by identity with TilesOverlay.INVERT_COLORS.
     */
    private fun colorFilter() =
        TilesOverlay::class.java.getDeclaredField("currentColorFilter").apply { isAccessible = true }
            .get(mapView.overlayManager.tilesOverlay)

    /**
     * The marker that was added last.
     */
    private fun lastMarker() = mapView.overlays.filterIsInstance<Marker>().last()

    @Test
    fun styleButtonsSwitchTheTileSource() {
        // The Bing styles are awaited rather than asserted at once, while the MAPNIK switches are
        // checked right after their clicks.
        await("satellite map at start") { bingStyle() == "AerialWithLabels" }
        map.binding!!.trafficView.performClick()
        await("traffic map") { bingStyle() == "Road" }
        map.binding!!.normalView.performClick()
        assertSame(TileSourceFactory.MAPNIK, mapView.tileProvider.tileSource)
        // Normal view has no filter, night view keeps MAPNIK and adds the invert filter, and going
        // back to satellite clears the filter again.
        assertNull(colorFilter())
        map.binding!!.nightView.performClick()
        assertSame(TileSourceFactory.MAPNIK, mapView.tileProvider.tileSource)
        assertSame(TilesOverlay.INVERT_COLORS, colorFilter())
        map.binding!!.satelliteView.performClick()
        await("satellite map") { bingStyle() == "AerialWithLabels" }
        assertNull(colorFilter())
    }

    @Test
    fun myLocationShowsMarkerAndAddress() {
        map.binding!!.currentLocationButton.performClick()
        await("address") { map.binding!!.search.text.toString() == "Place de l'Hotel de Ville, Paris" }
        assertEquals(48.8566, lastMarker().position.latitude, 1e-9)
        assertEquals(2.3522, lastMarker().position.longitude, 1e-9)
        // Exactly one marker, so the tap does not leave an extra marker behind.
        assertEquals(1, mapView.overlays.count { it is Marker })
    }

    @Test
    fun searchResultPutsMarkerAtThePlace() {
        map.binding!!.search.performClick()
        val started = shadowOf(map).nextStartedActivityForResult
        assertEquals(EarthEpisodeGeoNameActivity::class.java.name, started.intent.component!!.className)
        // In GeoName's positional arguments the longitude string is second and the latitude string
        // second to last.
        val sydney = GeoName(null, "151.2093", 1, "Sydney", null, "P", 5000000, "AU", "Sydney", null, null,
            "Australia", null, null, "-33.8688", "PPLA")
        // Delivers the result the way the place search would, under the extra key the screen
        // reads.
        shadowOf(map).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", sydney))
        // Exact equality on the latitude, since the marker is expected at the parsed value.
        await("marker") { lastMarker().position.latitude == -33.8688 }
        assertEquals(151.2093, lastMarker().position.longitude, 1e-9)
        assertEquals("Sydney", map.binding!!.search.text.toString())
    }
}
