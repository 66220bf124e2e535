package com.example.earthepisode.Activities.DashBoard

import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.await
import testsupport.placeDevice

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    /** The local server's current temperature for the point, in whole °C as the card shows it. */
    private fun serverCelsius(server: String, lat: Double, lon: Double): String {
        val body = OkHttpClient().newCall(
            Request.Builder().url("$server/data/2.5/forecast?lat=$lat&lon=$lon&appid=k").build()
        ).execute().body!!.string()
        val kelvin = JSONObject(body).getJSONArray("list").getJSONObject(0).getJSONObject("main").getDouble("temp")
        return "${(kelvin - 273.15).toInt()}°C"
    }

    @Test
    fun cardShowsTheForecastForTheDeviceLocation() {
        val server = LocalServer.start()
        placeDevice(-1.2921, 36.8219)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val expected = serverCelsius(server, -1.2921, 36.8219)
        await("temperature") { main.currentTemperature!!.text.toString() == expected }
    }

    @Test
    fun cardFallsBackToTheFixedPointWithoutALocation() {
        val server = LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val expected = serverCelsius(server, main.weather_current_latitude, main.weather_current_longitude)
        await("temperature") { main.currentTemperature!!.text.toString() == expected }
        assertEquals(10, main.currentDate!!.text.length)
    }
}
