/*
 * Robolectric tests for the earth events list and its details screen. The list test reads the date
 * label and the place name of every row. It steps forward and back with the next and previous
 * buttons across four fixed days. The details test taps the second row and builds
 * EarthEventDetails from the intent that tap started. It then checks each text field, that the map
 * holds exactly one marker, and that zoom out lowers the zoom level.
 */
package com.example.earthepisode.Activities.EarthEventModule

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EarthEventsTest {

    /** The rows the list shows, bound through the screen's own adapter. */
    private fun rows(list: RecyclerView): List<View> {
        // A holder is created and bound directly for each position from 0 to itemCount - 1, so
        // every row is produced whether or not the list laid it out.
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /**
     * Place names in adapter order, read from each row's country_nameEarthEvent text.
     */
    private fun places(screen: EarthEvents) =
        rows(screen.findViewById(R.id.earthEvent_recycler)).map { it.findViewById<TextView>(R.id.country_nameEarthEvent).text.toString() }

    private fun date(screen: EarthEvents) = screen.findViewById<TextView>(R.id.textDate).text.toString()

    @Test
    fun listsTheDaysPlacesAndStepsThroughTheFourDays() {
        val screen = Robolectric.buildActivity(EarthEvents::class.java).setup().get()
        // The first day is shown as soon as the screen opens.
        assertEquals("2022-01-01", date(screen))
        assertEquals(listOf("Honshu, Japan", "Tonga"), places(screen))

        val next = screen.findViewById<View>(R.id.next)
        next.performClick()
        assertEquals("2022-01-02", date(screen))
        assertEquals(listOf("Southern Alaska", "Kilauea, Hawaii"), places(screen))

        // From the second day, three more clicks would go beyond the fourth, and the test expects
        // the screen to stay on the last day.
        repeat(3) { next.performClick() }
        assertEquals("the last day stays", "2022-01-04", date(screen))
        assertEquals(listOf("Java, Indonesia", "Mount Etna, Sicily"), places(screen))

        // One step back from the last day lands on the third.
        screen.findViewById<View>(R.id.previous).performClick()
        assertEquals("2022-01-03", date(screen))
        assertEquals(listOf("Central Chile", "Dodecanese Islands, Greece"), places(screen))
    }

    @Test
    fun placeOpensItsDetailsWithValuesAndMarker() {
        val screen = Robolectric.buildActivity(EarthEvents::class.java).setup().get()
        // Index 1 is the second place of the first day, Tonga.
        rows(screen.findViewById(R.id.earthEvent_recycler))[1].performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(EarthEventDetails::class.java.name, intent.component!!.className)

        val details = Robolectric.buildActivity(EarthEventDetails::class.java, intent).setup().get()
        // Runs the work posted to the main thread, so the map and the text fields are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("Tonga", text(R.id.place_name))
        assertEquals("2022-01-01 11:40:02", text(R.id.time))
        // Coordinates are compared as text with four decimals; -173.1150 keeps its trailing zero.
        assertEquals("-15.4872", text(R.id.latitude))
        assertEquals("-173.1150", text(R.id.longitude))
        assertEquals("10.0", text(R.id.depth))
        assertEquals("58", text(R.id.gap))
        assertEquals("earthquake", text(R.id.type))
        assertEquals("reviewed", text(R.id.status))
        val map = details.findViewById<MapView>(R.id.mapView)
        // single() fails if the map holds no marker or more than one.
        val marker = map.overlays.filterIsInstance<Marker>().single()
        assertEquals(-15.4872, marker.position.latitude, 1e-6)
        assertEquals(-173.1150, marker.position.longitude, 1e-6)
        // The level is taken before the click and compared after idling the looper, so a zoom
        // change posted by the click is applied first.
        val zoom = map.zoomLevelDouble
        details.findViewById<View>(R.id.zoom_out).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.zoomLevelDouble < zoom)
    }
}
