package com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile

import apodmodels.ApodModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** NASA APOD, relative to https://api.nasa.gov/: today's picture. */
interface ApodService {
    @GET("planetary/apod")
    fun getApodImages(@Query("api_key") apiKey: String): Call<ApodModel>
}
