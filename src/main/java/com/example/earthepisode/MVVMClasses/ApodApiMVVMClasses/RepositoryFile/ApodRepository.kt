/*
 * Fetches APOD data asynchronously through Retrofit and posts a successful response into
 * apodLiveData, which view models hold by reference. An unsuccessful response leaves the LiveData
 * unchanged, and a transport failure is only logged.
 */
package com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import apodmodels.ApodModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApodRepository(private val apodEndPoints:ApodService) {


    val apodLiveData = MutableLiveData<ApodModel>()



    fun getApodApiDataFromRepository(){
        // The !! throws if the service returns no Call. enqueue below returns at once, and the
        // callbacks come later.
        val apodCall:Call<ApodModel> = apodEndPoints.getApodImages("YOUR_NASA_API_KEY")!!
        apodCall.enqueue(object:Callback<ApodModel>{
            override fun onResponse(call: Call<ApodModel>, response: Response<ApodModel>) {

                if (response.isSuccessful){
                    // postValue hands the body to the main thread, whichever thread Retrofit calls
                    // back on; a null body stores null.
                    apodLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<ApodModel>, t: Throwable) {
                Log.d("trtrtttrr", "onFailure: "+t.message)
            }

        })
    }
}
