/*
 * Unlike OpenWeather, no appid is checked, and the units, lang and cnt parameters are ignored, so
 * the answer always holds 40 entries in Kelvin; each entry and the city carry only some of the
 * real fields.
 */
package localserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot

/**
 * Stand-in for OpenWeather's `data/2.5/forecast`: five days of 3-hour entries for the request's
 * lat/lon, computed from the point and the time (temperatures in Kelvin), named after the nearest
 * city of a small list.
 */
object WeatherRoutes : LocalServer.Route {
    private val cities = listOf(
        Triple("New York", 40.7128, -74.0060), Triple("London", 51.5074, -0.1278),
        Triple("Paris", 48.8566, 2.3522), Triple("Cairo", 30.0444, 31.2357),
        Triple("Karachi", 24.8607, 67.0011), Triple("Tokyo", 35.6762, 139.6503),
        Triple("Sydney", -33.8688, 151.2093), Triple("Rio de Janeiro", -22.9068, -43.1729),
        Triple("Moscow", 55.7558, 37.6173), Triple("Nairobi", -1.2921, 36.8219),
        Triple("Reykjavik", 64.1466, -21.9426), Triple("Singapore", 1.3521, 103.8198)
    )

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (!url.encodedPath.endsWith("/data/2.5/forecast")) return null
        val lat = url.queryParameter("lat")?.toDoubleOrNull()
        val lon = url.queryParameter("lon")?.toDoubleOrNull()
        if (lat == null || lon == null) {
            return LocalServer.json("{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}").setResponseCode(400)
        }
        val city = cities.minByOrNull { hypot(it.second - lat, it.third - lon) }!!
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val slot = 3 * 3600L
        val first = System.currentTimeMillis() / 1000 / slot * slot
        val list = JSONArray()
        for (i in 0 until 40) {
            val dt = first + i * slot
            // Local solar hour from the longitude: warmest at 15h, coldest at 3h.
            val hour = ((dt % 86400) / 3600.0 + lon / 15 + 24) % 24
            val day = hour in 6.0..18.0
            val base = 302.0 - abs(lat) * 0.45
            val temp = base + 5 * cos((hour - 15) / 24 * 2 * Math.PI)
            val code = listOf(800, 801, 802, 803, 500, 211, 600, 701)[((abs(lat * 7 + lon * 3) + i / 8).toInt()) % 8]
            val icon = when (code) {
                800 -> "01"; 801 -> "02"; 802 -> "03"; 803 -> "04"; 500 -> "10"; 211 -> "11"; 600 -> "13"; else -> "50"
            } + if (day) "d" else "n"
            list.put(JSONObject()
                .put("dt", dt)
                .put("main", JSONObject().put("temp", round(temp)).put("temp_min", round(temp - 1.5))
                    .put("temp_max", round(temp + 1.5)).put("humidity", (40 + abs(lat).toInt()) % 100))
                .put("weather", JSONArray().put(JSONObject().put("id", code).put("main", "Weather $code")
                    .put("description", "weather code $code").put("icon", icon)))
                .put("wind", JSONObject().put("speed", round(2 + abs(lon) % 8)))
                .put("dt_txt", format.format(Date(dt * 1000))))
        }
        val body = JSONObject().put("cod", "200").put("cnt", list.length()).put("list", list)
            .put("city", JSONObject().put("name", city.first)
                .put("coord", JSONObject().put("lat", lat).put("lon", lon)))
        return LocalServer.json(body.toString())
    }

    private fun round(v: Double) = Math.round(v * 100) / 100.0
}
