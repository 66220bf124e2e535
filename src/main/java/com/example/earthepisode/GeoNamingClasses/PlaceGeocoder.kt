package com.example.earthepisode.GeoNamingClasses

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaceGeocoder {
    companion object {
        // Geocoding runs in the background; its result is not passed back, so this always returns null.
        fun getPlaceLocationFromAddress(context: Context, strAddress: String): LatLng? {
            // A new scope per call, not tied to any lifecycle, so the lookup keeps running and
            // keeps the context after the activity finishes.
            CoroutineScope(Dispatchers.IO).launch {
                val coder = Geocoder(context)
                var address = ArrayList<Address>()
                var location: Address? = null
                var latLng: LatLng? = null
                // Without a geocoder backend on the device, nothing is looked up.
                if (Geocoder.isPresent()) {
                    try {
                        // This blocking network call is why the IO dispatcher is used. A null
                        // result fails the cast and lands in the catch.
                        address = coder.getFromLocationName(strAddress, 1) as ArrayList<Address>
                        if (address.size > 0) {
                            location = address[0]
                            withContext(Dispatchers.Main) {
                                latLng = LatLng(location!!.latitude, location!!.longitude)
                                latLng
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }
    }
}
