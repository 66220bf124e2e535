package testsupport

import android.location.Address
import android.location.Geocoder
import android.location.Location
import localserver.GeoNamesRoutes
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.util.Locale

/**
 * Test shadow for the device's geocoder: knows the places of the local server's place list and those
 * a test or a `location` step adds. Robolectric's own ShadowGeocoder keeps its answers per Geocoder
 * instance (the app makes its own) and does not answer getFromLocationName(String, int).
 */
@Implements(Geocoder::class)
class PlacesGeocoder {
    companion object {
        /** A point farther than this from every known place has no address. */
        private const val NEAR_METRES = 20_000f

        private val known = GeoNamesRoutes.places.map { address(it.lat, it.lng, "${it.name}, ${it.country}") }
        private val added = ArrayList<Address>()
        /** A test's or a step's places come first, so they answer before the list's. */
        private val places get() = added + known

        private fun address(lat: Double, lng: Double, line: String) =
            Address(Locale.US).apply { latitude = lat; longitude = lng; setAddressLine(0, line) }

        fun add(lat: Double, lng: Double, line: String) {
            added.add(address(lat, lng, line))
        }

        @JvmStatic @Implementation
        fun isPresent() = true

        @JvmStatic @Resetter
        fun reset() = added.clear()
    }

    /** Nearest near places first; out-of-range coordinates throw as on a device. Lists are ArrayLists, as a device's are. */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> {
        require(lat in -90.0..90.0 && lng in -180.0..180.0) { "coordinates out of range" }
        val metres = FloatArray(1)
        return places.map { Location.distanceBetween(lat, lng, it.latitude, it.longitude, metres); it to metres[0] }
            .filter { it.second <= NEAR_METRES }.sortedBy { it.second }.map { it.first }
            .take(max).let { ArrayList(it) }
    }

    /** The places whose name (address line) contains the text. */
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> =
        places.filter { name.isNotBlank() && it.getAddressLine(0).contains(name, ignoreCase = true) }.take(max).let { ArrayList(it) }
}
