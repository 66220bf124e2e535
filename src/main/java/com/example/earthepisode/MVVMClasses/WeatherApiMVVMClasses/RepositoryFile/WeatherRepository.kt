package com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.earthepisode.Models.WeatherModel.WeatherResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherRepository(private val weatherEndPoints: WeatherService) {

    val weatherLiveData = MutableLiveData<WeatherResponse>()
    private var lastCall: Call<WeatherResponse>? = null

    /** A newer request cancels the one still running, so the card shows the latest point asked. */
    fun getWeatherFromRepository(latitude: Double, longitude: Double) {
        lastCall?.cancel()
        val weatherCall: Call<WeatherResponse> =
            weatherEndPoints.getForecast(latitude, longitude, "YOUR_OPENWEATHER_API_KEY")
        lastCall = weatherCall
        weatherCall.enqueue(object : Callback<WeatherResponse> {
            override fun onResponse(call: Call<WeatherResponse>, response: Response<WeatherResponse>) {
                // Failed responses are ignored, so observers keep the previous forecast.
                if (response.isSuccessful) {
                    weatherLiveData.postValue(response.body())
                }
            }

            override fun onFailure(call: Call<WeatherResponse>, t: Throwable) {
                Log.d("WeatherRepository", "onFailure: " + t.message)
            }
        })
    }
}
