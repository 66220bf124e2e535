/*
 * Robolectric test for nearby places. It goes from the quick-navigation card to the category
 * questions, then the food search, the place markers, and the navigation screen a marker opens.
 * Each screen is built from the intent the previous one started, against the local server and a
 * device point set by placeDevice. The marker click is invoked through its private listener, and
 * the started intent must carry the device point as origin and the marker's place as destination.
 */
package com.example.earthepisode.Activities.NavigationModule

import android.view.View
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.NavigationActivityOSM
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.NearByQuestions
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.QuickNavigation
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.await
import testsupport.placeDevice

@RunWith(RobolectricTestRunner::class)
class NearbyTest {
    @Before
    fun server() {
        LocalServer.start()
    }

    @Test
    fun categoryShowsNearbyPlacesAndMarkerOpensNavigation() {
        placeDevice(52.5200, 13.4050)
        val navigate = Robolectric.buildActivity(NavigateActivity::class.java).setup().get()
        navigate.findViewById<View>(R.id.quickNavigationIconCard).performClick()
        val questions = Robolectric.buildActivity(NearByQuestions::class.java, shadowOf(navigate).nextStartedActivity).setup().get()
        // Waits for latitude to leave 0.0, which the test takes as the device location having been
        // read.
        await("device location") { questions.latitude != 0.0 }
        questions.findViewById<View>(R.id.food).performClick()
        val search = shadowOf(questions).nextStartedActivity
        // Tapping the food category opens QuickNavigation.
        assertEquals(QuickNavigation::class.java.name, search.component!!.className)

        val places = Robolectric.buildActivity(QuickNavigation::class.java, search).setup().get()
        val map = places.findViewById<MapView>(R.id.mapView)
        // Markers with an empty title are left out, so only the three place markers are counted.
        await("place markers") { map.overlays.filterIsInstance<Marker>().count { it.title.isNotEmpty() } == 3 }
        // The same filter is applied again for the title and click checks.
        val markers = map.overlays.filterIsInstance<Marker>().filter { it.title.isNotEmpty() }
        // Name then distance in km, nearest first.
        assertEquals(listOf("Spree Kitchen0.311", "Corner Bakery Cafe0.525", "Alex Grill0.594"), markers.map { it.title })

        // The listener is read from Marker's private field by reflection and called directly,
        // since no tap on the map is simulated.
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener")
            .apply { isAccessible = true }.get(markers[2]) as Marker.OnMarkerClickListener
        // Returning true tells the map that the click was handled.
        assertTrue(listener.onMarkerClick(markers[2], map))
        val navigation = shadowOf(places).nextStartedActivity
        assertEquals(NavigationActivityOSM::class.java.name, navigation.component!!.className)
        assertEquals(52.5200, navigation.getDoubleExtra("originLat", 0.0), 1e-9)
        assertEquals(13.4050, navigation.getDoubleExtra("originLng", 0.0), 1e-9)
        // Alex Grill lies 0.0019° north, about 0.21 km, and 0.0082° east, about 0.56 km at this
        // latitude, of the device; together that is about 0.594 km in a straight line, the
        // distance in its title.
        assertEquals(52.5219, navigation.getDoubleExtra("destinationLat", 0.0), 1e-9)
        assertEquals(13.4132, navigation.getDoubleExtra("destinationLng", 0.0), 1e-9)
    }
}
