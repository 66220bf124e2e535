/*
 * Asks MarsService for the Curiosity photos of sol 1000 and posts a successful body to
 * marsLiveData, which observers watch for the result. The request runs asynchronously through
 * Retrofit's enqueue, and postValue accepts the value from whichever thread delivers the callback.
 */
package com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import marsmodels.MarsPhotosResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarsRepository(private val marsEndPoints: MarsService) {

    /**
     * Starts empty and gets a value only after the first successful response.
     */
    val marsLiveData = MutableLiveData<MarsPhotosResponse>()

    fun getMarsApiDataFromRepository() {
        val marsCall: Call<MarsPhotosResponse> = marsEndPoints.getMarsPhotos("curiosity", 1000, "YOUR_NASA_API_KEY")
        marsCall.enqueue(object : Callback<MarsPhotosResponse> {
            override fun onResponse(call: Call<MarsPhotosResponse>, response: Response<MarsPhotosResponse>) {
                // Failed responses are ignored, so observers keep the previous photos.
                if (response.isSuccessful) {
                    marsLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<MarsPhotosResponse>, t: Throwable) {
                // A network failure is only logged; marsLiveData keeps its last value and no error
                // reaches observers.
                Log.d("trtrtttrr", "onFailure: " + t.message)
            }
        })
    }
}
