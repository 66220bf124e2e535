/*
 * Robolectric tests for the street view screens: categories, the places of one category, and the
 * 360 viewer, map, weather and video screens that a place card opens. mountainCards opens the
 * categories screen, taps Mountains and builds the places screen from the started intent; every
 * test starts from those cards. The viewer test needs the local server for the panorama, and the
 * map test waits for its marker to be added.
 */
package com.example.earthepisode.Activities.StreetViewModule

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.earthepisode.Constant.PlayYoutubeVideosActivity
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.await
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreetViewTest {

    /**
     * Binds every adapter position into its own view holder so that all rows exist as views,
     * independent of how the list lays itself out.
     */
    private fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /** Categories screen -> "Mountains" -> its place cards. */
    private fun mountainCards(): Pair<StreetViewCategoryPlaces, List<View>> {
        val categories = Robolectric.buildActivity(StreetViewCategoryActivity::class.java).setup().get()
        val categoryRows = rows(categories.findViewById(R.id.category_recycler))
        assertEquals(listOf("Famous Places", "Beaches", "Mountains"),
            categoryRows.map { it.findViewById<TextView>(R.id.category_name_new).text.toString() })
        // Index 2 is Mountains in the order asserted just above.
        categoryRows[2].performClick()
        val intent = shadowOf(categories).nextStartedActivity
        assertEquals("Mountains", intent.getStringExtra("Category"))
        val places = Robolectric.buildActivity(StreetViewCategoryPlaces::class.java, intent).setup().get()
        return places to rows(places.findViewById(R.id.category_place_recycler))
    }

    @Test
    fun aCategoryListsItsPlaces() {
        val (places, cards) = mountainCards()
        assertEquals("Mountains", places.findViewById<TextView>(R.id.categoryName).text.toString())
        assertEquals(listOf("Mount Fuji", "Matterhorn"), cards.map { it.findViewById<TextView>(R.id.place_name).text.toString() })
    }

    @Test
    fun aPlaceOpensItsPanoramaInThe360View() {
        // The panorama is fetched over the network, so the server must be running before the
        // viewer is built.
        LocalServer.start()
        val (places, cards) = mountainCards()
        cards[1].performClick()
        val intent = shadowOf(places).nextStartedActivity
        assertEquals(ShowEpisodeStreetView360::class.java.name, intent.component!!.className)
        val view360 = Robolectric.buildActivity(ShowEpisodeStreetView360::class.java, intent).setup().get()
        assertEquals("Matterhorn", view360.binding.toolbarText.text.toString())
        // The loading card goes once the panorama has been fetched and handed to the viewer. The
        // image loader delivers in timed batches, so the clock moves on while waiting.
        for (i in 0 until 100) {
            if (view360.binding.loadLottieAnimation.visibility == View.GONE) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(View.GONE, view360.binding.loadLottieAnimation.visibility)
    }

    @Test
    fun aPlaceShowsOnTheMapWithAMarker() {
        val (places, cards) = mountainCards()
        // The tap goes to the map icon inside the card, not to the card itself, which opens the
        // viewer instead.
        cards[0].findViewById<View>(R.id.map).performClick()
        val intent = shadowOf(places).nextStartedActivity
        val map = Robolectric.buildActivity(StreetViewMapActivity::class.java, intent).setup().get()
        assertEquals("Mount Fuji", map.findViewById<TextView>(R.id.toolbarText).text.toString())
        // The marker is added after setup, so the test polls the overlays until a Marker shows up.
        await("marker") { map.findViewById<MapView>(R.id.mapView).overlays.any { it is Marker } }
        // last() takes the most recently added Marker in case the overlays hold more than one.
        val marker = map.findViewById<MapView>(R.id.mapView).overlays.filterIsInstance<Marker>().last()
        assertEquals(35.3606, marker.position.latitude, 1e-9)
        assertEquals(138.7274, marker.position.longitude, 1e-9)
    }

    @Test
    fun weatherAndVideoIconsOpenTheirScreensForThePlace() {
        val (places, cards) = mountainCards()
        cards[1].findViewById<View>(R.id.weather).performClick()
        val weather: Intent = shadowOf(places).nextStartedActivity
        assertEquals(WeatherActivity::class.java.name, weather.component!!.className)
        // The weather screen receives the coordinates as strings, not doubles.
        assertEquals("45.9763", weather.getStringExtra("place_latitude"))
        assertEquals("7.6586", weather.getStringExtra("place_longitude"))
        cards[1].findViewById<View>(R.id.video).performClick()
        val video = shadowOf(places).nextStartedActivity
        assertEquals(PlayYoutubeVideosActivity::class.java.name, video.component!!.className)
        assertEquals("svPlace0007", video.getStringExtra("videoUrl"))
    }
}
