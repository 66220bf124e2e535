/*
 * Robolectric tests for the weather screen, run against the local server with a shadowed geocoder
 * that answers only for the places registered with it. The expected temperatures are not
 * hard-coded: kelvins asks the same server for the point's first forecast entry, and celsius and
 * fahrenheit convert it the way the screen is expected to. One test checks the forecast, the unit
 * switch and that the unit is kept across openings. The other picks Tokyo through the place search
 * result and waits for its forecast.
 */
package com.example.earthepisode.Activities.StreetViewModule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.earthepisode.GeoNamingClasses.EarthEpisodeGeoNameActivity
import com.example.earthepisode.GeoNamingClasses.GeoName
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.PlacesGeocoder
import testsupport.await
import testsupport.placeDevice

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class WeatherActivityTest {

    /** The server's first forecast entry for the point: current, min and max in Kelvin. */
    private fun kelvins(server: String, lat: Double, lon: Double): List<Double> {
        // Reads the forecast straight from the server the activity uses, so the expected values
        // follow the server's data. The appid value only fills the parameter.
        val body = OkHttpClient().newCall(
            Request.Builder().url("$server/data/2.5/forecast?lat=$lat&lon=$lon&appid=k").build()
        ).execute().body!!.string()
        // Only the first entry of "list" is used, matching the current reading the screen shows.
        val main = JSONObject(body).getJSONArray("list").getJSONObject(0).getJSONObject("main")
        return listOf(main.getDouble("temp"), main.getDouble("temp_min"), main.getDouble("temp_max"))
    }

    /** Whole degrees Celsius from Kelvin, and whole degrees Fahrenheit from the unrounded Celsius. */
    private fun celsius(k: Double) = (k - 273.15).toInt()
    /**
     * 280.0 K gives 6.85 × 9 / 5 + 32 = 44.33, which truncates to 44. Rounding to Celsius first
     * would give 6 × 1.8 + 32 = 42.8, hence 42, so the unrounded value matters.
     */
    private fun fahrenheit(k: Double) = ((k - 273.15) * 9 / 5 + 32).toInt()

    /**
     * Both coordinates go in as strings, the form the places screen sends.
     */
    private fun open(lat: String, lng: String): WeatherActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WeatherActivity::class.java)
            .putExtra("place_latitude", lat).putExtra("place_longitude", lng)
        return Robolectric.buildActivity(WeatherActivity::class.java, intent).setup().get()
    }

    private fun WeatherActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsThePlacesForecastAndSwitchesToFahrenheit() {
        val server = LocalServer.start()
        // The device is placed elsewhere, so the forecast and address shown must come from the
        // extras' point.
        placeDevice(0.0, 0.0)
        // The geocoder shadow answers with this address for exactly these coordinates.
        PlacesGeocoder.add(45.9763, 7.6586, "Matterhorn, Zermatt")
        val (temp, min, max) = kelvins(server, 45.9763, 7.6586)
        val weather = open("45.9763", "7.6586")
        // The forecast arrives asynchronously, so the test polls until the current temperature
        // matches the server's value.
        await("forecast") { weather.text(R.id.temprature) == "${celsius(temp)}°C" }
        assertEquals("min: ${celsius(min)}°C", weather.text(R.id.minTemp))
        assertEquals("max: ${celsius(max)}°C", weather.text(R.id.maxTemp))
        assertEquals(true, weather.text(R.id.wind).startsWith("Wind: "))
        assertEquals(true, weather.text(R.id.humidity).endsWith("%"))
        await("address") { weather.text(R.id.place_name) == "Matterhorn, Zermatt" }
        val days = weather.findViewById<RecyclerView>(R.id.next_weather_recycler).adapter!!
        assertEquals(5, days.itemCount)

        // The Fahrenheit values are asserted right after the click with no wait, so the switch
        // works on data already loaded.
        weather.findViewById<View>(R.id.fahrenheit).performClick()
        assertEquals("${fahrenheit(temp)}°F", weather.text(R.id.temprature))
        assertEquals("min: ${fahrenheit(min)}°F", weather.text(R.id.minTemp))
        assertEquals("max: ${fahrenheit(max)}°F", weather.text(R.id.maxTemp))
        val list = weather.findViewById<RecyclerView>(R.id.next_weather_recycler)
        // A card is bound by hand to check that the day list also follows the chosen unit.
        val card = days.createViewHolder(list, 0).also { days.bindViewHolder(it, 0) }.itemView
        assertEquals(true, card.findViewById<TextView>(R.id.weatherDayMin).text.endsWith("°F"))

        // The unit is kept: the screen opens in °F next time, until °C is chosen.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Fahrenheit", Context.MODE_PRIVATE)
        // The preference file and the key are both "Fahrenheit". Reading with default false shows
        // the click wrote true.
        assertEquals(true, prefs.getBoolean("Fahrenheit", false))
        // A fresh screen has to read the stored unit and open in °F without any click.
        val again = open("45.9763", "7.6586")
        await("forecast in °F") { again.text(R.id.temprature) == "${fahrenheit(temp)}°F" }
        again.findViewById<View>(R.id.celsius).performClick()
        assertEquals("${celsius(temp)}°C", again.text(R.id.temprature))
        // Reading with default true shows the Celsius click wrote false.
        assertEquals(false, prefs.getBoolean("Fahrenheit", true))
    }

    @Test
    fun searchShowsAnotherPlacesWeather() {
        val server = LocalServer.start()
        placeDevice(0.0, 0.0)
        val weather = open("45.9763", "7.6586")
        // The humidity of the first point serves as the signal that its forecast has loaded.
        await("forecast") { weather.text(R.id.humidity) == "Humadity: 85%" }
        weather.findViewById<View>(R.id.search_weather).performClick()
        // The search icon starts the place search for a result, so the forecast-for-result record
        // is read here, not nextStartedActivity.
        val search = shadowOf(weather).nextStartedActivityForResult
        assertEquals(EarthEpisodeGeoNameActivity::class.java.name, search.intent.component!!.className)

        // A search result for Tokyo with its longitude and latitude as strings, as the place
        // search would return it.
        val tokyo = GeoName(null, "139.6503", 1850147, "Tokyo", null, null, 0, "JP", "Tokyo", null, null,
            "Japan", null, null, "35.6762", null)
        // Delivers the result to the activity under the extra key that the place search uses.
        shadowOf(weather).receiveResult(search.intent, Activity.RESULT_OK,
            Intent().putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", tokyo))
        // The search field shows the chosen name at once, before the new forecast has loaded.
        assertEquals("Tokyo", weather.text(R.id.search_weather))
        val tokyoNow = "${celsius(kelvins(server, 35.6762, 139.6503)[0])}°C"
        // Humidity changing from 85% to 75% shows that Tokyo's forecast has replaced the first
        // one.
        await("Tokyo's forecast") { weather.text(R.id.humidity) == "Humadity: 75%" }
        assertEquals(tokyoNow, weather.text(R.id.temprature))
    }
}
