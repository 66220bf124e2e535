/*
 * Robolectric test that walks the landmarks flow from the country list to its cities, places, map
 * screen and description dialog. Rows are built directly through each adapter. The country screen
 * needs settle() after it is shown and after a country tap, because the first country is picked on
 * a delay. Each later screen is built from the intent started by the previous tap, so the extras
 * it reads come from the real click handlers.
 */
package com.example.earthepisode.Activities.LandMarksModule

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import com.smarteist.autoimageslider.SliderView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LandmarksTest {

    /**
     * Creates and binds one holder for each adapter position, giving every row whether or not it
     * was laid out.
     */
    private fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun texts(rows: List<View>, id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }

    /** The country list picks its first country by itself, 600 ms after it is shown. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    @Test
    fun countryCitiesPlacesMapAndDialog() {
        val countries = Robolectric.buildActivity(LandMarksCountries::class.java).setup().get()
        // Lets the automatic first pick run so the city list is filled; settle() idles 700 ms,
        // which covers the 600 ms delay.
        settle()
        val cities = countries.findViewById<RecyclerView>(R.id.cities_recycler)
        assertEquals(listOf("New York", "Washington"), texts(rows(cities), R.id.city_nameLandmark))

        // Country rows are built after settling, so they reflect the current adapter.
        val countryRows = rows(countries.findViewById(R.id.countries_recycler))
        assertEquals("France", countryRows[1].findViewById<TextView>(R.id.countryName).text.toString())
        // Tapping France starts the same delayed pick, so settle() runs again before the header
        // and the cities are checked.
        countryRows[1].performClick()
        settle()
        assertEquals("Cities in France", countries.findViewById<TextView>(R.id.sampleText).text.toString())
        // Rows are built again because the adapter now holds France's cities.
        val cityRows = rows(cities)
        assertEquals(listOf("Paris", "Nice"), texts(cityRows, R.id.city_nameLandmark))
        // The count of places for Paris, 2, matches the two place rows checked below.
        assertEquals("2", cityRows[0].findViewById<TextView>(R.id.CountPlacesList).text.toString())

        cityRows[0].performClick()
        // nextStartedActivity takes the intent off the queue, so each launch is read once.
        val placesIntent = shadowOf(countries).nextStartedActivity
        assertEquals("Paris", placesIntent.getStringExtra("CityName"))
        val places = Robolectric.buildActivity(LandMarksPlaces::class.java, placesIntent).setup().get()
        val placeRows = rows(places.findViewById(R.id.cityPlaces_recycler))
        assertEquals(listOf("Eiffel Tower", "Louvre Museum"), texts(placeRows, R.id.place_name_land_mark))
        // Each place row also shows the country of its city.
        assertEquals("France", placeRows[0].findViewById<TextView>(R.id.country_name_land_mark).text.toString())

        placeRows[0].performClick()
        val mapIntent = shadowOf(places).nextStartedActivity
        val map = Robolectric.buildActivity(LandMarksMap::class.java, mapIntent).setup().get()
        assertEquals("Eiffel Tower", map.findViewById<TextView>(R.id.toolbarName).text.toString())
        // last() takes the marker added last, since other markers may come before it.
        val marker = map.findViewById<MapView>(R.id.mapView).overlays.filterIsInstance<Marker>().last()
        assertEquals(48.8584, marker.position.latitude, 1e-9)
        assertEquals(2.2945, marker.position.longitude, 1e-9)
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.landmarkImage1).visibility)
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.landmarkImage2).visibility)

        map.findViewById<View>(R.id.landmarkImage2).performClick()
        // The dialog opened by the second image's click is the latest one Robolectric recorded.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            "A wrought-iron lattice tower on the Champ de Mars, built for the 1889 World's Fair.",
            dialog.findViewById<TextView>(R.id.description).text.toString()
        )
        val slider = dialog.findViewById<SliderView>(R.id.landmarksImages)
        // The dialog's slider holds two images for this landmark.
        assertEquals(2, slider.sliderAdapter.count)
        dialog.findViewById<View>(R.id.cancelLandmarkDialog).performClick()
        // The cancel button closes the dialog.
        assertEquals(false, dialog.isShowing)
    }
}
