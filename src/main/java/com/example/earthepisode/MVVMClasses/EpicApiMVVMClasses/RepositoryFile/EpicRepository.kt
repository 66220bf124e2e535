/*
 * Requests EPIC image metadata through Retrofit and posts a successful list into epicLiveData,
 * which view models share by reference. Non-success responses are dropped silently, and transport
 * failures are only logged.
 */
package com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import epicmodels.EpicImage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EpicRepository(private val epicEndPoints:EpicService) {

    val epicLiveData = MutableLiveData<List<EpicImage>>()



    fun getEpicDataFromRepository(){
        // enqueue returns immediately, and exactly one of onResponse or onFailure fires later for
        // this call.
        val epicCall:Call<List<EpicImage>> = epicEndPoints.getEpicImages("YOUR_NASA_API_KEY")!!
        epicCall.enqueue(object: Callback<List<EpicImage>> {
            override fun onResponse(call: Call<List<EpicImage>>, response: Response<List<EpicImage>>) {

                if (response.isSuccessful){
                    // postValue hands the body to the main thread, whichever thread Retrofit calls
                    // back on; a null body stores null.
                    epicLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<List<EpicImage>>, t: Throwable) {
                Log.d("trtrtttrr", "onFailure: "+t.message)
            }

        })
    }
}
