/*
 * Exercises the GPS tools screens under Robolectric on a simulated device. Before each test,
 * device() grants location and camera access, enables GPS with a last known fix at 48.8556, 2.2986
 * moving at 10 m/s, names that point for the geocoder, and adds an orientation sensor. Each test
 * builds an activity and drives it through clicks, sensor events or location updates. It then
 * calls settle() so posted and delayed work runs before it checks texts, started intents or saved
 * files.
 */
package gps

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import com.example.earthepisode.Activities.GPSCameraModule.GpsMapCamera
import com.example.earthepisode.Activities.GpsToolsModule.CompassModule.Compass
import com.example.earthepisode.Activities.GpsToolsModule.GpsToolsActivity
import com.example.earthepisode.Activities.GpsToolsModule.SpeedometerModule.SpeedoMeter
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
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
import java.io.File
import java.time.Duration
import org.robolectric.shadows.ShadowSensor
import testsupport.PlacesGeocoder

@RunWith(RobolectricTestRunner::class)
class GpsToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val manager = app.getSystemService(LocationManager::class.java)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8556; longitude = 2.2986; speed = 10f; time = System.currentTimeMillis()
        }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        // The geocoder answers for points within 20 km of a known place, so reverse geocoding this
        // fix gives "Champ de Mars, Paris". Both the compass and the camera tests look for that
        // text.
        PlacesGeocoder.add(48.8556, 2.2986, "Champ de Mars, Paris")
        // getDefaultSensor(TYPE_ORIENTATION) in the compass test finds a sensor only because one
        // is added here.
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
    }

    /**
     * Each call advances the main looper by 20 × 100 ms, two simulated seconds in all. The 20 ms
     * real sleeps give work on other threads time to finish and post back.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }

    @Test
    fun hubOpensCompassAndSpeedometer() {
        val hub = Robolectric.buildActivity(GpsToolsActivity::class.java).setup().get()
        hub.findViewById<View>(R.id.compass).performClick()
        // nextStartedActivity removes the intent it returns, so the second check sees the
        // speedometer intent and not the compass one again.
        assertEquals(Compass::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        hub.findViewById<View>(R.id.speedometer).performClick()
        assertEquals(SpeedoMeter::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun compassShowsHeadingDirectionAndAddress() {
        val compass = Robolectric.buildActivity(Compass::class.java).setup().get()
        val sensors = app.getSystemService(SensorManager::class.java)
        @Suppress("DEPRECATION")
        val sensor = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // values[0] carries the azimuth, here 91.6°.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(91.6f, 0f, 0f)).build())
        settle()
        // The screen shows the azimuth as a whole degree with one decimal, so 91.6 reads "92.0".
        // U+00BA is the ordinal sign the screen uses, not the degree sign.
        assertEquals("92.0\u00BA", compass.findViewById<TextView>(R.id.angle).text.toString())
        assertEquals("E", compass.findViewById<TextView>(R.id.degreeAngle).text.toString())
        // The latitude comes from the last known fix set in device().
        assertEquals("48.8556", compass.findViewById<TextView>(R.id.text_lati).text.toString())
        assertTrue(compass.findViewById<TextView>(R.id.txt_address).text.contains("Champ de Mars"))
    }

    @Test
    fun degreeToDirection() {
        val compass = Robolectric.buildActivity(Compass::class.java).setup().get()
        val text = compass.findViewById<TextView>(R.id.degreeAngle)
        // The pairs pin the band edges: 22 is still N and 23 is NE, while 337 is still NW and 338
        // is N again.
        val expected = mapOf(0f to "N", 22f to "N", 23f to "NE", 67f to "NE", 90f to "E", 135f to "SE",
            180f to "S", 225f to "SW", 270f to "W", 293f to "NW", 337f to "NW", 338f to "N")
        for ((degree, name) in expected) {
            // getDirectionFromDegree writes into the degreeAngle view instead of returning a name,
            // so the view is read after each call. The degree serves as the failure message.
            compass.getDirectionFromDegree(degree)
            assertEquals("$degree", name, text.text.toString())
        }
    }

    @Test
    fun speedometerShowsKmhAndMph() {
        val meter = Robolectric.buildActivity(SpeedoMeter::class.java).setup().get()
        // Start is clicked and settled first so that the meter is listening before the location
        // arrives.
        meter.findViewById<View>(R.id.btn_start).performClick()
        settle()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.8556; longitude = 2.2986; speed = 10f })
        settle()
        // 10 m/s × 3.6 = 36 km/h.
        assertEquals("36", meter.findViewById<TextView>(R.id.speed_count).text.toString())
        meter.findViewById<View>(R.id.kilometer).performClick()
        assertEquals("36", meter.findViewById<TextView>(R.id.speed_count).text.toString())
        assertEquals("Km/h", meter.findViewById<TextView>(R.id.text_addr).text.toString())
        meter.findViewById<View>(R.id.miles).performClick()
        // 36 km/h is about 22.37 mph, shown as "22".
        assertEquals("22", meter.findViewById<TextView>(R.id.speed_count).text.toString())
        assertEquals("Miles/h", meter.findViewById<TextView>(R.id.text_addr).text.toString())
    }

    @Test
    fun cameraStampsAddressSavesAndShares() {
        val camera = Robolectric.buildActivity(GpsMapCamera::class.java).setup().get()
        settle()
        assertTrue(camera.findViewById<TextView>(R.id.camera_text).text.contains("Champ de Mars"))
        camera.findViewById<View>(R.id.pictureClick).performClick()
        settle()
        // listFiles() gives null if the folder was never created, and the !! then fails the test.
        val saved = File(Environment.getExternalStorageDirectory(), "Pictures/LiveEarthMap").listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].name.endsWith(".jpg") && saved[0].length() > 0)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.share).visibility)
        camera.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(camera).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and the shared Uri sits in that
        // intent's EXTRA_STREAM.
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The Uri must resolve through the content resolver to the same name and byte size as the
        // saved file.
        camera.contentResolver.query(stream, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(saved[0].name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(saved[0].length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }
}
