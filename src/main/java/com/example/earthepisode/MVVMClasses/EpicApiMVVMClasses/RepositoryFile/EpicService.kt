package com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile

import epicmodels.EpicImage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** NASA EPIC, relative to https://api.nasa.gov/EPIC/api/: the latest natural-colour images. */
interface EpicService {
    @GET("natural")
    fun getEpicImages(@Query("api_key") apiKey: String): Call<List<EpicImage>>
}
