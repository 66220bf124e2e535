package localserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Local replacement for the OSRM route service (router.project-osrm.org):
 * GET /route/v1/driving/lng,lat;lng,lat answers a road between each pair of points that first runs
 * east or west along the start's latitude and then north or south to the end, with distances from
 * the coordinates, a duration at 50 km/h and steps (depart, turn, arrive) with maneuvers.
 */
object OsrmRoutes : LocalServer.Route {
    private const val SPEED = 50 / 3.6

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val segments = url.pathSegments
        if (segments.size != 4 || segments[0] != "route" || segments[1] != "v1") return null
        val points = segments[3].split(';').map { pair ->
            val (lng, lat) = pair.split(',').map { it.toDouble() }
            doubleArrayOf(lat, lng)
        }
        if (points.size < 2) return LocalServer.json("{\"code\":\"InvalidQuery\",\"routes\":[]}")
        val legs = JSONArray()
        val shape = JSONArray().put(coordinate(points[0]))
        var distance = 0.0
        for (i in 0 until points.size - 1) {
            val leg = leg(points[i], points[i + 1], last = i == points.size - 2)
            legs.put(leg.first)
            distance += leg.first.getDouble("distance")
            for (p in leg.second.drop(1)) shape.put(coordinate(p))
        }
        val route = JSONObject()
            .put("distance", distance)
            .put("duration", distance / SPEED)
            .put("geometry", JSONObject().put("type", "LineString").put("coordinates", shape))
            .put("legs", legs)
        return LocalServer.json(JSONObject().put("code", "Ok").put("routes", JSONArray().put(route)).toString())
    }

    /** One leg from a to b through the corner on a's latitude and b's longitude, with its shape. */
    private fun leg(a: DoubleArray, b: DoubleArray, last: Boolean): Pair<JSONObject, List<DoubleArray>> {
        val corner = doubleArrayOf(a[0], b[1])
        val shape = listOf(a, corner, b).filterIndexed { i, p -> i != 1 || (metres(a, p) > 1 && metres(p, b) > 1) }
        val steps = JSONArray()
        for (i in 0 until shape.size - 1) {
            val length = metres(shape[i], shape[i + 1])
            val bearing = bearing(shape[i], shape[i + 1])
            val maneuver = if (i == 0) JSONObject().put("type", "depart")
            else JSONObject().put("type", "turn").put("modifier", turn(bearing(shape[i - 1], shape[i]), bearing))
            steps.put(step(shape[i], length, maneuver.put("location", coordinate(shape[i])), street(bearing)))
        }
        val arrive = JSONObject().put("type", if (last) "arrive" else "continue").put("location", coordinate(b))
        steps.put(step(b, 0.0, arrive, ""))
        val distance = (0 until shape.size - 1).sumOf { metres(shape[it], shape[it + 1]) }
        val leg = JSONObject().put("distance", distance).put("duration", distance / SPEED).put("steps", steps)
        return leg to shape
    }

    private fun step(at: DoubleArray, length: Double, maneuver: JSONObject, name: String) = JSONObject()
        .put("distance", length)
        .put("duration", length / SPEED)
        .put("name", name)
        .put("maneuver", maneuver)

    /** A street named by the way it runs, e.g. "North Street" for a bearing near 0. */
    private fun street(bearing: Double): String =
        listOf("North Street", "East Avenue", "South Street", "West Avenue")[(((bearing + 45) % 360) / 90).toInt()]

    /** The OSRM modifier for a change of bearing from one segment to the next. */
    private fun turn(from: Double, to: Double): String {
        val change = ((to - from + 540) % 360) - 180
        return when {
            abs(change) < 20 -> "straight"
            abs(change) > 160 -> "uturn"
            change > 0 -> if (change < 60) "slight right" else if (change < 120) "right" else "sharp right"
            else -> if (change > -60) "slight left" else if (change > -120) "left" else "sharp left"
        }
    }

    private fun coordinate(p: DoubleArray) = JSONArray().put(p[1]).put(p[0])

    /** Great-circle distance in metres between two lat/lng points. */
    fun metres(a: DoubleArray, b: DoubleArray): Double {
        val dLat = Math.toRadians(b[0] - a[0])
        val dLng = Math.toRadians(b[1] - a[1])
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(a[0])) * cos(Math.toRadians(b[0])) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6371000.0 * atan2(sqrt(h), sqrt(1 - h))
    }

    /** Initial bearing from a to b in degrees, 0 north, clockwise. */
    private fun bearing(a: DoubleArray, b: DoubleArray): Double {
        val la = Math.toRadians(a[0])
        val lb = Math.toRadians(b[0])
        val dLng = Math.toRadians(b[1] - a[1])
        val y = sin(dLng) * cos(lb)
        val x = cos(la) * sin(lb) - sin(la) * cos(lb) * cos(dLng)
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }
}
