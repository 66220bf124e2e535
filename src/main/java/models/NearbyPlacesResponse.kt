package models

/** Foursquare place search answer (also imported as model./places.NearbyPlacesResponse). */
data class NearbyPlacesResponse(val results: List<NearbyPlace>)

/** One place: its name, its distance in metres from the searched point, and where it is. */
data class NearbyPlace(val name: String, val distance: Int, val geocodes: Geocodes)

data class Geocodes(val main: GeoCode)

data class GeoCode(val latitude: Double, val longitude: Double)
