/*
 * Requests the space videos search with the terms "space" and "video" and posts a successful body
 * to spaceVideoLiveData for observers. The call runs asynchronously through enqueue, and network
 * failures are only logged.
 */
package com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import spacevideomodels.SpaceVideosResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpaceVideoRepository(private val spaceVideosEndPoints: SpaceVideosService) {

    val spaceVideoLiveData = MutableLiveData<SpaceVideosResponse>()

    fun getSpaceVideosFromRepository() {
        // Both arguments are fixed, so every call repeats the same search.
        val spaceVideosCall: Call<SpaceVideosResponse> = spaceVideosEndPoints.getSpaceVideos("space", "video")
        spaceVideosCall.enqueue(object : Callback<SpaceVideosResponse> {
            override fun onResponse(call: Call<SpaceVideosResponse>, response: Response<SpaceVideosResponse>) {
                // Failed responses are ignored, so observers keep the previous list.
                if (response.isSuccessful) {
                    spaceVideoLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<SpaceVideosResponse>, t: Throwable) {
                // Nothing is posted on failure, so observers get no signal that the request
                // failed.
                Log.d("trtrtttrr", "onFailure: " + t.message)
            }
        })
    }
}
