package localserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Stand-in for the Bing Maps REST calls the map helper makes on dev.virtualearth.net: the key check
 * (`REST/v1/Locations/{lat},{lng}?key=`) and the imagery metadata of a style
 * (`REST/V1/Imagery/Metadata/{style}?key=`). Any non-blank key is accepted; a blank one gets Bing's
 * 401 InvalidCredentials answer.
 * The key check goes through RetrofitClient.httpClient; osmdroid's BingMapTileSource fetches the
 * imagery metadata with a plain HttpURLConnection, which LocalServer redirects too.
 */
object BingRoutes : LocalServer.Route {
    private const val HOST = "dev.virtualearth.net"
    private val styleLetters = mapOf("road" to "r", "aerial" to "a", "aerialwithlabels" to "h")

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (request.getHeader("X-Original-Host")?.endsWith(".virtualearth.net") == false) return null
        val segments = url.pathSegments
        val i = segments.indexOfFirst { it.equals("REST", ignoreCase = true) }
        if (i < 0 || segments.size < i + 3) return null
        if (url.queryParameter("key").isNullOrBlank()) {
            return LocalServer.json(envelope("InvalidCredentials", 401, "Unauthorized", null).toString()).setResponseCode(401)
        }
        val resource = when (segments[i + 2].lowercase(Locale.US)) {
            "locations" -> location(segments.getOrNull(i + 3)) ?: return badRequest()
            "imagery" -> imagery(segments.getOrNull(i + 4)) ?: return badRequest()
            else -> return null
        }
        return LocalServer.json(envelope("ValidCredentials", 200, "OK", resource).toString())
    }

    /** The point the request names, echoed back as a found location. */
    private fun location(point: String?): JSONObject? {
        val parts = point?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() } ?: return null
        if (parts.size != 2 || parts[0] !in -90.0..90.0 || parts[1] !in -180.0..180.0) return null
        return JSONObject().put("name", String.format(Locale.US, "%.6f, %.6f", parts[0], parts[1]))
            .put("point", JSONObject().put("type", "Point").put("coordinates", JSONArray().put(parts[0]).put(parts[1])))
    }

    /** Tile URL template and zoom range of the requested imagery style. */
    private fun imagery(style: String?): JSONObject? {
        val letter = styleLetters[style?.lowercase(Locale.US)] ?: return null
        return JSONObject()
            .put("imageUrl", "https://ecn.{subdomain}.tiles.virtualearth.net/tiles/$letter{quadkey}.jpeg?g=1&mkt={culture}")
            .put("imageUrlSubdomains", JSONArray().put("t0").put("t1").put("t2").put("t3"))
            .put("imageWidth", 256).put("imageHeight", 256).put("zoomMin", 1).put("zoomMax", 21)
    }

    private fun envelope(auth: String, status: Int, description: String, resource: JSONObject?): JSONObject {
        val root = JSONObject().put("authenticationResultCode", auth).put("statusCode", status)
            .put("copyright", "Local stand-in for Bing Maps")
            .put("statusDescription", description)
        if (resource != null) {
            root.put("resourceSets", JSONArray().put(JSONObject().put("estimatedTotal", 1)
                .put("resources", JSONArray().put(resource))))
        }
        return root
    }

    private fun badRequest(): MockResponse =
        LocalServer.json(envelope("ValidCredentials", 400, "Bad Request", null).toString()).setResponseCode(400)
}
