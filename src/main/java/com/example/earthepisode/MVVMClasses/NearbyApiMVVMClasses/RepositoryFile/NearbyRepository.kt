/*
 * Runs a Foursquare place search for a category around a coordinate and posts a successful body to
 * nearbyLiveData for observers. A network failure is logged and shown as a toast in the given
 * context.
 */
package com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import models.NearbyPlacesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearbyRepository(private val nearbyEndPoints: NearbyService) {

    val nearbyLiveData = MutableLiveData<NearbyPlacesResponse>()

    /** Searches places of the category around lat,lng; the answer arrives in nearbyLiveData. */
    fun getNearByPlacesDataFromRepository(category: String, lat: Double, lng: Double, context: Context) {
        val nearbyCall: Call<NearbyPlacesResponse> =
            nearbyEndPoints.getNearbyPlaces("YOUR_FOURSQUARE_API_KEY", category, "$lat,$lng", 50)
        nearbyCall.enqueue(object : Callback<NearbyPlacesResponse> {
            override fun onResponse(call: Call<NearbyPlacesResponse>, response: Response<NearbyPlacesResponse>) {
                // An unsuccessful HTTP answer posts nothing and shows no message, unlike a network
                // failure.
                if (response.isSuccessful) {
                    nearbyLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<NearbyPlacesResponse>, t: Throwable) {
                Log.d("NearbyRepository", "onFailure: " + t.message)
                // The context passed in must still be able to show a toast when the failure
                // arrives.
                Toast.makeText(context, "Places could not be loaded", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
