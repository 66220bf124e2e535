/*
 * Where n2yo works out satellite positions at the moment of the request, these answers never
 * change with time, and any non-empty apiKey passes, where n2yo rejects a key it does not know.
 */
package localserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Stand-in for n2yo's `satellite/above/{lat}/{lng}/{alt}/{radius}/{category}`: from a small list of
 * satellites with fixed ground points and altitudes, the ones of that category (0 = any) that stand
 * within `radius` degrees of the observer's zenith, i.e. at least 90 - radius degrees above the horizon.
 */
object SatelliteRoutes : LocalServer.Route {
    private class Sat(val id: Int, val name: String, val categories: Set<Int>, val lat: Double, val lng: Double, val alt: Double)

    private const val EARTH_RADIUS_KM = 6371.0

    private val satellites = listOf(
        Sat(36797, "DIRECTV 10", setOf(34), 0.0, -102.8, 35786.0),
        Sat(37809, "SES-1", setOf(34), 0.0, -101.0, 35786.0),
        Sat(40364, "ASTRA 1KR", setOf(34), 0.0, 19.2, 35786.0),
        Sat(41589, "INTELSAT 31", setOf(11, 34), 0.0, -95.0, 35786.0),
        Sat(41866, "GOES 16", setOf(3, 5, 10), 0.0, -75.2, 35786.0),
        Sat(40732, "METEOSAT-11", setOf(3, 10), 0.0, 0.0, 35786.0),
        Sat(33591, "NOAA 19", setOf(3, 4), 45.0, -80.0, 850.0),
        Sat(25544, "SPACE STATION", setOf(1, 18), 42.0, -72.0, 420.0),
        Sat(20580, "HST", setOf(1, 26), 28.0, -60.0, 540.0),
        Sat(44713, "STARLINK-1007", setOf(52), 41.5, -75.3, 550.0),
        Sat(39166, "GPS BIIF-4", setOf(20, 50), 35.0, -90.0, 20200.0),
        Sat(41328, "BEIDOU-3 M1", setOf(35), 30.0, 110.0, 21500.0)
    )

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val at = segments.indexOf("above")
        if (at < 1 || segments[at - 1] != "satellite") return null
        val values = segments.drop(at + 1).take(5).map { it.toDoubleOrNull() }
        if (values.size < 5 || values.any { it == null }) {
            return LocalServer.json("{\"error\":\"Invalid parameters\"}").setResponseCode(400)
        }
        if (url.queryParameter("apiKey").isNullOrEmpty()) {
            return LocalServer.json("{\"error\":\"Invalid API Key!\"}").setResponseCode(401)
        }
        // The observer altitude is dropped, so elevations are taken as from sea level.
        val (lat, lng, _, radius, category) = values.map { it!! }
        val above = JSONArray()
        satellites.filter { (category == 0.0 || category.toInt() in it.categories) && elevation(lat, lng, it) >= 90 - radius }
            .forEach {
                above.put(JSONObject().put("satid", it.id).put("satname", it.name)
                    .put("satlat", it.lat).put("satlng", it.lng).put("satalt", it.alt))
            }
        val info = JSONObject().put("category", if (category == 0.0) "ANY" else category.toInt().toString())
            .put("transactionscount", 0).put("satcount", above.length())
        return LocalServer.json(JSONObject().put("info", info).put("above", above).toString())
    }

    /** Degrees above the observer's horizon of a satellite at its ground point and altitude. */
    private fun elevation(lat: Double, lng: Double, sat: Sat): Double {
        val p1 = Math.toRadians(lat)
        val p2 = Math.toRadians(sat.lat)
        val dl = Math.toRadians(sat.lng - lng)
        val central = acos((sin(p1) * sin(p2) + cos(p1) * cos(p2) * cos(dl)).coerceIn(-1.0, 1.0))
        val ratio = EARTH_RADIUS_KM / (EARTH_RADIUS_KM + sat.alt)
        return Math.toDegrees(atan2(cos(central) - ratio, sin(central)))
    }
}
