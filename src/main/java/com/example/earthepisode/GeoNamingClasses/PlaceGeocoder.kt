/*
 * Converts a free-text address to a LatLng with the Android Geocoder and blocks the caller until
 * the lookup finishes.
 */
package com.example.earthepisode.GeoNamingClasses

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class PlaceGeocoder {
    companion object {
        // Geocoding runs on the IO dispatcher and the caller waits for its first match, or null.
        fun getPlaceLocationFromAddress(context: Context, strAddress: String): LatLng? {
            // runBlocking holds the calling thread, which is the UI thread when called from
            // doneBtnClick, while the lookup runs on IO.
            return runBlocking(Dispatchers.IO) {
                val coder = Geocoder(context)
                var address = ArrayList<Address>()
                var location: Address? = null
                var latLng: LatLng? = null
                // When no geocoder backend is present, latLng stays null and that null is
                // returned.
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most one match; an empty result or any thrown exception
                        // leaves latLng null.
                        address = coder.getFromLocationName(strAddress, 1) as ArrayList<Address>
                        if (address.size > 0) {
                            location = address[0]
                            latLng = LatLng(location!!.latitude, location!!.longitude)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                latLng
            }
        }
    }
}
