/*
 * Robolectric tests for the route finder, for the route finder that leads into turn-by-turn
 * navigation, and for the turn-by-turn screen, all run against the local server and the
 * PlacesGeocoder shadow. Screens are reached through NavigateActivity cards with open(). pickPlace
 * answers each place search with a GeoName built from a name and coordinates. The turn-by-turn
 * test moves the device with placeDevice and advances the main looper 5 s at a time. It checks the
 * road, the step markers, the instruction texts, the turn icons by their middle pixel and the
 * remaining distance.
 */
package com.example.earthepisode.Activities.NavigationModule

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.NavigationActivityOSM
import com.example.earthepisode.Activities.NavigationModule.CompleteNavigate.RouteFinderNavigate
import com.example.earthepisode.Activities.NavigationModule.OnlyFindRoute.RouteFinder
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoName
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.PlacesGeocoder
import testsupport.await
import testsupport.placeDevice
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationTest {
    @Before
    fun server() {
        LocalServer.start()
    }

    /**
     * Every screen here keeps its map under the same mapView id.
     */
    private fun map(activity: Activity) = activity.findViewById<MapView>(R.id.mapView)

    /** Taps a card of the navigation screen and returns the screen it opens. */
    private fun open(card: Int): Intent {
        // A fresh NavigateActivity is built on each call; the caller builds the target screen from
        // the returned intent, so its extras come from the real tap.
        val navigate = Robolectric.buildActivity(NavigateActivity::class.java).setup().get()
        navigate.findViewById<View>(card).performClick()
        return shadowOf(navigate).nextStartedActivity
    }

    /** Taps a search field and answers the place search the way EarthEpisodeGeoNameActivity does. */
    private fun pickPlace(activity: Activity, field: Int, name: String, lat: Double, lng: Double) {
        // The field's click must start the place search for a result, which the assertion on the
        // component checks.
        activity.findViewById<View>(field).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EarthEpisodeGeoNameActivity::class.java.name, search.intent.component!!.className)
        // GeoName takes the longitude second and the latitude second to last, both as strings; the
        // name fills two slots.
        val place = GeoName(null, lng.toString(), 1, name, null, null, null, null, name, null, null, null, null, null, lat.toString(), null)
        // Clears the queue, so a later nextStartedActivity sees only what the result itself
        // starts.
        shadowOf(activity).clearNextStartedActivities()
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", place))
    }

    @Test
    fun routeFinderDrawsRoadBetweenTwoPlaces() {
        // Built from the card's intent; the next test shows that RouteFinder also opens without
        // one.
        val activity = Robolectric.buildActivity(RouteFinder::class.java, open(R.id.routeFinderIconCard)).setup().get()
        pickPlace(activity, R.id.search, "Alexanderplatz", 52.5219, 13.4132)
        pickPlace(activity, R.id.searchDestination, "Brandenburg Gate", 52.5163, 13.3777)
        activity.findViewById<View>(R.id.find_locations).performClick()

        // The road comes back from the local server asynchronously, so the test waits for a
        // Polyline.
        await("road") { map(activity).overlays.any { it is Polyline } }
        // single() fails if more than one road was drawn.
        val road = map(activity).overlays.filterIsInstance<Polyline>().single().points
        assertEquals(GeoPoint(52.5219, 13.4132), road.first())
        assertEquals(GeoPoint(52.5163, 13.3777), road.last())
        // Markers are keyed by their title, so the two end markers must carry the picked place
        // names; with duplicate titles associate keeps the last one.
        val ends = map(activity).overlays.filterIsInstance<Marker>().associate { it.title to it.position }
        assertEquals(GeoPoint(52.5219, 13.4132), ends["Alexanderplatz"])
        assertEquals(GeoPoint(52.5163, 13.3777), ends["Brandenburg Gate"])
    }

    @Test
    fun routeFinderAsksForEmptyFieldsAndGeocodesNames() {
        // Registers this point and name with the shadowed geocoder; the destination below is found
        // through it.
        PlacesGeocoder.add(52.5163, 13.3777, "Brandenburg Gate")
        val activity = Robolectric.buildActivity(RouteFinder::class.java).setup().get()
        val find = activity.findViewById<View>(R.id.find_locations)
        // With neither field filled, the start point is asked for first.
        find.performClick()
        assertEquals("Please enter a starting point", ShadowToast.getTextOfLatestToast())
        pickPlace(activity, R.id.search, "Alexanderplatz", 52.5219, 13.4132)
        find.performClick()
        assertEquals("Please enter a destination", ShadowToast.getTextOfLatestToast())
        // No road is drawn while a field is still empty.
        assertTrue(map(activity).overlays.none { it is Polyline })

        // A place the search answers without coordinates is looked up by its name.
        activity.findViewById<View>(R.id.searchDestination).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        // Empty strings in the longitude and latitude slots leave the place with no coordinates.
        val place = GeoName(null, "", 1, "Brandenburg Gate", null, null, null, null, "Brandenburg Gate", null, null, null, null, null, "", null)
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", place))
        find.performClick()
        await("road") { map(activity).overlays.any { it is Polyline } }
        // The road ends at the point the geocoder holds for the name.
        assertEquals(GeoPoint(52.5163, 13.3777), map(activity).overlays.filterIsInstance<Polyline>().single().points.last())
    }

    @Test
    fun navigateToSearchedPlaceOpensTurnByTurn() {
        placeDevice(52.5200, 13.4000)
        PlacesGeocoder.add(52.5300, 13.4100, "Mitte Square")
        val activity = Robolectric.buildActivity(RouteFinderNavigate::class.java, open(R.id.btn_navigate)).setup().get()
        // Waits for lati to leave 0.0, which the test takes as the device location having been
        // read.
        await("device location") { activity.lati != 0.0 }
        // Only the destination is picked; the test expects NavigationActivityOSM to start with no
        // further tap.
        pickPlace(activity, R.id.search, "Mitte Square", 52.5300, 13.4100)
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        await("navigation") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationActivityOSM::class.java.name, intent.component!!.className)
        // The origin extras carry the device point and the destination extras carry the picked
        // place.
        assertEquals(52.5200, intent.getDoubleExtra("originLat", 0.0), 1e-9)
        assertEquals(13.4000, intent.getDoubleExtra("originLng", 0.0), 1e-9)
        assertEquals(52.5300, intent.getDoubleExtra("destinationLat", 0.0), 1e-9)
        assertEquals(13.4100, intent.getDoubleExtra("destinationLng", 0.0), 1e-9)
    }

    /**
     * Draws the view's drawable into a 32 by 32 bitmap and returns the pixel at (16, 16).
     */
    private fun centre(view: ImageView): Int {
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        view.drawable.setBounds(0, 0, 32, 32)
        view.drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(16, 16)
    }

    /**
     * Decodes the resource and takes its middle pixel, so a shown icon can be matched to a
     * resource by one pixel.
     */
    private fun iconCentre(id: Int, activity: Activity) =
        BitmapFactory.decodeResource(activity.resources, id).let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun turnByTurnShowsRoadStepsNextInstructionAndRemainingDistance() {
        // Built directly with origin and destination extras, without going through the route
        // finder.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), NavigationActivityOSM::class.java)
            .putExtra("originLat", 52.5200).putExtra("originLng", 13.4000)
            .putExtra("destinationLat", 52.5300).putExtra("destinationLng", 13.4100)
        val activity = Robolectric.buildActivity(NavigationActivityOSM::class.java, intent).setup().get()
        val overlays = map(activity).overlays
        // depart east, turn left to the north, arrive
        await("road and step markers") { overlays.any { it is Polyline } && overlays.count { it is Marker } == 3 }
        assertEquals(GeoPoint(52.5200, 13.4000), overlays.filterIsInstance<Polyline>().single().points.first())
        // The markers are checked in order: the start, the corner at the destination's longitude,
        // then the destination.
        assertEquals(
            listOf(GeoPoint(52.5200, 13.4000), GeoPoint(52.5200, 13.4100), GeoPoint(52.5300, 13.4100)),
            overlays.filterIsInstance<Marker>().map { it.position })

        // The location step runs 5 s after the start and then every 5 s.
        placeDevice(52.5201, 13.4001)
        // With the device just past the start, the first location step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val remains = activity.findViewById<TextView>(R.id.remains)
        await("remaining distance") { remains.text.endsWith("Km") }
        // Matches the length along the road: 0.01° east at this latitude is about 0.68 km, plus
        // about 1.11 km north, which makes 1.79 km, shown as 1.8 Km. A straight line from the
        // device would be about 1.3 km.
        assertEquals("1.8 Km", remains.text.toString())
        // The current step with its icon, the next step with its own icon.
        assertEquals("Turn left on North Street", activity.findViewById<TextView>(R.id.turnTxt12).text.toString())
        // turnTxt1 holds the step after the current one, here the arrival.
        assertEquals("You have arrived", activity.findViewById<TextView>(R.id.turnTxt1).text.toString())
        val current = activity.findViewById<ImageView>(R.id.turnImg12)
        val next = activity.findViewById<ImageView>(R.id.turnImg1)
        // Both drawables are awaited before their pixels are read, since centre() would throw on a
        // null drawable.
        await("turn icons") { current.drawable != null && next.drawable != null }
        // Comparing real pixels relies on the native graphics mode set on the class.
        assertEquals(iconCentre(R.drawable.navig_turn_left, activity), centre(current))
        assertEquals(iconCentre(R.drawable.navig_arrived, activity), centre(next))

        // Halfway along the first street the remaining distance follows the device.
        placeDevice(52.5200, 13.4050)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await("remaining distance after moving") { remains.text.toString() != "1.8 Km" }
        // 0.005° of longitude at this latitude is about 0.34 km; adding 1.11 km north gives 1.45
        // km, shown as 1.5 Km.
        assertEquals("1.5 Km", remains.text.toString())
        val instruction = activity.findViewById<TextView>(R.id.turnTxt12)
        // The device has not yet reached the corner, so the turn is still the current step.
        assertEquals("Turn left on North Street", instruction.text.toString())

        // Past the last turn the arrival takes its place, and stays there at the destination.
        placeDevice(52.5200, 13.4100)
        // The device is placed exactly on the corner point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await("arrival instruction") { instruction.text.toString() == "You have arrived" }
        placeDevice(52.5300, 13.4100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // At the destination the distance is shown without a decimal, as 0 Km.
        await("remaining distance at the destination") { remains.text.toString() == "0 Km" }
        assertEquals("You have arrived", instruction.text.toString())
    }
}
