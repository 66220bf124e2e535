/*
 * Robolectric tests for the satellite finder screen. Each test runs against the local server, with
 * the device placed in New York and an orientation sensor registered first. One test goes from the
 * category picker dialog to a second finder opened with the intent that the pick started, then
 * checks the satellites it lists. Another opens the finder on one satellite's ground point and
 * sends azimuth readings through the sensor shadow to check the bearing and direction labels. The
 * last two call the bearing and direction methods directly and check the message shown when
 * nothing is above.
 */
package com.example.earthepisode.Activities.SatelliteFinderModule

import android.app.Dialog
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import testsupport.await
import testsupport.placeDevice

@RunWith(RobolectricTestRunner::class)
class SatelliteFinderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // The server has to be up before any activity is built, because the satellite lists come
        // from it.
        LocalServer.start()
        placeDevice(40.7128, -74.0060)
        // The orientation sensor type is deprecated, hence the suppression. Adding it to the
        // shadow sensor manager lets getDefaultSensor return it, so the finder has a sensor to
        // register a listener on.
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
    }

    /**
     * Creates and binds one view holder per adapter position by hand. Every row then exists as a
     * view whatever the RecyclerView's own layout pass produced.
     */
    private fun rows(dialog: Dialog): List<View> {
        val list = dialog.findViewById<RecyclerView>(R.id.category_recycler)
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.category_name).text.toString()

    /**
     * setup() drives the activity through create, start and resume, so views and listeners are
     * ready when it returns.
     */
    private fun open(intent: Intent = Intent(app, SatelliteFinder::class.java)) =
        Robolectric.buildActivity(SatelliteFinder::class.java, intent).setup().get()

    @Test
    fun categoryListsTheSatellitesAboveTheLocation() {
        val start = open()
        start.findViewById<View>(R.id.satellite).performClick()
        // The cast fails the test if the dialog that opened is not the names dialog. first throws
        // if no row reads "TV".
        val tv = rows(ShadowDialog.getLatestDialog() as SatelliteNamesDialog).first { name(it) == "TV" }
        tv.performClick()
        // The finder does not open the result in place. It starts itself again, so the test reads
        // the started intent and builds that activity next.
        val search = shadowOf(start).nextStartedActivity
        assertEquals(34, search.getIntExtra("id", 0))

        // A second finder is built from the captured intent, so it receives the "id" extra that
        // the TV row put there.
        val screen = open(search)
        // The categories dialog only appears once the server has answered, so the test polls for
        // it instead of checking at once.
        await("the satellites") { ShadowDialog.getLatestDialog() is SatelliteCategoriesDialog }
        val found = rows(ShadowDialog.getLatestDialog()).map(::name)
        // Geostationary TV satellites over the Americas are above New York; ASTRA 1KR (19.2°E) is not.
        assertEquals(listOf("DIRECTV 10", "SES-1", "INTELSAT 31"), found)
        assertEquals("TV", screen.findViewById<TextView>(R.id.satellite).text.toString())
    }

    @Test
    fun satelliteShowsBearingAndDirectionFromTheLocation() {
        val screen = open(Intent(app, SatelliteFinder::class.java)
            .putExtra("slat", 0.0).putExtra("slng", -101.0).putExtra("name", "SES-1"))
        // latitude stays 0.0 until the device location reaches the screen, which happens
        // asynchronously.
        await("the location") { screen.latitude != 0.0 }
        // Bearing from New York to the ground point (0°, 101°W), measured from the device.
        assertEquals(218.0, screen.result, 0.1)

        val sensors = app.getSystemService(SensorManager::class.java)
        @Suppress("DEPRECATION")
        val orientation = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // Sends one orientation event to every listener registered on the sensor manager.
        // values[0] is the azimuth and the other two axes stay 0.
        fun heading(azimuth: Float) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(orientation).setValues(floatArrayOf(azimuth, 0f, 0f)).build())
        heading(0f)
        // With azimuth 0 the angle label shows the full bearing, 218°, and the direction label
        // reads N.
        assertEquals("218°", screen.findViewById<TextView>(R.id.angels).text.toString())
        assertEquals("N", screen.findViewById<TextView>(R.id.directions).text.toString())
        // At azimuth 217 the direction reads SW and the angle label shows 218 − 217 = 1°. The
        // angle is the bearing minus the heading.
        heading(217f)
        assertEquals("SW", screen.findViewById<TextView>(R.id.directions).text.toString())
        assertEquals("1°", screen.findViewById<TextView>(R.id.angels).text.toString())
        assertEquals("SES-1", screen.findViewById<TextView>(R.id.satellite).text.toString())
    }

    @Test
    fun bearingRuleAndEightPointDirection() {
        val screen = open()
        // Sets the satellite's point through the public fields, then passes the observer's point
        // to setSatellite, which stores the bearing in result.
        fun bearing(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): Double {
            screen.satellite_latitude = toLat
            screen.satellite_longitude = toLng
            screen.setSatellite(fromLat, fromLng)
            return screen.result
        }
        // From (0, 0) to (0, 90) lies due east along the equator, giving 90. The next cases give
        // due north 0, due west 270, and due south 180 along the 20° meridian.
        assertEquals(90.0, bearing(0.0, 0.0, 0.0, 90.0), 1e-9)
        assertEquals(0.0, bearing(0.0, 0.0, 10.0, 0.0), 1e-9)
        assertEquals(270.0, bearing(0.0, 0.0, 0.0, -90.0), 1e-9)
        assertEquals(180.0, bearing(10.0, 20.0, -5.0, 20.0), 1e-9)

        // 350 maps back to N, so the north sector wraps past 360.
        val directions = listOf(0f to "N", 45f to "NE", 90f to "E", 135f to "SE", 180f to "S",
            225f to "SW", 270f to "W", 315f to "NW", 350f to "N")
        for ((degree, direction) in directions) {
            // getDirectionFromDegree writes its answer into the directions label and returns
            // nothing checked here, so the label is read instead.
            screen.getDirectionFromDegree(degree)
            assertEquals("$degree", direction, screen.findViewById<TextView>(R.id.directions).text.toString())
        }
    }

    @Test
    fun emptyAnswerGetsAMessage() {
        // Beidou (category 35) flies over Asia only: nothing is above New York.
        val screen = open(Intent(app, SatelliteFinder::class.java).putExtra("id", 35).putExtra("satellite_name", "Beidou"))
        await("the answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No satellites above your location", ShadowToast.getTextOfLatestToast())
        // An empty answer must open no categories dialog and must not close the screen.
        assertTrue(ShadowDialog.getLatestDialog() !is SatelliteCategoriesDialog)
        assertTrue(!screen.isFinishing)
    }
}
