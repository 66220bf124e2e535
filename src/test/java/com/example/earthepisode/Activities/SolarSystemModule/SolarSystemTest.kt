/*
 * One Robolectric test that follows a tap on Mars from the planets screen to the details screen.
 * It builds the details activity from the intent the tap started and checks the figures shown for
 * Mars.
 */
package com.example.earthepisode.Activities.SolarSystemModule

import android.view.View
import android.widget.TextView
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SolarSystemTest {

    @Test
    fun aPlanetOpensItsFigures() {
        val planets = Robolectric.buildActivity(PlanetsDistance::class.java).setup().get()
        // setup() has already started an animation on the Mercury image, so getAnimation is
        // non-null.
        assertEquals(true, planets.findViewById<View>(R.id.imageMercury).animation != null)
        planets.findViewById<View>(R.id.planet_mars).performClick()
        val intent = shadowOf(planets).nextStartedActivity
        // The intent names its target class explicitly, so the component can be compared by class
        // name.
        assertEquals(PlanetsDetails::class.java.name, intent.component!!.className)
        assertEquals("Mars", intent.getStringExtra("Planets"))

        // Building the details screen from the captured intent passes on the "Planets" extra that
        // chooses which figures are shown.
        val details = Robolectric.buildActivity(PlanetsDetails::class.java, intent).setup().get()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("Mars", text(R.id.planetNameToolbar))
        assertEquals("Mars", text(R.id.planet_name))
        assertEquals("227.9 million km", text(R.id.orbit_distance))
        assertEquals("3.93 g/cm3", text(R.id.density))
        assertEquals("6.42 x 10^23 kg", text(R.id.mass))
        assertEquals("5.0 km/s", text(R.id.esc_velocity))
    }
}
