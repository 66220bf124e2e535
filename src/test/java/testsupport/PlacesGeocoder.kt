package testsupport

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.util.Locale

/**
 * Test shadow for the device's geocoder: answers from the places a test adds. Robolectric's own
 * ShadowGeocoder keeps its answers per Geocoder instance (the app makes its own) and does not
 * answer getFromLocationName(String, int).
 */
@Implements(Geocoder::class)
class PlacesGeocoder {
    companion object {
        private val places = ArrayList<Address>()

        fun add(lat: Double, lng: Double, line: String) {
            places.add(Address(Locale.US).apply { latitude = lat; longitude = lng; setAddressLine(0, line) })
        }

        @JvmStatic @Implementation
        fun isPresent() = true

        @JvmStatic @Resetter
        fun reset() = places.clear()
    }

    /** Nearest places first; out-of-range coordinates throw as on a device. Lists are ArrayLists, as a device's are. */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> {
        require(lat in -90.0..90.0 && lng in -180.0..180.0) { "coordinates out of range" }
        return places.sortedBy { (it.latitude - lat) * (it.latitude - lat) + (it.longitude - lng) * (it.longitude - lng) }
            .take(max).let { ArrayList(it) }
    }

    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> =
        places.filter { name.isNotBlank() && it.getAddressLine(0).contains(name, ignoreCase = true) }.take(max).let { ArrayList(it) }
}
