/*
 * No header is read, so no API key is needed, unlike Foursquare, which refuses a call without one;
 * a place matches only when every query word is one of its category words, a trailing s dropped
 * ("parks" finds "park"), never by its name.
 */
package localserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Local replacement for Foursquare place search (api.foursquare.com/v3): GET /v3/places/search with
 * `ll` and `query` answers the places of a small list whose category matches the query, nearest
 * first, each with its distance in metres from `ll`.
 */
object FoursquareRoutes : LocalServer.Route {
    private class Place(val name: String, val category: String, val lat: Double, val lng: Double)

    private val places = listOf(
        Place("Spree Kitchen", "food restaurant", 52.5208, 13.4094),
        Place("Alex Grill", "food restaurant", 52.5219, 13.4132),
        Place("Corner Bakery Cafe", "food cafe", 52.5170, 13.3990),
        Place("City Fuel", "gas station fuel", 52.5150, 13.4200),
        Place("Ring Gas Station", "gas station fuel", 52.5290, 13.3880),
        Place("Central Pharmacy", "pharmacy medicine", 52.5190, 13.4060),
        Place("Linden Pharmacy", "pharmacy medicine", 52.5170, 13.3880),
        Place("Monbijou Park", "park", 52.5233, 13.3969),
        Place("East Park", "park", 52.5280, 13.4330),
        Place("Mitte Bank", "bank atm", 52.5200, 13.4000),
        Place("Savings Bank ATM", "bank atm", 52.5160, 13.4100),
        Place("Charity Hospital", "hospital doctor", 52.5260, 13.3770),
        Place("Island Museum", "museum art gallery", 52.5210, 13.3970),
        Place("Tower Hotel", "hotel", 52.5225, 13.4110),
        Place("Central Station", "train transport", 52.5250, 13.3690),
        Place("Main Post Office", "post office", 52.5190, 13.4150),
        Place("Square Parking", "parking", 52.5215, 13.4120)
    )

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (url.encodedPath != "/v3/places/search") return null
        val ll = url.queryParameter("ll")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
        if (ll == null || ll.size != 2) {
            return LocalServer.json("{\"message\":\"Invalid request: ll\"}").setResponseCode(400)
        }
        val words = (url.queryParameter("query") ?: "").lowercase().split(' ').filter { it.isNotBlank() }
            .map { it.removeSuffix("s") }
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 10
        val results = JSONArray()
        /**
         * An empty or missing query finds nothing here, where Foursquare lists nearby places.
         */
        places.filter { place -> words.isNotEmpty() && place.category.split(' ').map { it.removeSuffix("s") }.containsAll(words) }
            .map { it to OsrmRoutes.metres(doubleArrayOf(ll[0], ll[1]), doubleArrayOf(it.lat, it.lng)) }
            .sortedBy { it.second }
            .take(limit)
            .forEach { (place, distance) ->
                results.put(JSONObject()
                    .put("name", place.name)
                    .put("distance", Math.round(distance))
                    .put("geocodes", JSONObject().put("main", JSONObject().put("latitude", place.lat).put("longitude", place.lng)))
                    .put("categories", JSONArray().put(JSONObject().put("name", place.category))))
            }
        return LocalServer.json(JSONObject().put("results", results).toString())
    }
}
