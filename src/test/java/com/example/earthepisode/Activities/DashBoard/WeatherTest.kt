/*
 * Robolectric tests for the dashboard weather card and the repository behind it, run against a
 * local server started by LocalServer.start(). Each card test builds MainActivity, works out the
 * expected text by asking the same forecast endpoint with OkHttp, and then polls with await until
 * the card shows that text. The ordering test wraps the Retrofit WeatherService so that only the
 * first request is delivered late. It then checks that weatherLiveData still holds the city of the
 * later request.
 */
package com.example.earthepisode.Activities.DashBoard

import android.os.Looper
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherService
import com.example.earthepisode.Models.WeatherModel.WeatherResponse
import com.example.earthepisode.RetrofitClasses.RetrofitClient
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import testsupport.await
import testsupport.placeDevice

@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    /** The local server's current temperature for the point, in whole °C as the card shows it. */
    private fun serverCelsius(server: String, lat: Double, lon: Double): String {
        // Blocking call on the test thread with the same query shape as the forecast request; the
        // body is forced non-null, so an empty reply fails the test here.
        val body = OkHttpClient().newCall(
            Request.Builder().url("$server/data/2.5/forecast?lat=$lat&lon=$lon&appid=k").build()
        ).execute().body!!.string()
        val kelvin = JSONObject(body).getJSONArray("list").getJSONObject(0).getJSONObject("main").getDouble("temp")
        // toInt truncates toward zero: 295.65 K is 22.5 and yields "22°C", and 272.65 K is -0.5
        // and yields "0°C".
        return "${(kelvin - 273.15).toInt()}°C"
    }

    @Test
    fun cardShowsTheForecastForTheDeviceLocation() {
        val server = LocalServer.start()
        // The device location is set before the activity is built, so it is already there when the
        // card first asks for a point.
        placeDevice(-1.2921, 36.8219)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Read after setup from the same server, so it is the value the card is expected to show.
        val expected = serverCelsius(server, -1.2921, 36.8219)
        // Polled because the forecast arrives asynchronously; a null currentTemperature throws
        // inside the condition.
        await("temperature") { main.currentTemperature!!.text.toString() == expected }
    }

    @Test
    fun anEarlierPointAnsweredLateDoesNotReplaceTheLaterOne() {
        LocalServer.start()
        val service = RetrofitClient.getClient("https://api.openweathermap.org/data/2.5/").create(WeatherService::class.java)
        // Shared by every getForecast call on the wrapper; it turns false after the first call, so
        // only that call is delayed.
        var first = true
        // The first point asked (the card's fallback at creation) is answered after the device's.
        val lateFirst = object : WeatherService {
            override fun getForecast(latitude: Double, longitude: Double, apiKey: String): Call<WeatherResponse> {
                val call = service.getForecast(latitude, longitude, apiKey)
                if (!first) return call
                first = false
                // Kotlin class delegation forwards every Call method to the real call except
                // enqueue.
                return object : Call<WeatherResponse> by call {
                    override fun enqueue(callback: Callback<WeatherResponse>) {
                        // The background thread sleeps 500 ms before enqueueing, so the second
                        // request, which is enqueued at once, is normally answered first.
                        Thread { Thread.sleep(500); call.enqueue(callback) }.start()
                    }
                }
            }
        }
        val repository = WeatherRepository(lateFirst)
        // The first point takes the delayed path and the second goes straight through.
        repository.getWeatherFromRepository(40.756724, -73.987241)
        repository.getWeatherFromRepository(-1.2921, 36.8219)
        // Any value ends the wait, normally the answer for the second point.
        await("forecast") { repository.weatherLiveData.value != null }
        // Fifty rounds of idling with 20 ms sleeps give about one second, past the 500 ms delay,
        // so the late answer has had time to be delivered before the check.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The city must stay that of the second request, even though the first one was answered
        // later.
        assertEquals("Nairobi", repository.weatherLiveData.value!!.city!!.name)
    }

    @Test
    fun cardFallsBackToTheFixedPointWithoutALocation() {
        val server = LocalServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Uses the activity's own fallback fields, and no placeDevice call is made in this test.
        val expected = serverCelsius(server, main.weather_current_latitude, main.weather_current_longitude)
        await("temperature") { main.currentTemperature!!.text.toString() == expected }
        // Only the length is checked, so any date format of 10 characters passes.
        assertEquals(10, main.currentDate!!.text.length)
    }
}
