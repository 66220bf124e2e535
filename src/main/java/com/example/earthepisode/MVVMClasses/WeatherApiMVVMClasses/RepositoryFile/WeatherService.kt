/*
 * Declares the forecast request that WeatherRepository enqueues.
 */
package com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile

import com.example.earthepisode.Models.WeatherModel.WeatherResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** OpenWeather endpoints under https://api.openweathermap.org/data/2.5/. */
interface WeatherService {
    /**
     * Retrofit builds forecast?lat=…&lon=…&appid=… relative to the client's base URL, and the Call
     * does nothing until it is enqueued or executed.
     */
    @GET("forecast")
    fun getForecast(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") apiKey: String
    ): Call<WeatherResponse>
}
