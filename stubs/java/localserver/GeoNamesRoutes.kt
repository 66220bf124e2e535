/*
 * Any non-blank username is accepted, and q is matched only as a plain substring of name or
 * country, where GeoNames also searches other fields of a place and turns away unknown accounts.
 */
package localserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for GeoNames' `searchJSON` (place search): the places of a small list whose name or
 * country contains `q` (case-insensitive), at most `maxRows`, in GeoNames' JSON shape (coordinates
 * as strings). A request without `username` gets GeoNames' error status instead.
 */
object GeoNamesRoutes : LocalServer.Route {
    class Place(val name: String, val lat: Double, val lng: Double, val code: String, val country: String,
                val admin: String, val population: Int)

    /** Also the places the host's geocoder knows, so a place found here reads back as itself. */
    val places = listOf(
        Place("Paris", 48.85341, 2.3488, "FR", "France", "Île-de-France", 2138551),
        Place("London", 51.50853, -0.12574, "GB", "United Kingdom", "England", 8961989),
        Place("New York City", 40.71427, -74.00597, "US", "United States", "New York", 8804190),
        Place("Tokyo", 35.6895, 139.69171, "JP", "Japan", "Tokyo", 9733276),
        Place("Sydney", -33.86785, 151.20732, "AU", "Australia", "New South Wales", 4627345),
        Place("Cairo", 30.06263, 31.24967, "EG", "Egypt", "Cairo", 9606916),
        Place("Rio de Janeiro", -22.90642, -43.18223, "BR", "Brazil", "Rio de Janeiro", 6023699),
        Place("Moscow", 55.75222, 37.61556, "RU", "Russia", "Moscow", 10381222),
        Place("Mumbai", 19.07283, 72.88261, "IN", "India", "Maharashtra", 12691836),
        Place("Berlin", 52.52437, 13.41053, "DE", "Germany", "Berlin", 3426354),
        Place("Toronto", 43.70011, -79.4163, "CA", "Canada", "Ontario", 2600000),
        Place("Cape Town", -33.92584, 18.42322, "ZA", "South Africa", "Western Cape", 3433441),
        Place("Lahore", 31.558, 74.35071, "PK", "Pakistan", "Punjab", 6310888),
        Place("Istanbul", 41.01384, 28.94966, "TR", "Turkey", "Istanbul", 14804116),
        Place("Madrid", 40.4165, -3.70256, "ES", "Spain", "Madrid", 3255944),
        Place("Rome", 41.89193, 12.51133, "IT", "Italy", "Lazio", 2318895),
        Place("San Francisco", 37.77493, -122.41942, "US", "United States", "California", 864816),
        Place("Paris", 33.66094, -95.55551, "US", "United States", "Texas", 24782),
    )

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (!url.encodedPath.endsWith("/searchJSON")) return null
        if (url.queryParameter("username").isNullOrBlank()) {
            return LocalServer.json("{\"status\":{\"message\":\"Please add a username to each call in order for geonames to be able to identify the calling application and count the credits usage.\",\"value\":10}}")
        }
        val q = url.queryParameter("q")?.trim()?.lowercase().orEmpty()
        val maxRows = url.queryParameter("maxRows")?.toIntOrNull()?.coerceIn(1, 1000) ?: 100
        val found = places.withIndex().filter { (_, p) ->
            q.isNotEmpty() && (p.name.lowercase().contains(q) || p.country.lowercase().contains(q))
        }
        val list = JSONArray()
        // adminCode1 and countryId here come from the admin name's first two letters and the list
        // index (Berlin, index 9, gives BE and 109), not from GeoNames' own codes.
        found.take(maxRows).forEach { (i, p) ->
            list.put(JSONObject()
                .put("geonameId", 1000 + i).put("name", p.name).put("toponymName", p.name)
                .put("lat", p.lat.toString()).put("lng", p.lng.toString())
                .put("countryCode", p.code).put("countryName", p.country).put("countryId", (100 + i).toString())
                .put("adminName1", p.admin).put("adminCode1", p.admin.take(2).uppercase())
                .put("adminCodes1", JSONObject().put("ISO3166_2", p.admin.take(2).uppercase()))
                .put("fcl", "P").put("fclName", "city, village,...").put("fcode", "PPL").put("fcodeName", "populated place")
                .put("population", p.population))
        }
        return LocalServer.json(JSONObject().put("totalResultsCount", found.size).put("geonames", list).toString())
    }
}
